/*
 * Shows how much cloud-storage time a camera has earned from rewarded videos and the list of earn
 * records, and lets the user watch another video to earn more. Only cameras that support cloud
 * storage are offered, and currentUid names the one whose data is shown. Fetches go through the
 * presenter on every resume, pull-to-refresh and device switch, and the success callback redraws
 * both totals and list. Tapping the red packet requests a rewarded video: when it is prepared it
 * is shown, its show event stores the request id, and its reward event sends that id with the
 * latest earn figures back through the presenter.
 */
package com.rensatec.smartvision.overseas.incentive.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.SystemUtil;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityIncentiveAdBinding;
import com.rensatec.smartvision.overseas.incentive.contracts.IncentiveAdContract;
import com.rensatec.smartvision.overseas.incentive.models.IncentiveAdModel;
import com.rensatec.smartvision.overseas.incentive.presenters.IncentiveAdPresenter;
import com.rensatec.smartvision.overseas.incentive.views.adapters.IncentiveAdAdapter;
import com.rensatec.smartvision.overseas.incentive.views.adapters.IncentiveAdDeviceAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;
import com.yd.saas.base.interfaces.AdViewVideoListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdVideo;

import java.util.ArrayList;

public class IncentiveAdActivity extends BaseActivity<IncentiveAdPresenter> implements IncentiveAdContract.IIncentiveAdView, View.OnClickListener {

    private static final String TAG = IncentiveAdActivity.class.getSimpleName();

    private Context mContext;

    /**
     * Backing list shared with the adapter; refresh replaces its content and load-more appends to
     * it.
     */
    private ArrayList<GetIncentiveAdReceiveListRes.IncentiveAdRecord> messageList;

    private IncentiveAdAdapter messageAdapter = null;
    private ArrayList<GetDeviceListRes.CameraModel> mCameras = new ArrayList<>();

    /**
     * Paging state: isRefresh selects replace mode and isLoadMore selects append mode in the
     * success and failure handlers. pageNum is reset to 1 on pull-to-refresh.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore = false;
    private int pageSize = 20, pageNum = 1;

    private ActivityIncentiveAdBinding binding;
    private int clickIndex = -1;
    /**
     * Number of cloud-capable cameras found in initData; with fewer than two the device switch is
     * hidden.
     */
    private int supportCloudDeviceNum = 0;
    private String currentUid = "";
    /**
     * Request id of the video currently shown, captured in onAdShow and sent with the reward
     * report.
     */
    private String currentTransID = "";

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mDialogBehavior;

    private boolean isRequestMessageListing = false;
    private YdVideo ydVideo;
    /**
     * Latest server response; the reward handler needs its totals and skips reporting while it is
     * still null.
     */
    GetIncentiveAdReceiveListRes.IncentiveAdReceive mIncentiveAdReceive;

    @Override
    protected IncentiveAdPresenter setPresenter() {
        return new IncentiveAdPresenter(new IncentiveAdModel());
    }

    @Override
    protected void initData() {
        // Kept for the adapter, which is rebuilt on every successful fetch.
        mContext = this;
        messageList = new ArrayList<>();
        // With no cameras in the shared list there is nothing to show, so the base activity is
        // flagged through setNeedBreak and the scan is skipped.
        if (FirstFragment.mCameras == null || FirstFragment.mCameras.isEmpty()) {
            setNeedBreak(true);
            return;
        }
        for (int i=0;i<FirstFragment.mCameras.size();i++) {
            if (CameraModelHelp.isSupportCloudStorage(FirstFragment.mCameras.get(i))) {
                // The first cloud-capable camera becomes the initial selection. For cameras A
                // (unsupported), B and C (both supported) this gives currentUid B, mCameras [B, C]
                // and a count of 2.
                if (supportCloudDeviceNum == 0) {
                    currentUid = FirstFragment.mCameras.get(i).getUid();
                }
                mCameras.add(FirstFragment.mCameras.get(i));
                supportCloudDeviceNum++;
            }
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityIncentiveAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText("");
        binding.tvUid.setText(currentUid);
        // A switch is only useful when there is another device to switch to.
        if (supportCloudDeviceNum < 2) {
            binding.llSwitch.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvMessageList.setLayoutManager(layoutManager);
        // 去除item 更新时闪烁问题
        RecyclerView.ItemAnimator itemAnimator = binding.rvMessageList.getItemAnimator();
        // The cast relies on the default animator being a SimpleItemAnimator; the null check
        // covers a list whose animator was removed.
        if (null != itemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }

    @Override
    protected void initEvents() {
        // Debouncing drops repeated taps, so a fast double tap does not request two videos or open
        // two pages.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.ivRedPacket, this);
        ClickUtils.applySingleDebouncing(binding.llSwitch, this);
        ClickUtils.applySingleDebouncing(binding.tvGuide, this);

        binding.smartRefreshLayout.setEnableRefresh(true); //刷新
        // Load-more is turned off, so isLoadMore keeps its false value and every fetch replaces
        // the list.
        binding.smartRefreshLayout.setEnableLoadMore(false); //加载

        // Pull-to-refresh resets paging to the first page in replace mode and refetches the
        // selected camera.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isLoadMore = false;
            pageNum = 1;
            isRequestMessageListing = true;
            mPresenter.getIncentiveAdReceiveList(currentUid);
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_red_packet) {
            // The loading indicator is dismissed by the video callbacks, either when the video is
            // prepared or when the request fails.
            showLoading();
            loadRewardVideoAd();
        }else if (id == R.id.ll_switch) {
            showVolumeDialog();
        }else if (id == R.id.tv_guide) {
            ZtLog.getInstance().e(TAG, "跳转领取规则");
            // Opens the rules page in the in-app web view, passing title and address as extras.
            Intent mIntent = new Intent(this, WebViewActivity.class);
            mIntent.putExtra("INTENT_WEB_TITLE", getString(R.string.ad_incentive_rule));
            mIntent.putExtra("INTENT_WEB_URL", "https://www.cloud-service.example/acquisitionRules.html");
            startActivity(mIntent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, including the first, keeps the totals current after
        // returning from another screen.
        mPresenter.getIncentiveAdReceiveList(currentUid);
    }

    @Override
    public void getIncentiveAdReceiveListLoading() {
        showLoading();
    }

    @Override
    public void getIncentiveAdReceiveListSuccess(GetIncentiveAdReceiveListRes.IncentiveAdReceive incentiveAdReceive) {

        ZtLog.getInstance().e(TAG, "getIncentiveAdReceiveListSuccess -->" + incentiveAdReceive);
        mIncentiveAdReceive = incentiveAdReceive;
        // 累计分钟数拆分为天、时、分
        ArrayList<String> millSecond2Time1 = TimeUtil.millSecond2Time(mIncentiveAdReceive.getSumTime() * 60000L);
        binding.tvDay.setText(millSecond2Time1.get(0));
        binding.tvHour.setText(millSecond2Time1.get(1));
        binding.tvMinute.setText(millSecond2Time1.get(2));

        // In replace mode the old records are cleared, and an absent or empty record list switches
        // to the empty-state layout instead of the list.
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh();
            messageList.clear();
            if (incentiveAdReceive.getRecords() == null || incentiveAdReceive.getRecords().size() <= 0){
                binding.llNoMessage.setVisibility(View.VISIBLE);
                binding.rvMessageList.setVisibility(View.GONE);
            }else {
                messageList.addAll(incentiveAdReceive.getRecords());
                binding.llNoMessage.setVisibility(View.GONE);
                binding.rvMessageList.setVisibility(View.VISIBLE);
            }

        }
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            if (incentiveAdReceive.getRecords() != null && incentiveAdReceive.getRecords().size() > 0){
                messageList.addAll(incentiveAdReceive.getRecords());
            }
        }
        // A new adapter is attached on each success, rebinding the whole of messageList.
        messageAdapter = new IncentiveAdAdapter(mContext, messageList);
        binding.rvMessageList.setAdapter(messageAdapter);
        isRequestMessageListing = false;
        dismissLoading();
    }

    @Override
    public void getIncentiveAdReceiveListFailure(int errCode, String errorMsg) {
        // Only the refresh or load-more indicator that is actually running is stopped; the error
        // text comes from the inherited processError.
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
        }
        showToast(processError(errCode, errorMsg));
        ZtLog.getInstance().e(TAG, "getMessageListFailure --> errCode" + errCode + ",errorMsg" + errorMsg);
        isRequestMessageListing = false;
        dismissLoading();
    }

    @Override
    public void reportIncentiveAdLoading() {

    }

    @Override
    public void reportIncentiveAdResult(boolean isReportSuccess, int errCode, String errorMsg) {
        // Outcome of the reward report started in onVideoReward: success shows a confirmation
        // toast, failure shows the processed error.
        if (isReportSuccess) {
            showToast(getString(R.string.ad_incentive_success));
        }else {
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "reportIncentiveAdResult --> errCode" + errCode + ",errorMsg" + errorMsg);
        }
    }

    private void showVolumeDialog() {

        // The dialog object is created once and reused, but its content, list and adapter are
        // rebuilt on each open so it lists the current mCameras.
        if (null == bottomSheetDialog) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_incentive_ad, null, false);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_device_list);

        IncentiveAdDeviceAdapter deviceAdapter = new IncentiveAdDeviceAdapter(this, mCameras);
        // Picking a device updates the shown uid and refetches in replace mode, then closes the
        // sheet.
        deviceAdapter.setOnItemClickListener(position -> {
            currentUid = mCameras.get(position).getUid();
            binding.tvUid.setText(currentUid);
            mPresenter.getIncentiveAdReceiveList(currentUid);
            bottomSheetDialog.dismiss();
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(deviceAdapter);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(contentView);
        // The behavior belongs to the sheet container that setContentView placed the content in,
        // so it can only be looked up after that call.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        bottomSheetDialog.show();
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Dragging the sheet fully down hides it without dismissing the dialog. Dismissing
                // here and resetting to collapsed keeps the reused dialog's sheet from being left
                // in the hidden state.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    // 如果状态是隐藏的话就dismiss
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View view, float v) {
                // do nothing
            }
        });

    }

    private int getWindowHeight() {
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // Integer division happens before the multiply, so for 2001 pixels the peek is 500 * 3 =
        // 1500 and the result is 501, about a quarter of the height.
        int peekHeight = windowHeight / 4 * 3;
        return windowHeight - peekHeight;
    }

    // 初始化并加载视频
    private void loadRewardVideoAd() {

        // The video object and its listener are built once per activity; later taps only issue a
        // new request.
        if (ydVideo == null) {
            ydVideo = new YdVideo.Builder(this)
                    .setKey("YOUR_VIDEO_AD_KEY") // 视频广告位id
                    .setUserId("唯一id")
                    .setCustomData("自定义数据")
                    .setAdViewVideoCheckListener(adStatus -> {
                    }) // 广告id校验回调
                    .setVideoListener(new AdViewVideoListener() {
                        @Override
                        public void onAdShow() {
                            // Each show also sends an analytics event through the SDK ad manager.
                            // Its outcome is only logged and does not affect the reward flow.
                            ZtLog.getInstance().e(TAG, "视频展示回调");
                            // 埋点上报激励视频展示
                            ZtAppSdk.getInstance().getAdManager()
                                    .adReport("https://log.analytics-host.example",
                                            LocalUserInfoUtil.getPhone(),
                                            UtilTool.getAdReportAppCode("YOUR_AD_REPORT_APP_CODE"),
                                            "1.7.0.2",
                                            "mediatom",
                                            SystemUtil.INSTANCE.getDeviceBrand(),
                                            5,
                                            TimeUtil.getTodayStringOfYYYYMMDD(),
                                            new IResultCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    ZtLog.getInstance().e(TAG, "埋点上报激励视频成功");
                                                }

                                                @Override
                                                public void onError(int errCode, String errorMsg) {
                                                    ZtLog.getInstance().e(TAG, "埋点上报激励视频失败 code = " + errCode + ", error = " + errorMsg);
                                                }
                                            });
                            // The request id is stored here so onVideoReward can send it with its
                            // report.
                            currentTransID = ydVideo.getReqId();

                            ZtLog.getInstance().e(TAG, "视频展示回调 --> transID --> " + currentTransID);
                        }

                        @Override
                        public void onAdClose() {
                            ZtLog.getInstance().e(TAG, "视频关闭回调");
                        }

                        @Override
                        public void onVideoPrepared() {
                            ZtLog.getInstance().e(TAG, "视频加载完成回调");
                            // The load started by the red-packet tap is done, so the indicator
                            // goes and the video plays right away.
                            dismissLoading();
                            showVideo();
                        }

                        @Override
                        public void onVideoReward(double amount) {
                            ZtLog.getInstance().e(TAG, "视频播放奖励回调");
                            // Without a fetched receive record there are no figures to report, so
                            // the reward is dropped. Otherwise the report carries the camera uid,
                            // the stored request id, nextTime, and sumTime plus nextTime, all as
                            // strings. For example, sumTime 120 and nextTime 30 give "30" and
                            // "150".
                            if (mIncentiveAdReceive == null) {
                                return;
                            }
                            // 发起激励广告上报请求
                            mPresenter.reportIncentiveAd(new ReportIncentiveAdReq(currentUid, currentTransID,
                                    String.valueOf(mIncentiveAdReceive.getNextTime()),
                                    String.valueOf(mIncentiveAdReceive.getSumTime() + mIncentiveAdReceive.getNextTime())));

                        }

                        @Override
                        public void onVideoCompleted() {
                            // 播放完成
                            ZtLog.getInstance().e(TAG, "onVideoCompleted");
                        }

                        @Override
                        public void onAdClick(String s) {
                            ZtLog.getInstance().e(TAG, "视频点击回调");
                        }

                        @Override
                        public void onSkipVideo() {
                            // 播放跳过
                            ZtLog.getInstance().e(TAG, "onSkipVideo");
                        }

                        // A failed request ends the load, so the indicator opened by the tap is
                        // closed here as well as in onVideoPrepared.
                        @Override
                        public void onAdFailed(YdError e) {
                            // 请求失败
                            dismissLoading();
                            showToast("视频请求失败回调");
                            ZtLog.getInstance().e(TAG, "视频请求失败回调 --> " + e.toString());
                        }
                    }).build();
        }

        // Each tap requests a fresh video; showing happens asynchronously in onVideoPrepared.
        ydVideo.requestRewardVideo();
    }

    public void showVideo() {

        // Showing is skipped unless the SDK reports a loaded video.
        if (ydVideo != null && ydVideo.isReady()) {
            ydVideo.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video object together with the activity; it is only non-null after the
        // first red-packet tap.
        if (ydVideo != null) {
            ydVideo.destroy();
        }
    }

    @Override
    protected void initStatusBar() {

    }
}
