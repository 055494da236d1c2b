/*
 * Carries a list of Integer ids and a three-level nested list of Float values. With no constructor
 * declared, both lists stay null until their setters run, and each getter returns the stored list
 * itself rather than a copy.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.util.ArrayList;

public class CamRoiData {
    private ArrayList<Integer> camroi_id;
    private ArrayList<ArrayList<ArrayList<Float>>> camroi_point;

    /**
     * 设置
     *
     * @param camroi_id id
     */
    public void setCamroi_id(ArrayList<Integer> camroi_id) {
        this.camroi_id = camroi_id;
    }

    /**
     * 获取
     *
     * @return camroi_id
     */
    public ArrayList<Integer> getCamroi_id() {
        return this.camroi_id;
    }

    /**
     * 设置
     *
     * @param camroi_point 点
     */
    public void setCamroi_point(ArrayList<ArrayList<ArrayList<Float>>> camroi_point) {
        this.camroi_point = camroi_point;
    }

    /**
     * 获取
     *
     * @return camroi_point
     */
    public ArrayList<ArrayList<ArrayList<Float>>> getCamroi_point() {
        return this.camroi_point;
    }
}
