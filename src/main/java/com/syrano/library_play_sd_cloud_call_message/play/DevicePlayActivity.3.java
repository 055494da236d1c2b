package com.syrano.library_play_sd_cloud_call_message.play;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
  protected MediaFetch mediaFetch;
    ScaleTextureView mVideoWindow, mVideoWindowSmall, mVideoWindowSmall2;
    GetDeviceListRes.CameraModel cameraModel;

    private static final String TAG = "DevicePlayActivity";
    boolean isPlay = false;
    private ActivityDevicePlayBinding binding;
    private float videoScale = 1;
    private int zoomScreenType = 0;
    private int selectScreenType = 0;
    private Timer timer;
    private boolean isNeedWatermark = true;
    private boolean isReversal = false;

    // Message 1 starts the countdown
    private final Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Log.e(TAG, "msg:" + message.what);
            if (message.what == 1) {
                initCountDown();
            }
            return false;
        }
    });

    /**
     * Only in portrait, on a three-screen model, with screen 0 selected and the small-window
     * stroke hidden, does this select small window 1.
     */
    private void setNormalSelectScreen() {
        if (CameraModelHelp.isThreeScreen(cameraModel) && mVideoWindowSmall != null) {
            if (ScreenUtils.isPortrait() && selectScreenType == 0 && binding.rlPlaySmallStroke.getVisibility() != View.VISIBLE) {
                clickPlayContainer(1);
            }
        }
    }

    private void updateVideoTime() {
        // Ticks every 200 ms off the UI thread, so each tick posts its view updates through
        // runOnUiThread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isNeedWatermark) {
                            // The OSD time minus one is passed as a string stamp to the formatter,
                            // and both small windows show the same value.
                            binding.tvPlaySmallTime.setText(TimeUtil.stampToDate_record(String.valueOf(mediaFetch.GetOSDTime() - 1)));
                            binding.tvPlaySmall2Time.setText(TimeUtil.stampToDate_record(String.valueOf(mediaFetch.GetOSDTime() - 1)));
                        } else {
                            binding.tvPlaySmallTime.setText("");
                            binding.tvPlaySmall2Time.setText("");
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                });
            }
        };
        // Only split three-screen models get the timer. For all others timer stays as it was.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            timer = new Timer();
            timer.schedule(timerTask, 0, 200);
        }
    }

    /**
     * Low-power devices are only woken and polled after 500 ms. The preload call below runs only
     * for devices that are not low-power.
     */
    private void reConnect() {
        // low-power devices have to be woken up first
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            wakeupBell();
            getStatus(500);
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
    }

    public void setOnScaleChangeListener() {
        if (mVideoWindow != null) {
            mVideoWindow.setOnScaleChangeListener(scale -> {
                videoScale = scale;
                // Rounds to one decimal for display. Example: 1.46 becomes 14.6, rounds to 15 and
                // shows as 1.5.
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvScale.setText("x " + videoScale);
                binding.tvScaleSuspend.setText("x " + videoScale);
            });
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setOnScaleChangeListener(scale -> {
                // In portrait, zooming a small window that is not the zoom target first makes it
                // the selected container.
                if (zoomScreenType != 1 && ScreenUtils.isPortrait()) {
                    clickPlayContainer(1);
                }
                videoScale = scale;
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvDeviceScale.setText(String.valueOf(videoScale));
            });
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setOnScaleChangeListener(scale -> {
                if (zoomScreenType != 2 && ScreenUtils.isPortrait()) {
                    clickPlayContainer(2);
                }
                videoScale = scale;
                videoScale = Math.round(scale * 10) / 10f;
                binding.tvDeviceScale.setText(String.valueOf(videoScale));
            });
        }
    }

    /**
     * Channels come in even/odd pairs per lens. With multiChannelChange set and channelNo 1 the
     * odd ids 1, 3, 5 are used, otherwise the even ids 0, 2, 4. Example: channelNo 0 with
     * multiChannelChange true still plays 0, 2, 4. A flag of 1 skips updateUI.
     */
    private void startRealPlay(int channelNo, boolean multiChannelChange, int flag) {
        Log.d(TAG, "startRealPlay: channelNo=" + channelNo + "multiChannelChange=" + multiChannelChange + "index=" + flag);
        if (mediaFetch == null) {
            return;
        }
        // Any running countdown is stopped, and isPlay is reset, before a new start attempt.
        stopCountDown();
        // Stays 0 if no branch below calls StartRealPlay, for example a split camera id other than
        // 0 or 1, and the check at the end then counts that as failure.
        int result = 0;
        isPlay = false;
        if (flag == 1) {
            ZtLog.getInstance().e(TAG, "StartRealPlay  index == 1");
        } else {
            runOnUiThread(() -> {
                ZtLog.getInstance().e(TAG, "StartRealPlay updateUI");
                updateUI();
            });
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                // Each stream first gets a forced I-frame request on the same channel id it is
                // about to play. The callback only logs, and playback starts without waiting for
                // it.
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                    }
                });
                // Each StartRealPlay overwrites result, so only the last call in a branch decides
                // the failure check at the end.
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + result);
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                    }
                });
                // isReversal swaps which small window shows channel 2 and which shows channel 4.
                // The next call swaps them back the other way, so each window still gets exactly
                // one stream.
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, isReversal ? mVideoWindowSmall2 : mVideoWindowSmall);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + result);
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 5 : 4, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe success");
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "631 startRealPlay channel 4 setCameraForceIframe error");
                    }
                });
                result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 5 : 4, isReversal ? mVideoWindowSmall : mVideoWindowSmall2);
                ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + result);
            } else {
                //获取分割摄像头和分割信息
                int splitTwo = CameraModelHelp.getSplitCameraId(cameraModel);
                // Each entry is read as [region id, left, top, right, bottom] in percent. Region 0
                // goes to the first small window and region 1 to the second.
                ArrayList<ArrayList<Integer>> arrayLists = CameraModelHelp.getSplitPoints(cameraModel);
                // Split on the main camera: channel 2 plays whole in the big window, and channel 0
                // is cut into the two small windows.
                if (splitTwo == 0) {
                    //第一条路视频流
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " + code + ",error = " + error);
                        }
                    });
                    result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + result);
                    //第二条路
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0  code = " + code + ",error = " + error);
                        }
                    });
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = multiChannelChange && channelNo == 1 ? 1 : 0;
                    RectF mRect1 = null, mRect2 = null;
                    // Entries with any other region id are ignored. If an id appears twice, the
                    // later entry wins.
                    for (int i = 0; i < arrayLists.size(); i++) {
                        if (arrayLists.get(i).get(0) == 0) {
                            // Percent becomes a 0..1 fraction of the frame. Example: [0, 0, 50,
                            // 100, 100] gives RectF(0, 0.5, 1, 1), the lower half.
                            mRect1 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                        if (arrayLists.get(i).get(0) == 1) {
                            mRect2 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                    }
                    multiViewParams.mRect1 = mRect1;
                    multiViewParams.mView1 = mVideoWindowSmall;
                    multiViewParams.mRect2 = mRect2;
                    multiViewParams.mView2 = mVideoWindowSmall2;
                    result = mediaFetch.StartRealPlay(multiViewParams);
                    // Both regions 0 and 1 must be present in the split points, since these log
                    // lines read fields of both rects.
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                }
                // Split on the secondary camera: roles swap, so channel 0 plays whole in the big
                // window and channel 2 is split.
                if (splitTwo == 1) {
                    //第一条路视频流
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                        }
                    });
                    result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + result);
                    //第二条路
                    ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int code, String error) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                        }
                    });
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = multiChannelChange && channelNo == 1 ? 3 : 2;
                    RectF mRect1 = null, mRect2 = null;
                    for (int i = 0; i < arrayLists.size(); i++) {
                        if (arrayLists.get(i).get(0) == 0) {
                            // The local names are crossed here and crossed back below. Region 0
                            // still ends in mView1 and region 1 in mView2, as in the branch above.
                            mRect2 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                        if (arrayLists.get(i).get(0) == 1) {
                            mRect1 = new RectF(arrayLists.get(i).get(1) / (float) 100, arrayLists.get(i).get(2) / (float) 100, arrayLists.get(i).get(3) / (float) 100, arrayLists.get(i).get(4) / (float) 100);
                        }
                    }
                    multiViewParams.mView1 = mVideoWindowSmall;
                    multiViewParams.mRect1 = mRect2;
                    multiViewParams.mView2 = mVideoWindowSmall2;
                    multiViewParams.mRect2 = mRect1;
                    result = mediaFetch.StartRealPlay(multiViewParams);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);
                }
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 1 : 0, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe success");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 setCameraForceIframe error");
                }
            });
            result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 1 : 0, mVideoWindow);
            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 0 result = " + result);

            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), multiChannelChange && channelNo == 1 ? 3 : 2, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe success");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 setCameraForceIframe error");
                }
            });
            result = mediaFetch.StartRealPlay(multiChannelChange && channelNo == 1 ? 3 : 2, mVideoWindowSmall);
            ZtLog.getInstance().e(TAG, "631 startRealPlay channel 2 result = " + result);
        } else {
            // The I-frame request uses channelNo only on double-channel models and channel 1
            // otherwise. StartRealPlay below always uses channelNo.
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraForceIframe(cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isDoubleChannelNum(cameraModel) ? channelNo : 1, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "StartRealPlay setCameraForceIframe onError code=" + code + ", error=" + error);
                }
            });
            // One stream is cut in half: the top half goes to the big window and the bottom half
            // to the small one.
            if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                MultiViewParams multiViewParams = new MultiViewParams();
                multiViewParams.mChannelID = channelNo;
                multiViewParams.mRect1 = new RectF(0, 0, 1, 0.5f);
                multiViewParams.mView1 = mVideoWindow;
                multiViewParams.mRect2 = new RectF(0, 0.5f, 1, 1f);
                multiViewParams.mView2 = mVideoWindowSmall;
                ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                result = mediaFetch.StartRealPlay(multiViewParams);
            } else {
                result = mediaFetch.StartRealPlay(channelNo, mVideoWindow);
            }
            ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + channelNo);
        }
        // 1 is the only value treated as success.
        if (result != 1) {
            disMissProgress();
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }

}
