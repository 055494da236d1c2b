package com.syrano.library_play_sd_cloud_call_message.message.views;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityMessageDeviceBinding;
import com.syrano.library_play_sd_cloud_call_message.message.beans.DeviceMessageModel;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.MessageContract;
import com.syrano.library_play_sd_cloud_call_message.message.models.MessageModel;
import com.syrano.library_play_sd_cloud_call_message.message.presenters.MessagePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.views.adapters.MessageDeviceListAdapter;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MessageDeviceActivity extends BaseActivity<MessagePresenter> implements MessageContract.IMessageView, View.OnClickListener {

    private static final String TAG = "MessageActivity";
    private ActivityMessageDeviceBinding binding;
    //设备消息recyclerview适配器
    private MessageDeviceListAdapter messageDeviceListAdapter;
    //设备消息集合
    private ArrayList<DeviceMessageModel> deviceMessageModelList;
    /**
     * Number of last-alarm requests still unanswered. It is set to the device count on each list
     * load, and every success or failure callback lowers it by one.
     */
    private int deviceSize = 0;

    @Override
    protected MessagePresenter setPresenter() {
        return new MessagePresenter(new MessageModel());
    }

    @Override
    protected void initData() {
        deviceMessageModelList = new ArrayList<>();
        messageDeviceListAdapter = new MessageDeviceListAdapter(BaseApplication.mInstance, deviceMessageModelList);
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initViews() {
        binding = ActivityMessageDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.mine_message));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMessageDeviceList.setLayoutManager(linearLayoutManager);
        //刷新局部控件，避免出现闪屏现象
        RecyclerView.ItemAnimator animator = binding.rvMessageDeviceList.getItemAnimator();
        // This cast relies on the default animator being a SimpleItemAnimator. Turning off change
        // animations stops rows flashing on notify.
        if (animator != null) ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        binding.rvMessageDeviceList.setAdapter(messageDeviceListAdapter);
        messageDeviceListAdapter.setOnItemClickListener(position -> {
            ZtLog.getInstance().e(TAG, "onItemClick position="+position);
            Intent intent = new Intent(this, MessageActivity.class);
            // The tapped device's camera model is passed on under the key INTENT_KEY_CAMERA_MODE.
            intent.putExtra("INTENT_KEY_CAMERA_MODE", deviceMessageModelList.get(position).getCameraModel());
            startActivity(intent);
        });
        // Pull-to-refresh and load-more are off. Reloading happens in onResume instead.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout->{
            mPresenter.getDeviceList(LocalUserInfoUtil.getPhone(),1,100);
        });
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the return from a device's messages.
        // Only the first page of 100 devices is requested.
        mPresenter.getDeviceList(LocalUserInfoUtil.getPhone(),1,100);
    }

    @Override
    public void deviceLoading() {
        showLoading();
    }

    @Override
    public void getDeviceListSuccess(ArrayList<GetDeviceListRes.CameraModel> cameraModels) {
        binding.llNoMessage.setVisibility(View.GONE);
        binding.rvMessageDeviceList.setVisibility(View.VISIBLE);
        // The list is rebuilt in place because the adapter holds this same list instance.
        deviceMessageModelList.clear();
        //更新size
        deviceSize = cameraModels.size();
        //循环获取最后一条消息
        for (int i = 0; i < cameraModels.size(); i++) {
            DeviceMessageModel deviceMessageModel = new DeviceMessageModel();
            deviceMessageModel.setCameraModel(cameraModels.get(i));
            deviceMessageModelList.add(deviceMessageModel);
            // The entry is added before its request is sent, so the callback can find it by uid.
            // One request is sent per device.
            mPresenter.getLastAlarmWithUid(cameraModels.get(i).getAlarmHost(),cameraModels.get(i).getUid(),cameraModels.get(i).getOwnerTime(),30000L,
                    "YOUR_APP_ID","YOUR_APP_KEY");

        }
    }

    /**
     * No per-device requests are sent for an empty list, so loading and the refresh are closed
     * here instead of by the countdown.
     */
    @Override
    public void getDeviceListSuccessEmpty() {
        //初始化空视图
        binding.llNoMessage.setVisibility(View.VISIBLE);
        binding.rvMessageDeviceList.setVisibility(View.GONE);
        dismissLoading();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getDeviceListFailure(int errCode, String errorMsg) {
        showToast(processError(errCode, errorMsg));
        dismissLoading();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void messageLoading() {

    }

    @Override
    public void getMessageListSuccess(List<com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel> messageList) {

    }

    @Override
    public void getMessageListSuccessEmpty() {

    }

    @Override
    public void getMessageListFailure(int errCode, String errorMsg) {
    }

    @Override
    public void maskAsReadSuccess() {
    }

    @Override
    public void masking() {

    }

    @Override
    public void maskAsReadFailure(int errCode, String errorMsg) {
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleting() {

    }

    @Override
    public void deleteFailure(int errCode, String errorMsg) {

    }

    @Override
    public void getIsHaveMessageOfMonthLoading() {

    }

    @Override
    public void getIsHaveMessageOfMonthSuccess(ArrayList<Integer> dayList) {

    }

    @Override
    public void getIsHaveMessageOfMonthFailure(int errCode, String errorMsg) {
    }

    @Override
    public void getLastAlarmWithUidSuccess(String uid, LastMessageModel lastMessageModel) {
        // The list and views are changed inside runOnUiThread, because the result is applied on
        // the main thread.
        runOnUiThread(()->{
            //更新设备消息未读标
            if (lastMessageModel.isNew()){
                for (DeviceMessageModel deviceMessageModel : deviceMessageModelList) {
                    if (deviceMessageModel.getCameraModel().getUid().equals(uid)){
                        deviceMessageModel.setFlagRead(1);
                    }
                }
            }
            //获取消息，渲染最后一项
            if (lastMessageModel.getMessage().getUid() != null){
                for (DeviceMessageModel deviceMessageModel : deviceMessageModelList) {
                    if (deviceMessageModel.getCameraModel().getUid().equals(uid)){
                        deviceMessageModel.setMessageModel(lastMessageModel.getMessage());
                    }
                }
            }

            //消息刷新完毕
            deviceSize -= 1;
            // Only the callback that brings the count to zero closes loading, ends the refresh and
            // redraws the list. So the list is drawn once, after every device's request has
            // answered. With 3 devices, the third callback to arrive does this.
            if (deviceSize == 0){
                dismissLoading();
                binding.smartRefreshLayout.finishRefresh();
                messageDeviceListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getLastAlarmWithUidFailure(String uid, int errCode, String errorMsg) {
        runOnUiThread(()->{
            //消息刷新完毕
            deviceSize -= 1;
            if (deviceSize == 0){
                dismissLoading();
                binding.smartRefreshLayout.finishRefresh();
                messageDeviceListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getLastAlarmWithUidLoading() {

    }
}
