/*
 * Lets the user edit a low-power PIR defense schedule: a start and end time picked on four cyclic
 * wheels, plus a set of repeat weekdays. initData takes the DefenseModel passed in under
 * "PIR_STATUS_MODEL" and builds zero-padded hour and minute lists. initViews must run after it,
 * because it hands those lists to the wheels and positions them from the model's stored times. The
 * wheel listeners keep the four time fields and the two labels in step, while weekday taps edit
 * the model's week list directly. On OK the range and days are checked, the times are written into
 * the model, and the model is returned with result code 10000.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityLowPowerDeployModifyRepeatBinding;
import com.rensatec.smartvision.overseas.device.setting.models.LowPowerModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.LowPowerPresenter;

import java.util.ArrayList;
import java.util.List;

public class LowPowerDeployModifyRepeatActivity extends BaseActivity<LowPowerPresenter> implements View.OnClickListener {
    private static final String TAG = LowPowerDeployModifyRepeatActivity.class.getSimpleName();

    private ActivityLowPowerDeployModifyRepeatBinding binding;
    /**
     * Holds zero-padded "00" to "23", filled once in initData and shared by both hour wheels, so a
     * wheel index equals the hour it shows.
     */
    final List<String> hourList = new ArrayList<>();
    /**
     * Holds zero-padded "00" to "59" for both minute wheels, so an index equals the minute value.
     */
    final List<String> minuteList = new ArrayList<>();

    /**
     * The current picks are kept as two-digit strings, updated by the wheel listeners and read on
     * OK. They start at "00", so a missing or colon-less stored time behaves as midnight.
     */
    private String begin_hour = "00", end_hour = "00", begin_minute = "00", end_minute = "00";
    /**
     * Received from the launching Intent and edited in place; its week list collects the selected
     * day codes 1 to 7.
     */
    private DefenseModel defenseModel;

    @Override
    protected LowPowerPresenter setPresenter() {
        return new LowPowerPresenter(new LowPowerModel());
    }


    @Override
    protected void initData() {
        defenseModel = (DefenseModel) getIntent().getSerializableExtra("PIR_STATUS_MODEL");
        // A null week list is replaced by an empty one, so the later add, search and delete calls
        // can use it without null checks.
        if (defenseModel.getWeek() == null) {
            defenseModel.setWeek(new ArrayList<>());
        }
        for (int i = 0; i < 24; i++) {
            // Single digits get a leading zero, so 7 becomes "07". This matches the "HH:mm" text
            // stored in the model, which lets getTimeIndex find a value by plain string equality.
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add(String.valueOf(i));
            }
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityLowPowerDeployModifyRepeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wheelViewBeginHour.setCyclic(true);
        binding.wheelViewBeginHour.setAdapter(new ArrayWheelAdapter<>(hourList));
        binding.wheelViewBeginMinute.setCyclic(true);
        binding.wheelViewBeginMinute.setAdapter(new ArrayWheelAdapter<>(minuteList));
        //结束时间
        binding.wheelViewEndHour.setCyclic(true);
        binding.wheelViewEndHour.setAdapter(new ArrayWheelAdapter<>(hourList));
        binding.wheelViewEndMinute.setCyclic(true);
        binding.wheelViewEndMinute.setAdapter(new ArrayWheelAdapter<>(minuteList));
        // The stored start is used only if it contains a colon. For example, "08:30" sets
        // begin_hour to "08" and begin_minute to "30", and places the wheels at indices 8 and 30.
        if (defenseModel.getTime_start() != null && !defenseModel.getTime_start().isEmpty() && defenseModel.getTime_start().contains(":")) {
            begin_hour = defenseModel.getTime_start().split(":")[0];
            begin_minute = defenseModel.getTime_start().split(":")[1];
            binding.tvStartTime.setText(defenseModel.getTime_start());
            binding.wheelViewBeginHour.setCurrentItem(getTimeIndex(hourList, defenseModel.getTime_start(), true));
            binding.wheelViewBeginMinute.setCurrentItem(getTimeIndex(minuteList, defenseModel.getTime_start(), false));
        } else {
            // Otherwise the label shows 00:00 and both wheels go to index 0, leaving the fields at
            // their "00" defaults.
            binding.tvStartTime.setText("00:00");
            binding.wheelViewBeginHour.setCurrentItem(getTimeIndex(hourList, "00:00", true));
            binding.wheelViewBeginMinute.setCurrentItem(getTimeIndex(hourList, "00:00", false));
        }

        // The end time is handled the same way. Its hour wheel is positioned with the minute list,
        // which yields the same index, because both lists count up from "00" and so "23" sits at
        // index 23 in each.
        if (defenseModel.getTime_end() != null && !defenseModel.getTime_end().isEmpty() && defenseModel.getTime_end().contains(":")) {
            end_hour = defenseModel.getTime_end().split(":")[0];
            end_minute = defenseModel.getTime_end().split(":")[1];
            binding.tvEndTime.setText(defenseModel.getTime_end());
            binding.wheelViewEndHour.setCurrentItem(getTimeIndex(minuteList, defenseModel.getTime_end(), true));
            binding.wheelViewEndMinute.setCurrentItem(getTimeIndex(minuteList, defenseModel.getTime_end(), false));
        } else {
            binding.tvEndTime.setText("00:00");
            binding.wheelViewEndHour.setCurrentItem(getTimeIndex(minuteList, "00:00", true));
            binding.wheelViewEndMinute.setCurrentItem(getTimeIndex(minuteList, "00:00", false));
        }

        // set repeat
        // 星期：周一：1 …… 周六：6，周日：7
        if (defenseModel != null && defenseModel.getWeek() != null && defenseModel.getWeek().size() > 0) {
            // Each stored day code highlights its circle, and codes outside 1 to 7 are ignored.
            // Only backgrounds change here; the list itself is left as received.
            for (int i = 0; i < defenseModel.getWeek().size(); i++) {
                int repeat_item = defenseModel.getWeek().get(i);
                if (repeat_item == 1) {
                    binding.tvMonday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 2) {
                    binding.tvTuesday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 3) {
                    binding.tvWednesday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 4) {
                    binding.tvThursday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 5) {
                    binding.tvFriday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 6) {
                    binding.tvSaturday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                } else if (repeat_item == 7) {
                    binding.tvSunday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                }
            }
        }
    }

    /**
     * Splits str on the colon and returns the position of the first entry equal to the hour part
     * (when isHour) or the minute part; "08:30" with isHour false gives 30. Matching is by exact
     * string, so "8:30" finds no hour match and falls back to index 0. Callers pass only strings
     * containing a colon, so times[1] exists.
     */
    private int getTimeIndex(List<String> timeList, String str, boolean isHour) {
        String[] times = str.split(":");
        if (isHour) {
            for (int i = 0; i < timeList.size(); i++) {
                if (timeList.get(i).equals(times[0])) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < timeList.size(); i++) {
                if (timeList.get(i).equals(times[1])) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    protected void initEvents() {
        binding.tvMonday.setOnClickListener(this);
        binding.tvTuesday.setOnClickListener(this);
        binding.tvWednesday.setOnClickListener(this);
        binding.tvThursday.setOnClickListener(this);
        binding.tvFriday.setOnClickListener(this);
        binding.tvSaturday.setOnClickListener(this);
        binding.tvSunday.setOnClickListener(this);
        //监听开始时间-小时
        binding.wheelViewBeginHour.setOnItemSelectedListener(index -> {
            begin_hour = hourList.get(index);
            binding.tvStartTime.setText(begin_hour + ":" + begin_minute);
        });
        //监听开始时间-分
        binding.wheelViewBeginMinute.setOnItemSelectedListener(index -> {
            begin_minute = minuteList.get(index);
            binding.tvStartTime.setText(begin_hour + ":" + begin_minute);
        });
        //结束时间
        //监听结束时间-小时
        binding.wheelViewEndHour.setOnItemSelectedListener(index -> {
            end_hour = hourList.get(index);
            binding.tvEndTime.setText(end_hour + ":" + end_minute);
        });
        //监听结束时间-分
        binding.wheelViewEndMinute.setOnItemSelectedListener(index -> {
            end_minute = minuteList.get(index);
            binding.tvEndTime.setText(end_hour + ":" + end_minute);
        });

        // Cancel and OK are debounced so a rapid double tap fires once, while the weekday circles
        // use plain listeners and toggle on every tap.
        ClickUtils.applySingleDebouncing(binding.tvCancel, this);
        ClickUtils.applySingleDebouncing(binding.tvOk, this);
    }


    @Override
    public void onClick(View view) {
        // Each weekday tap toggles its day. If the code is already in the week list, it is removed
        // and the circle reverts to the unselected shape; otherwise the circle is highlighted and
        // the code appended. A code is only appended when absent, so taps never create duplicates.
        if (view.getId() == R.id.tv_monday) {//周一
            if (searchData(1)) {
                deleteData(1);
                binding.tvMonday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvMonday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(1);
            }
        } else if (view.getId() == R.id.tv_tuesday) {//周二
            if (searchData(2)) {
                deleteData(2);
                binding.tvTuesday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvTuesday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(2);
            }
        } else if (view.getId() == R.id.tv_wednesday) {//周三
            if (searchData(3)) {
                deleteData(3);
                binding.tvWednesday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvWednesday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(3);
            }
        } else if (view.getId() == R.id.tv_thursday) {//周四
            if (searchData(4)) {
                deleteData(4);
                binding.tvThursday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvThursday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(4);
            }
        } else if (view.getId() == R.id.tv_friday) {//周五
            if (searchData(5)) {
                deleteData(5);
                binding.tvFriday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvFriday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(5);
            }
        } else if (view.getId() == R.id.tv_saturday) {//周六
            if (searchData(6)) {
                deleteData(6);
                binding.tvSaturday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvSaturday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(6);
            }
        } else if (view.getId() == R.id.tv_sunday) {//周日
            if (searchData(7)) {
                deleteData(7);
                binding.tvSunday.setBackground(getDrawable(R.drawable.shape_week_circle));
            } else {
                binding.tvSunday.setBackground(getDrawable(R.drawable.shape_week_selected_circle));
                defenseModel.getWeek().add(7);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel finishes without calling setResult, so no model is handed back.
            finish();
        } else if (view.getId() == R.id.tv_ok) {
            ZtLog.getInstance().e(TAG, begin_hour + ":" + begin_minute + "-----" + end_hour + ":" + end_minute + "," + defenseModel);
            // The end must be strictly later on the same day. 22:00 to 06:00 fails the hour check,
            // 08:30 to 08:15 and 08:30 to 08:30 fail the minute check, and 08:30 to 09:00 passes,
            // so a range crossing midnight is rejected.
            if (Integer.parseInt(end_hour) < Integer.parseInt(begin_hour)) {
                showToast(getString(R.string.ipc_low_power_pir_time_add_time_hint));
            } else if (Integer.valueOf(end_hour).equals(Integer.valueOf(begin_hour)) && Integer.parseInt(end_minute) <= Integer.parseInt(begin_minute)) {
                showToast(getString(R.string.ipc_low_power_pir_time_add_time_hint));
            } else if (defenseModel.getWeek().isEmpty()) {
                showToast(getString(R.string.ipc_low_power_pir_time_repeat_hint));
            } else {
                // The picked times are written back in "HH:mm" form only after every check passes,
                // and the model is returned under the same extra key it arrived with.
                defenseModel.setTime_start(begin_hour + ":" + begin_minute);
                defenseModel.setTime_end(end_hour + ":" + end_minute);

                Intent intent = new Intent();
                intent.putExtra("PIR_STATUS_MODEL", defenseModel);
                setResult(10000, intent);
                finish();
            }
        }
    }

    /**
     * A linear search for a day code; the Integer elements unbox, so the comparison is by value.
     */
    boolean searchData(int key) {
        for (Integer repeat : defenseModel.getWeek()) {
            if (repeat == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first element equal to key. List.remove(int) removes by position rather than by
     * Integer value, and the method returns right after, so the shifted list is not walked
     * further.
     */
    void deleteData(int key) {
        for (int i = 0; i <= defenseModel.getWeek().size(); i++) {
            if (defenseModel.getWeek().get(i) == key) {
                defenseModel.getWeek().remove(i);
                return;
            }
        }
    }

    @Override
    protected void initStatusBar() {

    }
}
