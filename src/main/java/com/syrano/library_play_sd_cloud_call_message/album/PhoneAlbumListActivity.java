/*
 * Shows a grid of MediaBean items received in the launching intent and lets the user select some
 * of them and delete them. initData reads the media type and the list from the intent and hands
 * the list to the adapter. initViews and initEvents then use that adapter, so initData has to run
 * before them. The adapter callbacks, the select-all toggle and cancel keep three things in step:
 * each item's chosen flag, selectedMediaList and isSelectAll. Deleting removes each selected file
 * and its database record, then drops the items from the list and leaves batch mode. Results from
 * the detail screens either replace the list or remove one entry.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.album.beans.MediaBean;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPhoneAlbumListBinding;
import com.syrano.library_play_sd_cloud_call_message.util.FileUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Objects;

public class PhoneAlbumListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PhoneAlbumListActivity.class.getSimpleName();
    private ActivityPhoneAlbumListBinding binding;
    private Context mContext;
    /**
     * 0 picks the picture title and 1 the video title; any other value leaves the title as the
     * layout sets it.
     */
    private int mediaType = 0;
    private ArrayList<MediaBean> mediaBeans = new ArrayList<>();
    private PhoneAlbumAdapter phoneAlbumAdapter = null;
    /**
     * Holds references taken from mediaBeans. Its size is compared with mediaBeans' size to decide
     * isSelectAll, and the delete step works through it.
     */
    private ArrayList<MediaBean> selectedMediaList = null;
    private CommonDialog commonDialog;
    /**
     * True only while batching with every item selected. updateUi uses it to switch the label
     * between select all and deselect all.
     */
    private boolean isSelectAll = false;

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        mContext = this;
        Intent intentBundle = getIntent();
        mediaType = intentBundle.getIntExtra("MEDIA_STORE_TYPE",0);
        mediaBeans = (ArrayList<MediaBean>) intentBundle.getSerializableExtra("MEDIA_STORE_LIST");
        Log.d(TAG, "initData: " + mediaBeans);
        selectedMediaList = new ArrayList<>();
        phoneAlbumAdapter = new PhoneAlbumAdapter(mContext);
        // The adapter is given this same list object, so later edits to mediaBeans only show after
        // setItems is called again.
        phoneAlbumAdapter.setItems(mediaBeans);
    }

    @Override
    protected void initViews() {
        binding = ActivityPhoneAlbumListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        switch (mediaType) {
            case 0:
                binding.tvTitle.setText(getString(R.string.app_optocloud_picture));
                break;
            case 1:
                binding.tvTitle.setText(getString(R.string.app_optocloud_video));
                break;
        }

        // Three columns; the lookup below makes view-type-0 rows span all three, while every other
        // item takes one cell.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 items take the full row width
                if(phoneAlbumAdapter.getItemViewType(position) == 0) {
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        binding.rvPhoneAlbumList.setLayoutManager(manager);

        // Turning off change animations means rebinding after each setItems updates items in place
        // instead of cross-fading them.
        RecyclerView.ItemAnimator itemAnimator = binding.rvPhoneAlbumList.getItemAnimator();
        if(itemAnimator!=null){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.rvPhoneAlbumList.setAdapter(phoneAlbumAdapter);
        updateRecyclerView();
    }

    /**
     * An empty list shows the placeholder, hides the grid, and greys out and disables the edit
     * button; a non-empty list does the reverse. It runs from initViews, onResume and after a
     * delete.
     */
    private void updateRecyclerView() {
        if(mediaBeans.isEmpty()) {
            binding.llNoPhoneAlbum.setVisibility(View.VISIBLE);
            binding.rvPhoneAlbumList.setVisibility(View.GONE);
            binding.tvEdit.setTextColor(getColor(R.color.text_999999));
            binding.tvEdit.setClickable(false);
        }else {
            binding.llNoPhoneAlbum.setVisibility(View.GONE);
            binding.rvPhoneAlbumList.setVisibility(View.VISIBLE);
            binding.tvEdit.setTextColor(getColor(R.color.app_optocloud_blue_3D));
            binding.tvEdit.setClickable(true);
        }
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initEvents() {
        // Single debouncing means a burst of quick taps on these views runs the handler only once.
        ClickUtils.applySingleDebouncing(binding.ivBack,this);
        ClickUtils.applySingleDebouncing(binding.tvEdit, this);
        ClickUtils.applySingleDebouncing(binding.tvBatchingCancel,this);
        ClickUtils.applySingleDebouncing(binding.tvBatchingSelectAll,this);
        ClickUtils.applySingleDebouncing(binding.rlBatchDelete,this);
        phoneAlbumAdapter.setOnItemClickListener(new PhoneAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MediaBean mediaBean) {
                Intent intent;
                // A mime type of "0" opens the photo detail screen and anything else opens the
                // video one. Both get the full list, the item's index and the item itself, under
                // request code 10000.
                if(mediaBean.getMimeType().equals("0")) {
                    intent = new Intent(getApplicationContext(),PhoneAlbumDetailsActivity.class);
                }else {
                    intent = new Intent(getApplicationContext(),AlbumVideoDetailsActivity.class);
                }
                intent.putExtra("MEDIA_STORE_TYPE",0);
                intent.putExtra("MEDIA_STORE_LIST", mediaBeans);
                intent.putExtra("MEDIA_STORE_POSITION",mediaBeans.indexOf(mediaBean));
                intent.putExtra("MEDIA_STORE_DETAILS",mediaBean);
                startActivityForResult(intent,10000);
            }

            @Override
            public void onBatchItemSelect(int position, MediaBean mediaBean) {
                phoneAlbumAdapter.setItems(mediaBeans);
                selectedMediaList.add(mediaBean);
                // Example: with 5 items, selecting the fifth makes selectedMediaList hold 5, so
                // isSelectAll becomes true while batching.
                isSelectAll = (phoneAlbumAdapter.isBatching() && mediaBeans.size() == selectedMediaList.size());
                updateUi();
                ZtLog.getInstance().e(TAG,"onBatchItemSelect position=" + position);
            }

            @Override
            public void onBatchItemCancel(int position, MediaBean mediaBean) {
                phoneAlbumAdapter.setItems(mediaBeans);
                selectedMediaList.remove(mediaBean);
                isSelectAll = (phoneAlbumAdapter.isBatching() && mediaBeans.size() == selectedMediaList.size());
                updateUi();
                ZtLog.getInstance().e(TAG,"onBatchItemCancel position=" + position);
            }

            @Override
            public void onSelectAllOfOneDay(int position, MediaBean mediaBean, boolean isAllSelect) {
                // Sets every item taken on the same date as the tapped one to the new state.
                // Objects.equals treats two null dates as a match, and the contains check stops an
                // item from being added twice.
                for (MediaBean md : mediaBeans) {
                    if (Objects.equals(md.getDateTaken(), mediaBean.getDateTaken())) {
                        md.setChoose(isAllSelect);
                        if (isAllSelect) {
                            if (!selectedMediaList.contains(md)) {
                                selectedMediaList.add(md);
                            }
                        } else {
                            selectedMediaList.remove(md);
                        }
                    }
                }
                phoneAlbumAdapter.setItems(mediaBeans);
                isSelectAll = (phoneAlbumAdapter.isBatching() && mediaBeans.size() == selectedMediaList.size());
                updateUi();
            }
        });
    }

    /**
     * The label follows isSelectAll. The count line and the delete icon switch between a
     * placeholder with a grey icon and a count with a red icon.
     */
    private void updateUi() {
        if(isSelectAll) {
            binding.tvBatchingSelectAll.setText(R.string.app_optocloud_deselect_all);
        }else {
            binding.tvBatchingSelectAll.setText(R.string.select_all);
        }
        if(selectedMediaList.isEmpty()) {
            binding.tvSelectNum.setText(getString(R.string.app_optocloud_option));
            binding.ivBatchDelete.setBackgroundResource(R.drawable.img_album_delete_empty);
            binding.tvBatchDelete.setTextColor(getColor(R.color.text_999999));
        }else {
            // Example: with 3 items selected, the text is the selected prefix string, then "3",
            // then the suffix string.
            binding.tvSelectNum.setText(getString(R.string.app_optocloud_album_selected).concat(String.valueOf(selectedMediaList.size())).concat(getString(R.string.app_optocloud_nape)));
            binding.ivBatchDelete.setBackgroundResource(R.drawable.img_album_delete);
            binding.tvBatchDelete.setTextColor(getColor(R.color.text_eb2531));
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Refreshes the empty state each time the screen comes back, for example after a detail
        // screen deleted items.
        updateRecyclerView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_edit) {
            showBatching();

        } else if (i == R.id.tv_batching_cancel) {
            cancelBatching();

        } else if (i == R.id.tv_batching_select_all) {
            selectAll();

        } else if (i == R.id.rl_batch_delete) {
            showDeleteMessageDialog();

        }
    }

    /**
     * Does nothing on an empty list. Otherwise it swaps the title bar for the batch bar, shows the
     * delete row and rebinds the items in selection mode.
     */
    private void showBatching() {
        if(mediaBeans.isEmpty()) {
            return;
        }
        updateUi();
        binding.rlBatching.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.rlBatchDelete.setVisibility(View.VISIBLE);
        phoneAlbumAdapter.setBatching(true);
        phoneAlbumAdapter.setItems(mediaBeans);
    }

    /**
     * Clears the selection list and every chosen flag so the next batch session starts with
     * nothing ticked.
     */
    private void cancelBatching() {
        selectedMediaList.clear();
        for (MediaBean md : mediaBeans) {
            md.setChoose(false);
        }
        binding.rlBatching.setVisibility(View.GONE);
        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.rlBatchDelete.setVisibility(View.GONE);
        phoneAlbumAdapter.setBatching(false);
        phoneAlbumAdapter.setItems(mediaBeans);
    }

    /**
     * Toggles on isSelectAll. Selecting clears the list first and then adds every item, so the
     * list never holds duplicates.
     */
    private void selectAll() {
        if(isSelectAll) {
            isSelectAll = false;
            for (MediaBean md : mediaBeans) {
                md.setChoose(false);
            }
            selectedMediaList.clear();
            updateUi();
            phoneAlbumAdapter.setItems(mediaBeans);
        }else {
            isSelectAll = true;
            selectedMediaList.clear();
            for (MediaBean md : mediaBeans) {
                md.setChoose(true);
                selectedMediaList.add(md);
            }
            updateUi();
            phoneAlbumAdapter.setItems(mediaBeans);
        }
    }

    /**
     * With nothing selected it only shows a toast. The dialog is created once and reused, with its
     * texts and listener set again on every call. The right button runs the delete.
     */
    void showDeleteMessageDialog() {
        if (selectedMediaList.isEmpty()){
            showToast(getString(R.string.app_optocloud_delete_empty));
            return;
        }
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel),getString(R.string.sure));
        commonDialog.setDescText(getString(R.string.app_optocloud_album_delete));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                deleteMediaFile();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 matches the detail launch above. Result code 1 means items were
        // deleted: the photo screen returns the list it kept, the video screen the one index.
        if ( requestCode == 10000 && resultCode == 1 ) {
            // mPosition is read in both cases but used only when no list came back.
            int mPosition = data.getExtras().getInt("mPosition");
            if (data.hasExtra("MEDIA_STORE_LIST")) {
                // The photo screen returns the list it kept, which replaces ours. Otherwise the
                // video screen's index is removed; for example, mPosition 2 drops the third item.
                mediaBeans = (ArrayList<MediaBean>) data.getSerializableExtra("MEDIA_STORE_LIST");
            } else {
                //相册中根据位置删除
                mediaBeans.remove(mPosition);
            }
            // The empty state is not refreshed here. Android calls onResume after
            // onActivityResult, and onResume does it.
            phoneAlbumAdapter.setItems(mediaBeans);
        }
    }

    void deleteMediaFile() {
        // For each selected item, deletes the file at its data path and then its record by id.
        for (int i=0; i < selectedMediaList.size(); i++) {
            FileUtils.deleteFile(selectedMediaList.get(i).getData());
            MediaDatabaseHelper dbHelper = new MediaDatabaseHelper(this);
            dbHelper.deleteMediaFile(selectedMediaList.get(i).getId());
        }
        // After removeAll, cancelBatching clears the selection and flags. updateRecyclerView then
        // shows the placeholder if nothing is left.
        mediaBeans.removeAll(selectedMediaList);
        phoneAlbumAdapter.setItems(mediaBeans);
        cancelBatching();
        updateRecyclerView();
    }
}
