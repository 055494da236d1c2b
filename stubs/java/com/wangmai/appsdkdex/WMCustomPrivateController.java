// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the app's answers to what device data the SDK may use. The defaults allow nothing
// and hand out no data.
package com.wangmai.appsdkdex;

import com.wangmai.common.bean.WMLocation;

public abstract class WMCustomPrivateController {
    public boolean isCanUseLocation() {
        return false;
    }

    public WMLocation getLocation() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public String getDevImei() {
        return "";
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public String getDevOaid() {
        return "";
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public String getDevMacAddress() {
        return "";
    }

    public boolean isCanUseNetworkState() {
        return false;
    }

    public boolean isCanUseAppList() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }
}
