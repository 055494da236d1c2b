/*
 * Shows an ICCID passed in through intentStart and lets the user copy it to the clipboard, with a
 * confirmation toast. initData reads the extra, initViews displays it, and onClick handles the
 * debounced back and copy taps.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityRechargeChuangsanchengBinding;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRechargeChuangsanchengBinding binding;
    private static final String ICC_ID = "ICC_ID";
    /**
     * Null if the extra was missing. copy() calls trim() on it, so it must be non-null by then.
     */
    private String iccId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        iccId = getIntent().getStringExtra(ICC_ID);
    }

    @Override
    protected void initViews() {
        binding = ActivityRechargeChuangsanchengBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.tvIccid.setText(iccId);
        binding.titleView.tvTitle.setText(getString(R.string.recharge));
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);
        // Tapping the copy card sends the value to the clipboard through onClick and copy().
        ClickUtils.applySingleDebouncing(binding.cvCopy, this);
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_copy) {
            copy();
        }
    }

    void copy() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims surrounding whitespace, so the clipboard gets just the ID even when the stored
        // text has padding.
        clipboardManager.setText(iccId.trim());
        // The toast shows after setText returns, so it appears only once the clipboard holds the
        // value.
        showToast(getString(R.string.recharge_copy_success));
    }

    /**
     * Entry point. The ICCID is passed as the ICC_ID extra that initData reads.
     */
    public static void intentStart(Context context, String iccId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(ICC_ID, iccId);
        context.startActivity(intent);
    }
}
