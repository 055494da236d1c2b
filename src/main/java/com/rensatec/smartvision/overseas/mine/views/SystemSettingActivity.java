/*
 * Settings screen: shows the cache size, links to account info and permission settings, and clears
 * the cache after the user confirms. On confirmation clearCache shows a loading dialog and runs
 * the deletion off the main thread. It then returns to the main thread to show the new size and
 * close the dialog. The subscription is kept in a field so onDestroy can cancel an unfinished
 * clear before the views go away.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.cloud.CloudLoadModel;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.permission.PermissionManagerActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivitySystemSettingBinding;
import com.rensatec.smartvision.overseas.util.CacheUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SystemSettingActivity";

    private ActivitySystemSettingBinding binding;

    /**
     * Set in onSubscribe; null if no clear has started.
     */
    private Disposable clearCacheDisposable;

    @Override
    protected void onDestroy() {
        // Disposing stops a pending clear from calling showCacheSize or dismissLoading on a
        // destroyed screen.
        if (clearCacheDisposable != null) {
            clearCacheDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding = ActivitySystemSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.mine_setting));

        // Called here, after the binding exists, since it writes to the size label.
        showCacheSize();
    }

    // Any exception from reading the cache size falls back to "0.00KB", so the screen still
    // opens; the size is shown again after clearing, however the clearing ended.
    private void showCacheSize() {
        try {
            binding.tvCatchSize.setText(CacheUtil.getTotalCacheSize(this));
        }catch (Exception e){
            binding.tvCatchSize.setText("0.00KB");
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvAccountInfo, this);
        ClickUtils.applySingleDebouncing(binding.cvCatchSize, this);
        ClickUtils.applySingleDebouncing(binding.cvPermission, this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }  else if (v.getId() == R.id.cv_account_info) {
            startActivity(new Intent(this, UserInfoActivity.class));
        } else if (v.getId() == R.id.cv_catch_size) {

            showClearCacheDialog();

        } else if (v.getId() == R.id.cv_permission) {
            // Finishing after the launch removes this screen, so going back from the permission
            // screen skips it.
            startActivity(new Intent(this, PermissionManagerActivity.class));
            finish();
        }
    }

    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The size label's current text is placed into the confirmation message, so the user sees
        // the amount about to be cleared.
        builder.setMessage(String.format(getString(R.string.cache_cleaner_hint),binding.tvCatchSize.getText()));
        builder.setTitle(this.getString(R.string.tips));
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            clearCache();
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    void clearCache() {
        showLoading();
        // The emitted value is only a trigger: the work starts after a 3000 ms delay, so the
        // loading dialog stays up at least that long.
        Observable.just("123")
                .delay(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    // Runs off the main thread after the delay. It clears the cache files and then
                    // empties the CloudLoadModel table; a throw here skips the table delete and
                    // goes to onError.
                    CacheUtil.clearAllCache(SystemSettingActivity.this);
                    // deleteAll returns the number of rows removed, which is logged below.
                    int dataSize = LitePal.deleteAll(CloudLoadModel.class);
                    ZtLog.getInstance().e(TAG, "清空云存录像本地加载数据表 delete size = " + dataSize);
                    return "123";
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        clearCacheDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        showCacheSize();
                        dismissLoading();
                        showToast(getString(R.string.cache_cleaner_success));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "clear cache failed: " + e);
                        showCacheSize();
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
