/*
 * Reads flags and capability data from a device-list camera entry and turns them into yes/no
 * answers, lists and limits. Most checks walk the nested capability set step by step and return
 * false as soon as any level on the path is null. A few checks fall back to matching substrings of
 * the model string when that capability data is absent, and the list and limit helpers fall back
 * to fixed defaults instead. All methods are static and keep no state, so they can be called in
 * any order. Each expects a non-null camera entry, and the model-string fallbacks also need a
 * non-null model.
 */
package com.rensatec.smartvision.overseas;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 设备相关工具类
 */
@SuppressWarnings("all")
public class CameraModelHelp {

    /**
     * 判断当前设备是否为分享设备，当前已登录账号不一定   是主账号即所有者
     */
    public static boolean isShare(GetDeviceListRes.CameraModel cameraModel) {
        // Only a share value of exactly 1 counts as shared; any other value means the device is
        // treated as the logged-in account's own.
        return cameraModel.getIsShare() == 1;
    }

    /**
     * 当前账号是否有权操作该设备
     */
    public static boolean isEnableOperation(GetDeviceListRes.CameraModel cameraModel) {
        // Devices that are not shared can always be operated, and the purview value is read only
        // for shared ones. For example, isShare 0 with purview 0 gives true, while isShare 1 with
        // purview 0 gives false.
        if (!isShare(cameraModel)) return true;
        return cameraModel.getPurview() == 1;
    }

    /**
     * 判断当前设备是否为wifi设备
     */
    public static boolean isWifiDevice(GetDeviceListRes.CameraModel cameraModel) {
        // Only camera type 2 counts as a wifi device; every other type value gives false.
        return cameraModel.getCameraType() == 2;
    }

    /**
     * 设备是否处于休眠状态{@code true} 是休眠，{@code false} 不是休眠
     */
    public static boolean isDeviceDormancy(GetDeviceListRes.CameraModel cameraModel) {
        // Only a dormancy value of exactly 1 reports sleeping.
        return cameraModel.getDevDormancy() == 1;
    }

    /**
     * 设备是否处于锁定状态 {@code true} 锁定，{@code false} 未锁定
     */
    public static boolean isDeviceLock(GetDeviceListRes.CameraModel cameraModel) {
        // The test is inverted, so any isWhite value other than 1, including 0 or an unexpected
        // code, reports the device as locked.
        return cameraModel.getIsWhite() != 1;
    }


    /**
     * 判断设备在线状态
     */
    public static boolean isOnline(GetDeviceListRes.CameraModel cameraModel) {
        // Any positive status counts as online, so status 2, which isStandby tests for, is also
        // online; zero or negative means offline.
        return cameraModel.getDdnsStatus() > 0;
    }

    /**
     * 判断设备是否为待机状态
     */
    public static boolean isStandby(GetDeviceListRes.CameraModel cameraModel) {
        // Standby is a subset of online: a status of 2 makes both this method and isOnline return
        // true.
        return cameraModel.getDdnsStatus() == 2;
    }

    /**
     * 是否为2个通道的设备
     */
    public static boolean isDoubleChannelNum(GetDeviceListRes.CameraModel cameraModel) {
        // When capability data is present down to the video level, it decides the result and the
        // model list is not consulted. For example, a C101 model whose capability reports
        // channelNum 1 returns false.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null) {
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getChannelNum() == 2;
        } else {
            // The fallback uses contains, so any model string holding one of these codes anywhere
            // matches.
            return cameraModel.getModel().contains("C101") || cameraModel.getModel().contains("C102") || cameraModel.getModel().contains("C341");
        }
    }

    //判断是否是C302 C401  C631 带屏幕的帝王级别设备
    public static boolean isDoubleScreen(GetDeviceListRes.CameraModel cameraModel) {
        // No capability data is consulted here; the answer depends only on substrings of the model
        // string.
        return cameraModel.getModel().contains("C302") || cameraModel.getModel().contains("C401") || cameraModel.getModel().contains("C631");
    }

    //判断是否双流带屏幕的设备
    public static boolean isDoubleScreenWithFlow(GetDeviceListRes.CameraModel cameraModel) {
        // Here the camera count decides, not the channel count used by isDoubleChannelNum.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null) {
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
        } else {
            // Without capability data, only C631 among the screen models tested in isDoubleScreen
            // is treated as dual-stream.
            return cameraModel.getModel().contains("C631");
        }
    }

    //判断是否是带屏幕的设备
    public static boolean isSmartCameraWithScreen(GetDeviceListRes.CameraModel cameraModel){
        // The videoOut node must also be present. If video exists but videoOut is null, the
        // model-string fallback is used.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null) {
            return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isEnable();
        } else {
            return cameraModel.getModel().contains("C101") || cameraModel.getModel().contains("C102") || cameraModel.getModel().contains("C131");
        }
    }

    //判断设备是否是有低功耗的设备
    public static boolean isLowPowerConsumption(GetDeviceListRes.CameraModel cameraModel) {
        // Without low-power capability data, any model containing C09 matches, so every C09-series
        // code is covered by that single substring.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null)
            return cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isEnable();
        else
            return cameraModel.getModel().contains("C09") || cameraModel.getModel().contains("C500") || cameraModel.getModel().contains("C401") || cameraModel.getModel().contains("C341");
    }

    /**
     * 判断设备是否支持智能语音  true  支持    false 不支持
     */
    public static boolean isSupportAi(GetDeviceListRes.CameraModel cameraModel) {
        // Only the first aiSupport entry is examined. The list must hold at least one element when
        // non-null, because get(0) is called on it directly.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition().isEnable();
    }

    /**
     * 判断设备是否支持全彩
     */
    public static boolean isSupportFullColor(GetDeviceListRes.CameraModel cameraModel) {
        // There is no model-string fallback, so a missing capability set always means no
        // full-color support.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null

                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isSupportFullColor();
    }

    /**
     * 判断设备是否支持灯功能
     */
    public static boolean isSupportLed(GetDeviceListRes.CameraModel cameraModel) {
        // The LED node must be present and enabled; a missing LED node counts as unsupported.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed().isEnable();
    }

    /**
     * 判断设备是否支持锁屏功能
     */
    public static boolean isSupportScreenTurnOff(GetDeviceListRes.CameraModel cameraModel) {
        // The result is read from the device-level screen icon flag, not from videoOut, unlike
        // isSupportScreenOff.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().isScreenOpIcon();
    }

    /**
     * 是否支持视觉警戒功能
     */
    public static boolean isSupportVisualAlarm(GetDeviceListRes.CameraModel cameraModel) {
        // Visual alert support needs the alertAlarm node under alarm to exist and be enabled.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().isEnable();
    }

    /**
     * 当前设备支持的画质（去重并升序），无能力集时默认只返回0
     */
    public static ArrayList<Integer> supportQuality(GetDeviceListRes.CameraModel cameraModel) {
        // Only the first stream's quality list is used; any further streams are ignored.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0) != null) {
            ArrayList<Integer> qualitys = cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality();
            // LinkedHashSet removes duplicates, and the stream then sorts the values ascending.
            // For example, [3, 1, 3, 2] becomes the set [3, 1, 2] and then the list [1, 2, 3].
            return (ArrayList<Integer>) new ArrayList<>(new LinkedHashSet<>(qualitys))
                    .stream().sorted((integer, integer1) -> integer.compareTo(integer1)).collect(Collectors.toList());
        } else {
            // The fallback is a new list holding a single 0, so callers always receive at least
            // one quality.
            return new ArrayList<Integer>() {{
                add(0);
            }};
        }
    }

    /**
     * 当前设备支持的报警模式，主要针设备端实际支持的报警模式
     */
    public static ArrayList<Integer> supportAlarmModels(GetDeviceListRes.CameraModel cameraModel) {
        // The list lives under the alertAlarm node, the same node isSupportVisualAlarm checks.
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode() != null) {
            ArrayList<Integer> models = cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode();
            // Duplicates are removed but first-seen order is kept and no sorting is done, unlike
            // supportQuality. For example, [2, 0, 2] becomes [2, 0].
            return new ArrayList<>(new LinkedHashSet<>(models));
        } else {
            // Without capability data, all three modes 0, 1 and 2 are offered by default.
            return new ArrayList<Integer>() {{
                add(0);
                add(1);
                add(2);
            }};
        }
    }

    /**
     * 是否支持关闭屏幕
     *
     * @param cameraModel 当前设备
     * @return true  支持
     */
    public static boolean isSupportScreenOff(GetDeviceListRes.CameraModel cameraModel) {
        // Reads the screenOff flag from videoOut; a missing video or videoOut node gives false.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isScreenOff();
    }

    /**
     * 是否支持呼叫设置
     *
     * @param cameraModel 当前设备
     * @return true  支持
     */
    public static boolean isSupportCallSetUp(GetDeviceListRes.CameraModel cameraModel) {
        // Call setup support is the multiCall flag under videoOut.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isMultiCall();
    }

    /**
     * 是否支持首页背景设置
     *
     * @param cameraModel 当前设备
     * @return true  支持
     */
    public static boolean isSupportHomeScreen(GetDeviceListRes.CameraModel cameraModel) {
        // Home background support is the bgPicChangeable flag under videoOut.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isBgPicChangeable();
    }

    /**
     * 判断设备是否支持持续录像功能
     *
     * @return true  支持
     */
    public static boolean isSupportContinuousRecording(GetDeviceListRes.CameraModel cameraModel) {
        // The record-strategy flag sits under lowPowerCap, so a device without low-power
        // capability data reports no continuous recording.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isRecordStrategy();
    }

    /**
     * 判断设备是否支持Tf卡
     */
    public static boolean isSupportTFStorage(GetDeviceListRes.CameraModel cameraModel) {
        // TF card support comes only from the storage node, with no model-string fallback.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard();
    }

    /**
     * 判断设备是否支持云存储
     */
    public static boolean isSupportCloudStorage(GetDeviceListRes.CameraModel cameraModel) {
        // Cloud support is read from the same storage node as TF card support, using its cloud
        // flag.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud();
    }

    /**
     * 判断云存储是否在有效期内
     */
    public static boolean isWithinTheValidityOfCloud(GetDeviceListRes.CameraModel cameraModel) {
        // The storage TF-card flag must be set, and the package deadline must be present and
        // non-empty before any date parsing is attempted.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard()
                && cameraModel.getCloudPackageInfo() != null
                && cameraModel.getCloudPackageInfo().getPackageDeadline() != null
                && !cameraModel.getCloudPackageInfo().getPackageDeadline().isEmpty()
                && (Objects.requireNonNull(DateUtils.toDate(cameraModel.getCloudPackageInfo().getPackageDeadline())).getTime() - System.currentTimeMillis() > 0);
    }

    /**
     * 判断当前设备是否支持警笛
     */
    public static boolean isSupportSiren(GetDeviceListRes.CameraModel cameraModel) {
        // Siren support is read from the io node under device.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo().isSupportSiren();
    }

    /**
     * 判断当前设备是否支持巡航
     */
    public static boolean isSupportCruise(GetDeviceListRes.CameraModel cameraModel) {
        // Cruise support needs the cruise node under ptz to be present and enabled.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().isEnable();
    }

    /**
     * 判断当前设备是否支持移动侦测
     */
    public static boolean isSupportMotionDetect(GetDeviceListRes.CameraModel cameraModel) {
        // Motion detection is a flag directly on the alarm node.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isMotionDetect();
    }

    /**
     * 判断当前设备是否支持人体侦测
     */
    public static boolean isSupportPersonDetect(GetDeviceListRes.CameraModel cameraModel) {
        // Person detection is also read directly from the alarm node.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isPersonDetect();
    }


    /**
     * 获取当前设备巡航位置的最大值
     *
     * @param cameraModel 当前设备
     * @return 存储巡航位置的最大值
     */
    public static int getCruiseMaxNum(GetDeviceListRes.CameraModel cameraModel) {
        // Six presets are assumed whenever the cruise capability path is incomplete.
        int defaultValue = 6;
        if (cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null) {
            // When cruise data exists, maxPresets is returned as is, even if it is zero. The
            // enable flag that isSupportCruise checks is not consulted here.
            return cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().getMaxPresets();
        } else {
            return defaultValue;
        }
    }

    /**
     * 判断安防警戒中的声音告警是否支持
     *
     * @param cameraModel 当前设备
     * @return true    支持声音告警配置
     */
    public static boolean isSupportVolumeAlarm(GetDeviceListRes.CameraModel cameraModel) {
        // Sound alerts need the options node under alertAlarm; a missing options node gives false.
        return cameraModel.getDeviceCapabilitySet() != null
                && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions().isVolume();
    }

    /**
     * 是否支持人形追踪
     *
     * @param cameraModel 当前设备
     * @return true  支持
     */
    public static boolean isSupportPersonTrack(GetDeviceListRes.CameraModel cameraModel) {
        // Person tracking is read from lowPowerCap, so devices without low-power capability data
        // report no tracking.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPersonTrack();

    }

    //存储卡状态为1或4时可用
    public static boolean TFStorageIsCanUse(int storageState) {
        // Only states 1 and 4 count as usable; every other value, including 0, gives false.
        return storageState == 1 || storageState == 4;
    }
}
