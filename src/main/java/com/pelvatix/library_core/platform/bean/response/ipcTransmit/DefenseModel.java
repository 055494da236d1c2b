/*
 * Holds one PIR arming period: an id, an int enable flag, a list of weekdays, and start and end
 * times kept as strings. The class only stores values; it checks neither the weekday range nor the
 * time format.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PIR布防时间段：week为星期(1-7)，时间为HH:mm
 */
public class DefenseModel implements Serializable {
    private int id;
    private int enable;
    /**
     * Null until set; duplicates or out-of-range entries are kept as given, so callers should not
     * assume a sorted, unique list.
     */
    private ArrayList<Integer> week;
    private String time_start;
    private String time_end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public ArrayList<Integer> getWeek() {
        return week;
    }

    public void setWeek(ArrayList<Integer> week) {
        this.week = week;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    @Override
    public String toString() {
        return "DefenseModel{" +
                "id=" + id +
                ", enable=" + enable +
                ", week=" + week +
                ", time_start=" + time_start +
                ", time_end=" + time_end +
                "}";
    }
}
