package com.syrano.library_play_sd_cloud_call_message.sd;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.IpcCameraCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.ImageUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.google.gson.Gson;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Plays back recordings from a device's SD card. It reacts to connection, search, playback and
 * snapshot events delivered through ipcCameraCallback.
 */
public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "DevicePlaybackActivity";
    private ActivityDevicePlaybackBinding binding;
    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;
    private boolean isLoadingFile;
    private GetDeviceListRes.CameraModel cameraModel;
    private ScaleTextureView mVideoWindow;
    private ScaleTextureView mVideoWindowSmall;
    private ScaleTextureView mVideoWindowSmall2;
    private boolean isExchangeScreen = false;
    private MediaFetch mediaFetch;
    private long beforeTimeMillis;
    private boolean isPlayNext;

    boolean isPlay = false;
    private boolean isAudio = false;
    private ArrayList<Record> recordList = new ArrayList<>();
    /**
     * Offset for the next page request. It grows in steps of 30 while full pages keep arriving.
     */
    private int intOffset = 0;
    private boolean isSelectTime = false;
    private String manualSnapFilepath = "";
    /**
     * Success callbacks counted for the current multi-lens snapshot. It is reset to 0 once the
     * expected count is reached, or on failure.
     */
    private int snapNum;
    private String ownName;
    private MediaDatabaseHelper mediaDatabaseHelper;
    private int screenType = 0;
    /**
     * Read once when the activity is built. A change to this setting made while the screen is open
     * is not seen here.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);

    IpcCameraCallback ipcCameraCallback = msg -> {
        ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message.what" + msg.what + "ipcCameraCallback --> message.arg1" + msg.arg1);
        // While the screen is not resumed, only two events are acted on. Code 20 refreshes
        // mediaFetch for low-power cameras so a later resume has a current handle. Code 1 pauses
        // card playback that started while in the background. Everything else is dropped.
        if (!isOnResuming()) {
            ZtLog.getInstance().e(TAG, "\u975eonResum\u72b6\u6001 \u4e0d\u505a\u5904\u7406\u975e\u8fde\u63a5\u6210\u529f\u4ee5\u5916\u7684\u56de\u8c03 ipcCameraCallback:message-> " + msg.what);
            if (msg.what == 20 && CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
            }
            if (msg.what == 1 && mediaFetch != null && isAvailable()) {
                cardplayPause();
            }
            return;
        }
        switch (msg.what) {
            case 20:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u6210\u529f");
                runOnUiThread(() -> {
                    // Views are created only when a container is empty, so reconnects reuse the
                    // existing texture views instead of stacking new ones.
                    if (binding.rlPlay.getChildCount() == 0) {
                        mVideoWindow = new ScaleTextureView(this);
                        mVideoWindow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        // In portrait every window follows the model's touch setting. In
                        // landscape, isExchangeScreen decides which window gets it: the main one
                        // when false, the small ones when true. The others are left at their
                        // default.
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                        }else{
                            if(!isExchangeScreen){
                                mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }
                        }
                        binding.rlPlay.removeAllViews();
                        binding.rlPlay.addView(mVideoWindow);
                    }
                    if(CameraModelHelp.isThreeScreen(cameraModel)){
                        if (binding.rlPlaySmall.getChildCount() == 0) {
                            mVideoWindowSmall = new ScaleTextureView(this);
                            mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall.removeAllViews();
                            binding.rlPlaySmall.addView(mVideoWindowSmall);
                        }
                        if (binding.rlPlaySmall2.getChildCount() == 0) {
                            mVideoWindowSmall2 = new ScaleTextureView(this);
                            mVideoWindowSmall2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall2.removeAllViews();
                            binding.rlPlaySmall2.addView(mVideoWindowSmall2);
                        }
                    }else if(CameraModelHelp.isDoubleScreen(cameraModel)){
                        if (binding.rlPlaySmall.getChildCount() == 0) {
                            mVideoWindowSmall = new ScaleTextureView(this);
                            mVideoWindowSmall.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                            }else{
                                if(isExchangeScreen){
                                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                                }
                            }
                            binding.rlPlaySmall.removeAllViews();
                            binding.rlPlaySmall.addView(mVideoWindowSmall);
                        }
                    }
                    // Records from an earlier connection are cleared first, and the search
                    // callback is attached before searchCardDataWithTime runs. This way the first
                    // page cannot arrive with nothing listening or be mixed with old results.
                    clearRecordList();
                    // A fresh MediaFetch is taken on every successful connect, so the callback is
                    // always registered on the handle used for the search.
                    mediaFetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(cameraModel.getUid());
                    mediaFetch.setVodSearchCallback(new MediaFetch.vodSearchCallback() {
                        @Override
                        public void onVODSearchData(String data) {
                            // The SDK delivers search results off the main thread, so they are
                            // moved to the main thread before touching views. RxJava 2 rejects
                            // null items, so null is swapped for an empty string here, and the
                            // timeout check below tests the captured data rather than the emitted
                            // value.
                            Observable.just(data != null ? data : "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String s) {
                                            ZtLog.getInstance().e(TAG, "onVODSearchData, data:" + data);
                                            //null 表示请求超时
                                            if (data == null) {
                                                ZtLog.getInstance().e(TAG, "onVODSearchData --> \u8bf7\u6c42\u8d85\u65f6");
                                                disMissProgress();
                                                showToast(getString(R.string.app_optocloud_request_record_timeout));
                                                return;
                                            }
                                            RecordList rList = new Gson().fromJson(data, RecordList.class);
                                            if (rList != null && rList.data != null && rList.data.size() > 0) {
                                                binding.videoSearchNoData.setVisibility(View.GONE);
                                                binding.rlPlayBackError.setVisibility(View.GONE);
                                                // The device returns records in pages of 30. A page
                                                // shorter than 30 is the last one. A full page moves
                                                // intOffset forward by 30 and asks again, so 75
                                                // records arrive as 30, 30 and 15 at offsets 0, 30
                                                // and 60.
                                                if (rList.data.size() < 30) {
                                                    isLoadingFile = false;
                                                    if(rList.data.size() > 0){
                                                        recordList.addAll(rList.data);
                                                    }
                                                    VODSearchSuccess();
                                                } else{
                                                    recordList.addAll(rList.data);
                                                    intOffset += 30;
                                                    videoSearch();
                                                }
                                                ZtLog.getInstance().e(TAG, "\u67e5\u8be2\u6570\u636e\uff1a" + recordList.size() + "\t\u67e5\u8be2\u7528\u65f6\uff1a" + ((System.currentTimeMillis() - beforeTimeMillis) * 1.0f / 1000) + "\u79d2");
                                            } else {
                                                // When the total is an exact multiple of 30, the
                                                // final request comes back empty. Records already
                                                // gathered still count as success, so 60 records end
                                                // here rather than in the not-found state.
                                                if(recordList != null && recordList.size() != 0){
                                                    isLoadingFile = false;
                                                    VODSearchSuccess();
                                                    return;
                                                }
                                                disMissProgress();
                                                stopCountDown();
                                                showToast(getString(R.string.app_optocloud_not_found_record));
                                                binding.rlPlayBackError.setVisibility(View.VISIBLE);
                                                binding.ivDeviceSdErrorLogo.setVisibility(View.GONE);
                                                binding.tvPlayBackErrorTips.setVisibility(View.GONE);
                                                binding.tvPlayBackError.setVisibility(View.VISIBLE);
                                                binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
                                                isLoadingFile = false;
                                                // When the user picked a time and nothing was found,
                                                // rollTime is called after the error view is shown.
                                                if(isSelectTime){
                                                    rollTime();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    });
                    searchCardDataWithTime();
                });
                break;
            case 19:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u4e2d");
                showProgress(getString(R.string.device_list_connected));
                break;
            case 21:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u5931\u8d25");
                // An open download dialog is failed with code -2 before any reconnect, so it does
                // not wait on a lost connection.
                if (devicePlayDownLoadDialog != null && devicePlayDownLoadDialog.isShowing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            devicePlayDownLoadDialog.onError(-2, "\u76f8\u673a\u4e3anull\u6216\u76f8\u673a\u672a\u8fde\u63a5");
                        }
                    });
                }
                // If the screen is still in front, the device is checked and reconnected
                // automatically. Otherwise the reconnect panel is shown for a manual retry.
                if (isOnResuming()) {
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> SDK\u56de\u8c03\u8fde\u63a5\u5931\u8d25,\u81ea\u52a8\u91cd\u8fde");
                    getDeviceIsOnline(true);
                } else {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u8fde\u63a5\u5931\u8d25");
                    runOnUiThread(() -> binding.rlReconnect.setVisibility(View.VISIBLE));
                }
                break;
            case 1:
                disMissProgress();
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u76f4\u64ad\u6210\u529f");
                isPlay = true;
                break;
            case 4:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> \u76f4\u64ad\u5931\u8d25");
                isPlay = false;
                getDeviceIsOnline(true);
                break;
            case 27:
                ZtLog.getInstance().e(TAG, "sdk\u622a\u5c4f\u6210\u529f!!!");
                // An empty manualSnapFilepath means no manual snapshot is pending, so stray
                // success callbacks are ignored. Multi-lens devices report one success per lens,
                // and the path must stay set until the last one arrives.
                if (!manualSnapFilepath.isEmpty()) {
                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u771f\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        // A true three-lens device needs three callbacks before the files are
                        // checked. The counter is reset before saving, so the next snapshot starts
                        // from zero. For "a.jpg" the companions are "a_1.jpg" and "a_2.jpg", and
                        // all three must exist.
                        if (snapNum != 3) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                        boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_2.jpg"));
                        ZtLog.getInstance().e(TAG, "\u771f\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        if (fileExists && fileExists_1 && fileExists_2 ) {
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_1.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_2.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                            }
                            if (isSaveLocalPhoneAlbum) {
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_1.jpg"));
                                ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_2.jpg"));
                            }
                        }
                    }else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u5047\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        // This three-lens variant needs two callbacks, and its companion files
                        // carry a "_flip" suffix instead.
                        if (snapNum != 2) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                        boolean fileExists_2 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                        ZtLog.getInstance().e(TAG, "\u5047\u4e09\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        // With screenType 1, only the base file's existence gates saving, and the
                        // base file is saved together with its "_flip.jpg" sibling. Any other
                        // screen type requires the base file and both "_flip_1"/"_flip_2" files.
                        if (screenType == 1) {
                            if (fileExists) {
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                }
                                if (isSaveLocalPhoneAlbum) {
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip.jpg"));
                                }
                            }
                        } else {
                            if (fileExists && fileExists_1 && fileExists_2) {
                                if ("aikanyunpro_hongjing".contains("shiyun")) {
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_1.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                    mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath.replace(".jpg", "_flip_2.jpg"),TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                                }
                                if (isSaveLocalPhoneAlbum) {
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_1.jpg"));
                                    ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath.replace(".jpg", "_flip_2.jpg"));
                                }
                            }
                        }
                    }else if(CameraModelHelp.isDoubleScreenWithFlow(cameraModel)){
                        snapNum++;
                        ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f snapNum = " + snapNum);
                        // Double-lens devices with a flow need two callbacks and both the base and
                        // "_1" files. The album flag is passed into saveFileToAlbumForDouble
                        // rather than gating the call.
                        if (snapNum != 2) {
                            return;
                        }
                        snapNum = 0;
                        boolean fileExists = FileUtils.isFileExists(manualSnapFilepath);
                        boolean fileExists_1 = FileUtils.isFileExists(manualSnapFilepath.replace(".jpg", "_1.jpg"));
                        ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f fileExists=" + fileExists + ",fileExists_1=" + fileExists_1);
                        if (fileExists && fileExists_1) {
                            ImageUtils.saveFileToAlbumForDouble(BaseApplication.mInstance, manualSnapFilepath,isSaveLocalPhoneAlbum);
                            if ("aikanyunpro_hongjing".contains("shiyun")) {
                                mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                            }
                        }
                    }else{
                        if ("aikanyunpro_hongjing".contains("shiyun")) {
                            mediaDatabaseHelper.addMediaFile(ownName, "0", manualSnapFilepath,TimeUtil.getDateTakenAsString(System.currentTimeMillis()),"0");
                        }
                        if (isSaveLocalPhoneAlbum) {
                            ImageUtils.saveFileToAlbum(BaseApplication.mInstance, manualSnapFilepath);
                        }
                    }
                    // Clearing the path marks the snapshot as handled, so later success callbacks
                    // do nothing until a new snapshot sets it again.
                    manualSnapFilepath = "";
                    ZtLog.getInstance().e(TAG, "\u53cc\u76ee\u8bbe\u5907\u622a\u5c4f manualSnapFilepath = "+manualSnapFilepath);
                }
                break;
            case 28:
                // On failure, the lens counter and pending path are both reset. Otherwise a
                // partial count would carry into the next snapshot.
                snapNum = 0;
                if (!manualSnapFilepath.isEmpty()) {
                    manualSnapFilepath = "";
                }
                ZtLog.getInstance().e(TAG, "sdk\u622a\u5c4f\u5931\u8d25!!!");
                break;
            case 23:
                if (mediaFetch != null ) {
                    // The audio choice is reapplied each time playback starts, so the user's audio
                    // setting carries over to every clip.
                    if (isAudio) {
                        ZtLog.getInstance().e(TAG, "startAudio");
                        mediaFetch.startAudio();
                    } else {
                        ZtLog.getInstance().e(TAG, "endAudio");
                        mediaFetch.endAudio();
                    }
                }
                runOnUiThread(() -> playSuccess());
                break;
            case 24:
                playFailed(msg);
                // isPlay is cleared after playFailed has run.
                isPlay = false;
                break;
            case 41:
                ZtLog.getInstance().e(TAG, "\u64ad\u653e\u5b8c\u6210\uff0c\u64ad\u653e\u4e0b\u4e00\u4e2a\u89c6\u9891");
                // At the end of a clip the next one plays, unless isPlayNext already blocks it.
                if (!isPlayNext) {
                    playNext();
                }
                break;
            default:
                ZtLog.getInstance().e(TAG, "ipcCameraCallback --> message:" + msg.toString());
                break;
        }
    };

    private ArrayList<Integer> calendarList = new ArrayList<>();
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
}
