package com.syrano.library_play_sd_cloud_call_message.sd;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimeAxisUtil;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.CompareUtil;
import com.syrano.library_play_sd_cloud_call_message.util.DateUtils;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;
import com.selvenex.ipcam.MediaFetch;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Objects;

/**
 * Playback of SD card recordings on a timeline.
 */
public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlaybackActivity.class.getSimpleName();
    private ActivityDevicePlaybackBinding binding;
    boolean isPlay = false;
    private boolean isPlayFailed = false;


    /**
     * Records requested per VODSearch page; it is sent as a short together with intOffset.
     */
    private int PAGE_SIZE = 30;
    //录像数据列表
    private ArrayList<Record> recordList = new ArrayList<>();
    //轴上的数据
    private ArrayList<TimerShaftRegionItem> timerShaftRegionItems = new ArrayList<>();
    //当前正在播放录像序列
    private int currentPosition = 0;
    //录像分页偏移量
    private int intOffset = 0;
    private boolean isSelectTime = false;
    private boolean isPause = false;//暂停在轴上播放
    private String videoPath = "";
    private GetDeviceListRes.CameraModel cameraModel;
    private MediaFetch mediaFetch;
    private String seekTime;
    private boolean isRoll = false;
    private double percent;
    private Date selectDate;
    private String selectTime;
    private boolean check;
    private Calendar currCalendar;
    private boolean isLoadingFile;

    private boolean isFrameSeek = false;
    private long beforeTimeMillis;

    private boolean eyeAlertDialogIsShow = false;
    private boolean isPlayNext;

    //初始化轴的博动回调
    private void initTimeAxisView() {
        binding.tsdPlayback.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
            @Override
            public void onTimerShaftBarPosChanged(Calendar currentCalendar) {
                isRoll = true;
            }

            @Override
            public void onTimerShaftBarUp() {

            }

            @Override
            public void onScaleEnd() {
                // After zooming, the range slider is reset to match the new scale.
                binding.tsdPlayback.resetRangeSlider();
                initCutDownTime();
            }

            @Override
            public void onTimerShaftBarDown() {
            }

            @Override
            public void onTimerShaftBarStop(Calendar calendar) {
                // Cloned so later edits of currCalendar do not change the bar's own calendar.
                currCalendar = (Calendar) calendar.clone();
                ZtLog.getInstance().e(TAG, "onTimerShaftBarStop()当前时间=" + currCalendar.getTime().toString());
                selectTimeVideo();
                binding.tsdPlayback.resetRangeSlider();
                initCutDownTime();
            }
        });
        binding.tsdPlayback.setRangeChangeListener(new TimeShaftDurView.IOnRangeChangeListener() {
            @Override
            public void onCutViewUp(int startRatio, int endRatio) {
                initCutDownTime();
            }

            @Override
            public void onCutViewDown() {
            }
        });
    }

    /**
     * 重新定位搜索
     */
    private void searchCardDataWithTime() {
        // 摄像机状态为2时直接搜索，否则重新连接
        if (mediaFetch != null && mediaFetch.QueryCameraStatus() == 2) {
            isLoadingFile = true;
            // Offset 0 restarts paging from the first page. isLoadingFile blocks switching days
            // until VODSearchSuccess clears it.
            intOffset = 0;
            videoSearch();
        } else {
            binding.rlReconnect.setVisibility(View.GONE);
            ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
        }

    }

    private void videoSearch() {
        ZtLog.getInstance().e(TAG, "videoSearch :偏移量=" + intOffset + ";时间=" + "00:00-23:59");
        String time = "00:00-23:59";
        // "00:00-23:59" becomes "0000-2359", so the whole selected day is searched. Begin ends in
        // 000000 and end ends in 235959, after the yyyyMMdd date.
        time = time.replace(":", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        String format = simpleDateFormat.format(TimeUtil.toDate2(binding.videoDateText.getText().toString()));

        String[] split = time.split("-");
        if (split.length == 2) {
            String beginTime = String.format("%s%s", format, split[0] + "00");
            String endTime = String.format("%s%s", format, split[1] + "59");

            ZtLog.getInstance().e(TAG, "videoSearch --> 发起搜索请求");
            beforeTimeMillis = System.currentTimeMillis();
            ZtLog.getInstance().e(TAG, "videoSearch --> 发起搜索请求 beginTime = " + beginTime + ", endTime = " + endTime);
            // Any result other than 1 counts as a failed request: the progress is hidden and the
            // old records are cleared.
            if (mediaFetch.VODSearch((short) 0, beginTime, endTime, (short) intOffset, (short) PAGE_SIZE) != 1) {
                disMissProgress();
                clearRecordList();
            }
        }
    }

    private void VODSearchSuccess() {
        ZtLog.getInstance().e(TAG, "录像查询成功");
        timerShaftRegionItems = recordList2AxisList();
        Log.d(TAG, "VODSearchSuccess: recordList" + recordList.size() + "timerShaftRegionItems" + timerShaftRegionItems.size());
        disMissProgress();
        selectTime = binding.videoDateText.getText().toString();
        CompareUtil compareUtil = new CompareUtil();
        Collections.sort(recordList, compareUtil);
        binding.tsdPlayback.setTimeShaftItems(timerShaftRegionItems);
        binding.videoSearchNoData.setVisibility(View.GONE);
        isLoadingFile = false;
        if (timerShaftRegionItems != null && !timerShaftRegionItems.isEmpty()) {
            // -1 is used to mean there is no current record; it and out-of-range values fall back
            // to the first segment.
            if (currentPosition > timerShaftRegionItems.size() - 1 || currentPosition == -1) {
                currentPosition = 0;
            }
            Calendar calendarStartCalendar = (Calendar) timerShaftRegionItems.get(currentPosition).getStartCalendar().clone();
            calendarStartCalendar.set(Calendar.SECOND, calendarStartCalendar.get(Calendar.SECOND));
            setCurrCalendar(calendarStartCalendar);
            if (binding.tsdPlayback.getModel() == 2) { //下载模式
                binding.tsdPlayback.resetTimeShaft();
            }
            if (isSelectTime) {
                rollTime();
            }
        }
        if (!recordList.isEmpty() && currentPosition <= recordList.size()) {
            // When the screen is not resumed, the list and axis stay loaded but playback does not
            // start.
            if (!isOnResuming()) {
                return;
            }
            // seekTime holds epoch milliseconds as text. It is cleared after use so later searches
            // start from currentPosition instead.
            if (seekTime == null) {
                play(recordList.get(currentPosition).path);
            } else {
                Calendar calendar = new GregorianCalendar();
                calendar.setTimeInMillis(Long.parseLong(seekTime));
                currCalendar = (Calendar) calendar.clone();
                Log.d(TAG, "VODSearchSuccess: " + calendar);
                selectTimeVideo();

                seekTime = null;
            }
        }
    }

    /**
     * @return 返回数据列表
     */
    private ArrayList<TimerShaftRegionItem> recordList2AxisList() {
        if (recordList != null && !recordList.isEmpty()) {
            Log.d(TAG, "recordList2AxisList: recordList.size" + recordList.size());
            ArrayList<TimerShaftRegionItem> axisList = new ArrayList<>();
            Iterator<Record> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                Record record = iterator.next();
                String pathName = record.path;
                // The path must hold at least two underscores. Part 1 is the start stamp and part
                // 2 is the end stamp up to the first dot. A path of another shape throws here.
                String[] split = pathName.split("_");
                String startString = split[1];
                String endString = split[2];
                endString = endString.substring(0, endString.indexOf("."));
                ZtLog.getInstance().e(TAG, startString + "  " + endString);
                long endTime = Long.parseLong(endString);
                long startTime = Long.parseLong(startString);
                long creatTime = endTime - startTime;
                // This removes the record from recordList as well as skipping it here, so
                // recordList and the axis list keep the same indexes. The log calls anything below
                // 4000 a clip under 4 s.
                if (creatTime < 4000) {
                    Log.d(TAG, "recordList2AxisList: 片段小于4s");
                    iterator.remove();
                    continue;
                }

                String startTimeString = TimeUtil.stampToDate_record(startString);
                String endTimeString = TimeUtil.stampToDate_record(endString);
                Date startTimeDate = TimeUtil.toDate(startTimeString);
                Date endTimeStringDate = TimeUtil.toDate(endTimeString);
                TimerShaftRegionItem timerShaftRegionItem = new TimerShaftRegionItem(startTimeDate.getTime(), endTimeStringDate.getTime(), 10);
                axisList.add(timerShaftRegionItem);
            }


            return axisList;
        }

        // Returns null when there are no records; the caller checks for null before using the
        // result.
        return null;
    }

    /**
     * 清理录像列表数据
     */
    private void clearRecordList() {
        runOnUiThread(() -> {
            binding.tsdPlayback.clear();
            recordList.clear();
        });
    }

    /**
     * 转动到选择的时间点
     */
    void rollTime() {
        if (selectTime != null && selectDate != null) {
            String h = getTimeH(selectDate);
            // Puts the time of day from selectDate onto the date in the date text, parsed as one
            // date-time.
            String time = selectTime + " " + h;
            ZtLog.getInstance().e(TAG, time);
            if (currCalendar != null) {
                currCalendar.setTime(Objects.requireNonNull(TimeUtil.toDate(time)));
                setCurrCalendar(currCalendar);
            }
        }
        selectTimeVideo();
        isSelectTime = false;
    }

    /**
     * 将date转成 yyyy-MM-dd HH:mm:ss
     */
    private String getTime(Date date) {
        ZtLog.getInstance().e(TAG, "getTime() --> choice date millis: " + date.getTime());
        String dateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateStr = sdf.format(date);
        return dateStr;
    }

    private String getTimeH(Date date) {
        String dateStr = "";
        ZtLog.getInstance().e(TAG, "getTimeH choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * 根据当前的时间显示录像
     */
    private void selectTimeVideo() {
        // If the network has come back while the error view shows, this reconnects instead of
        // seeking.
        if (binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE && BaseApplication.isNetworkAvailable()) {
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
            reConnect();
            return;
        }

        if (!recordList.isEmpty()) {
            onCardActionStop();
        } else {
            // -1 marks that nothing is selected; notifyCardProgress ignores negative positions.
            currentPosition = -1;
            showToast(getString(R.string.app_optocloud_no_video_at_that_point));
        }
    }

    private void onCardActionStop() {
        ArrayList<TimerShaftRegionItem> shaftRegionItems = binding.tsdPlayback.getmTimeShaftItems();
        // An empty recordList counts as not searched yet, so records are loaded before any seek.
        if (!isSearched()) { //未查询过则先查询录像
            clearRecordList();
            showProgress("");
            searchCardData();
        } else {
            if (shaftRegionItems == null || shaftRegionItems.isEmpty()) {
                return;
            }
            if (TimeAxisUtil.isInVideoArea(shaftRegionItems, currCalendar)) {
                // This index is used for both shaftRegionItems and recordList, so it relies on the
                // two lists being built from the same records in the same order.
                currentPosition = TimeAxisUtil.getBeforeNearPosition(shaftRegionItems, currCalendar);
                Calendar shaftRegionItemStartCalendar = shaftRegionItems.get(currentPosition).getStartCalendar();
                Calendar shaftRegionItemEndCalendar = shaftRegionItems.get(currentPosition).getEndCalendar();
                //需要播放的视频的总时长
                long totalTime = shaftRegionItemEndCalendar.getTimeInMillis() - shaftRegionItemStartCalendar.getTimeInMillis();
                //当前播放的时间
                long currentTime = currCalendar.getTimeInMillis() - shaftRegionItemStartCalendar.getTimeInMillis();
                Record record = recordList.get(currentPosition);
                ZtLog.getInstance().e(TAG, "currentTime:" + currentTime + "  totalTime:" + totalTime + "   endTime:" + shaftRegionItemEndCalendar.getTimeInMillis() + " startTime:" + shaftRegionItemStartCalendar.getTimeInMillis());
                ZtLog.getInstance().e(TAG, "currentTime:" + currCalendar.getTimeInMillis() + "   startTime:" + shaftRegionItemStartCalendar.getTimeInMillis());

                // Percent of the segment already passed. For a segment of 60000 ms with the chosen
                // point 15000 ms after its start, this gives 25.0, which is what VODSeekPlayRecord
                // receives.
                percent = currentTime * 100.0 / totalTime;
                //获取播放进度
                ZtLog.getInstance().e(TAG, "currentTime:" + currentTime + "   totalTime:" + totalTime + ", percent:" + percent);
                showProgress("");
                ZtLog.getInstance().e(TAG, "onCardActionStop: videoPath" + videoPath + "record.path=" + record.path);
                if (!videoPath.equals(record.path)) {
                    //播放指定的视频
                    play(record.path);
                } else {
                    // A percent of 0 on the file already open needs no seek.
                    if (percent != 0) { // 判断播放进度是否需要更改
                        disMissProgress();
                        //播放视频的进度
                        //暂停状态下先恢复播放再跳转
                        if (isPause) {
                            playPause();
                        }
                        int intFetch = mediaFetch.VODSeekPlayRecord(percent);
                        ZtLog.getInstance().e(TAG, "播放回放进度percent_sq=" + percent + " intFetch:" + intFetch);
                        // Cleared so that playSuccess does not seek a second time.
                        percent = 0;//将录像进度置为0
                        isRoll = false;//将滚动状态置为false
                    }
                }
                videoPath = record.path;
                binding.rlPlayBackError.setVisibility(View.GONE);
                binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
            } else {
                // The chosen time falls between segments. Current playback is stopped and the
                // segment picked by getBeforeNearPosition_new is played from its start.
                videoPath = "";
                cardPause();
                cardplayStop();
                currentPosition = -1;
                setCurrCalendar(currCalendar);
                int position = TimeAxisUtil.getBeforeNearPosition_new(shaftRegionItems, currCalendar);
                ZtLog.getInstance().e(TAG, "msg_beforeNearPosition-->" + position);
                if (position >= 0) {
                    currentPosition = position;
                    Record record2 = recordList.get(position);
                    percent = 0;
                    showProgress("");
                    play(record2.path);
                    videoPath = record2.path;
                    binding.rlPlayBackError.setVisibility(View.GONE);
                    binding.tvPlayBackError.setText(getString(R.string.app_optocloud_not_found_record));
                } else {
                    // A negative position means there is no segment to play for that time.
                    binding.rlPlayBackError.setVisibility(View.VISIBLE);
                    binding.tvPlayBackError.setText(getString(R.string.app_optocloud_no_video_after_that_point));
                }
            }
        }
    }

    private void cardPause() {
        isPlay = false;
        stopCountDown();
        runOnUiThread(() -> {
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        });
        if (mediaFetch != null) {
            int totalTime = mediaFetch.VODGetRecordTotalTime();
            int currentTime = mediaFetch.VODGetCurrentTimestamp();
            // A zero total would divide by zero, so percent keeps its last value.
            if (totalTime != 0) {
                percent = currentTime * 100.0 / totalTime;
                ZtLog.getInstance().e(TAG, "暂停回放进度percent=" + percent);
            }
        }

    }

    private void cardplayPause() {
        stopCountDown();
        isPlay = false;
        isPause = true;
        runOnUiThread(() -> {
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
        });
        if (mediaFetch != null) {
            ZtLog.getInstance().e(TAG, "cardplayPause");
            // 1 pauses; playPause passes 0 to resume.
            mediaFetch.VODPauseResumePlayRecord(1);
            notifyCardProgress();
        }
    }

    private void cardplayStop() {
        isPlay = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_play);
                binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_play);
            }
        });
        stopCountDown();
        if (mediaFetch != null) {
            mediaFetch.VODStopPlayRecord();
        }
    }

    /**
     * 区分是否被查询过
     **/
    private boolean isSearched() {
        return recordList != null && recordList.size() != 0;
    }

    //检测Progress
    private void checkProgress() {
        check = true;
        // Polls once a second until check is false. The axis is updated on the UI thread, and only
        // while isPlay is set.
        new Thread(() -> {
            while (check) {
                try {
                    Thread.sleep(1000);
                    if (isPlay) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyCardProgress();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void notifyCardProgress() {

        if (isFrameSeek || binding.llPlayBackNetworkError.getVisibility() == View.VISIBLE) return;
        if (mediaFetch == null) return;
        int totalTime = mediaFetch.VODGetRecordTotalTime();
        int currentTime = mediaFetch.VODGetCurrentTimestamp();
        ZtLog.getInstance().e(TAG, "notifyCardProgress: totalTime=" + totalTime + "currentTime=" + currentTime);
        // A timestamp at or past the total means the clip has ended. The axis is left where it is
        // instead of being moved past the segment end.
        if (totalTime > 0 && currentTime >= totalTime) {
            return;
        }
        // Skipped while the user is rolling the bar, so playback progress does not pull the axis
        // back under their finger. It is also skipped when there is no valid current segment.
        if (recordList == null || recordList.isEmpty() || isRoll || currentPosition < 0 || currentPosition >= timerShaftRegionItems.size() || currentTime < 0) {
            return;
        }
        TimerShaftRegionItem timerShaftRegionItem = timerShaftRegionItems.get(currentPosition);
        Calendar startCalendar = (Calendar) timerShaftRegionItem.getStartCalendar().clone();//片段开始时间
        //加上已播放的秒数
        int s = currentTime;
        // Calendar.set is lenient, so seconds above 59 carry into minutes. A start of 10:00:50
        // plus 15 played seconds becomes 10:01:05.
        startCalendar.set(Calendar.SECOND, startCalendar.get(Calendar.SECOND) + s);
        setCurrCalendar(startCalendar);
    }

    void playNext() {
        isPlayNext = true;
        runOnUiThread(() -> {
            // Moves on only when a later record exists. After the last record, playback is paused
            // instead.
            if ((currentPosition >= 0
                    && currentPosition < recordList.size() - 1)) {
                currentPosition++;
                Record record = recordList.get(currentPosition);
                percent = 0;
                play(record.path);
            } else {
                cardPause();
            }
        });


    }

    private void playFailed(Message msg) {
        disMissProgress();
        ZtLog.getInstance().e(TAG, "playFailed: " + msg);
        stopCountDown();
        runOnUiThread(() -> {
            isPlayFailed = true;
            binding.rlPlayBackError.setVisibility(View.VISIBLE);
            binding.ivDeviceSdErrorLogo.setVisibility(View.VISIBLE);
            binding.tvPlayBackErrorTips.setVisibility(View.VISIBLE);
            binding.tvPlayBackError.setVisibility(View.VISIBLE);
            binding.tvPlayBackError.setText(getString(R.string.app_optocloud_play_failure));
            binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download_gray);
        });


    }

    private void playSuccess() {
        binding.ivActivityPlayBackDownload.setBackgroundResource(R.drawable.img_play_back_download);
        isPlayFailed = false;
        ZtLog.getInstance().e(TAG, "播放成功 --> percent = " + percent);
        binding.llPlayBackNetworkError.setVisibility(View.GONE);
        isFrameSeek = false;
        startCountDown();
        if (percent != 0) {
            // A zero delay posts the seek to run after the current message is handled, not inside
            // this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaFetch != null) {
                        int intFetch = mediaFetch.VODSeekPlayRecord(percent);
                        ZtLog.getInstance().e(TAG, "播放回放进度percent_sq=" + percent + " intFetch:" + intFetch);
                    }
                    // Reset so a later play of another file starts from the beginning.
                    percent = 0; //将录像进度置为0
                    isRoll = false; //将滚动状态置为false
                }
            }, 0);

        } else {
            isRoll = false;
        }

        disMissProgress();
        binding.rlPlayBackError.setVisibility(View.GONE);
        isPlay = true;

        if (CameraModelHelp.isSupportRecordSpeed(cameraModel)) {
            switchMultiple(false);
        }
        isPlayNext = false;
        binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
        binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);
    }

    private void playPause() {
        runOnUiThread(() -> {
            isPause = false;
            ZtLog.getInstance().e(TAG, "播放成功");
            eyeAlertDialogIsShow = false;
            startCountDown();
            mediaFetch.VODPauseResumePlayRecord(0);
            disMissProgress();
            isPlay = true;
            isPlayNext = false;
            binding.ivPlayPause.setImageResource(R.mipmap.iv_playback_pause);
            binding.ivPlayPauseBig.setImageResource(R.mipmap.iv_playback_pause);

        });
    }

    void searchPreDateVideo() {
        // Changing day while a search is running is refused, because the reply would fill the axis
        // for the wrong day.
        if (isLoadingFile) {
            showToast(getString(R.string.app_optocloud_updating_video));
            return;
        }
        Date mDate = TimeUtil.toDate2(binding.videoDateText.getText().toString());
        Date date = DateUtils.addDays(mDate, -1);
        onDatePick(date);
    }

    void searchNextDateVideo() {
        if (isLoadingFile) {
            showToast(getString(R.string.app_optocloud_updating_video));
            return;
        }
        String currentText = binding.videoDateText.getText().toString();
        Date mDate = TimeUtil.toDate2(currentText);
        // From today there is no next day to show.
        if (TimeUtil.isToday(currentText)) {
            com.luck.picture.lib.utils.ToastUtils.showToast(this, getString(R.string.app_optocloud_cannot_choose_future_date));
            return;
        }
        Date nextDate = DateUtils.addDays(mDate, 1);
        onDatePick(nextDate);
    }


    private void onDatePick(Date date) {
        String dateText = TimeUtil.dateToString(date);
        ZtLog.getInstance().e(TAG, "onDatePick --> " + dateText);

        binding.videoDateText.setText(dateText); //设置当前日期文本
        if (currCalendar != null) {
            currCalendar.setTime(date);
        }
        selectDate = date;
        // A new day starts at its first record; clearRecordList empties the axis before the new
        // search.
        currentPosition = 0;
        clearRecordList();
        dateText = dateText.replace("-", "");
        searchVideo();
        if (BaseApplication.isNetworkAvailable()) {
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
        }
        if (binding.tsdPlayback.getModel() == 2) { //下载模式
            cancelDownLoad();
        }
    }


}
