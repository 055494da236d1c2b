/*
 * Holds a device's automatic maintenance schedule: an int enable, an int cycle, and three time
 * strings for start, end and last time.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;

/**
 * 设备自动维护(定时重启)设置
 */
public class AutoMaintenanceData implements Serializable {
    /**
     * enable and cycle are ints whose codes are not decoded here; both read 0 when unset.
     */
    private int enable;
    private int cycle;
    /**
     * The three times stay raw strings, and this class neither parses nor validates their format,
     * so ordering or comparing them needs parsing elsewhere.
     */
    private String starttime;
    private String endtime;
    private String lasttime;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    @Override
    public String toString() {
        return "AutoMaintenanceData{" +
                "enable=" + enable +
                ", cycle=" + cycle +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", lasttime=" + lasttime +
                "}";
    }
}
