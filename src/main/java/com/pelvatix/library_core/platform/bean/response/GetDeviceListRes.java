/*
 * Models the JSON reply to a device-list request: DeviceListModel carries a total and a list of
 * CameraModel records, and is the type argument given to BaseRes. Gson fills each CameraModel
 * field from the key in its @SerializedName annotation, or from the field's own name under the
 * default naming policy where there is no annotation. CameraModel holds plain state. It has
 * getters, setters, a no-arg constructor that sets cameraId and the advert and cloud flags to 0, a
 * positional constructor that sets every field, and a toString that prints every field. No method
 * checks or converts values, so the status codes stay the raw integers or strings that were
 * received.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.cloud.CurrentCloudPackageModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Supplies DeviceListModel as the type argument of BaseRes and adds no members of its own, so all
 * device data lives in the nested classes.
 */
public class GetDeviceListRes extends BaseRes<GetDeviceListRes.DeviceListModel> {
    /**
     * total and records are filled independently from the JSON, so total need not equal
     * records.size(), and nothing here keeps them in step.
     */
    public static class DeviceListModel {
        /**
         * Stays 0 when the reply omits the key, which cannot be told apart from a genuine count of
         * zero.
         */
        private int total;
        /**
         * Null, not an empty list, when the key is absent or null in the JSON, so callers must
         * null-check before iterating.
         */
        private ArrayList<CameraModel> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the live list rather than a copy, so callers that add or remove entries change
         * this model's state.
         */
        public ArrayList<CameraModel> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<CameraModel> records) {
            this.records = records;
        }

        /**
         * Prints only records and leaves total out, so a log line shows the devices but not the
         * reported count.
         */
        @Override
        public String toString() {
            return "DeviceListModel{" +
                    "records=" + records +
                    '}';
        }
    }

    /**
     * One device entry. Serializable lets it be passed where Java serialization is used, and that
     * also requires the nested DeviceCapabilitySet and CurrentCloudPackageModel values to be
     * serializable whenever they are non-null.
     */
    public static class CameraModel implements Serializable {
        /**
         * The JSON key is "id" while the field is deviceId, so the field can be renamed freely,
         * but editing the annotation changes which key is read.
         */
        @SerializedName("id")
        public String deviceId; // 记录ID
        @SerializedName("uid")
        public String uid; // 设备UID
        @SerializedName("model")
        public String model; // 设备型号标识
        @SerializedName("cameraType")
        public int cameraType; // 摄像头类型（0标清 1高清 3异地 4.556标清 5.556高清）
        /**
         * Read from "equipadmin"; the annotation, not the field name, decides the key.
         */
        @SerializedName("equipadmin")
        public String userName; // 设备用户名
        /**
         * Read from "equippass" and stored exactly as received, with no transformation.
         */
        @SerializedName("equippass")
        public String password; // 设备密码
        @SerializedName("connectType")
        public String connectType; // 模组类型（iccid）
        @SerializedName("ddnsStatus")
        public int ddnsStatus; // 设备网络状态（1:在线 0:离线 -1: 未注册）
        @SerializedName("ddnsStatusTime")
        public long ddnsStatusTime; // 上次状态变更时间
        @SerializedName("isShare")
        public int isShare; // 分享状态（0:未分享 1:已分享）
        /**
         * The display name comes from the key "cameranickname", so getName and setName operate on
         * that value.
         */
        @SerializedName("cameranickname")
        public String name; // 摄像头名称
        @SerializedName("orgCode")
        public String orgCode; // 代理商名字
        @SerializedName("cardOrg")
        public String cardOrg;
        @SerializedName("cardType")
        public int cardType; // （0 云端卡片 1 物联网卡片）
        @SerializedName("version")
        public String version;//版本号
        @SerializedName("isWhite")
        public int isWhite; // （0:未开启 1:已开启）
        @SerializedName("directCard")
        public int directCard; // 是否直接走卡（0:否 1:是）
        @SerializedName("promoType")
        public int promoType; // 推流类型(0:p2p 1:rtsp）
        @SerializedName("purview")
        public int purview; // 用户角色（0:所有者 1:被分享者）
        @SerializedName("iccid")
        public String iccid; // 物联网卡号
        @SerializedName("imei")
        public String imei; // 设备imei
        @SerializedName("signalStrength")
        public int signalStrength; // 物联网信号强度（0-31）
        @SerializedName("wifiStrength")
        public int wifiStrength; // wifi信号强度（-1:离线 0:不好 1:一般 2:良好）
        @SerializedName("whiteLight")
        public int whiteLight; // 白光 0 1
        /**
         * Kept as a String even though it holds a percentage, so any numeric comparison needs
         * parsing and must cope with null or non-numeric text.
         */
        @SerializedName("batteryLevel")
        public String batteryLevel; // 设备电量（%）
        @SerializedName("batteryStatus")
        public int batteryStatus; // 充电状态 0-离线 1-充电 2-放电 3-断电
        @SerializedName("devDormancy")
        public int devDormancy; // 是否进入休眠 0-否 1-是
        /**
         * The listed codes arrive as a String, not an int, so compare against "0", "1" and so on
         * rather than integer constants.
         */
        @SerializedName("cardStatus")
        public String cardStatus; // 卡片状态 0 空卡 1 服务期 2 断开 3 报警
        @SerializedName("ddnsHost")
        public String ddnsHost; // 地址
        /**
         * This field and the five below carry no annotation, so Gson matches each by its exact
         * Java field name under the default naming policy; renaming any of them changes the JSON
         * key it reads.
         */
        public String alarmHost;
        public String cloudHost;
        public String plateNo; //车牌号
        public String vehicleBrand; //车品牌
        public String vehicleModel; //车型号
        public String vehicleModelName; //车型号名

        /**
         * Gson fills private fields through reflection. This annotation repeats the field name, so
         * it only fixes the key against a changed naming policy.
         */
        @SerializedName("devNetType")
        private int devNetType;//设备配网类型 0 蓝牙 1 配网
        /**
         * Like the fields that follow up to enable, it has no annotation and is read by its field
         * name; each is a raw code with no validation.
         */
        private int cloudPolicy;//云策略 0-记录计划 1-SSD智能轮回 2-阿里云按年/月 3-新增阿里云ISD
        private int cloudRecordType;//录像类型 0-事件 1-连续 2-0-事件和连续 3-智能轮回
        private int cloudDay;//存储周期
        private String capabilityKey;
        private int planId;
        private int planStatus;
        private int enable;

        /**
         * Public and also reachable through getDeviceCapabilitySet and setDeviceCapabilitySet, so
         * it can be changed either way; it is null when the reply lacks the object.
         */
        public DeviceCapabilitySet deviceCapabilitySet; // 设备能力集
        /**
         * Read from the key "currentCloudPackageModels". Its accessors are getCloudPackageInfo and
         * setCloudPackageInfo rather than names matching the field, so search for those when
         * tracing where the list is used.
         */
        private ArrayList<CurrentCloudPackageModel> currentCloudPackageModels; // 当前云储信息
        /**
         * These four initialisers and the no-arg constructor both set 0, so a reply that omits a
         * key leaves 0, the same as an explicit 0.
         */
        private int flowExpires = 0;//剩余流量时间（单位：天）0:使用中
        private int isCloud = 0;//是否有云套餐0：否1：是
        private int advert = 0;//广告过期时间（无广告设备 0:未开启广告 1:开启广告）
        private int advertPolicyId = 0;//广告策略ID

        /**
         * Read from "isRemind" and, like the fields above, defaults to 0 when missing.
         */
        @SerializedName("isRemind")
        private int isRemind;//是否开启广告策略（0:否 1:是）

        /**
         * Gson uses this no-arg constructor when creating instances, so the field initialisers and
         * these assignments run before JSON values overwrite them; keys absent from the reply keep
         * these zeros.
         */
        public CameraModel() {
            // cameraId is declared at the end of the class, but Java runs all field initialisers
            // before any constructor body, so assigning it here is valid regardless of declaration
            // order.
            cameraId = 0;
            flowExpires = 0;
            isCloud = 0;
            advert = 0;
            advertPolicyId = 0;
            isRemind = 0;
        }

        /**
         * Copies every field from a positional argument list with many adjacent int and String
         * parameters. Swapping two of the same type compiles without error and silently stores
         * values in the wrong fields, so check the order against the assignments when editing. The
         * ownerTime argument fills the field that Gson reads from "ownTime".
         */
        public CameraModel(String deviceId, String uid, String model, int cameraType,
                           String userName, String password, String connectType, int ddnsStatus,
                           long ddnsStatusTime, int isShare, String name, String orgCode,
                           String cardOrg, int cardType, String version, int isWhite,
                           int directCard, int promoType, int purview, String iccid, String imei,
                           int signalStrength, int wifiStrength, int whiteLight, String batteryLevel, int batteryStatus,
                           int devDormancy, String cardStatus, String ddnsHost, String alarmHost, String cloudHost,
                           String plateNo, String vehicleBrand, String vehicleModel, String vehicleModelName,
                           int cameraId, DeviceCapabilitySet deviceCapabilitySet,
                           ArrayList<CurrentCloudPackageModel> currentCloudPackageModels,
                           int flowExpires, int isCloud, int advert, int advertPolicyId, int isRemind,
                           int devNetType, int cloudPolicy, int cloudRecordType, int cloudDay, String capabilityKey,
                           int planId, int planStatus, int enable, long ownerTime, long linkTime) {
            this.deviceId = deviceId;
            this.uid = uid;
            this.model = model;
            this.cameraType = cameraType;
            this.userName = userName;
            this.password = password;
            this.connectType = connectType;
            this.ddnsStatus = ddnsStatus;
            this.ddnsStatusTime = ddnsStatusTime;
            this.isShare = isShare;
            this.name = name;
            this.orgCode = orgCode;
            this.cardOrg = cardOrg;
            this.cardType = cardType;
            this.version = version;
            this.isWhite = isWhite;
            this.directCard = directCard;
            this.promoType = promoType;
            this.purview = purview;
            this.iccid = iccid;
            this.imei = imei;
            this.signalStrength = signalStrength;
            this.wifiStrength = wifiStrength;
            this.whiteLight = whiteLight;
            this.batteryLevel = batteryLevel;
            this.batteryStatus = batteryStatus;
            this.devDormancy = devDormancy;
            this.cardStatus = cardStatus;
            this.ddnsHost = ddnsHost;
            this.alarmHost = alarmHost;
            this.cloudHost = cloudHost;
            this.plateNo = plateNo;
            this.vehicleBrand = vehicleBrand;
            this.vehicleModel = vehicleModel;
            this.vehicleModelName = vehicleModelName;
            this.cameraId = cameraId;
            this.deviceCapabilitySet = deviceCapabilitySet;
            this.currentCloudPackageModels = currentCloudPackageModels;
            this.flowExpires = flowExpires;
            this.isCloud = isCloud;
            this.advert = advert;
            this.advertPolicyId = advertPolicyId;
            this.isRemind = isRemind;
            this.devNetType = devNetType;
            this.cloudPolicy = cloudPolicy;
            this.cloudRecordType = cloudRecordType;
            this.cloudDay = cloudDay;
            this.capabilityKey = capabilityKey;
            this.planId = planId;
            this.planStatus = planStatus;
            this.enable = enable;
            this.ownerTime = ownerTime;
            this.linkTime = linkTime;
        }

        public int getWhiteLight() {
            return whiteLight;
        }

        public void setWhiteLight(int whiteLight) {
            this.whiteLight = whiteLight;
        }



        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        /**
         * Concatenates every field, quoting Strings and showing the nested capability set and
         * package list through their own toString; null members print as "null".
         */
        @Override
        public String toString() {
            return "CameraModel{" +
                    "deviceId='" + deviceId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", model='" + model + '\'' +
                    ", cameraType=" + cameraType +
                    ", userName='" + userName + '\'' +
                    ", password='" + password + '\'' +
                    ", connectType='" + connectType + '\'' +
                    ", ddnsStatus=" + ddnsStatus +
                    ", ddnsStatusTime=" + ddnsStatusTime +
                    ", isShare=" + isShare +
                    ", name='" + name + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", cardOrg='" + cardOrg + '\'' +
                    ", cardType=" + cardType +
                    ", version='" + version + '\'' +
                    ", isWhite=" + isWhite +
                    ", directCard=" + directCard +
                    ", promoType=" + promoType +
                    ", purview=" + purview +
                    ", iccid='" + iccid + '\'' +
                    ", imei='" + imei + '\'' +
                    ", signalStrength=" + signalStrength +
                    ", wifiStrength=" + wifiStrength +
                    ", whiteLight=" + whiteLight +
                    ", batteryLevel='" + batteryLevel + '\'' +
                    ", batteryStatus=" + batteryStatus +
                    ", devDormancy=" + devDormancy +
                    ", cardStatus='" + cardStatus + '\'' +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", alarmHost='" + alarmHost + '\'' +
                    ", cloudHost='" + cloudHost + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", vehicleBrand='" + vehicleBrand + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", vehicleModelName='" + vehicleModelName + '\'' +
                    ", cameraId=" + cameraId +
                    ", deviceCapabilitySet=" + deviceCapabilitySet +
                    ", currentCloudPackageModels=" + currentCloudPackageModels +
                    ", flowExpires=" + flowExpires +
                    ", isCloud=" + isCloud +
                    ", advert=" + advert +
                    ", advertPolicyId=" + advertPolicyId +
                    ", isRemind=" + isRemind +
                    ", devNetType=" + devNetType +
                    ", cloudPolicy=" + cloudPolicy +
                    ", cloudRecordType=" + cloudRecordType +
                    ", cloudDay=" + cloudDay +
                    ", capabilityKey='" + capabilityKey + '\'' +
                    ", planId=" + planId +
                    ", planStatus=" + planStatus +
                    ", enable=" + enable +
                    ", ownerTime=" + ownerTime +
                    ", linkTime=" + linkTime +
                    '}';
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getCameraType() {
            return cameraType;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getConnectType() {
            return connectType;
        }

        public void setConnectType(String connectType) {
            this.connectType = connectType;
        }

        public int getDdnsStatus() {
            return ddnsStatus;
        }

        public void setDdnsStatus(int ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        public long getDdnsStatusTime() {
            return ddnsStatusTime;
        }

        public void setDdnsStatusTime(long ddnsStatusTime) {
            this.ddnsStatusTime = ddnsStatusTime;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsWhite() {
            return isWhite;
        }

        public void setIsWhite(int isWhite) {
            this.isWhite = isWhite;
        }

        public int getDirectCard() {
            return directCard;
        }

        public void setDirectCard(int directCard) {
            this.directCard = directCard;
        }

        public int getPromoType() {
            return promoType;
        }

        public void setPromoType(int promoType) {
            this.promoType = promoType;
        }

        public int getPurview() {
            return purview;
        }

        public void setPurview(int purview) {
            this.purview = purview;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
        }

        public int getWifiStrength() {
            return wifiStrength;
        }

        public void setWifiStrength(int wifiStrength) {
            this.wifiStrength = wifiStrength;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(int batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public int getDevDormancy() {
            return devDormancy;
        }

        public void setDevDormancy(int devDormancy) {
            this.devDormancy = devDormancy;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public String getAlarmHost() {
            return alarmHost;
        }

        public void setAlarmHost(String alarmHost) {
            this.alarmHost = alarmHost;
        }

        public String getCloudHost() {
            return cloudHost;
        }

        public void setCloudHost(String cloudHost) {
            this.cloudHost = cloudHost;
        }

        public int getCameraId() {
            return cameraId;
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        public DeviceCapabilitySet getDeviceCapabilitySet() {
            return deviceCapabilitySet;
        }

        public void setDeviceCapabilitySet(DeviceCapabilitySet deviceCapabilitySet) {
            this.deviceCapabilitySet = deviceCapabilitySet;
        }

        /**
         * Returns the live currentCloudPackageModels list, which is null when the reply had no
         * such key.
         */
        public ArrayList<CurrentCloudPackageModel> getCloudPackageInfo() {
            return currentCloudPackageModels;
        }

        public void setCloudPackageInfo(ArrayList<CurrentCloudPackageModel> currentCloudPackageModels) {
            this.currentCloudPackageModels = currentCloudPackageModels;
        }

        public int getFlowExpires() {
            return flowExpires;
        }

        public void setFlowExpires(int flowExpires) {
            this.flowExpires = flowExpires;
        }

        public int getIsCloud() {
            return isCloud;
        }

        public void setIsCloud(int isCloud) {
            this.isCloud = isCloud;
        }

        public int getAdvert() {
            return advert;
        }

        public void setAdvert(int advert) {
            this.advert = advert;
        }

        public int getAdvertPolicyId() {
            return advertPolicyId;
        }

        public void setAdvertPolicyId(int advertPolicyId) {
            this.advertPolicyId = advertPolicyId;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public int getDevNetType() {
            return devNetType;
        }

        public void setDevNetType(int devNetType) {
            this.devNetType = devNetType;
        }

        public int getCloudPolicy() {
            return cloudPolicy;
        }

        public void setCloudPolicy(int cloudPolicy) {
            this.cloudPolicy = cloudPolicy;
        }

        public int getCloudRecordType() {
            return cloudRecordType;
        }

        public void setCloudRecordType(int cloudRecordType) {
            this.cloudRecordType = cloudRecordType;
        }

        public int getCloudDay() {
            return cloudDay;
        }

        public void setCloudDay(int cloudDay) {
            this.cloudDay = cloudDay;
        }

        public String getCapabilityKey() {
            return capabilityKey;
        }

        public void setCapabilityKey(String capabilityKey) {
            this.capabilityKey = capabilityKey;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public long getOwnerTime() {
            return ownerTime;
        }

        public void setOwnerTime(long ownerTime) {
            this.ownerTime = ownerTime;
        }

        public long getLinkTime() {
            return linkTime;
        }

        public void setLinkTime(long linkTime) {
            this.linkTime = linkTime;
        }

        /**
         * The key is "ownTime" while the field and its accessors use ownerTime, so a payload keyed
         * "ownerTime" would leave this at 0.
         */
        @SerializedName("ownTime")
        private long ownerTime; // 创建时间

        @SerializedName("linkTime")
        private long linkTime; // 上次连接时间
       /**
        * Has no annotation, so Gson reads the key "cameraId"; the initial 0 stays for replies that
        * omit it. It is separate from deviceId, which is a String read from "id".
        */
       public int cameraId = 0;  // 记录ID
    }
}
