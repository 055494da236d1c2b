/*
 * Shows the phone album's entry screen with image and video counts and a cover thumbnail for each
 * kind. Every onResume clears the three lists and reloads images and then videos from
 * MediaDatabaseHelper for the owner key built in initViews. Returning from the list or settings
 * screens therefore shows deletions and files that were removed from disk. Tapping the image or
 * video card opens PhoneAlbumListActivity with that kind and its list. The back button finishes
 * the activity and the settings button opens the settings screen.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPhoneAlbumBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhoneAlbumActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPhoneAlbumBinding binding;
    private static final String TAG = PhoneAlbumActivity.class.getSimpleName();
    private MediaDatabaseHelper mediaDatabaseHelper;
    /**
     * The lists are final and reused across resumes. allFiles keeps the order of the queries,
     * while picFiles and videoFiles are reversed after each load.
     */
    private final ArrayList<MediaBean> allFiles = new ArrayList<>();
    private final ArrayList<MediaBean> picFiles = new ArrayList<>();
    private final ArrayList<MediaBean> videoFiles = new ArrayList<>();
    private String ownName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding = ActivityPhoneAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.app_optocloud_photo_album));
        binding.ivAlbumPicture.setMaxHeight(binding.ivAlbumPicture.getWidth());
        mediaDatabaseHelper = new MediaDatabaseHelper(this);
        // The owner key is the package name, an underscore and the phone value from
        // LocalUserInfoUtil. Queries match it exactly, so only records stored under this key are
        // shown.
        ownName = getPackageName() + "_" + LocalUserInfoUtil.getPhone();
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.ivSetting, this);
        ClickUtils.applySingleDebouncing(binding.clAlbumPicture, this);
        ClickUtils.applySingleDebouncing(binding.clAlbumVideo, this);
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only at creation, picks up changes made in the screens
        // this one opens.
        initPhoneAlbum();
    }

    private void initPhoneAlbum() {
        //防止多次添加
        allFiles.clear();
        videoFiles.clear();
        picFiles.clear();
        //查询图片
        scanLocalPhoneAlbum("0");
        //查询视频
        scanLocalPhoneAlbum("1");
    }

    private void scanLocalPhoneAlbum(String mimeType) {
        Log.d(TAG, "scanLocalPhoneAlbum: " + mimeType);
        // handleQueryResult closes the Cursor and removes rows whose files are gone, so the counts
        // shown include only files that still exist.
        ArrayList<MediaBean> mediaBeans = mediaDatabaseHelper.handleQueryResult(mediaDatabaseHelper.queryMediaFiles(ownName, mimeType));
        allFiles.addAll(mediaBeans);
        //0 表示图片  1表示视频
        if (mimeType.equals("0")) {
            picFiles.addAll(mediaBeans);
            // initPhoneAlbum cleared this list first, so only this scan's rows are here. Reversing
            // them puts the row the query returned last at index 0.
            Collections.reverse(picFiles);
        } else {
            videoFiles.addAll(mediaBeans);
            Collections.reverse(videoFiles);
        }

        Log.d(TAG, "scanLocalPhoneAlbum: 全部文件数量为：" + allFiles.size() +
                "图片文件数量为：" + picFiles.size() +
                "视频文件数量为：" + videoFiles.size());
        Log.d(TAG, "picFiles=" + picFiles);
        Log.d(TAG, "videoFiles=" + videoFiles);
        // updateUi runs after each kind is scanned, so it runs twice per resume, and after the
        // image pass the video count still reads 0.
        updateUi();
    }

    private void updateUi() {
        // runOnUiThread lets this be called from any thread; on the main thread the block runs at
        // once.
        runOnUiThread(() -> {
            binding.tvAlbumPicture.setText(String.valueOf(picFiles.size()));
            binding.tvAlbumVideo.setText(String.valueOf(videoFiles.size()));
            // The cover is element 0, which after the reversal is the last record the query
            // returned.
            if (!picFiles.isEmpty()) {
                Glide.with(PhoneAlbumActivity.this)
                        .load(new File(picFiles.get(0).getData()))
                        .transform(new CenterCrop(), new RoundedCorners(38))
                        .into(binding.ivAlbumPicture);
            } else {
                // Clears any earlier cover before the placeholder is set, so deleting the last
                // image leaves no old thumbnail behind.
                binding.ivAlbumPicture.setImageBitmap(null);
                binding.ivAlbumPicture.setBackgroundResource(R.mipmap.img_picture_empty);
            }
            if (!videoFiles.isEmpty()) {
                // asBitmap with frame decodes a still image from the video. Glide takes the frame
                // time in microseconds, so 1000*1000 picks the frame at one second. The image is
                // center-cropped and then given corners with a 38 px radius.
                Glide.with(PhoneAlbumActivity.this).asBitmap()
                        .load(new File(videoFiles.get(0).getData()))
                        .transform(new CenterCrop(), new RoundedCorners(38))
                        .frame(1000 * 1000)
                        .into(binding.ivAlbumVideo);
            } else {
                binding.ivAlbumVideo.setImageBitmap(null);
                binding.ivAlbumVideo.setBackgroundResource(R.mipmap.img_video_empty);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_setting) {
            startActivity(new Intent(PhoneAlbumActivity.this, PhoneAlbumSettingActivity.class));
        } else if (id == R.id.cl_album_picture) {
            Intent intent = new Intent(PhoneAlbumActivity.this, PhoneAlbumListActivity.class);
            intent.putExtra("MEDIA_STORE_TYPE", 0);
            // The list goes out as a Serializable extra under MEDIA_STORE_LIST, with
            // MEDIA_STORE_TYPE 0, which are the keys AlbumVideoDetailsActivity also reads.
            intent.putExtra("MEDIA_STORE_LIST", picFiles);
            startActivity(intent);
        } else if (id == R.id.cl_album_video) {
            Intent intent = new Intent(PhoneAlbumActivity.this, PhoneAlbumListActivity.class);
            intent.putExtra("MEDIA_STORE_TYPE", 1);
            intent.putExtra("MEDIA_STORE_LIST", videoFiles);
            startActivity(intent);
        }
    }
}
