/*
 * Renders a QR code for the device to scan and then routes the user onward. initData copies the
 * model name, device id, host, Wi-Fi name and password out of the intent. initEvents builds the
 * payload from the Wi-Fi fields plus the local user id and draws the bitmap into the view, so
 * initData and initViews must have run first. The next button opens the waiting page with model,
 * id and host, while the not-heard link opens the failure hint page with the model only. A bus
 * event with tag 2 closes the screen, which is why the activity registers on EventBus and
 * unregisters in onDestroy.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingQrCodeBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingQrCodeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBindingQrCodeBinding binding;
    private static final String TAG = BindingQrCodeActivity.class.getSimpleName();

    private String deviceId = "";
    private String deviceModelName = "";
    /**
     * Only forwarded to the waiting page; it is not part of the QR payload.
     */
    private String ddnsHost = "";
    private String wifiName = "";
    private String wifiPwd = "";



    @Override
    protected void initStatusBar() {
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
        wifiName = getIntent().getStringExtra("INTENT_KEY_WIFI_NAME");
        wifiPwd = getIntent().getStringExtra("INTENT_KEY_WIFI_PSD");
    }

    @Override
    protected void initViews() {

        binding = ActivityBindingQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_distribution_qr_code_title));

    }

    @Override
    protected void initEvents() {
        binding.titleView.ivBack.setOnClickListener(this);

        // Debouncing drops rapid repeat taps, so a double tap does not start the next page twice.
        ClickUtils.applySingleDebouncing(binding.btnNext, this);
        ClickUtils.applySingleDebouncing(binding.tvNotHeard, this);

        EventBus.getDefault().register(this);

        // The emitted string is not used; the chain only serves to run onNext on the main thread
        // because of observeOn, where touching binding.ivDeviceLogo is allowed.
        Observable.just("123")
                .delay(0, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        StringBuilder sb = new StringBuilder("");
                        // Example: name "Home", password "abc12345" and user id "42" give
                        // "WIFI:S:Home;P:abc12345;U:42;". The values are inserted as they are, and
                        // a null one appears as an empty value.
                        sb.append("WIFI:S:").append(qrValue(wifiName)).append(";")
                                .append("P:").append(qrValue(wifiPwd)).append(";")
                                .append("U:").append(qrValue(LocalUserInfoUtil.getUserId())).append(";");
                        String contentStr = sb.toString();
                        // The side length is 340 dp converted to pixels, so the bitmap size
                        // follows the screen density.
                        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(contentStr, ConvertUtils.dp2px(340));
                        binding.ivDeviceLogo.setImageBitmap(qrCode);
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
    public void onClick(View v) {

        if (v.getId() ==  R.id.iv_back) {
            finish();
        }else if (v.getId() == R.id.btn_next){
            // 进入 --> 等待提示页
            ZtLog.getInstance().e(TAG, "已听到提示音 跳转 正在添加摄像机界面");
            // The Wi-Fi name and password are not forwarded; the waiting page reads only the
            // model, the id and the host.
            Intent intent = new Intent(this, BindingQrCodeWaitingActivity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
            intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
            startActivity(intent);
        }else if (v.getId() == R.id.tv_not_heard){
            ZtLog.getInstance().e(TAG, "未听到提示 --> 跳转 绑定提示页");
            // Only the model name is passed, which is all the hint page reads to pick its image.
            Intent intent = new Intent(this, BindingHint2Activity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Any tag other than 2 is ignored.
        switch (event.getTag()) {
            case 2:
                finish();
                break;
        }
    }

    /**
     * StringBuilder.append writes the text "null" for a null String, so this helper substitutes an
     * empty string first.
     */
    private static String qrValue(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initEvents, so the bus no longer
        // holds this finished activity.
        EventBus.getDefault().unregister(this);
    }

}
