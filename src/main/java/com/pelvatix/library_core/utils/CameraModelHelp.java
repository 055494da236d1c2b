/*
 * Static checks that read one device-list entry and decide what the device is and which features
 * the app may offer for it. Most answers come from walking the nested capability set: the set,
 * then cap, then a video, device, storage, alarm, ptz, ai or audio section, then sometimes a
 * sub-object. Short-circuit null checks make a missing level give false, or a fixed default list
 * or count. Several screen and power checks instead fall back to substring matches on the model
 * name when capability data is absent. A few checks read flat status fields directly, such as
 * sharing, purview, DDNS status and the cloud fields. The class holds no state, and every method
 * taking a device entry dereferences it, so a null entry throws.
 */
package com.pelvatix.library_core.utils;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

/**
 * Description This class manages  device property checking
 */
public class CameraModelHelp {

    //是否共享摄像头

    /**
     * Judging whether device is shared
     *
     * @param cameraModel
     * @return true，device is shared, then some operations will be disabled
     *      false,  device is not shared,
     */
    public static boolean isShare(GetDeviceListRes.CameraModel cameraModel){
        // Only the exact value 1 marks a shared device; 0 or any other value, including negatives,
        // is treated as owned.
        return cameraModel.getIsShare() == 1;
    }

    /**
     * Own devices are always operable, shared devices only with purview 1
     * @param cameraModel
     * @return
     */
    public static boolean isEnableOperation( GetDeviceListRes.CameraModel cameraModel){
        // Ownership decides first, and an unshared device returns true without purview being read.
        // Example: shared with purview 0 gives false, shared with purview 1 gives true, and
        // unshared with purview 0 gives true.
        if(!isShare(cameraModel)){
            return true;
        }else {
            return cameraModel.getPurview() == 1;
        }
    }

    /**
     * Judging whether it is a wifi networking device
     * @param cameradevice
     * @return
     */
    public static boolean isWifiDevice(GetDeviceListRes.CameraModel cameradevice) {
        // WiFi device camera types: 2, 3 and 4
        return cameradevice.getCameraType() == 2 || cameradevice
                .getCameraType() == 3 || cameradevice.getCameraType() == 4;
    }

    /**
     * Reads devNetType, which is a different field from the cameraType that isWifiDevice uses. The
     * two checks are therefore independent, and a device can match both or neither. Only 1 counts
     * as wired.
     */
    public static boolean isWireDevice(GetDeviceListRes.CameraModel cameradevice) {
        // whether WiFi device：0，WiFi Device；1，Wire Device
        return cameradevice.getDevNetType() == 1;
    }

    /**
     * Only devDormancy 1 counts as dormant; the flag is read directly from the entry, with no
     * capability-set lookup.
     */
    public static boolean isDeviceDormancy(GetDeviceListRes.CameraModel cameradevice){
        return cameradevice.getDevDormancy() == 1;
    }


    /**
     * Judging whether device is locked
     * @param cameraModel
     * @return
     */
    public static boolean isDeviceLock(GetDeviceListRes.CameraModel cameraModel){
        // The device is unlocked only when both isWhite and directCard are 1, and any other value
        // in either field locks it. Example: isWhite 1 with directCard 0 gives true (locked); both
        // 1 gives false.
        return cameraModel.getIsWhite() != 1 || cameraModel.getDirectCard() != 1;
    }

    /**
     * Judging whether device is in the promotion of no card
     * @param cameraModel
     * @return
     */
    public static boolean isCardLessPromotion(GetDeviceListRes.CameraModel cameraModel){
        // Only promoType 2 marks the cardless promotion; every other promo type returns false.
        return cameraModel.getPromoType() == 2;
    }
    /**
     * Judging whether device is online
     * @param cameradevice
     * return
     */
    public static boolean isOnline(GetDeviceListRes.CameraModel cameradevice) {
        //DDNS Status：0，Offline，1，Online，2，Standby
        return cameradevice.getDdnsStatus() > 0;
    }

    /**
     * isOnline tests for greater than zero, so standby counts as online. Status 2 makes isOnline
     * and isStandby both true while this returns false. A negative status is neither online nor
     * offline.
     */
    public static boolean isOffline(GetDeviceListRes.CameraModel cameradevice) {
        //DDNS Status：0，Offline，1，Online，2，Standby
        return cameradevice.getDdnsStatus() == 0;
    }

    /**
     * Any status for which this returns true also makes isOnline return true.
     */
    public static boolean isStandby(GetDeviceListRes.CameraModel cameradevice) {
        //DDNS Status：0，Offline，1，Online，2，Standby
        return cameradevice.getDdnsStatus() == 2;
    }


    // 获取到capabilitySet未处理的逻辑
    /**
     * device | modle: C101 C102 C341： SmartScreen
     * 判断是否是双录像机数
     * @param cameraModel
     * @return
     */
    public static boolean isDoubleChannelNum(GetDeviceListRes.CameraModel cameraModel){

        // When the capability set, its cap or its video section is missing, the model name decides
        // instead. Once video data exists, the model name is not read at all.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null){
            // The non-short-circuit | runs all three contains calls but gives the same result as
            // ||. getModel() must be non-null here, or a NullPointerException is thrown. Example:
            // model C102A with no capability set returns true.
            return cameraModel.getModel().contains("C101")
                    | cameraModel.getModel().contains("C102") | cameraModel.getModel().contains("C341");
        }else {
            // Only a reported channel count of exactly 2 counts; channelNum 1 or 3 returns false
            // even for a C101 model.
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getChannelNum() == 2;
        }
    }

    /**
     * 判断是否是三融合设备
     */
    public static boolean isThreeScreen(GetDeviceListRes.CameraModel cameraModel) {
        // Tries the three-camera form first, then the two-camera split form. Both read only
        // capability data, so a device with no capability set is never three-screen, whatever its
        // model.
        if(isRealThreeScreen(cameraModel)){
            return true;
        }

        return isFakeThreeScreen(cameraModel);
    }

    //原生适配 拼接点位
    /**
     * Judging whether is real Triple Fusion device
     * @param cameraModel
     * @return
     */
    public static boolean isRealThreeScreen(GetDeviceListRes.CameraModel cameraModel){
        // Each step short-circuits, so a null at any level gives false instead of throwing.
        // Together the nonzero test and the equals-3 test let only camNum 3 pass.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3;
    }


    /**
     * There are no null or empty checks here. The capability set must have a video section with at
     * least one split item, and only the first item is read. isFakeThreeScreen returning true
     * guarantees such an item exists.
     */
    public static int getSplitCameraId( GetDeviceListRes.CameraModel cameraModel){
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getCamid();
    }

    /**
     * Has the same precondition as getSplitCameraId. In the fake three-screen case,
     * isFakeThreeScreen has already confirmed that this first item holds exactly two points.
     */
    public static ArrayList<ArrayList<Integer>> getSplitPoints(GetDeviceListRes.CameraModel cameraModel){
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints();
    }

    /**
     * Needs a non-null capability set, cap and video section, otherwise it throws. It reads only
     * the split flag, not the split items.
     */
    public static int getSplitType(GetDeviceListRes.CameraModel cameraModel){
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getIsVideoSplit();
    }

    /**
     * Compatible with triple fusion devices: two cameras, one of them split by a single split item with two points
     * @param cameraModel
     * @return
     */
    public static boolean isFakeThreeScreen(GetDeviceListRes.CameraModel cameraModel){
        // The conditions run in order and short-circuit, so splitItems is indexed only after its
        // size is confirmed to be 1. The first item's points list has no null check, so a split
        // item with null points throws. Example: camNum 2 with one split item of two points
        // returns true; camNum 2 with two split items returns false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getSplitItems() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().size() == 1
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getSplitItems().get(0).getPoints().size() == 2;
    }



    /**
     * device | model, C302 C401
     * SmartScreen | judging by model
     * @param cameraModel
     * @return
     */
    public static boolean isDoubleScreen(GetDeviceListRes.CameraModel cameraModel){

        // A camNum of 0 is treated like missing data and sends the decision to the model-name
        // fallback. A device reporting 0 cameras can therefore still be double-screen by its
        // model.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 0){
            // Substring match: any model containing C302 or C401 matches. getModel() must be
            // non-null.
            return cameraModel.getModel().contains("C302")
                    | cameraModel.getModel().contains("C401") ;
        }else {
            // Example: camNum 2 gives true whatever the model, and camNum 3 gives false even for a
            // C302 model.
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
        }
    }

    /**
     * device | models: C631(720P VGA lens), C601(720P GC lens), C661(360 lens)  judge whether device is double fusion
     * @param cameraModel
     * @return
     */
    public static boolean isDoubleScreenWithFlow(GetDeviceListRes.CameraModel cameraModel){

        // Uses the same capability rule as isDoubleScreen, so the two methods agree whenever
        // camNum is reported and nonzero. They differ only in which model names the fallback
        // accepts.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 0){
            // Used only when capability data is absent or camNum is 0. Every contains call runs
            // because of the | operator, and a null model name throws.
            return cameraModel.getModel().contains("C631")
                    | cameraModel.getModel().contains("C601") | cameraModel.getModel().contains("C661");
        }else {
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
        }
    }

    /**
     * device | C302, C401,  models C302 C401： SmartScreen
     * @param cameraModel
     * @return
     */
    public static boolean isC302OrC401(GetDeviceListRes.CameraModel cameraModel){
        // Ignores capability data entirely and uses short-circuit ||. supportQuality repeats this
        // same model test inline.
        return cameraModel.getModel().contains("C302") || cameraModel.getModel().contains("C401") ;
    }

    /**
     * SmartScreen
     * Judging whether is single screen device
     * @param cameraModel
     * @return
     */
    public static boolean isSingleScreen(GetDeviceListRes.CameraModel cameraModel){
        // There is no model fallback here. Without capability data, or with camNum other than 1,
        // the result is false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() != 0
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 1;
    }


    /**
     * device | modle: C101 C102 C131:，judge whether is smart camera with screen
     * @param cameraModel
     * @return
     */
    public static boolean isSmartCameraWithScreen(GetDeviceListRes.CameraModel cameraModel){

        // The model fallback is taken when the videoOut section is missing, as well as when any
        // level above it is missing.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() == null){
            return cameraModel.getModel().contains("C101")
                    | cameraModel.getModel().contains("C102") | cameraModel.getModel().contains("C131");
        }else {
            // Once videoOut exists, its enable flag alone decides, so a C101 model whose videoOut
            // is disabled returns false.
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isEnable();
        }
    }


    /**
     * All devices are included
     * Judging whether is a low power consumption device
     * @param cameraModel
     * @return
     */
    public static boolean isLowPowerConsumption(GetDeviceListRes.CameraModel cameraModel){
        // Falls back to model names only when lowPowerCap, or any level above it, is missing.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getDevice() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() == null){
            // C09 is matched as a substring, so any model containing it counts as low power,
            // alongside models containing C500, C401 or C341.
            return cameraModel.getModel().contains("C09")
                    | cameraModel.getModel().contains("C500") | cameraModel.getModel().contains("C401") | cameraModel.getModel().contains("C341");
        }else {
            // When lowPowerCap is present, its enable flag decides even for the models listed in
            // the fallback.
            return cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isEnable();
        }
    }

    /**
     * Judging whether device supports pan tilt
     * @param cameraModel
     * @return
     */
    public static boolean isSupportPanTitle(GetDeviceListRes.CameraModel cameraModel){
        // These two exact model strings are rejected before any capability lookup, so their ptz
        // data is never read. equals is called on the literal, so a null model name gives false
        // here rather than throwing.
        if("C361C2L_CV0ZB".equals(cameraModel.getModel()) || "C361C2M_CV0ZB".equals(cameraModel.getModel())){
            return false;
        }
        // Unlike the screen checks, this has no model-name fallback: missing ptz data means no
        // pan-tilt.
        if(cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null
        || cameraModel.getDeviceCapabilitySet().getCap().getPtz() == null){
            return false;
        }
        return cameraModel.getDeviceCapabilitySet().getCap().getPtz().isPanTilt();
    }

    /**
     * Judging whether ai voice module is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportAiVoice(GetDeviceListRes.CameraModel cameraModel){
        // Only the first aiSupport entry is consulted. An empty aiSupport list returns false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null && !cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().isEmpty()
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition() !=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition().isEnable();

    }

    /**
     * Judging device support ai gesture control
     * @param cameraModel
     * @return
     */
    public static boolean isSupportAiGestures(GetDeviceListRes.CameraModel cameraModel) {
        // Walks the same path as isSupportAiVoice but reads gestureRecognition from the first
        // aiSupport entry. A null or empty aiSupport list, or a null first entry, gives false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null && !cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().isEmpty()
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getGestureRecognition() !=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getGestureRecognition().isEnable();
    }

    /**
     * Judging whether to support full color night vision mode
     * @param cameraModel
     * @return
     */
    public static boolean isSupportFullColor( GetDeviceListRes.CameraModel cameraModel){
        // Reads a flag directly on the device section; a missing capability set, cap or device
        // section gives false.
        return  cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isSupportFullColor();
    }

    /**
     * Judging whether white light led module is supported
     * @param cameraModel
     * @return
     */
    public static boolean isShowWhiteLed(GetDeviceListRes.CameraModel cameraModel){
        // Only an isShowWhiteLed value equal to 1 enables the white LED, since the int field is
        // compared rather than read as a boolean.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIsShowWhiteLed() == 1;
    }

    /**
     * Judging whether led is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportLed(GetDeviceListRes.CameraModel cameraModel) {
        // Requires the led sub-object as well as its enable flag, so a device section with a null
        // led counts as unsupported.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed().isEnable();
    }

    /**
     * Reads the screenOpIcon flag of the device section. It is separate from isSupportScreenOff,
     * which reads the videoOut section instead.
     */
    public static boolean isSupportScreenTurnOff(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isScreenOpIcon();
    }

    /**
     * Judging whether flash alarm is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportVisualAlarm(GetDeviceListRes.CameraModel cameraModel) {
        // Returns false unless the alertAlarm section exists and is enabled. supportAlarmModels
        // reads the mode list from this same section.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().isEnable();
    }

    /**
     * Supported alert alarm modes without duplicates, modes 0, 1 and 2 by default
     * @param cameraModel
     * @return
     */
    public static ArrayList<Integer> supportAlarmModels(GetDeviceListRes.CameraModel cameraModel){
        // The reported list is used only when every level down to mode is non-null. An empty mode
        // list passes this test and gives an empty result, not the default.
        if(cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode()!=null){

            ArrayList<Integer> alarmModels = cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode();
            // Copying through a LinkedHashSet removes duplicates and keeps first-seen order, and
            // the outer new ArrayList is a separate list from the device's own. Example: modes [2,
            // 0, 2, 1] become [2, 0, 1].
            return new ArrayList<>(new LinkedHashSet(alarmModels));

        }else {
            // An anonymous ArrayList subclass builds a fresh mutable list on each call, so a
            // caller that changes the default does not affect later calls.
            return new ArrayList<Integer>(){{
                add(0);
                add(1);
                add(2);
            }};
        }
    }
    /**
     * Judging whether is support alarm detection area
     * @param cameraModel
     * @return
     */
    public static boolean isSupportAlarmRoi(GetDeviceListRes.CameraModel cameraModel) {
        // Requires the alarmRoi sub-object and its enable flag. supportAlarmRoiCamId reads the
        // camera ids from the same sub-object.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlarmRoi()!=null

                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlarmRoi().isEnable();
    }

    /**
     * judging alarm detection  camid, only support camera 0 by default
     * @param cameraModel
     * @return
     */
    public static ArrayList<Integer> supportAlarmRoiCamId(GetDeviceListRes.CameraModel cameraModel){

        // As in supportAlarmModels, an empty camid list comes back empty. Only a null list or a
        // missing level gives the default.
        if(cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlarmRoi()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlarmRoi().getCamid()!=null){
            // Duplicates are dropped and first-seen order is kept. Example: camids [1, 1, 0] give
            // [1, 0].
            return new ArrayList<>(new LinkedHashSet(cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlarmRoi().getCamid()));
        }else {
            // The default is a new single-element list holding camera 0.
            return new ArrayList<Integer>(){{
                add(0);
            }};
        }
    }
    /**
     * Judging device support quality
     * @param cameraModel
     * @return
     */
    public static ArrayList<Integer> supportQuality(GetDeviceListRes.CameraModel cameraModel) {
        // Only the first stream entry is read. An empty streams list falls through to the default.
        if(cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams()!=null && !cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().isEmpty()
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0)!=null){
            // getQuality() has no null check, so a null list for a model other than C302 or C401
            // makes the LinkedHashSet constructor throw a NullPointerException.
            ArrayList<Integer> quality = cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality();
            // For C302 and C401 models the reported qualities are replaced by just [2]. This
            // happens only when a first stream exists; without one the default [0] applies
            // instead.
            if(cameraModel.getModel().contains("C302") || cameraModel.getModel().contains("C401")){
                quality = new ArrayList<>();
                quality.add(2);
            }
            // Removes duplicates, then sorts ascending with Integer.compareTo. Example: qualities
            // [3, 1, 3, 2] become [1, 2, 3]; for a C401 model the result is [2].
            return (ArrayList<Integer>) new ArrayList<>(new LinkedHashSet<>(quality)).stream().sorted(((o1, o2) -> o1.compareTo(o2))).collect(Collectors.toList());
        }else {
            // Used when the streams list is missing or empty, or when its first entry is null.
            return new ArrayList<Integer>(){{
                add(0);
            }};
        }
    }

    /**
     * Takes a raw status code instead of a device entry. Only the values 1 and 4 count as usable;
     * every other value, including 0, returns false.
     */
    public static boolean TFStorageIsCanUse(int sdStatus){
        return sdStatus == 1 || sdStatus == 4;
    }

    /**
     * Reads screenOff from the videoOut section. isSupportCallSetUp, getCallkeyNum and
     * isSupportHomeScreen walk this same path down to videoOut.
     */
    public static boolean isSupportScreenOff(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isScreenOff();
    }

    /**
     * Reads the multiCall flag of videoOut; any missing level gives false.
     */
    public static boolean isSupportCallSetUp(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isMultiCall();
    }

    /**
     * A reported count of 0 is treated the same as missing data and replaced by 2. Example:
     * callkeyNum 0 returns 2 and callkeyNum 4 returns 4; a negative value is passed through
     * unchanged.
     */
    public static int getCallkeyNum(GetDeviceListRes.CameraModel cameraModel){
        if(cameraModel.getDeviceCapabilitySet()== null
                || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut()==null
                || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getCallkeyNum() == 0){
            return  2;
        }
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().getCallkeyNum();
    }

    /**
     * Reads a flag on the device section and gives false when the capability set, cap or device
     * section is absent.
     */
    public static boolean isDevVoiceCall(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isDevVoiceCall();
    }

    /**
     * Uses the same guarded walk as isDevVoiceCall and reads the muteIcon flag.
     */
    public static boolean isMuteIcon(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isMuteIcon();
    }

    /**
     * Follows the same device-section pattern and reads autoBrightness; if any level is absent the
     * result is false.
     */
    public static boolean isAutoBrightness(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isAutoBrightness();
    }

    /**
     * Reads bgPicChangeable from videoOut, so a device without videoOut data is treated as unable
     * to change its home screen.
     */
    public static boolean isSupportHomeScreen(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isBgPicChangeable();
    }

    /**
     * Whether low power device supports continuous video recording
     * @param cameraModel
     * @return
     */
    public static boolean isSupportContinuousRecording(GetDeviceListRes.CameraModel cameraModel) {

        // Requires lowPowerCap to exist. A device without low-power capability data therefore
        // returns false here, even when isLowPowerConsumption matched it by model name.
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isRecordStrategy();
    }

    /**
     * Whether SD card storage is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportTFStorage(GetDeviceListRes.CameraModel cameraModel) {
        // The storage flags share one pattern: the capability set, cap and storage section must
        // all be non-null before the flag is read.
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard();
    }

    /**
     * Whether cloud storage is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportCloudStorage(GetDeviceListRes.CameraModel cameraModel) {
        // Reports capability support only. Whether a cloud package is active is checked separately
        // through isCloud in isWithinTheValidityOfCloudWithStatus.
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud();
    }

    /**
     * Whether sd card video recording download is supported
     * @param cameraModel
     * @return
     */
    public static boolean isSupportRecordDownload(GetDeviceListRes.CameraModel cameraModel) {
        // Reads the SD record download flag from the storage section; missing storage data means
        // false.
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSDRecordDownload();
    }

    /**
     * Does sd card video camera support playback speed
     * @param cameraModel
     * @return
     */
    public static boolean isSupportRecordSpeed(GetDeviceListRes.CameraModel cameraModel) {
        // Reads the SD playback-speed flag from the same storage section, using the same guard
        // chain.
        return cameraModel.getDeviceCapabilitySet()!=null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSDRecordSpeed();
    }

    /**
     * Device countdown reminders, to remind users to renew the cloud storage package
     * @param cameraModel
     * @return
     */
    public static boolean isRemindCountDown(GetDeviceListRes.CameraModel cameraModel) {
        // Only an isRemind value equal to 1 turns the reminder on; the field is read directly from
        // the device entry.
        return cameraModel.getIsRemind() == 1;
    }

    /**
     * Does the device support cloud storage, and is the cloud storage package valid
     * @param cameraModel
     * @return
     */
    public static boolean isWithinTheValidityOfCloudWithStatus(GetDeviceListRes.CameraModel cameraModel) {
        // Without a capability set, cap or storage section this is false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud()
                && cameraModel.getIsCloud() == 1;
    }

    /**
     * Whether the cloud storage package can be upgraded: cloud policy up to 7 and 1 to 30 cloud days
     * @param cameraModel
     * @return
     */
    public static boolean isCloudPackageCanUpgrade(GetDeviceListRes.CameraModel cameraModel) {

        // All three bounds must hold. Example: policy 7 with 30 days returns true, while policy 8,
        // or 0 or 31 days, return false. The policy has no lower bound, so any value at or below 7
        // passes that part.
        return cameraModel.getCloudPolicy() <= 7 && cameraModel.getCloudDay() > 0
                && cameraModel.getCloudDay() <= 30;
    }


    /**
     *Whether the device supports the sound and light alarm function
     * @param cameraModel
     * @return
     */
    public static boolean isSupportSiren(GetDeviceListRes.CameraModel cameraModel) {
        // Needs the io sub-section of the device section, so a device section without io data
        // gives false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo().isSupportSiren() ;
    }

    /**
     * Whether the device supports cruise
     * @param cameraModel
     * @return
     */
    public static boolean isSupportCruise(GetDeviceListRes.CameraModel cameraModel) {

        // Only the cruise enable flag is read here. getCruiseMaxNum reads the same cruise section
        // for its preset limit.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null
                &&cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().isEnable();
    }

    /**
     * Does the alarm device support motion capture
     * @param cameraModel
     * @return
     */
    public static boolean isSupportMotionDetect(GetDeviceListRes.CameraModel cameraModel) {
        // Reads a flag directly on the alarm section; unlike the alert alarm and ROI checks, there
        // is no sub-object to test.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isMotionDetect();
    }

    /**
     * Does the alarm support  custom alarm tones
     * @param cameraModel
     * @return
     */
    public static boolean isSupportCustomAlarmTone(GetDeviceListRes.CameraModel cameraModel) {
        // Uses the same alarm-section walk as isSupportMotionDetect and reads customAlarmTone.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isCustomAlarmTone();
    }

    /**
     * Does the alarm devices support ai to monitor the function of the human form
     * @param cameraModel
     * @return
     */
    public static boolean isSupportPersonDetect(GetDeviceListRes.CameraModel cameraModel) {
        // Uses the same alarm-section walk and reads personDetect.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isPersonDetect() ;
    }

    /**
     * The maximum number of cruise points, 6 by default
     * @param cameraModel
     * @return
     */
    public static int getCruiseMaxNum(GetDeviceListRes.CameraModel cameraModel){
        // The default of 6 applies only when the cruise section, or a level above it, is missing.
        if(cameraModel.getDeviceCapabilitySet()==null || cameraModel.getDeviceCapabilitySet().getCap() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getPtz() == null
                || cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() == null){
            return 6;
        }else {
            // Once cruise exists, maxPresets is returned as it is, so a reported 0 gives 0.
            // getCallkeyNum, by contrast, replaces 0 with a default.
            return cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().getMaxPresets();
        }
    }

    /**
     * Whether the alert alarm supports the volume option
     * @param cameraModel
     * @return
     */
    public static boolean isSupportVolumeAlarm(GetDeviceListRes.CameraModel cameraModel){

        // Five null checks come before the volume flag. The alertAlarm enable flag itself is not
        // read, and a missing options object means no volume option.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() !=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() !=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions()!=null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions().isVolume();


    }

    /**
     * Whether the low power device supports person tracking
     * @param cameraModel
     * @return
     */
    public static boolean isSupportPersonTrack(GetDeviceListRes.CameraModel cameraModel){
        // The low-power flags share one walk through the device section and lowPowerCap; this one
        // reads supportPersonTrack.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap() !=  null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPersonTrack();
    }

    /**
     * Whether the low power device supports record parameter settings
     * @param cameraModel
     * @return
     */
    public static boolean isSupportRecordParamEnable(GetDeviceListRes.CameraModel cameraModel){
        // Reads supportRecordParamEnable from lowPowerCap; a missing lowPowerCap gives false.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap()!= null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportRecordParamEnable();

    }

    /**
     * The functional filtering of the human form is supported on
     * @param cameraModel
     * @return
     */
    public static boolean isSupportHumanFilterEnable(GetDeviceListRes.CameraModel cameraModel){
        // Reads supportHumanFilterEnable from the same lowPowerCap section, under the same guards.
        return cameraModel.getDeviceCapabilitySet()!=null && cameraModel.getDeviceCapabilitySet().getCap()!= null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportHumanFilterEnable();

    }

    /**
     * Reads PIR interval support, again from lowPowerCap; any missing level gives false.
     */
    public static boolean isSupportPirIntervalEnable( GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPirIntervalEnable();
    }


    /**
     *  Soft_Agc a type of voice processing algorithm
     * @param cameraModel
     * @return
     */
    public static boolean isSupportSoftAgc(  GetDeviceListRes.CameraModel cameraModel) {
        // The only check here that reads the audio section. It needs both audio and audioOut to be
        // present before it reads the Soft_Agc flag.
        return cameraModel.getDeviceCapabilitySet() != null &&
                cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAudio() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAudio().getAudioOut() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAudio().getAudioOut().isSoft_Agc();
    }

    public static boolean isSupportSDInfoReport(  GetDeviceListRes.CameraModel cameraModel) {
        // Reads the SD info reporting flag from the storage section, using the same guard chain as
        // the other storage checks.
        return cameraModel.getDeviceCapabilitySet() != null &&
                cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSDInfoReport();
    }
}
