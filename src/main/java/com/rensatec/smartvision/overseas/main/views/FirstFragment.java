/*
 * Shows the signed-in user's cameras on the home tab, paged from the presenter, either as a
 * one-column list that can carry a feed ad or as a two-column grid. initEvents asks for page 1 and
 * wires pull-to-refresh and load-more. The presenter then calls getDeviceListSuccess,
 * getDeviceListSuccessEmpty or getDeviceListFailure, which merge or replace the static mCameras
 * list, rebuild the active adapter and decide whether the cloud banner and incentive-ad entry are
 * shown. Card clicks are turned back into an mCameras index and routed to live view, cloud
 * playback, SD playback, share, settings or recharge, waking low-power cameras first. statusMap is
 * shared with both adapters and marks cameras that are being woken.
 */
package com.rensatec.smartvision.overseas.main.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.AdvertPolicy;
import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BaseFragment;
import com.syrano.library_play_sd_cloud_call_message.bind.ScanningCodeActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.play.DevicePlayActivity;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.ReChargeUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.FragmentFirstBinding;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceShareActivity;
import com.rensatec.smartvision.overseas.incentive.views.IncentiveAdActivity;
import com.rensatec.smartvision.overseas.main.contracts.FirstContract;
import com.rensatec.smartvision.overseas.main.models.FirstModel;
import com.rensatec.smartvision.overseas.main.presenters.FirstPresenter;
import com.rensatec.smartvision.overseas.main.views.adapter.DeviceGridLayoutAdapter;
import com.rensatec.smartvision.overseas.main.views.adapter.DeviceLineLayoutAdapter;
import com.rensatec.smartvision.overseas.main.views.adapter.GridItemDecoration;
import com.rensatec.smartvision.overseas.main.views.adapter.ImageBannerAdapter;
import com.yd.saas.api.AdParams;
import com.yd.saas.api.mixNative.NativeAd;
import com.yd.saas.api.mixNative.NativeLoadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.api.YdSDK;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Acts as the presenter's view callback, the click listener for its own buttons and both card
 * adapters, and an AndroidAutoSize CustomAdapt. The adapter listeners pass a view id and a
 * position, and the card methods branch on that id.
 */
public class FirstFragment extends BaseFragment<FirstPresenter> implements FirstContract.IFirstView,
    View.OnClickListener, DeviceLineLayoutAdapter.OnItemClickListener, DeviceGridLayoutAdapter.OnItemClickListener, CustomAdapt {
    private final static String TAG = "FirstFragment";



    /**
     * Layout mode: 1 means the list adapter with a linear manager, 2 means the grid adapter with
     * two columns. Only the iv_flat button in onClick changes it, and every callback that touches
     * an adapter reads it to choose lineAdapter or gridAdapter.
     */
    private int deviceShowModel = 1;
    private FragmentFirstBinding binding;
    // 列表布局
    private DeviceLineLayoutAdapter lineAdapter;
    /**
     * Built from mCameras itself, not a copy. Its positions therefore match mCameras indexes
     * directly, because the grid never holds an ad.
     */
    private DeviceGridLayoutAdapter gridAdapter;
    /**
     * initData creates this with a spacing of 0. onClick builds one from the computed padding only
     * while it is still null, and each grid setup removes it before adding it, so only one is
     * attached at a time.
     */
    private GridItemDecoration gridItemDecoration;
    /**
     * Cached once in initData. The request and URL code below read LocalUserInfoUtil again each
     * time instead of using this field.
     */
    User localUserInfo;
    // 轮播图
    private ImageBannerAdapter imageBannerAdapter;
    /**
     * Holds the single local-image entry added in initData. The banner click reads from it by
     * position, and onDestroyView empties it.
     */
    private ArrayList<GetBannerListRes.BannerInfo> bannerInfoList = new ArrayList<>();
    /**
     * Screen width in pixels, read in initData and used only for the grid padding calculation.
     */
    private int screenWidth;

    // 当前点击的是哪个摄像机
    private int currentClickIndex = 0;

    // 设备列表
    public static ArrayList<GetDeviceListRes.CameraModel> mCameras;
    /**
     * Server-reported device total, set on every successful page and set to 0 when the first page
     * is empty. Like mCameras, it is static, so it outlives the fragment instance. The
     * POSITION_IN_CAMERA_LIST extras sent to the share and settings screens are indexes into
     * mCameras.
     */
    public static int totalDeviceNum;

    // 列表翻页 当前页 第1页开始
    private int pageId = 1;
    /**
     * A page that returns fewer than pageSize records ends paging. pageId starts at 1, goes back
     * to 1 on initEvents and refresh, goes up on load-more, and goes down on a failed later page.
     */
    private int pageSize = 10;

    // 状态辅助Map key=uid value代表不同状态 -1:普通控制 100:正在唤醒
    private HashMap<String, Integer> statusMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZtLog.getInstance().e(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZtLog.getInstance().e(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ZtLog.getInstance().e(TAG, "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        ZtLog.getInstance().e(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ZtLog.getInstance().e(TAG, "onResume");
        // Clears the load-finished flag each time the fragment resumes. A success or empty
        // callback sets it true again, and the scan and add buttons open the scanner only while it
        // is true.
        MainActivity.isFinishLoadDeviceList = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ZtLog.getInstance().e(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZtLog.getInstance().e(TAG, "onDestroy");
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FirstPresenter setPresenter() {
        // Pairs the presenter with a new FirstModel. Every request below goes through mPresenter.
        return new FirstPresenter(new FirstModel());
    }

    @Override
    protected void initData() {
        // Reads the width once. A rotation or window resize after this point does not update it.
        screenWidth = ScreenUtils.getScreenWidth();
        ZtLog.getInstance().e(TAG, "screenWidth = " + screenWidth);


        localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
        gridItemDecoration = new GridItemDecoration(0);

        // The one banner slide has empty text fields and a bundled image. Its click handler opens
        // the cloud package page no matter which slide was tapped.
        GetBannerListRes.BannerInfo bannerInfo1 = new GetBannerListRes.BannerInfo("", "", R.mipmap.iv_first_cloud_bg);
        bannerInfoList.add(bannerInfo1);

        // 轮播图
        imageBannerAdapter = new ImageBannerAdapter(bannerInfoList);
    }

    @Override
    protected View initViews() {
        // The binding must exist before initEvents runs, because every listener and callback reads
        // views through it.
        binding = FragmentFirstBinding.inflate(getLayoutInflater());
        binding.tvName.setText(getString(R.string.device_list_device));



        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the slide list when the view goes away. The adapter built in initData still
        // holds that list, so the banner has nothing to show until entries are added again.
        bannerInfoList.clear();
        ZtLog.getInstance().e(TAG, "onDestroyView");
    }

    @Override
    protected void initEvents() {
        // Asks for the first page at once. With no stored user the host activity is finished
        // instead, and no listeners are wired.
        pageId = 1;
        if (LocalUserInfoUtil.getLocalUserInfo() != null) {
            mPresenter.getDeviceList(LocalUserInfoUtil.getLocalUserInfo().getPhone(), pageId, pageSize);
        } else {
            // 用户信息为空
            getActivity().finish();
        }

        binding.ivFlat.setOnClickListener(this);

        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            // Ignores a refresh while a load-more is running, so pageId is not reset to 1 in the
            // middle of a later-page request whose result would then be treated as page 1.
            if (binding.smartRefreshLayout.isLoading()){
                return;
            }

            pageId = 1;
            mPresenter.getDeviceList(LocalUserInfoUtil.getLocalUserInfo().getPhone(), pageId, pageSize);
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // The same guard in reverse: no load-more while a refresh is running.
            if (binding.smartRefreshLayout.isRefreshing()){
                return;
            }

            // Increments before the request so the callbacks see the page being loaded. If it
            // fails, getDeviceListFailure decrements it. For example, on page 2 a load-more sets
            // 3, and a failure returns it to 2 so the next pull asks for page 3 again.
            pageId++;
            mPresenter.getDeviceList(LocalUserInfoUtil.getLocalUserInfo().getPhone(), pageId, pageSize);
        });

        binding.ivScan.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);

        imageBannerAdapter.setOnItemClickListener(position -> {
            ZtLog.getInstance().e(TAG, "imageBannerAdapter click position=" + position);
            ZtLog.getInstance().e(TAG, "bannerInfo" + bannerInfoList.get(position).toString());

            // 回传Token 打开内置WB浏览器
            Intent loginAgainIntent = new Intent(getActivity(), CloudWebViewActivity.class);
            // Builds a web URL that carries the user's token only when the stored region code is
            // 86, which is also the default when none is saved. Any other region gets an empty
            // URL.
            loginAgainIntent.putExtra("INTENT_WEB_URL", SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ? "https://app.cloud-storage.example/storage/#/package?token=" + LocalUserInfoUtil.getLocalUserInfo().getToken() : "");
            startActivity(loginAgainIntent);
        });

        // 激励广告 点击
        binding.rvIncentiveAd.setOnClickListener(this);

    }

    @Override
    public void deviceLoading() {
        // Only logs. The list shows no progress UI of its own beyond the refresh layout's
        // indicator.
        ZtLog.getInstance().e(TAG, "getDeviceListSuccess --> deviceLoading");
    }

    @Override
    public void getDeviceListSuccess(GetDeviceListRes.DeviceListModel deviceModel) {

        // Posts everything to the main thread, so all view and adapter changes run there whichever
        // thread the presenter calls back on.
        getActivity().runOnUiThread(() -> {
            ZtLog.getInstance().e(TAG, "getDeviceListSuccess -->");

            binding.llNoDevice.setVisibility(View.GONE);
            binding.llDeviceList.setVisibility(View.VISIBLE);
            // Later pages append to mCameras, creating it if needed. With pageSize 10, a third
            // page that returns 4 records sets noMoreData. A full later page leaves the flag as it
            // was, while page 1 sets it explicitly either way.
            totalDeviceNum = deviceModel.getTotal();
            if (pageId > 1) { // 非第一页
                if (mCameras == null) {
                    mCameras = new ArrayList<>();
                }
                mCameras.addAll(deviceModel.getRecords());
                if (deviceModel.getRecords().size() < pageSize) {
                    binding.smartRefreshLayout.setNoMoreData(true);
                }
            } else {
                // 第一页 全部替换
                mCameras = deviceModel.getRecords();

                //判断是否还有更多
                if (deviceModel.getRecords().size() < pageSize) {
                    binding.smartRefreshLayout.setNoMoreData(true);
                } else {
                    binding.smartRefreshLayout.setNoMoreData(false);
                }

                //默认轮播图是显示的 先隐藏
                binding.banner.setVisibility(View.INVISIBLE);

                // The banner starts as INVISIBLE. It becomes GONE outside region 86, or when any
                // camera already has isCloud equal to 1.
                if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                    //中国地址
                    for (int i = 0; i < mCameras.size(); i++) {
                        if (mCameras.get(i).getIsCloud() == 1) {
                            // 已经订阅云存储的 隐藏

                            binding.banner.setVisibility(View.GONE);
                            break;
                        }
                    }
                } else {
                    binding.banner.setVisibility(View.GONE);
                }

                // GONE is the hide signal from the checks above, and INVISIBLE means none of them
                // matched. In that case the banner is shown, and the adapter and the fragment's
                // lifecycle observer are attached only the first time, while getAdapter() is still
                // null.
                if (binding.banner.getVisibility() != View.GONE) {
                    binding.banner.setVisibility(View.VISIBLE);
                    if (binding.banner.getAdapter() == null) {
                        binding.banner.addBannerLifecycleObserver(FirstFragment.this).setAdapter(imageBannerAdapter);
                    }
                }

                // 检查有无开启免费广告设备 或 广告包过期
                int defaultAdvertPolicyId = 0;
                // defaultAdvertPolicyId works as a flag and stays 0 only if every camera's policy
                // id is 0. In that case the application default replaces the folded policy. For
                // ids 0 and 3, the flag becomes 1 and the result is
                // getHigherLevelPolicy(getHigherLevelPolicy(null, 0), 3).
                AdvertPolicy advertPolicy = null;
                boolean freeAdvertDevicesExist = false;
                // freeAdvertDevicesExist becomes true if at least one camera has isCloud 1 and
                // advert 0. It and the chosen policy go to setLocalAdStatus, with false as the
                // first argument, unlike the empty-list path, which passes true.
                for (int i = 0; i < mCameras.size(); i++) {
                    if (mCameras.get(i).getIsCloud() == 1 && mCameras.get(i).getAdvert() == 0) {
                        freeAdvertDevicesExist = true;
                    }

                    // 设备没有广告策略 采用默认=0=没有 否则=非0=选择等级最高的广告策略
                    if (mCameras.get(i).getAdvertPolicyId() != 0) {
                        defaultAdvertPolicyId = 1;
                    }
                    advertPolicy = BaseApplication.mInstance.getHigherLevelPolicy(advertPolicy, mCameras.get(i).getAdvertPolicyId());
                }
                if (defaultAdvertPolicyId == 0) { // 设备采用默认零策略
                    advertPolicy = BaseApplication.mInstance.getDefaultAdvertPolicy();
                }
                BaseApplication.mInstance.setLocalAdStatus(false, freeAdvertDevicesExist, advertPolicy);
            }
            //刷新数据加载完成，重置参数。
            MainActivity.isFinishLoadDeviceList = true;
            // Both finish calls run, so whichever gesture started the request stops its indicator.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();


            // 交互布局展示模式
            if (deviceShowModel == 1) {
                // The list adapter is rebuilt on every page from a copy of mCameras, so later
                // appends to mCameras do not reach it until the next rebuild. The click and status
                // map are wired again because the adapter is new.
                lineAdapter = new DeviceLineLayoutAdapter(getActivity(), new ArrayList<>(mCameras));//转有序ArrayList
                // 设置点击事件
                lineAdapter.setOnItemClickListener(FirstFragment.this::onLineItemClick);
                // 设置设备状态
                lineAdapter.setCameraStatusHelpMap(statusMap);
                // 设置适配器
                binding.rvDeviceList.setAdapter(lineAdapter);
                // 设置内容布局管理器
                binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // 取消网格分割线
                binding.rvDeviceList.removeItemDecoration(gridItemDecoration);

                //第一页请求一条信息流广告 其他页复用上一次的
                if (pageId == 1){
                    ZtLog.getInstance().e(TAG, "第一页请求信息流广告");
                    requestFlowAD();
                } else {
                    ZtLog.getInstance().e(TAG, "非第一页复用信息流广告");
                    // A new adapter starts without the ad. Later pages therefore put the last
                    // loaded ad back at position 1, the slot onLineItemClick assumes an ad
                    // occupies. Page 1 asks for a fresh ad instead.
                    if (null != lastNativeAd) {
                        ZtLog.getInstance().e(TAG, "非第一页复用信息流广告成功");
                        lineAdapter.addADViewToPosition(1, lastNativeAd);
                    }
                }

            } else {
                // Unlike the list branch, the grid adapter holds mCameras itself, and this class
                // is passed as the listener, which calls onGridItemClick.
                gridAdapter = new DeviceGridLayoutAdapter(getContext(), mCameras);
                // 设置点击事件
                gridAdapter.setOnItemClickListener(FirstFragment.this);
                // 设置设备状态
                gridAdapter.setCameraStatusHelpMap(statusMap);
                // 设置适配器
                binding.rvDeviceList.setAdapter(gridAdapter);
                // 设置内容布局管理器
                binding.rvDeviceList.setLayoutManager(new GridLayoutManager(getActivity(), 2));


                ZtLog.getInstance().e(TAG, "ScreenUtils.getScreenDensity() = " + ScreenUtils.getScreenDensity());
                // Half the screen width in pixels, computed with integer division, minus 178 dp
                // converted to pixels. At 1080 px and density 3 this is 540 - 534 = 6. Here it is
                // only logged, and the decoration keeps the spacing it was built with.
                float mPadding = (screenWidth / 2 - 178 * ScreenUtils.getScreenDensity());
                ZtLog.getInstance().e(TAG, "mPadding = " + mPadding);

                // 自定义项间隔
                binding.rvDeviceList.removeItemDecoration(gridItemDecoration);
                // Removing first means repeated page loads in grid mode never stack a second copy
                // of the same decoration.
                binding.rvDeviceList.addItemDecoration(gridItemDecoration);
            }

            if (pageId > 1) {
                // Jumps to the first row of the new page. For pageId 3 and pageSize 10, (3-1)*10+1
                // = 21, which is the first camera of page 3 when the list's ad sits at position 1.
                binding.rvDeviceList.scrollToPosition((pageId-1) * pageSize + 1);
            } else {
                binding.rvDeviceList.scrollToPosition(0);
            }

            // 集合入库存储
            if (null != mPresenter) {
                // Passes the whole current list, not just the new page, to the presenter for
                // storage.
                mPresenter.saveCapabilityCapToDatabase(mCameras);
            }

            // 是否展示激励视频广告
            boolean haveCloudStorageDevice = false;
            // Stops at the first camera that supports cloud storage. Only the yes/no answer is
            // needed for the gates below.
            for (int i = 0; i < mCameras.size(); i++) {
                if (CameraModelHelp.isSupportCloudStorage(mCameras.get(i))) {
                    // 存在支持云存储的设备
                    haveCloudStorageDevice = true;
                    break;
                }
            }

            // The incentive entry is shown only after passing these gates in order. The channel
            // check hides both the entry and the banner. A set ad-review flag hides the entry. An
            // unset ad-platform flag hides it. No cloud-capable camera hides it. Each gate returns
            // early, ending the lambda.
            if ("vendorpro_partner".contains("vendorpro_google")) {
                // 谷歌渠道隐藏激励广告和轮播图
                binding.rvIncentiveAd.setVisibility(View.GONE);
                binding.banner.setVisibility(View.GONE);
                return;
            }

            // 1 AD审核
            boolean isAdExamine = SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_EXAMINE", false);
            if (isAdExamine) {
                binding.rvIncentiveAd.setVisibility(View.GONE);
                return;
            }

            // 2 聚量的广告投放
            boolean isPlatformMlAd = SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_JL", false);
            if (!isPlatformMlAd) {
                binding.rvIncentiveAd.setVisibility(View.GONE);
                return;
            }

            // 3 没有支持云存储的设备 不显示激励视频
            if (!haveCloudStorageDevice) {
                binding.rvIncentiveAd.setVisibility(View.GONE);
                return;
            }

            // 4 显示激励视频入口
            binding.rvIncentiveAd.setVisibility(View.VISIBLE);

        });
    }
    @Override
    public void getDeviceListSuccessEmpty() {
        getActivity().runOnUiThread(() -> {
            ZtLog.getInstance().e(TAG, "getDeviceListSuccessEmpty -->");
            // An empty later page only ends paging and keeps the rows already loaded. mCameras is
            // created only so later index lookups are not made on a null list.
            if (pageId > 1) {
                // 不是第一页=防意外
                binding.smartRefreshLayout.setNoMoreData(true);
                if (mCameras == null) {
                    mCameras = new ArrayList<>();
                }
            } else {
                // 第一页为空页卡
                totalDeviceNum = 0;
                mCameras = new ArrayList<>();
                binding.llNoDevice.setVisibility(View.VISIBLE);
                binding.llDeviceList.setVisibility(View.GONE);
                binding.smartRefreshLayout.setNoMoreData(false);

                binding.rvIncentiveAd.setVisibility(View.GONE);

                if ("vendorpro_partner".contains("vendorpro_google")) {
                    // 谷歌渠道隐藏激励广告和轮播图
                    binding.rvIncentiveAd.setVisibility(View.GONE);
                    binding.banner.setVisibility(View.GONE);
                }

                // Reports the no-device state to the application's ad status. This is the only
                // call in this class that passes true and a null policy.
                BaseApplication.mInstance.setLocalAdStatus(true, false, null);
            }

            //刷新数据加载完成，重置参数。
            MainActivity.isFinishLoadDeviceList = true;
            // Ends both indicators and re-enables the scan and add buttons through the flag set
            // just above.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    public void getDeviceListFailure(int errCode, String errorMsg) {
        // Shows the processed error and keeps mCameras and the adapters as they are. Only a later
        // page is rolled back. Page 1 stays at 1.
        showToast(processError(errCode, errorMsg));
        ZtLog.getInstance().e(TAG, "getDeviceListFailure --> errCode" + errCode + ",errorMsg" + errorMsg);
        if (pageId > 1) {
            pageId--;
        }

        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();

        // On failure the incentive entry is hidden without running the gates used on success.
        binding.rvIncentiveAd.setVisibility(View.GONE);

        if ("vendorpro_partner".contains("vendorpro_google")) {
            // 谷歌渠道隐藏激励广告和轮播图
            binding.rvIncentiveAd.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatusChange(GetDeviceListRes.CameraModel camera) {
        if (deviceShowModel == 1) {
            ZtLog.getInstance().e(TAG, "onStatusChange -->" + camera + ", lineAdapter = " + lineAdapter);
            if (null != lineAdapter) {
                lineAdapter.notifyDataSetChanged();
            }
        } else {
            if (null != gridAdapter) {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Intentionally left with no UI for the start of a wake request.
     */
    @Override
    public void wakeupBellLoading() {

    }

    @Override
    public void wakeupBellResult(boolean result, int errCode, String errorMsg) {
        // The wake result is only logged. Row state changes come through the getWakeupResult
        // callbacks instead.
        if (result) {
            ZtLog.getInstance().e(TAG, "wakeupBellResult --> success");
        } else {
            ZtLog.getInstance().e(TAG, "wakeupBellResult --> errCode" + errCode + ",errorMsg" + errorMsg);
        }
    }

    // 唤醒-检查设备-加载中
    @Override
    public void getWakeupResultLoading(int index) {
        // 唤醒-检查设备-正在唤醒=100
        statusMap.put(mCameras.get(index).getUid(), 100);

        // index is a position in mCameras. The camera's uid is marked 100 (waking), the map is
        // handed back to the adapter, and only that row is refreshed.
        if (deviceShowModel == 1) {
            lineAdapter.setCameraStatusHelpMap(statusMap);
            lineAdapter.notifyItemChanged(index);
        } else {
            gridAdapter.setCameraStatusHelpMap(statusMap);
            gridAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void getWakeupResultResult(boolean result, int status, int index, int errCode, String errorMsg) {
        ZtLog.getInstance().e(TAG, "getWakeupResultResult"
                + " success = " + status
                + ", status = " + status
                + ", index = " + index
                + ", errCode = " + errCode
                + ", errorMsg = " + errorMsg
        );

        // After a result, the uid goes back to -1 whether the wake succeeded or not. ddnsStatus
        // becomes 1 only when result is true and status is 1, so a failed wake keeps the old
        // status.
        statusMap.put(mCameras.get(index).getUid(), -1);
        // 唤醒成功
        if (result && status == 1) {
            mCameras.get(index).setDdnsStatus(1);
        }
        if (deviceShowModel == 1) {
            lineAdapter.setCameraStatusHelpMap(statusMap);
            lineAdapter.notifyItemChanged(index);
        } else {
            gridAdapter.setCameraStatusHelpMap(statusMap);
            gridAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void getCameraSdStatusAndSdStorageModeLoading() {
        // Pairs with dismissLoading at the end of the result callback, which runs on both success
        // and failure.
        showLoading();
    }

    // 2 请求卡状态-结果
    @Override
    public void getCameraSdStatusAndSdStorageModeResult(boolean result, CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel, int errCode, String errorMsg) {
        // This result belongs to currentClickIndex, which onLineItemClick set before starting the
        // request. A low-power camera is sent a wake call, and then playback opens with the camera
        // and its SD card status.
        if (result){
            ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageModeResult --> success");

            //唤醒电池版列表点击回放时
            if (CameraModelHelp.isLowPowerConsumption(mCameras.get(currentClickIndex))) {
                mPresenter.wakeupBell(mCameras.get(currentClickIndex).getDdnsHost(), mCameras.get(currentClickIndex).getUid());
            }

            Intent intent = new Intent(getActivity(), DevicePlaybackActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(currentClickIndex));
            intent.putExtra("INTENT_KEY_SD_STATUS", cameraSDStatusAndSdStorageModel.getSdCardStatus());
            startActivity(intent);
        } else {
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageModeResult --> errCode" + errCode + ",errorMsg" + errorMsg);
        }
        dismissLoading();
    }

    // 1 设备卡片-监听事件
    @Override
    public void onClick(View v) {
        // Toggles the layout mode and rebuilds the adapter. Switching to grid reuses mCameras as
        // is, while switching to list copies it, or uses an empty list when it is null, and asks
        // for a new feed ad.
        if (v.getId() == R.id.iv_flat) {

            if (deviceShowModel == 1) {
                // 切换为网格模式
                deviceShowModel = 2;
                binding.ivFlat.setImageResource(R.mipmap.icon_flat);
                gridAdapter = new DeviceGridLayoutAdapter(getContext(), mCameras);
                gridAdapter.setCameraStatusHelpMap(statusMap);
                // 设置点击事件
                gridAdapter.setOnItemClickListener(this::onGridItemClick);
                // 设置适配器
                binding.rvDeviceList.setAdapter(gridAdapter);

                // 设置内容布局管理器
                binding.rvDeviceList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                ZtLog.getInstance().e(TAG, "ScreenUtils.getScreenDensity() = " + ScreenUtils.getScreenDensity());
                // Same padding arithmetic as in getDeviceListSuccess. It is used only if no
                // decoration exists yet.
                float mPadding = (screenWidth / 2 - 178 * ScreenUtils.getScreenDensity());
                ZtLog.getInstance().e(TAG, "mPadding = " + mPadding);

                // 自定义项间隔
                if (gridItemDecoration == null){
                    gridItemDecoration = new GridItemDecoration(mPadding);
                }
                // Added without removing it first. The list branch removes it when switching back,
                // so alternating modes leaves at most one copy attached.
                binding.rvDeviceList.addItemDecoration(gridItemDecoration);
            } else {
                // 切换为列表模式 手动请求ad
                deviceShowModel = 1;
                binding.ivFlat.setImageResource(R.mipmap.icon_fold);
                // The new list adapter starts with no ad row. The requestFlowAD call below adds
                // one if the ad gates allow it.
                lineAdapter = new DeviceLineLayoutAdapter(getActivity(), mCameras == null ? new ArrayList<>() : new ArrayList<>(mCameras));//转有序ArrayList
                lineAdapter.setCameraStatusHelpMap(statusMap);

                // 设置点击事件
                lineAdapter.setOnItemClickListener(this::onLineItemClick);
                // 设置适配器
                binding.rvDeviceList.setAdapter(lineAdapter);
                // 设置内容布局管理器
                binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // 取消网格分割线
                binding.rvDeviceList.removeItemDecoration(gridItemDecoration);

                // 请求一条信息流广告
                requestFlowAD();
            }
        } else if (v.getId() == R.id.iv_scan || v.getId() == R.id.tv_add) {
            // 扫描添加设备
            if (MainActivity.isFinishLoadDeviceList)
                startActivity(new Intent(getActivity(), ScanningCodeActivity.class));
        } else if (v.getId() == R.id.rv_incentive_ad) {
            //激励广告
            gotoIncentiveAd();
        }
    }

    @Override
    public void onGridItemClick(View v, int position) {
        if (CameraModelHelp.isDeviceLock(mCameras.get(position))) {
            // 设备锁定不可点击
            return;
        }

        if (v.getId() == R.id.iv_device_cover) {

            ZtLog.getInstance().e(TAG, "lineAdapter --> click:封面position=" + position);

            // For this one model string, a ddnsStatus of 2 shows the shutdown hint. Otherwise live
            // view opens at once without the wake call made for other low-power cameras.
            if ("C361C2L_CV0ZB".equals(mCameras.get(position).getModel())) {
                // 设备已关机
                if (mCameras.get(position).getDdnsStatus() == 2) {
                    showToast(getString(R.string.device_list_status_shutdown_hint));
                    return;
                }

                Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(position));
                startActivity(intent);
                return;
            }

            //进入低功耗直播要先唤醒
            if (CameraModelHelp.isLowPowerConsumption(mCameras.get(position))) {
                // The wake call is sent and live view opens right away, without waiting for the
                // wake result.
                mPresenter.wakeupBell(mCameras.get(position).getDdnsHost(), mCameras.get(position).getUid());
            }

            //进直播
            Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(position));
            startActivity(intent);
            return;
        }

        // Share taps in the grid are only logged and open nothing.
        if (v.getId() == R.id.tv_share) {
            ZtLog.getInstance().e(TAG, "gridAdapter --> click:分享position=" + position);

            return;
        }

        // Power-on follows the cover path without the model check: wake if low-power, then open
        // live view.
        if (v.getId() == R.id.tv_power_on) {
            ZtLog.getInstance().e(TAG, "gridAdapter --> click:开机position=" + position);

            // 如果是低功耗-开机

            if (CameraModelHelp.isLowPowerConsumption(mCameras.get(position))) {
                // 低功耗先唤醒
                mPresenter.wakeupBell(mCameras.get(position).getDdnsHost(), mCameras.get(position).getUid());
            }

            // 去直播页
            Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(position));
            startActivity(intent);

            return;
        }
    }

    @Override
    public void onLineItemClick(View v, int index) {
        // 列表第二项是广告时 之后的下标减一
        if (lineAdapter.containAd()) {
            if (index >= 2) {
                currentClickIndex = index - 1;
            } else {
                currentClickIndex = index;
            }
        } else {
            currentClickIndex = index;
        }

        if (CameraModelHelp.isDeviceLock(mCameras.get(currentClickIndex))) {
            // 设备锁定不可点击
            return;
        }

        // Opens recharge using the camera's ICCID, card organisation and IMEI. The host activity
        // is cast to BaseActivity for that call.
        if (v.getId() == R.id.ll_liuliang) {
            ZtLog.getInstance().e(TAG, "lineAdapter --> click:流量position=" + currentClickIndex);

            // 跳转充流量
            ReChargeUtils.recharge((BaseActivity) getActivity(), mCameras.get(currentClickIndex).getIccid(),
                    mCameras.get(currentClickIndex).getCardOrg(), mCameras.get(currentClickIndex).getImei());

            return;
        }

        // Checks run in this order: network, then supported but expired leads to renewal, then
        // unsupported shows a hint, and only then cloud playback. A camera without cloud support
        // never reaches renewal, because the renewal test requires support first.
        if (v.getId() == R.id.ll_cloud) {
            ZtLog.getInstance().e(TAG, "lineAdapter --> click:云存position=" + currentClickIndex);

            // 云实时看
            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_10191010));
                return;
            }

            // 支持云存但不在有效期内 跳转续费页
            if (CameraModelHelp.isSupportCloudStorage(mCameras.get(currentClickIndex))
                    && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(mCameras.get(currentClickIndex))) {
                Intent loginAgainIntent = new Intent(getActivity(), CloudWebViewActivity.class);
                loginAgainIntent.putExtra("INTENT_WEB_URL", SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86 ?
                        "https://app.cloud-storage.example/storage/#/packageOrder?focus=" + mCameras.get(currentClickIndex).getUid() + "&token="+LocalUserInfoUtil.getLocalUserInfo().getToken() : "");
                startActivity(loginAgainIntent);
                return;
            }

            // 不支持云功能
            if (!CameraModelHelp.isSupportCloudStorage(mCameras.get(currentClickIndex))) {
                showToast(getString(R.string.app_optocloud_not_support_cloud_hint));
                return;
            }

            Intent intent = new Intent(getActivity(), DeviceCloudPlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(currentClickIndex));
            startActivity(intent);
            return;
        }

        if (v.getId() == R.id.ll_share) {
            ZtLog.getInstance().e(TAG, "lineAdapter --> click:分享position=" + currentClickIndex);

            // When isShare is true the camera cannot be shared from here, so a hint is shown and
            // the share screen is not opened.
            if (CameraModelHelp.isShare(mCameras.get(currentClickIndex))) {
                // 管理员才可分享
                showToast(getString(R.string.device_list_not_support_share_hint));
                return;
            }

            Intent intent = new Intent(getActivity(), DeviceShareActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", currentClickIndex);
            startActivity(intent);

            return;
        }

        // Playback needs a network and TF card support. Supported cameras start an asynchronous SD
        // status query, and getCameraSdStatusAndSdStorageModeResult opens the playback screen when
        // it returns.
        if (v.getId() == R.id.ll_video_back) {
            ZtLog.getInstance().e(TAG, "lineAdapter --> click:回放position=" + currentClickIndex);

            if (!BaseApplication.isNetworkAvailable()) {
                showToast(getString(com.syrano.library_play_sd_cloud_call_message.R.string.error_code_10191010));
                return;
            }

            // 支持TF卡-才可回放 去查卡状态
            if (CameraModelHelp.isSupportTFStorage(mCameras.get(currentClickIndex))){
                // 可回放 卡状态查询
                mPresenter.getCameraSdStatusAndSdStorageMode(mCameras.get(currentClickIndex).getUid());
            } else {
                // 不可回放 弹泡泡
                showToast(getString(R.string.device_list_not_support_playback_hint));
                ZtLog.getInstance().e(TAG, "lineAdapter --> 当前设备不支持卡录像回放");
            }
            return;
        }

        if (v.getId() == R.id.ll_setting) {
            // Only the model-specific branch checks for a ddnsStatus of 2. Both branches then open
            // settings with the same index.
            if ("C361C2L_CV0ZB".equals(mCameras.get(currentClickIndex).getModel())) {
                // 设备已关机
                if (mCameras.get(currentClickIndex).getDdnsStatus() == 2) {
                    showToast(getString(R.string.device_list_status_shutdown_hint));
                    return;
                }
                ZtLog.getInstance().e(TAG, "lineAdapter --> click:设置position=" + currentClickIndex);
                Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
                intent.putExtra("POSITION_IN_CAMERA_LIST", currentClickIndex);
                startActivity(intent);
                return;
            }

            ZtLog.getInstance().e(TAG, "lineAdapter --> click:设置position=" + currentClickIndex);
            Intent intent = new Intent(getActivity(), DeviceSettingActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", currentClickIndex);
            startActivity(intent);
            return;
        }

        // Mirrors onGridItemClick's cover handling, but uses the index corrected for the ad row.
        if (v.getId() == R.id.iv_device_cover) {

            ZtLog.getInstance().e(TAG, "lineAdapter --> click:封面position=" + currentClickIndex);

            if ("C361C2L_CV0ZB".equals(mCameras.get(currentClickIndex).getModel())) {

                // 设备已关机
                if (mCameras.get(currentClickIndex).getDdnsStatus() == 2) {
                    showToast(getString(R.string.device_list_status_shutdown_hint));
                    return;
                }

                Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(currentClickIndex));
                startActivity(intent);
                return;
            }

            //进入低功耗直播要先唤醒
            if (CameraModelHelp.isLowPowerConsumption(mCameras.get(currentClickIndex))) {
                mPresenter.wakeupBell(mCameras.get(currentClickIndex).getDdnsHost(), mCameras.get(currentClickIndex).getUid());
            }

            //进直播
            Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(currentClickIndex));
            startActivity(intent);
            return;
        }

        // Power-on wakes a low-power camera and opens live view without waiting for the wake
        // result.
        if (v.getId() == R.id.tv_power_on) {
            ZtLog.getInstance().e(TAG, "lineAdapter --> click:开机position=" + currentClickIndex);

            // 如果是低功耗
            if (CameraModelHelp.isLowPowerConsumption(mCameras.get(currentClickIndex))) {
                // 低功耗先唤醒
                mPresenter.wakeupBell(mCameras.get(currentClickIndex).getDdnsHost(), mCameras.get(currentClickIndex).getUid());
            }

            // 去直播页
            Intent intent = new Intent(getActivity(), DevicePlayActivity.class);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", mCameras.get(currentClickIndex));
            startActivity(intent);

            return;
        }
    }

    // 打开激励广告页
    private void gotoIncentiveAd() {
        // Opens the incentive-ad screen. The gates in getDeviceListSuccess decide whether its
        // entry is visible at all.
        startActivity(new Intent(getActivity(), IncentiveAdActivity.class));
    }

    /**
     * The most recently loaded feed ad. Later list pages put it back at position 1 instead of
     * requesting a new one.
     */
    private NativeAd lastNativeAd;

    private void requestFlowAD() {

        // Returns without loading when the ad-review flag is set, the region is not 86, or the
        // feed-ad flag is not true. An unset flag reads as false.
        if (SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_EXAMINE", false)) {
            return;
        }

        if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) != 86) { //不是大陆地区也不拿信息流广告
            return;
        }

        //默认关闭
        if (!SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_FLOW")){
            return;
        }

        // Ad width in dp is the screen width minus 30 dp of margin. At 1080 px and density 3 that
        // is 1080 - 90 = 990 px, or 330 dp.
        int screenPixWidth = ConvertUtils.px2dp(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30.0F));

        // Emits one value on the io scheduler, only to start the ad SDK load off the main thread.
        // The emitted string itself is never read.
        Observable<String> observable = Observable.just("123").delay(0, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        Observer<String> observer = new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Passes the computed dp width and asks the SDK to size the height automatically
                // from that width.
                AdParams adParams = new AdParams.Builder("YOUR_AD_PLACEMENT_ID")
                        .setExpressHeight(100f)
                        .setExpressAutoHeight() // 自适应高（可选项，使用此方法让sdk自适应计算高度，请注意传入正确的view宽度）
                        .setExpressWidth(screenPixWidth)
                        .setExpressFullWidth() // 充分利用模版容器宽度（可选项， 一些尺寸渲染有特殊优化，请注意传入正确的view宽度）
                        .build();
                YdSDK.loadMixNative(getContext(), adParams, new NativeLoadListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Uses whatever lineAdapter is current when the ad arrives, which may be
                        // newer than when the request started. Adding the ad and remembering it as
                        // lastNativeAd both happen on the UI thread.
                        if (lineAdapter == null) return;
                        if (ad != null) {
                            ThreadUtils.runOnUiThread(() -> {
                                lastNativeAd = ad;
                                lineAdapter.addADViewToPosition(1, ad);
                                lineAdapter.notifyDataSetChanged();
                            });
                        }
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        // A failed load only logs. lastNativeAd keeps any earlier ad, and later
                        // pages can still reuse it.
                        ZtLog.getInstance().e(TAG, "requestFlowAD  onAdFailed errr = " + error);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }

        };
        observable.subscribe(observer);
    }

    /**
     * Tells AndroidAutoSize to scale this screen against a 375 dp design width, and isBaseOnWidth
     * below makes width the axis used.
     */
    @Override
    public float getSizeInDp() {
        // 进行适配的标准dp值
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        // 是否按照宽度适配，否则按高度
        return true;
    }
}
