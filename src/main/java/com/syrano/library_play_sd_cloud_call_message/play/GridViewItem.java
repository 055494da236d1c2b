package com.syrano.library_play_sd_cloud_call_message.play;

/**
 * One cell of the live view's function grid. The id, not the position, tells the click handler
 * which function was picked.
 */
public class GridViewItem {
    private String name;
    private int resId;
    private int id;
    private boolean selected;

    public GridViewItem(String name, int resId, int id, boolean selected) {
        this.name = name;
        this.resId = resId;
        this.id = id;
        this.selected = selected;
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
}
