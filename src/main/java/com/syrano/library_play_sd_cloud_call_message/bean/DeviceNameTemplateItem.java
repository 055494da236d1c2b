package com.syrano.library_play_sd_cloud_call_message.bean;

/**
 * A suggested device name (e.g. "客厅") on the rename screen, and whether it is the picked one.
 */
public class DeviceNameTemplateItem {
    private final String name;
    private boolean selected;

    public DeviceNameTemplateItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
