/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, fetching each page
 * through the presenter and taking results back through the view callbacks. The refresh and
 * load-more listeners set isRefresh, isLoadMore and pageNum before each request, and the success,
 * empty and failure callbacks read those flags to decide whether to replace or append rows and
 * which indicator to finish. Tapping a row opens a web page for that message and remembers its
 * position. When that page returns, an unread message at that position is marked read, and the
 * success callback flags it read and redraws the list.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivitySystemMessageBinding;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.SystemMessageContract;
import com.syrano.library_play_sd_cloud_call_message.message.presenters.SystemMessagePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.views.adapters.SystemMessageAdapter;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */

public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.ISystemMessageView,View.OnClickListener{

    private static final String TAG = "SystemMessageActivity";
    private ActivitySystemMessageBinding binding;
    private Context mContext;
    //消息列表数据源
    private ArrayList<SystemMessageModel> messageList;
    //消息列表适配器
    private SystemMessageAdapter messageAdapter=null;
    //是否需要刷新
    private boolean isRefresh = true;
    //是否需要加载
    private boolean isLoadMore = false;
    //单页请求的数量
    private int pageSize = 20;
    //页序号
    private int pageNum = 1;
    //点击的item的位置
    private int clickIndex = -1;
    /**
     * Set true when a page request starts and back to false in each of the three result callbacks.
     */
    private boolean isRequestMessageListing = false;
    private GetDeviceListRes.CameraModel cameraModel;

    @Override
    protected SystemMessagePresenter setPresenter() {
        // The model is written with its full name because the bean imported above is also called
        // SystemMessageModel.
        return new SystemMessagePresenter(new com.syrano.library_play_sd_cloud_call_message.message.models.SystemMessageModel());
    }

    @Override
    protected void initData() {
        mContext = this;
        // The cast yields null when the intent carries no such extra.
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        messageList = new ArrayList<>();
        // The adapter holds this same list instance, so later clear/addAll calls followed by
        // notifyDataSetChanged are what update the screen; reassigning messageList would detach it
        // from the adapter.
        messageAdapter = new SystemMessageAdapter(mContext,messageList);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        // autoRefresh runs the refresh listener, so a new intent reloads from page 1.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initViews() {
        binding = ActivitySystemMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.mine_system_message));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMessageList.setLayoutManager(linearLayoutManager);
        //刷新局部控件，避免出现闪屏现象
        RecyclerView.ItemAnimator animator = binding.rvMessageList.getItemAnimator();
        // Turning off change animations stops rows from flashing on each notifyDataSetChanged; the
        // cast requires the animator to be a SimpleItemAnimator.
        if (animator != null) ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        binding.rvMessageList.setAdapter(messageAdapter);
    }

    @Override
    protected void initEvents() {
        // Debounced so rapid taps on back call finish only once.
        ClickUtils.applySingleDebouncing(binding.ivBack,this);
        messageAdapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ZtLog.getInstance().e(TAG, "onItemClick position="+position);
                // Kept so onActivityResult and maskAsReadSuccess can find the row the user opened.
                clickIndex = position;
                Intent intent = new Intent(SystemMessageActivity.this, CloudWebViewActivity.class);
                SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                // The page is opened with the message uid as the focus parameter and the current
                // user token appended.
                intent.putExtra("INTENT_WEB_URL","https://app.cloud-mall.example/storage/#/packageOrder" +
                        "?focus=" + messageList.get(position).getUid() + "&token=" + LocalUserInfoUtil.getToken());
                startActivityForResult(intent,10000);
            }
        });

        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isLoadMore = false;
            // Refresh always restarts at page 1, and exactly one of isRefresh or isLoadMore is
            // true, so the callbacks take a single branch.
            pageNum = 1;
            isRequestMessageListing = true;
            mPresenter.getMessageList(pageNum,pageSize);
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            isLoadMore = true;
            // Each load-more asks for the next page; for example, after page 1 the request is for
            // page 2 with 20 rows.
            pageNum += 1;
            isRequestMessageListing = true;
            mPresenter.getMessageList(pageNum,pageSize);
        });

        // Triggers the refresh listener for the first load.
        binding.smartRefreshLayout.autoRefresh();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    @Override
    public void messageLoading() {

    }

    @Override
    public void getMessageListSuccess(List<SystemMessageModel> systemMessageModels) {
        ZtLog.getInstance().e(TAG, "getMessageListSuccess -->" + systemMessageModels+ "getMessageListSuccess -->" + pageSize);
        binding.llNoMessage.setVisibility(View.GONE);
        binding.rvMessageList.setVisibility(View.VISIBLE);
        // A refresh replaces the whole list, while a load-more appends the new page to the rows
        // already shown.
        if (isRefresh){
            messageList.clear();
            messageList.addAll(systemMessageModels);
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore){
            messageList.addAll(systemMessageModels);
            binding.smartRefreshLayout.finishLoadMore();
        }

        messageAdapter.notifyDataSetChanged();
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListSuccessEmpty() {
        ZtLog.getInstance().e(TAG, "getMessageListSuccessEmpty -->" );
        // An empty first page swaps the list for the no-message view; an empty later page keeps
        // the rows and sets no more data so further load-more stops.
        if (isRefresh){
            binding.smartRefreshLayout.finishRefresh();
            binding.llNoMessage.setVisibility(View.VISIBLE);
            binding.rvMessageList.setVisibility(View.GONE);
        }
        if (isLoadMore){
            binding.smartRefreshLayout.finishLoadMore();
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListFailure(int errCode, String errorMsg) {
        if (isRefresh){
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore){
            // Rolls back the page bump; for example, if loading page 2 fails, pageNum returns to 1
            // so the next try asks for page 2 again.
            pageNum -= 1;
            binding.smartRefreshLayout.finishLoadMore();
        }
        showToast(processError(errCode,errorMsg));
        ZtLog.getInstance().e(TAG, "getMessageListFailure --> errCode" + errCode+ ",errorMsg"+ errorMsg);
        isRequestMessageListing = false;
    }

    @Override
    public void masking() {
        showLoading();
    }

    @Override
    public void maskAsReadSuccess() {
        showToast(getString(R.string.message_mark_success));
        //更新item状态
        messageList.get(clickIndex).setIsRead(1);
        //刷新消息列表
        messageAdapter.notifyDataSetChanged();
        dismissLoading();
        ZtLog.getInstance().e(TAG, "maskRead onError onSuccess");
    }

    @Override
    public void maskAsReadFailure(int errCode, String errorMsg) {
        showToast(processError(errCode,errorMsg));
        dismissLoading();
        ZtLog.getInstance().e(TAG, "maskRead onError " +"errCode="+errCode+"errorMsg="+errorMsg);
    }

    private void maskRead(int id){
        mPresenter.maskAsRead(id);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //商城页面返回
        if (-1 != clickIndex && clickIndex < messageList.size()){
            // Only unread messages trigger a request, so returning from an already read message
            // makes no call.
            if(messageList.get(clickIndex).getIsRead()!=1){//判断是否已读
                maskRead(messageList.get(clickIndex).getId());//已读状态接口请求
            }
        }
    }
}
