/*
 * Picks a cruise start and end time of day with four cyclic wheels for hour and minute. initData
 * parses the incoming hour:minute strings and builds zero-padded hour and minute lists, and
 * initViews binds the wheels to those lists and positions them on the incoming times. Wheel
 * listeners keep the begin_/end_ fields and the two labels in step. OK checks that the end is
 * later than the start on the same day, then returns both times to CruiseActivity with result code
 * 10001.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityCruiseTimeBinding;
import com.rensatec.smartvision.overseas.device.setting.models.LowPowerModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.LowPowerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择巡航开始时间和结束时间
 * 0-23小时,0-59分钟
 */
public class CruiseTimeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = CruiseTimeActivity.class.getSimpleName();

    private ActivityCruiseTimeBinding binding;

    /**
     * "00" to "23" and "00" to "59"; a wheel index equals the list index, and both wheel pairs
     * share these lists.
     */
    final List<String> hourList = new ArrayList<>();
    final List<String> minuteList = new ArrayList<>();
    private String startTimeStr = "00:00";
    private String endTimeStr = "00:00";

    /**
     * The current wheel selections as two-digit strings; onClick validates and returns these, not
     * the *Str fields.
     */
    private String begin_hour = "00";
    private String end_hour = "00";
    private String begin_minute = "00";
    private String end_minute = "00";

    @Override
    protected LowPowerPresenter setPresenter() {
        return new LowPowerPresenter(new LowPowerModel());
    }

    @Override
    protected void initData() {
        // Each time is split on ':', with part 0 as the hour and part 1 as the minute.
        startTimeStr = getIntent().getStringExtra(CruiseActivity.STAR_TIME);
        begin_hour = startTimeStr.split(":")[0];
        begin_minute = startTimeStr.split(":")[1];
        endTimeStr = getIntent().getStringExtra(CruiseActivity.END_TIME);
        end_hour = endTimeStr.split(":")[0];
        end_minute = endTimeStr.split(":")[1];
        //初始化时
        for (int i = 0; i < 24; i++) {
            // Pads single digits, so 7 becomes "07" and 12 stays "12", matching the two-digit form
            // of incoming times.
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        //初始化分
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
        binding = ActivityCruiseTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cyclic wheels wrap from 23 back to 00 and from 59 back to 00.
        binding.wheelViewBeginHour.setCyclic(true);
        binding.wheelViewBeginHour.setAdapter(new ArrayWheelAdapter<String>(hourList));
        binding.wheelViewBeginMinute.setCyclic(true);
        binding.wheelViewBeginMinute.setAdapter(new ArrayWheelAdapter<String>(minuteList));
        binding.wheelViewEndHour.setCyclic(true);
        binding.wheelViewEndHour.setAdapter(new ArrayWheelAdapter<String>(hourList));
        binding.wheelViewEndMinute.setCyclic(true);
        binding.wheelViewEndMinute.setAdapter(new ArrayWheelAdapter<String>(minuteList));
        binding.tvStartTime.setText(startTimeStr);
        // Each wheel starts on the entry matching the incoming time, for example index 9 for the
        // hour of "09:30".
        binding.wheelViewBeginHour.setCurrentItem(getTimeIndex(hourList, startTimeStr, true));
        binding.wheelViewBeginMinute.setCurrentItem(getTimeIndex(minuteList, this.startTimeStr, false));
        binding.tvEndTime.setText(endTimeStr);
        binding.wheelViewEndHour.setCurrentItem(getTimeIndex(hourList, this.endTimeStr, true));
        binding.wheelViewEndMinute.setCurrentItem(getTimeIndex(minuteList, this.endTimeStr, false));
    }

    /**
     * Linear search for the hour (part 0) or minute (part 1) of time in list; for "09:30" the
     * minute search returns 30. Without a match it returns 0, so an unlisted "24" lands on "00".
     */
    private int getTimeIndex(List<String> list, String time, boolean isHour) {
        String[] timeSplit = time.split(":");
        int index = 0;
        if (isHour) {
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                if (item.equals(timeSplit[0])) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                if (item.equals(timeSplit[1])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    protected void initEvents() {
        // Each listener maps the wheel index straight into its list and rewrites only its own
        // label.
        binding.wheelViewBeginHour.setOnItemSelectedListener((index) -> {
            begin_hour = hourList.get(index);
            binding.tvStartTime.setText(begin_hour + ":" + begin_minute);
        });
        binding.wheelViewBeginMinute.setOnItemSelectedListener((index) -> {
            begin_minute = minuteList.get(index);
            binding.tvStartTime.setText(begin_hour + ":" + begin_minute);
        });

        binding.wheelViewEndHour.setOnItemSelectedListener((index) -> {
            end_hour = hourList.get(index);
            binding.tvEndTime.setText(end_hour + ":" + end_minute);
        });
        binding.wheelViewEndMinute.setOnItemSelectedListener((index) -> {
            end_minute = minuteList.get(index);
            binding.tvEndTime.setText(end_hour + ":" + end_minute);
        });
        ClickUtils.applySingleDebouncing(binding.tvCancel, this);
        ClickUtils.applySingleDebouncing(binding.tvOk, this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Finishing without setResult leaves the default cancelled code, which CruiseActivity
            // ignores.
            finish();
        } else if (v.getId() == R.id.tv_ok) {
            ZtLog.getInstance().e(TAG, begin_hour + ":" + begin_minute + "-----" + (end_hour + ":" + end_minute));
            // Rejects an earlier end hour and, for equal hours, an end minute that is not later:
            // 08:30–08:30 is refused, 08:30–08:31 passes, and 22:00–02:00 is refused, so a window
            // cannot cross midnight.
            if (Integer.parseInt(end_hour) < Integer.parseInt(begin_hour)) {
                showToast(getString(R.string.ipc_low_power_pir_time_add_time_hint));
            } else if (Integer.valueOf(begin_hour).equals(Integer.valueOf(end_hour)) && Integer.parseInt(end_minute) <= Integer.parseInt(begin_minute)) {
                showToast(getString(R.string.ipc_low_power_pir_time_add_time_hint));
            } else {
                Intent intent = new Intent();
                intent.putExtra(CruiseActivity.STAR_TIME, begin_hour + ":" + begin_minute);
                intent.putExtra(CruiseActivity.END_TIME, end_hour + ":" + end_minute);
                // 10001 is the result code CruiseActivity.onActivityResult requires before it
                // sends the new times.
                setResult(10001, intent);
                finish();
            }
        }
    }
}
