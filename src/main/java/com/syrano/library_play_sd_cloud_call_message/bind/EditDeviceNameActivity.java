/*
 * Lets the user rename a device and send the new name to the cloud. initData reads the id, the
 * current name and the model from the intent and fills a list of seven preset names. initViews
 * then shows the current name, the model image and the presets in a flow layout; it uses the
 * adapter and the name built by initData, so that order is required. Tapping a preset copies its
 * text into the field and marks it as the only selected chip. The update button validates the
 * length and calls updateDeviceName, which finishes the page on success.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.text.TextUtils;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.bean.DeviceNameTemplateItem;
import com.syrano.library_play_sd_cloud_call_message.bind.adapter.DeviceNameAdapter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityEditDeviceNameBinding;
import com.syrano.library_play_sd_cloud_call_message.util.FlowLayoutManager;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import java.util.ArrayList;

public class EditDeviceNameActivity extends BaseActivity implements View.OnClickListener {

    private ActivityEditDeviceNameBinding binding;
    private static final String TAG = EditDeviceNameActivity.class.getSimpleName();

    /**
     * Holds the text read at the moment of the last update tap; updateDeviceName sends this value,
     * not the live field.
     */
    private String nickname;
    String name = "";
    String deviceId = "";
    String deviceModelName = "";

    private ArrayList<DeviceNameTemplateItem> deviceNameTemplateItems;
    private DeviceNameAdapter deviceNameAdapter;

    private void btnActionClick() {
        nickname = this.binding.etNickname.getText().toString();
        // Length is String.length in UTF-16 units with no trimming: an empty field is rejected, 33
        // characters are rejected, and a name of 1 to 32 units, spaces included, is sent.
        if (nickname.length() == 0) {
            showToast(getString(R.string.modify_device_name_hint));
        } else if (nickname.length() > 32) {
            showToast(getString(R.string.modify_device_name_length_hint));
        } else {
            updateDeviceName();
        }
    }

    private void updateDeviceName() {
        // The loading dialog is dismissed in both callbacks; on error the page stays open so the
        // user can edit the name and try again.
        showLoading();

        ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceName(deviceId, nickname,
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showToast(processError(errorCode, errorMsg));
                        dismissLoading();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() ==  R.id.iv_back) {
            finish();
        }else if (v.getId() == R.id.btn_update_device_name){
            btnActionClick();
        }
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        name = getIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");

        deviceNameTemplateItems = new ArrayList<>();
        // The adapter is given the same list object that initDeviceName and updateRecycleView
        // change before calling notifyDataSetChanged.
        deviceNameAdapter = new DeviceNameAdapter(BaseApplication.mInstance, deviceNameTemplateItems);

        initDeviceName();
    }

    private void initDeviceLogo() {
        // If the model image cannot be loaded, the generic device image is shown instead; both
        // caches are bypassed.
        Glide.with(this)
                .load(UtilTool.getResource(deviceModelName))
                .error(R.mipmap.iv_image_device)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivDeviceLogo);
    }

    private void initDeviceName() {
        // Clearing first keeps a repeated call from duplicating the presets, and every preset
        // starts unselected.
        deviceNameTemplateItems.clear();
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("客厅", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("车库", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("主卧", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("店铺", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("书房", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("办公室", false));
        deviceNameTemplateItems.add(new DeviceNameTemplateItem("地下室", false));
        deviceNameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {

        binding = ActivityEditDeviceNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.modify_device_name));
        binding.etNickname.setHint(getString(R.string.modify_device_name_hint));
        // TextUtils.isEmpty also covers a missing extra, where name is null, and then only the
        // hint shows.
        if (!TextUtils.isEmpty(name)) {
            binding.etNickname.setText(name);
        }
        initDeviceLogo();

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        binding.rcyDeviceName.setLayoutManager(flowLayoutManager);
        binding.rcyDeviceName.setAdapter(deviceNameAdapter);
        deviceNameAdapter.setOnItemClickListener(position -> {
            ZtLog.getInstance().e(TAG, "onItemClick position=" + position);
            // The preset replaces whatever was typed; it is saved only when the update button is
            // pressed.
            binding.etNickname.setText(deviceNameTemplateItems.get(position).getName());
            updateRecycleView(position);
        });
    }

    private void updateRecycleView(int position) {
        // Clearing every flag before setting one keeps at most one preset selected; for example,
        // tapping position 2 after position 0 leaves only the third item marked.
        for (DeviceNameTemplateItem deviceNameTemplateItem : deviceNameTemplateItems) {
            deviceNameTemplateItem.setSelected(false);
        }
        deviceNameTemplateItems.get(position).setSelected(true);
        deviceNameAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvents() {
        // Both the back arrow and the update button are debounced, so a quick double tap cannot
        // send two rename requests.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnUpdateDeviceName, this);
    }
}
