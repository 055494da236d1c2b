/*
 * Types a BaseRes response whose type argument is DeviceIsWarehousingModel. That model holds a
 * model name, a boolean flag, a ddns host, a version, a camera type, a bound user id, an int
 * status and a default name. The model is an inner class, not a static one. Its fields are public
 * and also have getters and setters over the same state.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceIsWarehousingStatusRes extends BaseRes<GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel> {

    /**
     * Not static, so creating one with new needs an enclosing GetDeviceIsWarehousingStatusRes
     * instance, written as outer.new DeviceIsWarehousingModel(). It has only the implicit
     * constructor, so its fields start at null, false or 0.
     */
    public class DeviceIsWarehousingModel{
        public String modelName;//设备型号
        public boolean flag;//是否已入库
        public String ddnsHost;//ddns地址
        public String version;//设备版本
        public String cameraType;//摄像头型号
        public String bindUserId;//设备已经绑定的用户id
        public int status;//设备状态
        public String defaultName;//默认名称
        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public String getCameraType() {
            return cameraType;
        }

        public String getBindUserId() {
            return bindUserId;
        }

        public void setBindUserId(String bindUserId) {
            this.bindUserId = bindUserId;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Builds the text by string concatenation. bindUserId is not included, and defaultName
            // is printed without the quotes the other String fields get.
            return "DeviceIsWarehousingModel{" +
                    "modelName='" + modelName + '\'' +
                    ", flag=" + flag +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", version='" + version + '\'' +
                    ", cameraType='" + cameraType + '\'' +
                    ", status=" + status +
                    ", defaultName=" + defaultName +
                    '}';
        }
    }


}
