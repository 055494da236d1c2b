/*
 * Builds the account tab: initViews inflates the layout and hides the cloud, order and cloud-icon
 * entries unless a usable phone account and region code 86 are both present. initEvents registers
 * ten entries with onClick, which opens the matching screen and passes a page URL when the target
 * is a web view. onResume refreshes the name and phone labels. Every later callback reads the
 * binding field that initViews sets, so they rely on initViews having run first.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseFragment;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageDeviceActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.SystemMessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.FragmentMineBinding;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class MineFragment extends BaseFragment implements View.OnClickListener, CustomAdapt {

    private static final String TAG = "MineFragment";
    /**
     * Null until initViews runs; every click and resume handler dereferences it.
     */
    private FragmentMineBinding binding;

    @Override
    protected void initData() {

    }

    @Override
    protected View initViews() {
        // Inflated without a parent container; the root is handed back to the base class at the
        // end of this method.
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        // Cloud storage entries are hidden without a usable phone account
        if(null==LocalUserInfoUtil.getLocalUserInfo() || null==LocalUserInfoUtil.getPhone() ||
                LocalUserInfoUtil.getPhone().isEmpty() || LocalUserInfoUtil.getPhone().equals("13800000000")){
            binding.llMineCloud.setVisibility(View.GONE);
            binding.llMineOrder.setVisibility(View.GONE);
            binding.ivMineCloud.setVisibility(View.GONE);
        }

        // ...and outside region 86
        if(SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) != 86){

            binding.llMineCloud.setVisibility(View.GONE);
            binding.llMineOrder.setVisibility(View.GONE);
            binding.ivMineCloud.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    protected void initEvents() {
        // Single debouncing drops rapid repeat taps on a view, so one tap opens one screen. The
        // cloud row itself is not registered; only its icon and the order row are.
        ClickUtils.applySingleDebouncing(binding.llUserInfo, this);
        ClickUtils.applySingleDebouncing(binding.llMineAlarmMessage, this);
        ClickUtils.applySingleDebouncing(binding.llMineSystemMessage, this);
        ClickUtils.applySingleDebouncing(binding.ivMineCloud, this);
        ClickUtils.applySingleDebouncing(binding.llMineOrder, this);
        ClickUtils.applySingleDebouncing(binding.llMineSetting, this);
        ClickUtils.applySingleDebouncing(binding.llMineFeedback, this);
        ClickUtils.applySingleDebouncing(binding.llMineAgreement, this);
        ClickUtils.applySingleDebouncing(binding.llMinePrivacy, this);
        ClickUtils.applySingleDebouncing(binding.llMineAbout, this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; an id not matched here does nothing.
        if (view.getId() == R.id.ll_userInfo) {
            ZtLog.getInstance().e(TAG, "用户信息");
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        } else if (view.getId() == R.id.ll_mine_alarm_message) {//告警消息
            ZtLog.getInstance().e(TAG, "告警消息");
            startActivity(new Intent(getActivity(), MessageDeviceActivity.class));
        } else if (view.getId() == R.id.ll_mine_system_message) { //系统消息
            ZtLog.getInstance().e(TAG, "系统消息");
            startActivity(new Intent(getActivity(), SystemMessageActivity.class));
        } else if (view.getId() == R.id.iv_mine_cloud) { //云存
            ZtLog.getInstance().e(TAG, "云存");
            Intent intent = new Intent(getActivity(), CloudWebViewActivity.class);
            // Outside region 86 the URL stays empty. The cloud and order entries are hidden in
            // that case, so in practice this branch builds the token URL.
            String cloudUrl = "";
            if(SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                // The login token is appended raw to the query, so the web page receives the
                // session token.
                cloudUrl = "https://app.storage-portal.example/storage/#/package?token=" + LocalUserInfoUtil.getToken();
            }
            intent.putExtra("INTENT_WEB_URL", cloudUrl);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_mine_order) { //订单
            ZtLog.getInstance().e(TAG, "订单");
            Intent intent = new Intent(getActivity(), CloudWebViewActivity.class);
            String cloudUrl = "";
            if(SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                cloudUrl = "https://app.storage-portal.example/storage/#/order?token=" + LocalUserInfoUtil.getToken();
            }
            intent.putExtra("INTENT_WEB_URL", cloudUrl);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_mine_setting) { //系统设置
            ZtLog.getInstance().e(TAG, "系统设置");
            startActivity(new Intent(getActivity(), SystemSettingActivity.class));
        } else if (view.getId() == R.id.ll_mine_feedback) { //意见反馈
            ZtLog.getInstance().e(TAG, "意见反馈");
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if (view.getId() == R.id.ll_mine_agreement) { //用户协议
            ZtLog.getInstance().e(TAG, "用户协议");
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_agreement));
            // Starts from the non-86 address and swaps in the region-86 one, so every region gets
            // a page. The privacy branch below follows the same rule.
            String cloudUrl = "https://www.global-portal.example/agreement.html";
            if(SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                cloudUrl = "https://www.storage-portal.example/agreement.html";
            }
            intent.putExtra("INTENT_WEB_URL", cloudUrl);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_mine_privacy) { //隐私政策
            ZtLog.getInstance().e(TAG, "隐私政策");
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));
            String cloudUrl = "https://www.global-portal.example/privacy.html";
            if(SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                cloudUrl = "https://www.storage-portal.example/privacy.html";
            }
            intent.putExtra("INTENT_WEB_URL", cloudUrl);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_mine_about) { //关于我们
            ZtLog.getInstance().e(TAG, "关于我们");
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so edits made on another screen show when the user returns;
        // with no cached user the labels keep their old text.
        if(null!=LocalUserInfoUtil.getLocalUserInfo()){
            binding.tvUsername.setText(LocalUserInfoUtil.getNickName());
            binding.tvPhone.setText(LocalUserInfoUtil.getPhone());
        }
    }
    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Tells the screen-adaptation library to scale layouts by width, with the screen treated
        // as 750 dp wide.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 750f;
    }
}
