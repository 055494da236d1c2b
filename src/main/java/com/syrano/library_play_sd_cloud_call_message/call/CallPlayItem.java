package com.syrano.library_play_sd_cloud_call_message.call;

/**
 * One cell of the call screen's function grid. An item that is not visible only holds its place
 * in the grid.
 */
public class CallPlayItem {
    private String name;
    private int resId;
    private int id;
    private boolean selected;
    private boolean visibility;

    public CallPlayItem(String name, int resId, int id, boolean selected, boolean visibility) {
        this.name = name;
        this.resId = resId;
        this.id = id;
        this.selected = selected;
        this.visibility = visibility;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisibility() {
        return visibility;
    }
}
