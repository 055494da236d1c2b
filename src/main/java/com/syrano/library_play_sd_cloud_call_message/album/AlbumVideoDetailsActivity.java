/*
 * Plays one recorded video from the phone album and lets the user share it, save it to the system
 * gallery or delete it. initData reads the media type, the media list and an index from the
 * launching intent. initViews inflates the layout and hands the selected file to the embedded
 * player, and initEvents routes the four toolbar buttons through one debounced click handler. The
 * index mPosition into mediaBeans is the state every action uses to find the file path and
 * database id. A successful delete returns result code 1 with the removed index, so the caller can
 * drop that entry.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityAlbumVideoDetailsBinding;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.videoplayer.listener.OnCompletionListener;
import com.syrano.library_play_sd_cloud_call_message.videoplayer.listener.OnScreenOrientationListener;

import java.io.File;
import java.util.ArrayList;

public class AlbumVideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAlbumVideoDetailsBinding binding;
    private static final String TAG = AlbumVideoDetailsActivity.class.getSimpleName();
    private Context mContext;
    private int mediaType = 0;
    /**
     * Index into mediaBeans of the video on screen; it stays 0 when the intent omits
     * MEDIA_STORE_POSITION, so the first entry is played.
     */
    private int mPosition = 0;
    private ArrayList<MediaBean> mediaBeans = new ArrayList<>();

    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mContext = this;
        mediaType = getIntent().getIntExtra("MEDIA_STORE_TYPE", 0);
        mPosition = getIntent().getIntExtra("MEDIA_STORE_POSITION", 0);
        // The caller sends a serialized ArrayList<MediaBean> under this key, and the cast assumes
        // exactly that type.
        mediaBeans = (ArrayList<MediaBean>) getIntent().getSerializableExtra("MEDIA_STORE_LIST");

    }

    @Override
    protected void initViews() {
        // The binding must exist before updateUi and initPlayer run, because both reach the views
        // through it.
        binding = ActivityAlbumVideoDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateUi();
        initPlayer();
    }

    private void initPlayer() {
        binding.mnVideoplayer.setWidthAndHeightProportion(16, 9);
        binding.mnVideoplayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        //监听全屏/竖屏切换事件
        binding.mnVideoplayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_landscape() {
                // In landscape only the video stays visible; orientation_portrait shows the three
                // action buttons again.
                binding.ivShare.setVisibility(View.GONE);
                binding.ivDelete.setVisibility(View.GONE);
                binding.ivDownload.setVisibility(View.GONE);
            }

            @Override
            public void orientation_portrait() {
                binding.ivShare.setVisibility(View.VISIBLE);
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.ivDownload.setVisibility(View.VISIBLE);
            }
        });
        binding.mnVideoplayer.setDataSource(mContext, Uri.fromFile(new File(mediaBeans.get(mPosition).getData())), "");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground; onResume does not restart it,
        // so the user must press play again.
        binding.mnVideoplayer.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: 11111");
        // Back first leaves full screen, and only a second press in portrait closes the activity;
        // the iv_back button in onClick follows the same rule.
        if (binding.mnVideoplayer.isFullScreen()) {
            Log.d(TAG, "onBackPressed: 22222");
            binding.mnVideoplayer.setOrientationPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the activity down.
        binding.mnVideoplayer.destroyVideo();
        super.onDestroy();
    }


    @Override
    protected void initEvents() {
        // Debouncing drops repeated quick taps, so a double tap cannot start two share choosers or
        // open the delete dialog twice.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.ivDownload, this);
        ClickUtils.applySingleDebouncing(binding.ivShare, this);
        ClickUtils.applySingleDebouncing(binding.ivDelete, this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            Log.d(TAG, "onClick: " + binding.mnVideoplayer.isFullScreen());
            if (binding.mnVideoplayer.isFullScreen()) {
                binding.mnVideoplayer.setOrientationPortrait();
            } else {
                finish();
            }
        } else if (id == R.id.iv_delete) {
            showDeleteMessageDialog();
        } else if (id == R.id.iv_share) {
            // The authority, package name plus .XYFileProvider, must match a FileProvider declared
            // in the manifest, or getUriForFile throws IllegalArgumentException. A content Uri is
            // used so that another app can open the file without a raw path.
            Uri contentUri = FileProvider.getUriForFile(mContext,
                    getApplicationContext().getPackageName() + ".XYFileProvider",
                    new File(mediaBeans.get(mPosition).getData()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.setType("video/mp4");
            // Gives the receiving app temporary read access to the content Uri; without this flag
            // the target cannot open the video.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "分享给好友"));
        } else if (id == R.id.iv_download) {
            // Saves the file by its path through the application context; the returned boolean
            // only chooses which toast to show.
            boolean isSuccess = ImageUtils.saveFileToAlbum(BaseApplication.mInstance, mediaBeans.get(mPosition).getData());
            if (isSuccess) {
                showToast(getString(R.string.download_success));
            } else {
                showToast(getString(R.string.download_failed));
            }
        }
    }

    void showDeleteMessageDialog() {
        // The dialog is built once and then reused; the text and listener are set again on every
        // show, so the latest callbacks always apply.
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
                // The dialog is not dismissed here; on success deleteMediaFile finishes the
                // activity, and that closes it.
                deleteMediaFile();
            }
        });
        commonDialog.show();
    }

    void deleteMediaFile() {
        // The database row is removed only after the file itself is deleted. If deletion returns
        // false, no toast appears, the record stays and the activity remains open.
        if (FileUtils.deleteFile(mediaBeans.get(mPosition).getData())) {
            showToast(getString(R.string.ipc_low_power_pir_time_delete_success));
            MediaDatabaseHelper mediaDatabaseHelper = new MediaDatabaseHelper(this);
            mediaDatabaseHelper.deleteMediaFile(mediaBeans.get(mPosition).getId());
            Intent intent = new Intent();
            // Result code 1 with the deleted index lets the launching list remove the same
            // position. For example, deleting the third video returns mPosition 2.
            intent.putExtra("mPosition", mPosition);
            setResult(1, intent);
            finish();
        }
    }


    private void updateUi() {

    }
}
