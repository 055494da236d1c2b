/*
 * Groups a type code, a server info string, a list of cloud servers and a nested list of record
 * files into one model filled from the JSON keys serverInfo, cloudServer and recordFile. Its
 * accessors hand the stored lists straight back and take new ones by reference, so edits made
 * through a returned list show up in this object.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BatchServerRecordModel {
    private int type;
    @SerializedName("serverInfo")
    private String serverInfo;
    @SerializedName("cloudServer")
    private ArrayList<CloudServer> cloudServers;
    /**
     * The outer list holds inner lists of RecordFile, and nothing here checks whether either level
     * is null or empty.
     */
    @SerializedName("recordFile")
    private ArrayList<ArrayList<RecordFile>> recordFiles;

    public BatchServerRecordModel(int type, String serverInfo, ArrayList<CloudServer> cloudServers, ArrayList<ArrayList<RecordFile>> recordFiles) {
        this.type = type;
        this.serverInfo = serverInfo;
        this.cloudServers = cloudServers;
        this.recordFiles = recordFiles;
    }

    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the field itself typed as List, while the matching setter still requires an
     * ArrayList.
     */
    public List<CloudServer> getCloudServer() {
        return cloudServers;
    }

    public void setCloudServer(ArrayList<CloudServer> cloudServer) {
        this.cloudServers = cloudServer;
    }

    public ArrayList<ArrayList<RecordFile>> getRecordFile() {
        return recordFiles;
    }

    public void setRecordFile(ArrayList<ArrayList<RecordFile>> recordFile) {
        this.recordFiles = recordFile;
    }

    @Override
    public String toString() {
        return "Data{" +
                "type=" + type +
                ", cloudServer=" + cloudServers +
                ", recordFile=" + recordFiles +
                '}';
    }
}
