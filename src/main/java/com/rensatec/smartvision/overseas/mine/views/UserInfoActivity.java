/*
 * Shows the signed-in user's account screen, with nickname and account fields, links to nickname
 * and password editing, sign-out, account deletion, WeChat binding and a hidden advert switch.
 * User data comes from LocalUserInfoUtil and is reloaded in onResume, which also decides whether
 * the WeChat card is visible and which label it shows. Account deletion and WeChat unbinding go
 * through LogOutPresenter, which reports back through the ILogOutView callbacks here. The advert
 * switch calls the SDK ad manager and then refreshes the token, so app-wide advert settings and
 * preference flags match the server. The isAdOpen field holds the switch state that clicks read
 * and setChecked draws.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityUserInfoBinding;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.mine.contracts.LogOutContract;
import com.rensatec.smartvision.overseas.mine.models.LogOutModel;
import com.rensatec.smartvision.overseas.mine.presenters.LogOutPresenter;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.rensatec.smartvision.overseas.util.AppIsExistUtils;

public class UserInfoActivity extends BaseActivity<LogOutPresenter> implements LogOutContract.ILogOutView, View.OnClickListener {

    private static final String TAG = "UserInfoActivity";
    private ActivityUserInfoBinding binding;

    /**
     * Cached copy of the stored user, read again in onResume so edits made in the nickname or
     * binding flows show up when the screen returns.
     */
    User localUserInfo;
    /**
     * Created on first use in showCloseAdDialog and reused after that.
     */
    private CloseAdDialog closeAdDialog;
    /**
     * The true default is overwritten by initData before the switch is drawn.
     */
    private boolean isAdOpen = true;

    @Override
    protected LogOutPresenter setPresenter() {
        return new LogOutPresenter(new LogOutModel());
    }

    @Override
    protected void initData() {
        localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
        isAdOpen = getAdStatus();

        // The account deletion dialog later reads the size of this camera list, so the base
        // activity is flagged when it has not been loaded.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText(getString(R.string.account_information));

        // initViews reads isAdOpen, so initData has to run before it for the switch to show the
        // real status.
        setChecked(isAdOpen);
    }

    @Override
    protected void initEvents() {
        // Single debouncing drops repeated taps that arrive in quick succession, so a double tap
        // cannot open two editor screens or start two requests.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvNickname, this);
        ClickUtils.applySingleDebouncing(binding.cvPassword, this);
        ClickUtils.applySingleDebouncing(binding.btnLogOut, this);

        ClickUtils.applySingleDebouncing(binding.cvLogOff, this);
        ClickUtils.applySingleDebouncing(binding.cvWechat, this);
        // A hidden entry point: the third tap on the title reveals the advert card. The taps
        // before it only log their running count.
        binding.titleBar.tvTitle.setOnClickListener(new ClickUtils.OnMultiClickListener(3) {
            @Override
            public void onTriggerClick(View v) {
                Log.e(TAG, "onTriggerClick");
                binding.cvAd.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBeforeTriggerClick(View v, int count) {
                Log.e(TAG, "onBeforeTriggerClick count = " + count);
            }
        });

        binding.cbAd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_nickname) {
            startActivity(new Intent(this, ModifyNicknameActivity.class));
        } else if (v.getId() == R.id.cv_password) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v.getId() == R.id.btn_log_out) {
            // Sign-out calls the base class token-error handling rather than the presenter, so no
            // server logout request is made here.
            onTokenError();
        } else if (v.getId() == R.id.cv_log_off) {
            showLogOutDialog();
        } else if (v.getId() == R.id.cv_wechat) {
            switchBinding();
        }else if (v.getId() == R.id.cb_ad){
            // Turning ads off needs confirmation in a dialog. Turning them back on goes straight
            // to the SDK with status 0.
            if (isAdOpen){
                showCloseAdDialog();
            } else {
                switchAdStatus(0);
            }
        }
    }

    private void switchBinding() {
        // An isRegister value of 1 means WeChat is already bound, so the click offers unbinding.
        // Any other value starts WeChat authorisation.
        if (localUserInfo.getIsRegister() == 1) {
            showUnBindWechatDialog();
        } else {
            if (AppIsExistUtils.isWeiXinClientAvailable(MyApplication.mInstance)) {
                //需要登录授权
                SendAuth.Req req = new SendAuth.Req();
                // Requests user info scope with a fixed state value. The authorisation reply is
                // not handled in this class, but onResume reloads the user when the screen comes
                // back.
                req.scope = "snsapi_userinfo";
                req.state = "123";
                MyApplication.api.sendReq(req);
            } else {
                // -1000 is passed with the message to processError, which formats the toast text
                // for an app that is not installed.
                showToast(processError(-1000, "检测到手机未安装微信，请先下载微信"));
            }
        }
    }

    private void showUnBindWechatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.unbinding_wechat_dialog_content));
        builder.setTitle(getString(R.string.unbinding_wechat_dialog_title));
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            dialog.dismiss();
            // 解绑微信
            mPresenter.unBindWechat();
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        localUserInfo = LocalUserInfoUtil.getLocalUserInfo();
        if ("aikanyunpro_hongjing".contains("aikanyunpro_google")){
            binding.cvWechat.setVisibility(View.GONE);
        }
        if (localUserInfo != null) {
            binding.tvNickname.setText(localUserInfo.getNickName());
            binding.tvEmail.setText(localUserInfo.getPhone());
            // If no region code is stored, the default of 86 is used, so the WeChat card stays
            // visible until another code is saved.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) != 86 || "aikanyunpro_hongjing".contains("aikanyunpro_google")){
                binding.cvWechat.setVisibility(View.GONE);
            } else {
                binding.cvWechat.setVisibility(View.VISIBLE);
                if (localUserInfo.getIsRegister() == 1) {
                    binding.tvWechat.setText("已绑定");
                } else {
                    // A non-empty wxId that does not contain "null" in any letter case counts as
                    // bound. The stored user is then marked isRegister = 1. Both the
                    // PreferenceManager copy and localUserInfo are updated.
                    if (localUserInfo.getWxId() != null && !localUserInfo.getWxId().isEmpty() && !localUserInfo.getWxId().toLowerCase().contains("null")) {
                        // Both the PreferenceManager user and the cached localUserInfo are
                        // updated, so later clicks in switchBinding see the bound state without
                        // reloading.
                        User user = PreferenceManager.getInstance().getUser();
                        user.setIsRegister(1);
                        PreferenceManager.getInstance().setUser(user);
                        localUserInfo.setIsRegister(1);
                        binding.tvWechat.setText("已绑定");
                    } else {
                        binding.tvWechat.setText("去绑定");
                    }
                }
            }

        } else {
            binding.cvWechat.setVisibility(View.GONE);
        }
    }

    private void showLogOutDialog() {
        // Deletion is refused with a hint while any camera is still listed, and the confirmation
        // dialog only appears when the list is empty.
        if (FirstFragment.mCameras.size() > 0) {
            showToast(getString(R.string.log_off_hint));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.log_off_dialog_hint));
            builder.setTitle(getString(R.string.log_off_dialog_title));
            builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
                dialog.dismiss();
                //logout
                logOut();
            });
            builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }

    void logOut() {
        mPresenter.logout();
    }

    @Override
    public void logOuting() {
        showLoading();
    }

    @Override
    public void logOutResult(boolean isSuccess, int errCode, String errorMsg) {
        if (isSuccess) {
            dismissLoading();
            showToast(getString(R.string.log_off_success));
            // Clearing the stored region code makes the next session fall back to the default of
            // 86 in onResume's WeChat check.
            SPStaticUtils.remove("COUNTRY_REGION_CODE");
            ZtLog.getInstance().e(TAG, "logOut onSuccess");
            startActivity(new Intent(this, LoginActivity.class));
            // The login screen is started before this activity finishes, so the task is not left
            // without a screen.
            finish();
        } else {
            dismissLoading();
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "logOut onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

    @Override
    public void unBindWechatIng() {
        showLoading();
    }

    @Override
    public void unBindWechatResult(boolean isSuccess, int errCode, String errorMsg) {
        if (isSuccess) {
            dismissLoading();
            showToast(getString(R.string.unbinding_wechat_success));
            SPStaticUtils.remove("COUNTRY_REGION_CODE");
            ZtLog.getInstance().e(TAG, "unBindWechat onSuccess");
            // onResume is called directly to reload the stored user and redraw the nickname,
            // account and WeChat labels without leaving the screen.
            onResume();
        } else {
            dismissLoading();
            showToast(processError(errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "unBindWechat onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

    //设置广告关闭开关状态
    private void setChecked(boolean isCheck) {
        // The switch is a background image, not a checked state, so each status change must call
        // this again.
        binding.cbAd.setBackgroundResource(isCheck ? com.syrano.library_play_sd_cloud_call_message.R.mipmap.app_optocloud_switch_button_on : com.syrano.library_play_sd_cloud_call_message.R.mipmap.app_optocloud_switch_button_off);
    }


    //关闭广告弹窗
    private void showCloseAdDialog(){
        if (closeAdDialog == null){
            closeAdDialog = new CloseAdDialog(this);
        }
        // The listener is set again on every show, and its left button confirms closing with
        // status 2.
        closeAdDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                switchAdStatus(2);
            }

            @Override
            public void onRightButtonClick() {
                closeAdDialog.dismiss();
            }
        });
        closeAdDialog.setCanceledOnTouchOutside(true);
        closeAdDialog.show();
    }

    //切换广告状态
    private void switchAdStatus(int adStatus){
        // adStatus 2 closes ads and 0 reopens them. The local switch state is set from adStatus,
        // not from the boolean the callback receives.
        ZtAppSdk.getInstance().getAdManager().delayAdvert(adStatus, new IBooleanCallback() {
            @Override
            public void onSuccess(boolean isSuccess) {
                //更新一下用户信息
                refreshToken();
                if (adStatus == 2){
                    isAdOpen = false;
                    showToast(getString(R.string.close_ad_toast));
                    setChecked(isAdOpen);
                } else {
                    isAdOpen = true;
                    setChecked(isAdOpen);
                }
                // The dialog is closed only after a successful call, so after an error it stays
                // open and the user can retry.
                if (closeAdDialog != null && closeAdDialog.isShowing()){
                    closeAdDialog.dismiss();
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                showToast(processError(errCode, errorMsg));
                ZtLog.getInstance().e(TAG, "delayAdvert onError errCode=" + errCode + ", errorMsg=" + errorMsg);
            }
        });
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        ZtAppSdk.getInstance().getUserManager().refreshToken(new IRefreshTokenCallback() {
            @Override
            public void onSuccess(RefreshTokenRes.RefreshTokenModel refreshTokenModel) {

                BaseApplication.mInstance.setAdvertStatus(refreshTokenModel.getAdvertStatus());
                BaseApplication.mInstance.setAdvertPolicies(refreshTokenModel.getAdvertPolicy());
                BaseApplication.mInstance.setRegTime(refreshTokenModel.getRegTime());
                // A missing config turns both cloud flags off. The two ad-blocking flags below are
                // then left at their earlier stored values.
                if (refreshTokenModel.getConfig() != null && refreshTokenModel.getConfig().getCloudGuide() == 1 ){
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", true);
                }else {
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", false);
                }

                SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", refreshTokenModel.getConfig() != null && refreshTokenModel.getConfig().getCloudRecordSpeed() == 1 ? true : false);

                if (refreshTokenModel.getConfig() != null){
                    SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", refreshTokenModel.getConfig().getAdvertBlack());
                    SPStaticUtils.put("SP_IS_CLOSE_CP_AD", refreshTokenModel.getConfig().getInterstitialBlack());
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
            }
        });
    }

    //广告状态
    private boolean getAdStatus(){
        // Statuses 1, 2 and 3 all count as ads closed, and any other value counts as open. For
        // example, 0 gives true and 3 gives false.
        return BaseApplication.mInstance.getAdvertStatus() != 2 && BaseApplication.mInstance.getAdvertStatus() != 1 && BaseApplication.mInstance.getAdvertStatus() != 3;
    }

    @Override
    protected void initStatusBar() {

    }

}
