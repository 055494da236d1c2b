/*
 * Shows one camera's alarm messages for a single day and lets the user filter by type, pick a
 * date, open a message, and select messages to mark as read or delete. Every list change goes
 * through the refresh layout: autoRefresh or a pull calls refreshSmartRefreshLayout, which asks
 * the presenter for page 0 with the static time range, type and page size. The presenter answers
 * through the getMessageList callbacks, which fill messageList and switch the page between its
 * list, empty and error views. Batch mode is driven by page size: showBatching sets localPageSize
 * to 10000 and reloads, and getMessageListSuccess shows the batch bars only when that size is in
 * force. Selection lives in two parallel lists, models and their remote ids; mark-read and delete
 * send the id list and end with cancelBatching, which reloads in normal mode.
 */
package com.syrano.library_play_sd_cloud_call_message.message.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityMessageBinding;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.MessageContract;
import com.syrano.library_play_sd_cloud_call_message.message.presenters.MessagePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.views.adapters.MessageAdapter;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnCalendarDialogClickListener;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCalendarDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

//消息列表页面
public class MessageActivity extends BaseActivity<MessagePresenter> implements View.OnClickListener, MessageContract.IMessageView {

    private static final String TAG = "MessageActivity";

    /**
     * Created in initViews; onNewIntent and every presenter callback reach views through it
     * without a null check, so they rely on initViews having run first.
     */
    private ActivityMessageBinding binding;

    private Context mContext;

    /**
     * Built in initData from messageList, while initViews and initEvents use it without a null
     * check, so initData has to run before both.
     */
    private MessageAdapter messageAdapter = null;

    /**
     * These list and query fields are static, so they outlive this activity and every instance
     * shares them. initData resets the time range, the type, the page size and messageList.
     * pageNum is reset on refresh, and localPageSize is set by showBatching and cancelBatching and
     * set back to 20 by initData, by an empty refresh and by a -1 failure.
     */
    static int pageNum;
    static int localPageSize = 20;
    /**
     * Exactly one of these two flags is true at any time: a refresh sets true/false and a
     * load-more sets false/true. The list callbacks read them to decide whether to replace or
     * append rows and which finish call to make on the refresh layout.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore = false;
    static ArrayList<MessageModel> messageList;
    /**
     * Kept in step with selectedMessageIdList: each select, cancel, select-all and batch refresh
     * changes both lists together. The model list's size feeds tvSelectNum, and the id list is
     * what maskRead and deleteMessage send.
     */
    private ArrayList<MessageModel> selectedMessageList = null;
    private List<String> selectedMessageIdList = null;

    /**
     * Mirrors the select-all icon. It turns on when the selected count reaches messageList's size
     * and turns off when a row is deselected from a full selection, when selectAll toggles it, or
     * when a refresh runs in batch mode.
     */
    private boolean isSelectAll = false;

    static String localStartTime = "";//毫秒级时间戳
    static String localEndTime = "";//毫秒级时间戳
    /**
     * Holds one of the strings the filter sheet writes: all, personsDetection, motionDetect,
     * lowPowerWarning or pirDetection. Both the list query and the month-availability query send
     * it.
     */
    static String localType = "all";

    /**
     * Read from the intent extra in initData and replaced in onNewIntent. Every presenter call
     * dereferences it with no null check, so the screen needs this extra to be present.
     */
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * True from the moment a list request starts until a success, empty or failure callback
     * arrives. While it is true, onClick ignores the batch and cancel-batch buttons, so the page
     * size cannot change during a request.
     */
    private boolean isRequestMessageListing = false;


    /**
     * Only the first refresh of this instance passes 10000L as the eighth argument. After it, this
     * flag is false, so later refreshes and every load-more pass 0L.
     */
    private boolean isAutoRefresh = true;

    /**
     * Public and static, so other classes can read it. It is loaded from the preference in
     * initData and set back to false in onDestroy.
     */
    public static boolean needProxy;

    /**
     * Created lazily on the first showCalendarDialog and then reused;
     * getIsHaveMessageOfMonthSuccess writes to it only when it exists.
     */
    private SelectCalendarDialog selectCalendarDialog;
    /**
     * Replaced by the list from each month-availability response.
     */
    private ArrayList<Integer> calendarList = new ArrayList<>();

    //筛选类型底部弹窗
    private BottomSheetDialog bottomSheetDialogFilter;
    /**
     * Taken from the sheet's parent view after setContentView. The peek height and the hide
     * callback are set through it.
     */
    private BottomSheetBehavior mDialogBehaviorFilter;

    /**
     * The selected date, with month counted from 1. Calendar navigation overwrites year and month
     * but leaves day alone, and showCalendarDialog resets year and month from localStartTime.
     */
    private int year, month, day;

    @Override
    protected MessagePresenter setPresenter() {
        // The model is written with its full name because the imported bean class MessageModel has
        // the same simple name.
        return new MessagePresenter(new com.syrano.library_play_sd_cloud_call_message.message.models.MessageModel());
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the camera changes here: the time range, type and page size stay as they were, and
        // the refresh below reloads page 0 for the new camera.
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        Log.d(TAG, "onNewIntent: " + cameraModel);

        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    protected void initStatusBar() {
    }

    /**
     * Resets the shared query state for this instance: today's whole-day range, type all, page
     * size 20 and a new empty messageList. This undoes anything a previous instance left in the
     * static fields.
     */
    @Override
    protected void initData() {
        mContext = this;
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        Log.d(TAG, "onNewIntent: " + cameraModel);

        needProxy = SPStaticUtils.getBoolean("SP_KEY_CLOUD_RECORD_SPEED");

        // 获取系统时间的Calendar对象
        Calendar c = new GregorianCalendar();
        // 取日历中的相关数据
        year = c.get(Calendar.YEAR);// 获取年份
        // Calendar.MONTH counts from 0, so one is added here. The Date constructor below subtracts
        // it again.
        month = c.get(Calendar.MONTH) + 1;// 获取月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取日
        // The deprecated Date constructor takes the year minus 1900 and a month counted from 0, so
        // these offsets undo the ones above. The range runs from 00:00:00 to 23:59:59 local time,
        // and date2Millis turns each end into epoch milliseconds.
        long startTime = TimeUtils.date2Millis(new Date(year - 1900, month - 1, day, 0, 0, 0));
        long endTime = TimeUtils.date2Millis(new Date(year - 1900, month - 1, day, 23, 59, 59));

        localStartTime = String.valueOf(startTime);
        localEndTime = String.valueOf(endTime);

        localType = "all";
        // Reopening the screen always starts outside batch mode, because batch mode is defined
        // only by this size being 10000.
        localPageSize = 20;

        messageList = new ArrayList<>();
        selectedMessageList = new ArrayList<>();
        selectedMessageIdList = new ArrayList<>();
        messageAdapter = new MessageAdapter(mContext, messageList, CameraModelHelp.isSingleScreen(cameraModel));
    }

    /**
     * The device-list and loading callbacks of the shared contract are left empty, since this
     * screen makes no device-list or list-loading request of its own.
     */
    @Override
    public void deviceLoading() {

    }

    @Override
    public void getDeviceListSuccess(ArrayList<GetDeviceListRes.CameraModel> getDeviceListRes) {

    }

    @Override
    public void getDeviceListSuccessEmpty() {

    }

    @Override
    public void getDeviceListFailure(int errCode, String errorMsg) {

    }

    @Override
    public void messageLoading() {

    }

    @Override
    protected void initViews() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(getString(R.string.mine_message));

        //布局管理器对象，也就是item布局的显示规则
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMessageList.setLayoutManager(manager);
        // With change animations off, the frequent notifyDataSetChanged calls for selection and
        // read state redraw rows in place instead of cross-fading them. The cast relies on the
        // default animator being a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = binding.rvMessageList.getItemAnimator();
        if (itemAnimator != null) {
            //设置item改变时不需要动画
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rvMessageList.setAdapter(messageAdapter);
    }

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);
        // Debounced clicks all go to onClick. The back button uses a plain listener.
        ClickUtils.applySingleDebouncing(binding.ivBatch, this);
        ClickUtils.applySingleDebouncing(binding.tvBatchingCancel, this);
        ClickUtils.applySingleDebouncing(binding.ivFilter, this);
        ClickUtils.applySingleDebouncing(binding.ivDate, this);
        ClickUtils.applySingleDebouncing(binding.ivBatch, this);
        ClickUtils.applySingleDebouncing(binding.lySelectAll, this);
        ClickUtils.applySingleDebouncing(binding.tvRead, this);
        ClickUtils.applySingleDebouncing(binding.tvRemove, this);

        // Opening a message starts the detail screen with request code 10000. onActivityResult
        // then reacts to the detail screen's result code.
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ZtLog.getInstance().e(TAG, "onItemClick position=" + position);
                Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
                // The value under the message-model key is the row index in messageList, not the
                // model itself.
                intent.putExtra("INTENT_KEY_MESSAGE_MODEL", position);
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onBatchItemSelect(int position) {
                // The model and its remote id are added at the same time, so the two selection
                // lists stay index-aligned.
                selectedMessageList.add(messageList.get(position));
                selectedMessageIdList.add(messageList.get(position).getRemoteId());
                binding.tvSelectNum.setText(String.valueOf(selectedMessageList.size()));

                if (messageAdapter.isBatching() && !isSelectAll) {
                    if (selectedMessageIdList.size() > 0) {
                        // The select-all icon switches on once the selected count equals the list
                        // size. For example, with 5 rows, the fifth selection makes both sizes 5.
                        boolean isMatching = messageList.size() == selectedMessageList.size();
                        if (isMatching) {
                            isSelectAll = true;
                            binding.ivSelectAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                        }
                    }
                }
                ZtLog.getInstance().e(TAG, "onBatchItemSelect position=" + position);
            }

            @Override
            public void onBatchItemCancel(int position) {
                // remove(Object) drops the first equal entry from each list: the model by equals,
                // and the id by string equality.
                selectedMessageList.remove(messageList.get(position));
                selectedMessageIdList.remove(messageList.get(position).getRemoteId());
                binding.tvSelectNum.setText(String.valueOf(selectedMessageList.size()));

                if (messageAdapter.isBatching()) {
                    if (isSelectAll) {
                        // After the removal, num is how many rows are unselected, so num == 1
                        // means the selection was full just before. For example, with 5 rows and 4
                        // still selected, 5 - 4 = 1 clears the flag.
                        int num = messageList.size() - selectedMessageList.size();
                        if (num == 1) {
                            isSelectAll = false;
                            binding.ivSelectAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                        }
                    }
                }

                ZtLog.getInstance().e(TAG, "onBatchItemCancel position=" + position);
            }
        });

        // A pull-down runs the same reload as autoRefresh, through refreshSmartRefreshLayout.
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshSmartRefreshLayout();
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isRefresh = false;
            isLoadMore = true;
            // pageNum is incremented before the call. After a refresh resets it to 0, the first
            // load-more asks for page 1. The counter steps back if the request fails.
            isRequestMessageListing = true;
            mPresenter.getMessageList(cameraModel.getAlarmHost(), cameraModel.getUid(),
                    localStartTime, localEndTime, localType, localPageSize, ++pageNum, 0L,
                    cameraModel.getOwnerTime(), "1007", "YOUR_APP_KEY"
            );
        });

        //进入页面，自动请求数据
        binding.smartRefreshLayout.autoRefresh();
    }

    //刷新消息列表
    private void refreshSmartRefreshLayout() {
        // Load-more is re-enabled first because an errCode -1 failure turns it off. It is set even
        // when the isDestroyed check below returns early.
        binding.smartRefreshLayout.setEnableLoadMore(true);
        Log.d(TAG, "refreshSmartRefreshLayout");
        if (isDestroyed()) {
            return;
        }
        isRefresh = true;
        isLoadMore = false;
        // Every refresh starts again from page 0, so the next load-more asks for page 1.
        pageNum = 0;
        // The rows are about to be reloaded, so in batch mode the old selection and the select-all
        // icon are cleared here. tvSelectNum is reset later by getMessageListSuccess.
        if (messageAdapter.isBatching()) {
            isSelectAll = false;
            selectedMessageList.clear();
            selectedMessageIdList.clear();
            binding.ivSelectAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }
        isRequestMessageListing = true;
        // Only the first refresh of this instance takes this branch. The two calls differ only in
        // the eighth argument.
        if (isAutoRefresh) {
            mPresenter.getMessageList(cameraModel.getAlarmHost(), cameraModel.getUid(),
                    localStartTime, localEndTime, localType, localPageSize, pageNum, 10000L,
                    cameraModel.getOwnerTime(), "1007", "YOUR_APP_KEY"
            );
            isAutoRefresh = false;
        } else {
            mPresenter.getMessageList(cameraModel.getAlarmHost(), cameraModel.getUid(),
                    localStartTime, localEndTime, localType, localPageSize, pageNum, 0L,
                    cameraModel.getOwnerTime(), "1007", "YOUR_APP_KEY"
            );
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_batch) {
            // While a list request is in flight, the batch and cancel buttons do nothing. The
            // filter, date, select-all, read and remove buttons are not blocked.
            if (!isRequestMessageListing) {
                showBatching();
            }
        } else if (id == R.id.tv_batching_cancel) {
            if (!isRequestMessageListing) {
                cancelBatching();
            }
        } else if (id == R.id.iv_filter) {
            typeFilter();
        } else if (id == R.id.iv_date) {
            showCalendarDialog();
        } else if (id == R.id.ly_select_all) {
            selectAll();
        } else if (id == R.id.tv_read) {
            maskRead();
        } else if (id == R.id.tv_remove) {
            showDeleteMessageDialog();
        }
    }

    @Override
    public void getMessageListSuccess(List<MessageModel> messageListRes) {
        ZtLog.getInstance().e(TAG, "getMessageListSuccess -->" + messageListRes + "getMessageListSuccess -->" + localPageSize);
        binding.llNoMessage.setVisibility(View.GONE);
        binding.llMessageError.setVisibility(View.GONE);
        binding.rvMessageList.setVisibility(View.VISIBLE);

        // A page size of 10000 is the only signal for batch mode. Any other size leaves batch mode
        // and drops the selection, so a reload after mark-read or delete ends with nothing
        // selected.
        if(localPageSize == 10000){
            binding.rlBatching.setVisibility(View.VISIBLE);
            binding.rlTitle.setVisibility(View.GONE);
            binding.rlBatchAction.setVisibility(View.VISIBLE);

            binding.tvSelectNum.setText(getString(R.string.message_select_title));
            messageAdapter.setBatching(true);
        }else{
            selectedMessageList.clear();
            selectedMessageIdList.clear();

            binding.rlBatching.setVisibility(View.GONE);
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.rlBatchAction.setVisibility(View.GONE);

            messageAdapter.setBatching(false);
        }

        // A refresh replaces the whole list, and a load-more appends the new page to it.
        if (isRefresh) {
            messageList.clear();
            messageList.addAll(messageListRes);
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore) {
            messageList.addAll(messageListRes);
            binding.smartRefreshLayout.finishLoadMore();
        }

        // One whole-list notify covers both the row changes and the adapter's batching switch
        // above.
        messageAdapter.notifyDataSetChanged();
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListSuccessEmpty() {
        ZtLog.getInstance().e(TAG, "getMessageListSuccessEmpty -->");
        // An empty refresh leaves the batch UI, returns localPageSize to 20 and shows the empty
        // page.
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh();
            localPageSize = 20;

            //无消息页面
            binding.llNoMessage.setVisibility(View.VISIBLE);
            binding.llMessageError.setVisibility(View.GONE);
            binding.rvMessageList.setVisibility(View.GONE);

            binding.rlBatching.setVisibility(View.GONE);
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.rlBatchAction.setVisibility(View.GONE);

            messageAdapter.setBatching(false);
        }
        // An empty load-more page marks the end of data, so the footer stops asking for more
        // pages.
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        isRequestMessageListing = false;
    }

    @Override
    public void getMessageListFailure(int errCode, String errorMsg) {
        ZtLog.getInstance().e(TAG, "getMessageListFailure --> errCode" + errCode + ",errorMsg" + errorMsg);
        isRequestMessageListing = false;
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isLoadMore) {
            binding.smartRefreshLayout.finishLoadMore();
            // This undoes the ++pageNum done by load-more, so a retry asks for the same page
            // again. For example, pageNum 2 becomes 3 for the request, the request fails, and it
            // goes back to 2, so the next load-more asks for 3 again.
            pageNum--;
        }

        // errCode -1 replaces the list with the error page, leaves batch mode and disables
        // load-more until the next refresh turns it back on. Any other code only shows a toast and
        // keeps the current rows.
        if (errCode == -1) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            localPageSize = 20;
            //加载失败页面
            binding.llNoMessage.setVisibility(View.GONE);
            binding.llMessageError.setVisibility(View.VISIBLE);
            binding.rvMessageList.setVisibility(View.GONE);

            binding.rlBatching.setVisibility(View.GONE);
            binding.rlTitle.setVisibility(View.VISIBLE);
            binding.rlBatchAction.setVisibility(View.GONE);

            messageAdapter.setBatching(false);
        } else {
            showToast(processError(errCode, errorMsg));

        }
    }

    @Override
    public void getIsHaveMessageOfMonthLoading() {

    }

    /**
     * The dialog is updated with the year and month fields as they are when the response arrives.
     * Navigation sets these fields just before it sends each request.
     */
    @Override
    public void getIsHaveMessageOfMonthSuccess(ArrayList<Integer> data) {
        calendarList.clear();
        calendarList = data;

        if (selectCalendarDialog != null) {
            selectCalendarDialog.setData(2, year, month, data);
        }
    }

    @Override
    public void getIsHaveMessageOfMonthFailure(int errCode, String errorMsg) {
        showToast(processError(errCode, errorMsg));
    }


    @Override
    public void masking() {
        showLoading();
    }

    /**
     * Success reloads the list through cancelBatching, which leaves batch mode and clears the
     * selection, and then hides the loading view.
     */
    @Override
    public void maskAsReadSuccess() {
        showToast(getString(R.string.message_mark_success));
        //消息标记已读
        cancelBatching();
        dismissLoading();
        ZtLog.getInstance().e(TAG, "maskRead onError onSuccess");
    }

    @Override
    public void maskAsReadFailure(int errCode, String errorMsg) {
        showToast(processError(errCode, errorMsg));
        dismissLoading();
        ZtLog.getInstance().e(TAG, "maskRead onError errCode=" + errCode + "errorMsg=" + errorMsg);
    }


    @Override
    public void getLastAlarmWithUidLoading() {

    }

    @Override
    public void getLastAlarmWithUidSuccess(String uid, LastMessageModel data) {

    }

    @Override
    public void getLastAlarmWithUidFailure(String uid, int errCode, String errorMsg) {

    }


    @Override
    public void deleting() {
        showLoading();
    }

    /**
     * Same flow as maskAsReadSuccess: hide loading, toast, then reload in normal mode so deleted
     * rows disappear.
     */
    @Override
    public void deleteSuccess() {
        dismissLoading();
        showToast(getString(R.string.message_delete_success));
        //消息列表删除
        cancelBatching();
        ZtLog.getInstance().e(TAG, "deleteMessage onSuccess");
    }

    @Override
    public void deleteFailure(int errCode, String errorMsg) {
        dismissLoading();
        showToast(processError(errCode, errorMsg));
        ZtLog.getInstance().e(TAG, "deleteMessage onError errCode=" + errCode + "errorMsg=" + errorMsg);
    }


    //显示批量管理控件
    private void showBatching() {
        // Entering batch mode is a reload of page 0 with page size 10000. getMessageListSuccess
        // sees that size and shows the batch bars.
        pageNum = 0;
        localPageSize = 10000;
        binding.smartRefreshLayout.autoRefresh();
    }

    //取消批量管理控件
    private void cancelBatching() {
        // Leaving batch mode is a reload of page 0 with page size 20. getMessageListSuccess then
        // hides the batch bars and clears the selection.
        pageNum = 0;
        localPageSize = 20;
        binding.smartRefreshLayout.autoRefresh();
    }

    //消息筛选
    private void typeFilter() {
        // The sheet is built once and kept, so its check marks persist between openings. Each row
        // writes localType as soon as it is tapped, so closing without confirming still changes
        // the next request.
        if (bottomSheetDialogFilter == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_type_picker, null, false);

            ImageView ivAll = view.findViewById(R.id.iv_all);
            ImageView ivPerson = view.findViewById(R.id.iv_person);
            ImageView ivMove = view.findViewById(R.id.iv_move);
            ImageView ivPower = view.findViewById(R.id.iv_power);
            ImageView ivPir = view.findViewById(R.id.iv_pir);

            view.findViewById(R.id.ll_all).setOnClickListener(view1 -> {
                localType = "all";
                ivAll.setVisibility(View.VISIBLE);
                ivPerson.setVisibility(View.INVISIBLE);
                ivMove.setVisibility(View.INVISIBLE);
                ivPower.setVisibility(View.INVISIBLE);
                ivPir.setVisibility(View.INVISIBLE);
            });
            view.findViewById(R.id.ll_person).setOnClickListener(view1 -> {
                localType = "personsDetection";
                ivAll.setVisibility(View.INVISIBLE);
                ivPerson.setVisibility(View.VISIBLE);
                ivMove.setVisibility(View.INVISIBLE);
                ivPower.setVisibility(View.INVISIBLE);
                ivPir.setVisibility(View.INVISIBLE);
            });
            view.findViewById(R.id.ll_move).setOnClickListener(view1 -> {
                localType = "motionDetect";
                ivAll.setVisibility(View.INVISIBLE);
                ivPerson.setVisibility(View.INVISIBLE);
                ivMove.setVisibility(View.VISIBLE);
                ivPower.setVisibility(View.INVISIBLE);
                ivPir.setVisibility(View.INVISIBLE);
            });
            view.findViewById(R.id.ll_power).setOnClickListener(view1 -> {
                localType = "lowPowerWarning";
                ivAll.setVisibility(View.INVISIBLE);
                ivPerson.setVisibility(View.INVISIBLE);
                ivMove.setVisibility(View.INVISIBLE);
                ivPower.setVisibility(View.VISIBLE);
                ivPir.setVisibility(View.INVISIBLE);
            });
            view.findViewById(R.id.ll_pir).setOnClickListener(view1 -> {
                localType = "pirDetection";
                ivAll.setVisibility(View.INVISIBLE);
                ivPerson.setVisibility(View.INVISIBLE);
                ivMove.setVisibility(View.INVISIBLE);
                ivPower.setVisibility(View.INVISIBLE);
                ivPir.setVisibility(View.VISIBLE);
            });

            // Confirming only triggers a refresh, which reads the localType already written by the
            // row taps.
            view.findViewById(R.id.bt_confirm).setOnClickListener(view1 -> {

                binding.smartRefreshLayout.autoRefresh();

                bottomSheetDialogFilter.dismiss();
            });

            bottomSheetDialogFilter = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialogFilter.setCanceledOnTouchOutside(true);
            bottomSheetDialogFilter.setContentView(view);
            mDialogBehaviorFilter = BottomSheetBehavior.from((View) view.getParent());
            // The sheet opens to three quarters of the screen height, from getWindowHeight.
            mDialogBehaviorFilter.setPeekHeight(getWindowHeight());
        }
        bottomSheetDialogFilter.show();

        // When the sheet is dragged fully hidden, it is dismissed and set back to collapsed, so
        // the next show opens at the peek height instead of staying hidden. This callback is set
        // again on each opening.
        mDialogBehaviorFilter.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialogFilter.dismiss();
                    mDialogBehaviorFilter.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    //时间筛选
    public void showCalendarDialog() {

        // The dialog is reused, but its listener is replaced on each opening.
        if (selectCalendarDialog == null) {
            selectCalendarDialog = new SelectCalendarDialog(this);
        }
        selectCalendarDialog.setOnCalendarDialogClickListener(new OnCalendarDialogClickListener() {
            @Override
            public void onCancel() {
                if (selectCalendarDialog.isShowing()) {
                    selectCalendarDialog.dismiss();
                }
            }

            @Override
            public void onSure(String selectTime) {
                // With no date selected, a toast is shown and the dialog stays open.
                if (selectTime == null) {
                    ToastUtils.showShort(getString(R.string.app_optocloud_not_selected_time));
                    return;
                }

                Date date = TimeUtil.toDate2(selectTime);
                changeSelectTime(date);

                selectCalendarDialog.dismiss();
            }

            @Override
            public void scrollToPre(int selectYear, int selectMonth, CalendarView calendarView) {
                scrollToPreMonth(selectYear, selectMonth, calendarView);
            }

            @Override
            public void scrollToNext(int selectYear, int selectMonth, CalendarView calendarView) {
                scrollToNextMonth(selectYear, selectMonth, calendarView);
            }

            @Override
            public void scrollToCurrent(CalendarView calendarView) {
                scrollToCurrentDay(calendarView);
            }
        });

        // The dialog opens on the month of the current query start. day is not read from it; it
        // still holds the last day set by initData or changeSelectTime.
        Date selectedDate = new Date(Long.parseLong(localStartTime));
        year = selectedDate.getYear() + 1900;
        month = selectedDate.getMonth() + 1;
        selectCalendarDialog.setExceptionDay(year, month, day);

        // The month-availability request uses the current type filter, so the marked days match
        // the active filter.
        mPresenter.getIsHaveMessageOfMonth(cameraModel.getUid(), year, month, localType);
        ZtLog.getInstance().e(TAG, "autoScrollToDay year=" + year + ",mont=" + month + ",day=" + day);

        selectCalendarDialog.autoScrollToDay(year, month, day);

        // Navigation is hidden and the dialog is made fullscreen before it is shown.
        selectCalendarDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        selectCalendarDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        selectCalendarDialog.setCanceledOnTouchOutside(true);
        selectCalendarDialog.show();


    }

    public void changeSelectTime(Date date) {
        ZtLog.getInstance().e(TAG, "select date: year-->" + date.getYear() + " month-->" + date.getMonth() + " dayOfMonth-->" + date.getDate());
        year = date.getYear() + 1900;
        month = date.getMonth() + 1;
        day = date.getDate();

        // Builds the same whole-day range as initData, then reloads page 0 for the chosen day.
        long startTime = TimeUtils.date2Millis(new Date(year - 1900, month - 1, day, 0, 0, 0));
        long endTime = TimeUtils.date2Millis(new Date(year - 1900, month - 1, day, 23, 59, 59));

        localStartTime = String.valueOf(startTime);
        localEndTime = String.valueOf(endTime);

        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Moves to the month before the one shown and asks which of its days have messages. January
     * wraps to December of the year before, so year Y, month 1 becomes Y - 1, month 12.
     */
    private void scrollToPreMonth(int selectYear, int selectMonth, CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToPreMonth: selectYear=" + selectYear + "selectMonth=" + selectMonth + "year=" + year + "month=" + month);
        year = selectYear;
        month = selectMonth;
        if (month == 1) {
            year = year - 1;
            month = 12;
        } else {
            month = month - 1;
        }

        mPresenter.getIsHaveMessageOfMonth(cameraModel.getUid(), year, month, localType);

        calendarView.scrollToPre();
    }

    private void scrollToNextMonth(int selectYear, int selectMonth, CalendarView calendarView) {
        ZtLog.getInstance().e(TAG, "scrollToNextMonth: selectYear=" + selectYear + "selectMonth=" + selectMonth + "year=" + year + "month=" + month);

        // Paging forward stops at the current real month, compared with the clock at call time. On
        // refusal, year and month are left unchanged and no request is sent.
        if (selectYear == Calendar.getInstance().get(Calendar.YEAR)
                && selectMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            ToastUtils.showShort(getString(R.string.app_optocloud_cannot_switch_to_future));
            return;
        }
        // December wraps to January of the next year, so year Y, month 12 becomes Y + 1, month 1.
        if (selectMonth == 12) {
            year = selectYear + 1;
            month = 1;
        } else {
            year = selectYear;
            month = selectMonth + 1;
        }

        mPresenter.getIsHaveMessageOfMonth(cameraModel.getUid(), year, month, localType);

        if (calendarView != null) {
            calendarView.scrollToNext();
        }
    }

    /**
     * Jumps back to today's month and asks for its message days.
     */
    private void scrollToCurrentDay(CalendarView calendarView) {
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // This local variable hides the day field, so the field is not changed here.
        int day = Calendar.getInstance().get(Calendar.DATE);
        ZtLog.getInstance().e(TAG, "scrollToCurrentDay: currentSelectedYear=" + year + "currentSelectedMonth=" + month + day);
        mPresenter.getIsHaveMessageOfMonth(cameraModel.getUid(), year, month, localType);

        if (calendarView != null) {
            calendarView.scrollToCurrent();
        }
    }

    //全选
    private void selectAll() {
        // Turning select-all off clears every row's choose flag and both selection lists, then
        // redraws all rows.
        if (isSelectAll) {
            isSelectAll = false;

            binding.tvSelectNum.setText("0");
            // The loop variable is a MessageModel even though it shares its name with the
            // cameraModel field.
            for (MessageModel cameraModel : messageList) {
                cameraModel.setChoose(false);
            }
            selectedMessageIdList.clear();
            selectedMessageList.clear();
            messageAdapter.notifyDataSetChanged();

            binding.ivSelectAll.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        } else {
            // Both lists are rebuilt from messageList in order, so afterwards they match it one to
            // one, and the count equals its size.
            isSelectAll = true;

            binding.tvSelectNum.setText(String.valueOf(messageList.size()));
            selectedMessageIdList.clear();
            selectedMessageList.clear();

            for (MessageModel cameraModel : messageList) {
                cameraModel.setChoose(true);
                selectedMessageIdList.add(cameraModel.getRemoteId());
                selectedMessageList.add(cameraModel);
            }
            messageAdapter.notifyDataSetChanged();

            binding.ivSelectAll.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        }
    }

    //消息标记已读
    private void maskRead() {
        // An empty selection only shows a toast. The presenter is not called.
        if (selectedMessageIdList.size() == 0) {
            showToast(getString(R.string.no_message_selected));
            return;
        }
        mPresenter.maskAsRead(cameraModel.getAlarmHost(), selectedMessageIdList);
    }

    //消息删除
    void showDeleteMessageDialog() {//删除消息对话框
        // Nothing is deleted until the user confirms, and the confirm button is the only caller of
        // deleteMessage.
        if (selectedMessageIdList.size() == 0) {
            showToast(getString(R.string.no_message_selected));
            return;
        }
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 设置参数
        builder.setMessage(getString(R.string.remove_message));
        builder.setTitle(getString(R.string.tips));
        // 添加  按钮
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            deleteMessage();
        });

        // 添加  按钮
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());

        // 创建对话框
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();

    }

    /**
     * Sends the whole selected id list for the camera's alarm host. deleteSuccess or deleteFailure
     * reports the outcome.
     */
    void deleteMessage() {
        mPresenter.deleteMsg(cameraModel.getAlarmHost(), selectedMessageIdList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 with a non-empty mId reloads the whole list. The code reads the extras without
        // a null check, so it needs the returned intent.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            String mId = bundle.getString("mId");
            if (mId != null && !mId.isEmpty()) {
                binding.smartRefreshLayout.autoRefresh();
            }
        } else if (resultCode == 2) {
            // Result 2 marks each row whose remote id equals mId as read and, when one is
            // returned, stores the local image path on it. The list is redrawn once for each
            // match.
            Bundle bundle = data.getExtras();
            String mId = bundle.getString("mId");
            String localImageUrl = bundle.getString("localImageUrl");
            for (int i = 0; i < messageList.size(); i++) {
                MessageModel p = messageList.get(i);
                if (p.getRemoteId().equals(mId)) {
                    p.setFlagRead(1);
                    if (localImageUrl != null && !localImageUrl.isEmpty()) {
                        p.setLocalImageUrl(localImageUrl);
                    }
                    messageAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == 3) {
            // Result 3 redraws the list and, for a position above 0, scrolls to it. Position 0 and
            // a missing extra only redraw.
            int currentMessagePosition = data.getExtras().getInt("currentMessagePosition", 0);
            if (currentMessagePosition > 0) {
                messageAdapter.notifyDataSetChanged();
                binding.rvMessageList.smoothScrollToPosition(currentMessagePosition);
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Returns three quarters of the display height in pixels, using integer division. For example,
     * 2400 - 2400 / 4 = 1800.
     */
    private int getWindowHeight() {
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int height = dm.heightPixels;
        return height - height / 4;
    }

    @Override
    protected void onDestroy() {
        // The static flag is cleared when this activity is destroyed, so it does not outlive the
        // screen that read it.
        needProxy = false;
        super.onDestroy();
    }
}
