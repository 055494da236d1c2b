/*
 * Shows a swipeable full-screen pager over a media list passed in the launching Intent, opening at
 * a given index, and acts on the page in view. initData reads the extras, initViews builds the
 * pager from them, and initEvents wires debounced buttons and a page callback that keeps mPosition
 * on the visible page. Share sends the current file through a FileProvider URI and download copies
 * it to the gallery. After a confirmation dialog, delete removes the file, its database row and
 * its list entry, then returns result code 1 with the index and the remaining list.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPhoneAlbumDetailsBinding;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;

import java.io.File;
import java.util.ArrayList;

public class PhoneAlbumDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PhoneAlbumDetailsActivity.class.getSimpleName();

    private ActivityPhoneAlbumDetailsBinding binding;
    /**
     * Replaced by the Intent's list in initData; the pager adapter is built from it and deletions
     * remove entries from it.
     */
    private ArrayList<MediaBean> mediaBeans = new ArrayList<>();
    private CommonDialog commonDialog;

    private Context mContext;
    private int mediaType = 0;
    /**
     * Index of the page in view, set from the Intent and then by onPageSelected; share, download
     * and delete all act on it.
     */
    private int mPosition = 0;
    private ImageSliderAdapter imageSliderAdapter;


    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mContext = this;
        mediaType = getIntent().getIntExtra("MEDIA_STORE_TYPE", 0);
        mPosition = getIntent().getIntExtra("MEDIA_STORE_POSITION", 0);
        Log.d(TAG, "initData: " + mPosition);
        // The caller must put a serializable ArrayList of MediaBean under this key for the cast to
        // hold.
        mediaBeans = (ArrayList<MediaBean>) getIntent().getSerializableExtra("MEDIA_STORE_LIST");

    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initViews() {
        // Uses mContext and mediaBeans from initData, so initData has to run first.
        binding = ActivityPhoneAlbumDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageSliderAdapter = new ImageSliderAdapter(mContext, mediaBeans);
        binding.vpAlbumDetails.setAdapter(imageSliderAdapter);
        // Called after setAdapter so the pager opens on the requested entry.
        binding.vpAlbumDetails.setCurrentItem(mPosition);
        updateUi();
    }

    private void updateUi() {
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.ivDownload, this);
        ClickUtils.applySingleDebouncing(binding.ivShare, this);
        ClickUtils.applySingleDebouncing(binding.ivDelete, this);
        binding.vpAlbumDetails.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tracking the selected page here is what makes the buttons act on the visible
                // file.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_delete) {
            showDeleteMessageDialog();
        } else if (view.getId() == R.id.iv_share) {
            // The authority, the package name plus ".XYFileProvider", must match a FileProvider
            // declared for this app or getUriForFile fails. The read-permission flag lets the
            // chosen app open the content URI, and the MIME type is image/jpeg for every entry.
            Uri contentUri = FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".XYFileProvider", new File(mediaBeans.get(mPosition).getData()));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            Log.d(TAG, "onClick: " + contentUri);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享给好友"));
        } else if (view.getId() == R.id.iv_download) {
            // The returned boolean tells whether the copy succeeded and picks the toast.
            if (ImageUtils.saveImgFileToAlbum(BaseApplication.mInstance, mediaBeans.get(mPosition).getData())) {
                showToast(getString(R.string.download_success));
            } else {
                showToast(getString(R.string.download_failed));
            }
        }
    }

    void showDeleteMessageDialog() {
        // One dialog is created lazily and reused, and its texts and listener are set again on
        // every call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        commonDialog.setDescText(getString(R.string.app_optocloud_album_delete));

        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                deleteMediaFile();
            }
        });

        commonDialog.show();
    }

    void deleteMediaFile() {
        // The database row and list entry are removed only when the file deletion succeeds; on
        // failure nothing changes and no message is shown.
        if (FileUtils.deleteFile(mediaBeans.get(mPosition).getData())) {
            showToast(getString(R.string.ipc_low_power_pir_time_delete_success));
            new MediaDatabaseHelper(this).deleteMediaFile(mediaBeans.get(mPosition).getId());
            // After removal, mPosition refers to the entry that followed the deleted one, if there
            // is one.
            mediaBeans.remove(mPosition);
            //返回被删除文件的位置
            Intent intent = new Intent();
            // Result code 1 carries the index in this activity's list, which already reflects any
            // earlier removals. Each further deletion calls setResult again, so only the last
            // deleted index reaches the caller; the list left after every deletion goes with it.
            intent.putExtra("mPosition", mPosition);
            intent.putExtra("MEDIA_STORE_LIST", mediaBeans);
            this.setResult(1, intent);
            // An empty list closes the screen with the result already set; otherwise the pager is
            // refreshed over the shortened list.
            if (mediaBeans.isEmpty()) {
                finish();
            } else {
                imageSliderAdapter.notifyDataSetChanged();
            }
        }
    }
}
