/*
 * Shows a QR code for a URL handed over in the launching intent, under a title bar with a back
 * button. intentStart stores the URL under the QR_URL extra, and initData reads it back into
 * qrUrl. initViews inflates the binding and sets the title. initEvents depends on that binding, so
 * it has to run after initViews: it wires the back button and then draws the QR bitmap into ivQr.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityRechargeYiwenBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RechargeYiWenActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRechargeYiwenBinding binding;
    private String qrUrl;

    /**
     * Extra key shared by intentStart, which writes the URL, and initData, which reads it.
     */
    private static final String QR_URL = "QR_URL";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        qrUrl = getIntent().getStringExtra(QR_URL);
    }

    @Override
    protected void initViews() {
        binding = ActivityRechargeYiwenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.recharge_package));
    }

    @Override
    protected void initEvents() {
        // The blankj single-debounce ignores rapid repeated taps, so a double tap on back calls
        // finish only once.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);
        // The emitted string is ignored. The chain exists only to run onNext on the main thread,
        // where the QR code is encoded and placed in the view.
        Observable.just("123").delay(0, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The 202 dp side is converted to pixels for the screen's density, so the
                        // bitmap matches the view's dp size on any device.
                        Bitmap syncEncodeQRCode = QRCodeEncoder.syncEncodeQRCode(qrUrl, ConvertUtils.dp2px(202));
                        binding.ivQr.setImageBitmap(syncEncodeQRCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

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
        // Only the back icon has this activity as its click listener, so its id is the only one
        // checked.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Starts the screen with the URL to encode. The URL travels as an intent extra, so it survives
     * the activity being recreated from its intent.
     */
    public static void intentStart(Context context, String url) {
        Intent intent = new Intent(context, RechargeYiWenActivity.class);
        intent.putExtra(QR_URL, url);
        context.startActivity(intent);
    }
}
