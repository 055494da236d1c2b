/*
 * Answers capability questions about a camera from its device-list record: sharing and permission,
 * online and sleep state, and which features its capability set declares. Most checks walk the
 * nested capability set link by link and treat any missing link as unsupported. A few instead fall
 * back to model-name substring lists or to fixed default lists and counts, so results for records
 * without capability data depend on those lists. All methods are static, keep no state and
 * dereference the passed record, so it must not be null.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.stream.Collectors;

public class CameraModelHelp {

    /**
     * Shared only when the flag is exactly 1; any other value counts as an owned device.
     */
    public static boolean isShare(GetDeviceListRes.CameraModel info) {
        return info.getIsShare() == 1;
    }

    /**
     * 判断共享设备权限
     */
    public static boolean isEnableOperation(GetDeviceListRes.CameraModel cameraModel) {
        // Owned devices always allow operation; a shared one only when purview is 1, e.g. shared
        // with purview 0 returns false.
        if (isShare(cameraModel)) {
            return cameraModel.getPurview() == 1;
        } else {
            return true;
        }
    }

    /**
     * 判断是否 wifi 设备，通过camera_type 识别设备类型
     */
    public static boolean isWifiDevice(GetDeviceListRes.CameraModel cameraModel) {
        // Only camera type 2 counts as Wi-Fi; any other type, including 0, returns false.
        return cameraModel.getCameraType() == 2;
    }

    /**
     * 判断设备是否休眠 DEV_DORMANCY = 1
     */
    public static boolean isDeviceDormancy(GetDeviceListRes.CameraModel cameraModel) {
        // Dormant only when the flag is exactly 1; 0 or any other value reports awake.
        return cameraModel.getDevDormancy() == 1;
    }

    /**
     * 判断设备是否锁定 IS_WHITE = 1   未锁定
     */
    public static boolean isDeviceLock(GetDeviceListRes.CameraModel cameraModel) {
        // Inverted test: only IS_WHITE equal to 1 means unlocked, so 0 or any other value reports
        // locked.
        return cameraModel.getIsWhite() != 1;
    }

    /**
     * 判断设备是否在线 DDNS_STATUS>0
     */
    public static boolean isOnline(GetDeviceListRes.CameraModel cameraModel) {
        // Any positive DDNS status counts as online, so the standby value 2 tested below also
        // reports online.
        return cameraModel.getDdnsStatus() > 0;
    }

    /**
     * 判断设备是否待机 DDNS_STATUS=2   注意在线的情况下
     */
    public static boolean isStandby(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDdnsStatus() == 2;
    }

    /**
     * 判断设备是否双通道 CHANNEL_NUM = 2
     * 本地如果没有数据 进行硬判断
     */
    public static boolean isDoubleChannelNum(GetDeviceListRes.CameraModel cameraModel) {
        // Without a video capability, a fixed list of model substrings decides; once the video
        // block exists, its channel count decides even for models on that list.
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null) {
            return cameraModel.getModel().contains("C101") || cameraModel.getModel().contains("C102") || cameraModel.getModel().contains("C341");
        }
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getChannelNum() == 2;
    }

    /**
     * 判断是否双摄1屏产品
     */
    public static boolean isDoubleScreen(GetDeviceListRes.CameraModel cameraModel) {
        // Decided only by model substrings; the capability set is not consulted at all.
        return cameraModel.getModel().contains("C302") || cameraModel.getModel().contains("C401") || cameraModel.getModel().contains("C631");
    }

    /**
     * camNum 为 2 就是双摄像头流
     */
    public static boolean isDoubleScreenWithFlow(GetDeviceListRes.CameraModel cameraModel) {
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null) {
            // Without a video capability only one model substring counts as a two-camera stream;
            // otherwise camNum must be exactly 2.
            return cameraModel.getModel().contains("C631");
        }
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2;
    }

    /**
     * 是否智能方屏摄像头
     */
    public static boolean isSmartCameraWithScreen(GetDeviceListRes.CameraModel cameraModel) {
        // This fallback also runs when the video block exists but its videoOut entry is missing.
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() == null) {
            return cameraModel.getModel().contains("C101") || cameraModel.getModel().contains("C102") ||
                    cameraModel.getModel().contains("C131");
        }
        return cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isEnable();
    }

    /**
     * 是否低功耗机型
     */
    public static boolean isLowPowerConsumption(GetDeviceListRes.CameraModel cameraModel) {
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getDevice() == null || cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() == null) {
            // Plain substring matching, so the shortest entry matches every model name that
            // contains it.
            return cameraModel.getModel().contains("C09") || cameraModel.getModel().contains("C500") || cameraModel.getModel().contains("C401") || cameraModel.getModel().contains("C341");
        }
        // Once the low-power capability exists, its enable flag overrides the model list in both
        // directions.
        return cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isEnable();
    }

    /**
     * 是否支持语音识别，AI语音唤醒
     */
    public static boolean isSupportAi(GetDeviceListRes.CameraModel cameraModel) {
        // Only the first aiSupport entry is read; an empty list, a null first entry or a missing
        // speech-recognition block all give false.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport() != null && !cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().isEmpty() &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0) != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getAi().getAiSupport().get(0).getSpeechRecognition().isEnable();
    }

    /**
     * 是否支持全彩模式
     */
    public static boolean isSupportFullColor(GetDeviceListRes.CameraModel cameraModel) {
        // Full-color and screen-off-icon support are flags directly on the device block, while LED
        // support below needs its own sub-object with enable set.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().isSupportFullColor();
    }

    /**
     * 是否支持led灯效
     */
    public static boolean isSupportLed(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null&&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed() != null &&
                        cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLed().isEnable();
    }

    /**
     * 是否支持熄屏
     */
    public static boolean isSupportScreenTurnOff(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().isScreenOpIcon();
    }

    /**
     * 是否支持视觉化提示音配置
     */
    public static boolean isSupportVisualAlarm(GetDeviceListRes.CameraModel cameraModel) {
        // Reads the same alertAlarm block that supportAlarmModels and isSupportVolumeAlarm use; a
        // missing block gives false here.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null
                && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().isEnable();
    }


    /**
     * 支持码率
     */
    public static ArrayList<Integer> supportQuality(GetDeviceListRes.CameraModel cameraModel) {
        // Without a non-null first stream entry the result is a one-element list holding quality
        // 0.
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams() == null || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().isEmpty() || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0) == null) {
            return new ArrayList<Integer>() {{
                add(0);
            }};
        } else {
            // Only the first stream's qualities are used; other streams are ignored.
            ArrayList<Integer> qualities = cameraModel.getDeviceCapabilitySet().getCap().getVideo().getStreams().get(0).getQuality();
            // Drops duplicates through a LinkedHashSet, then sorts ascending, e.g. [3, 1, 3, 2]
            // becomes [1, 2, 3].
            return (ArrayList<Integer>) new ArrayList<>(new LinkedHashSet<>(qualities)).stream().sorted(Integer::compareTo).collect(Collectors.toList());
        }
    }

    /**
     * 支持告警模式
     */
    public static ArrayList<Integer> supportAlarmModels(GetDeviceListRes.CameraModel cameraModel) {
        if (cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode() != null) {
            ArrayList<Integer> models = cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getMode();
            // Drops duplicates but keeps the device's order without sorting, e.g. [2, 0, 2]
            // becomes [2, 0]; an empty mode list stays empty instead of taking the default.
            return new ArrayList<>(new LinkedHashSet<>(models));
        } else {
            // With no mode list reported, modes 0, 1 and 2 are all offered.
            return new ArrayList<Integer>() {{
                add(0);
                add(1);
                add(2);
            }};
        }
    }

    /**
     * 支持定时熄屏和手势熄屏
     */
    public static boolean isSupportScreenOff(GetDeviceListRes.CameraModel cameraModel) {
        // Screen-off, multi-call and background-picture checks all read flags on videoOut and give
        // false when that block is absent.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isScreenOff();
    }

    /**
     * 视频画面入口 参与通讯配置入口
     */
    public static boolean isSupportCallSetUp(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isMultiCall();
    }

    /**
     * 视频画面入口 屏幕设置入口
     */
    public static boolean isSupportHomeScreen(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getVideo().getVideoOut().isBgPicChangeable();
    }

    /**
     * 视频画面入口 循环录像入口
     */
    public static boolean isSupportContinuousRecording(GetDeviceListRes.CameraModel cameraModel) {
        // Read from the low-power capability, so a device without that block never reports this
        // feature.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isRecordStrategy();
    }

    /**
     * 是否支持TF 存储
     */
    public static boolean isSupportTFStorage(GetDeviceListRes.CameraModel cameraModel) {
        // TF card and cloud support are separate flags on the same storage block.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard();
    }

    /**
     * 是否支持云存储
     */
    public static boolean isSupportCloudStorage(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportCloud();

    }

    /**
     * 是否在云存储有效期内
     */
    public static boolean isWithinTheValidityOfCloud(GetDeviceListRes.CameraModel cameraModel) {
        // Needs a storage block, a non-empty package deadline and a parsed deadline strictly after
        // the current time; requireNonNull throws NullPointerException if DateUtils.toDate returns
        // null for the string.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getStorage() != null && cameraModel.getDeviceCapabilitySet().getCap().getStorage().isSupportTFCard() &&
                cameraModel.getCloudPackageInfo() != null && cameraModel.getCloudPackageInfo().getPackageDeadline() != null && !cameraModel.getCloudPackageInfo().getPackageDeadline().isEmpty() &&
                Objects.requireNonNull(DateUtils.toDate(cameraModel.getCloudPackageInfo().getPackageDeadline())).getTime() - System.currentTimeMillis() > 0;
    }

    /**
     * 是否支持警笛
     */
    public static boolean isSupportSiren(GetDeviceListRes.CameraModel cameraModel) {
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo() != null &&
                cameraModel.getDeviceCapabilitySet().getCap().getDevice().getIo().isSupportSiren();
    }


    /***
     * 是否支持巡航
     */
    public static boolean isSupportCruise(GetDeviceListRes.CameraModel cameraModel) {
        // Needs a ptz block with a cruise entry whose enable flag is set.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getPtz() != null && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() != null && cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().isEnable();
    }


    /***
     * 是否支持移动检测
     */
    public static boolean isSupportMotionDetect(GetDeviceListRes.CameraModel cameraModel) {
        // Motion and person detection are plain flags on the alarm block; a missing alarm block
        // gives false for both.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isMotionDetect() ;
    }

    /***
     * 是否支持人形检测
     */
    public static boolean isSupportPersonDetect(GetDeviceListRes.CameraModel cameraModel){
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().isPersonDetect();
    }

    /***
     * 最大巡航任务数
     */
    public static int getCruiseMaxNum(GetDeviceListRes.CameraModel cameraModel) {
        // Missing cruise capability defaults to 6 tasks; otherwise maxPresets is returned as
        // reported, including 0.
        if (cameraModel.getDeviceCapabilitySet() == null || cameraModel.getDeviceCapabilitySet().getCap() == null || cameraModel.getDeviceCapabilitySet().getCap().getPtz() == null || cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise() == null) {
            return 6;
        }else{
            return cameraModel.getDeviceCapabilitySet().getCap().getPtz().getCruise().getMaxPresets();
        }

    }

    /***
     * 是否支持音量告警设置
     */
    public static boolean isSupportVolumeAlarm(GetDeviceListRes.CameraModel cameraModel) {
        // Volume support sits under alertAlarm options, so a device with an alert alarm but no
        // options block reports false.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions() != null && cameraModel.getDeviceCapabilitySet().getCap().getAlarm().getAlertAlarm().getOptions().isVolume();
    }

    /**
     * 是否支持追踪
     */
    public static boolean isSupportPersonTrack(GetDeviceListRes.CameraModel cameraModel) {
        // Tracking is read from the low-power capability block, not from the ptz block.
        return cameraModel.getDeviceCapabilitySet() != null && cameraModel.getDeviceCapabilitySet().getCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getDevice() != null && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap() != null && cameraModel.getDeviceCapabilitySet().getCap().getDevice().getLowPowerCap().isSupportPersonTrack();
    }

    /**
     * 判断TF卡存储
     */
    public static boolean TFStorageIsCanUse(int storageType) {
        // Storage types 1 and 4 both count as TF card storage; every other value, including 0,
        // does not.
        return storageType == 1 || storageType == 4;
    }


}
