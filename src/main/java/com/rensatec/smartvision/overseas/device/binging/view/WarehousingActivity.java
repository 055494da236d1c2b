/*
 * Shows whether a scanned device is registered in stock and routes the user to the next setup
 * step. The device ID arrives as an intent extra and is sent to the presenter for a stock check.
 * The success callback fills in the view and records the DDNS host. Devices with camera type 2 get
 * a second online check, and the next button stays unclickable until one of these results arrives.
 * onClick then reads the isInHouse and isOnLine flags to open device binding, run the location
 * check before WiFi setup, or run the stock check again.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityWarehousingBinding;
import com.rensatec.smartvision.overseas.device.binging.contracts.WarehousingContract;
import com.rensatec.smartvision.overseas.device.binging.models.WarehousingModel;
import com.rensatec.smartvision.overseas.device.binging.presenters.WarehousingPresenter;

import java.lang.reflect.Field;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 设备入库状态
 */
public class WarehousingActivity extends BaseActivity<WarehousingContract.IWarehousingPresenter> implements WarehousingContract.IWarehousingView, View.OnClickListener, CustomAdapt {
    /**
     * Intent extra key read in initData; onClick and the WiFi hand-off use the same literal
     * "DEVICE_ID" key for the screens they open.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    private static final String TAG = "WarehousingActivity";
    private ActivityWarehousingBinding binding;
    private String deviceId = "";
    /**
     * Empty until a positive stock check copies the DDNS host here; it is then forwarded as the
     * HOST extra to SelectWifiActivity.
     */
    private String host = "";
    private boolean isInHouse = false; // 是否已经入库
    private boolean isOnLine = false; // 是否在线

    @Override
    protected WarehousingContract.IWarehousingPresenter setPresenter() {
        // mPresenter, used by initEvents and onClick, is this presenter built around a fresh
        // model.
        return new WarehousingPresenter(new WarehousingModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, so deviceId can become null here
        // despite its empty default.
        deviceId = getIntent().getStringExtra(DEVICE_ID);
    }

    @Override
    protected void initViews() {
        // initEvents and every view callback go through binding, so they rely on this inflation
        // having run first.
        binding = ActivityWarehousingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.device_details));

    }

    @Override
    protected void initEvents() {
        // The back arrow and the next button share this activity as listener, and onClick tells
        // them apart by view id.
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        // The button ignores taps until a check result below enables it again. In the
        // error path nothing here enables it.
        binding.btnNext.setClickable(false);

        // 检查入库设备
        mPresenter.checkDeviceIsWarehousing(deviceId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_next) {
            // In stock and online goes to binding. In stock but offline goes to WiFi setup
            // after the location check. Not in stock runs the check again.
            if (isInHouse) {
                if (isOnLine) {
                    Intent mIntent = new Intent(WarehousingActivity.this, BindingDeviceActivity.class);
                    mIntent.putExtra("DEVICE_ID", deviceId);
                    startActivity(mIntent);
                    finish();
                } else {
                    chekLocationPermission();
                }
            } else {
                // Disabling first means further taps do nothing until a success or online result
                // makes the button clickable again.
                binding.btnNext.setClickable(false);
                mPresenter.checkDeviceIsWarehousing(deviceId);
            }
        }
    }

    @Override
    public void loading() {
        // The presenter calls this while a check is pending; the user only sees a toast, and no
        // view state changes.
        showToast("Equipment calibration in progress");
    }

    @Override
    public void checkDeviceIsWarehousingSuccess(boolean isWarehousing, GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel warehousingModel) {
        if (isWarehousing) {
            binding.ivDeviceHint.setImageResource(R.mipmap.iv_image_device);
            binding.tvDeviceHint.setText("Model：" + warehousingModel.getModelName());
            binding.tvDeviceId.setText("Device ID：" + deviceId);
            binding.btnNext.setText(getString(R.string.go_next));
            // Stored for the online check just below and for the WiFi setup screen opened later.
            host = warehousingModel.getDdnsHost();
            isInHouse = true;
            // The camera type arrives as a string and is parsed here. Example: "2" calls
            // checkDeviceIsOnLine and leaves the button unclickable until
            // checkDeviceIsOnLineResult; any other number marks the device online and enables the
            // button at once.
            if (Integer.parseInt(warehousingModel.getCameraType()) == 2) {
                // 该类型设备需先检查是否在线
                mPresenter.checkDeviceIsOnLine(host, deviceId);
            } else {
                isOnLine = true;
                binding.btnNext.setClickable(true);
            }
        } else {
            // Not in stock: isInHouse becomes false, so the next tap, labelled retry, runs the
            // stock check again instead of navigating.
            binding.ivDeviceHint.setImageResource(R.mipmap.iv_image_device_not_warehousing);
            binding.tvDeviceHint.setText("Equipment not received");
            binding.tvDeviceId.setText("Device ID：" + deviceId);
            binding.btnNext.setText(getString(R.string.retry));
            isInHouse = false;
            binding.btnNext.setClickable(true);
        }
    }

    @Override
    public void checkDeviceIsWarehousingError(int status, String msg) {
        // Only the message is shown; the flags, host and labels keep whatever values they already
        // had.
        showToast(msg);
    }

    @Override
    public void checkDeviceIsOnLineResult(boolean isOnline, int status, String msg) {
        // isOnLine simply mirrors the result, and status and msg are not read. The button is
        // enabled either way, so the next tap opens binding when online and starts the WiFi path
        // when offline.
        if (isOnline) {
            // 设备在线
            isOnLine = true;
        } else {
            isOnLine = false;
        }
        binding.btnNext.setClickable(true);
    }

    /**
     * 申请位置权限
     */
    void chekLocationPermission() {
        // 定位服务已开启时申请定位权限，否则提示打开定位服务
        boolean isOpen = getGpsStatus(WarehousingActivity.this);
        // Permissions are requested only when GPS is on; otherwise the dialog below explains why
        // location is needed.
        if (isOpen) {
            String[] permissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
            };
            // XXPermissions asks for both location permissions, and PermissionInterceptor sits
            // between the request and the callbacks below.
            XXPermissions.with(this)
                    // 申请具体权限
                    .permission(permissions)
                    // 设置权限请求拦截器
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // 跳转到下一个页面
                            Intent mIntent = new Intent(WarehousingActivity.this, SelectWifiActivity.class);
                            // Passes the device ID and stored host on, then finish removes this
                            // screen from the back stack.
                            mIntent.putExtra("DEVICE_ID", deviceId);
                            mIntent.putExtra("HOST", host);
                            startActivity(mIntent);
                            finish();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When the user has not permanently refused, the WiFi screen still
                            // opens without location. When never is true nothing happens, and the
                            // user stays here with the button clickable.
                            if (!never) {
                                ZtLog.getInstance().e(TAG, "拒绝授予定位权限");
                                Intent mIntent = new Intent(WarehousingActivity.this, SelectWifiActivity.class);
                                mIntent.putExtra("DEVICE_ID", deviceId);
                                mIntent.putExtra("HOST", host);
                                startActivity(mIntent);
                                finish();
                            }
                        }
                    });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Automatically obtain the WiFi name of the current phone connection, requiring the APP to obtain the location service of the current phone");
            builder.setTitle("Tip");
            builder.setPositiveButton(R.string.my_open, (dialog, which) -> {
                // Opens the system location settings but does not finish this activity, so after
                // returning the user taps next again to repeat the GPS check.
                goToOpenGps(WarehousingActivity.this);
            });

            builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> {
                dialog.dismiss();
                // Cancel skips location entirely and goes to WiFi setup with the same extras as
                // the granted path.
                Intent mIntent = new Intent(WarehousingActivity.this, SelectWifiActivity.class);
                mIntent.putExtra("DEVICE_ID", deviceId);
                mIntent.putExtra("HOST", host);
                startActivity(mIntent);
                finish();
            });
            AlertDialog alertDialog = builder.create();
            // The dialog is shown before its buttons are resized, because AlertDialog.getButton
            // returns its buttons only once the dialog has been shown.
            alertDialog.show();
            //修改按钮文字大小
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_MM, 25);
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_MM, 25);

            // Reflection reads the dialog's private mAlert controller and then its mTitleView and
            // mMessageView fields to restyle the title and message. A missing field or blocked
            // access is caught and printed, and the dialog keeps its default styling.
            Field mAlert;
            try {
                // 获取 mAlert 字段
                mAlert = AlertDialog.class.getDeclaredField("mAlert");
                //这里必须设置为true，暴力反射
                mAlert.setAccessible(true);
                //获取mAlert对象
                Object mAlertController = mAlert.get(alertDialog);
                //获取class
                Class c = mAlertController.getClass();
                //得到mTitle
                Field mTitle = c.getDeclaredField("mTitleView");
                mTitle.setAccessible(true);

                // 设置标题大小和颜色
                TextView mTitleText = (TextView) mTitle.get(mAlertController);
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_MM, 35);
                mTitleText.setTextColor(Color.BLUE);

                //得到message
                Field mMessage = c.getDeclaredField("mMessageView");
                mMessage.setAccessible(true);

                // 设置提示内容颜色和大小
                TextView mMessageText = (TextView) mMessage.get(mAlertController);
                mMessageText.setTextColor(Color.BLACK);
                mMessageText.setTextSize(TypedValue.COMPLEX_UNIT_MM, 25);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            Window dialogWindow = alertDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Integer division happens before multiplying. Example: a 1080 px wide screen gives
            // 1080 / 4 = 270, then 270 * 3 = 810 px.
            layoutParams.width = ScreenUtils.getScreenWidth() / 4 * 3;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /**
     * 判断GPS是否打开
     */
    private boolean getGpsStatus(Context context) {
        // Only the GPS provider is checked, so location that runs on the network provider alone
        // counts as off here.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 跳转到位置服务设置页面
     */
    private void goToOpenGps(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 以宽度为基准适配
     */
    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales this screen from its width rather than its height.
        return true;
    }

    /**
     * 设置参考标准
     */
    @Override
    public float getSizeInDp() {
        // The screen width counts as 750 design units. Example: on a 1080 px wide screen, a view
        // sized 75 units is drawn 108 px wide.
        return 750;
    }
}
