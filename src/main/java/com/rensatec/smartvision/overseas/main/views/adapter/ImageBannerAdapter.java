/*
 * Feeds banner entries into image-only pages for the banner library. onCreateHolder builds a bare
 * ImageView that fills its page and crops to it. onBindView loads either a local resource or a URL
 * through Glide and forwards page clicks with their position to an optional listener.
 */
package com.rensatec.smartvision.overseas.main.views.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<GetBannerListRes.BannerInfo, ImageBannerAdapter.BannerViewHolder> {

    private OnItemClickListener mListener;

    public ImageBannerAdapter(List<GetBannerListRes.BannerInfo> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意view的宽高应该是itemview的宽高，而不是占满包括间距的banner的宽高
        ImageView imageView = new ImageView(parent.getContext());
        // The view matches its item, not the whole banner, so spacing between pages stays outside
        // the image.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GetBannerListRes.BannerInfo data, int position, int size) {

        // A resource id of -1 marks a URL entry. Any other value is loaded as a local resource and
        // the URL is ignored.
        if (data.getResourceId()!=-1){
            Glide.with(holder.itemView).load(data.getResourceId()).into(holder.imageView);
        }else {
            Glide.with(holder.itemView).load(data.getUrl()).into(holder.imageView);

        }
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mListener!=null)
                mListener.onItemClick(position);
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Holds the ImageView that is also the item's root view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public interface OnItemClickListener{

        void onItemClick(int position);
    }
}
