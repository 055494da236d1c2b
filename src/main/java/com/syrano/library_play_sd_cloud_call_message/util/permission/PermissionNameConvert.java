/*
 * Turns a list of Android permission strings into one localized, readable line of text. The three
 * public entry points each fix a description type: 1 gives the group name, 2 the function text and
 * 3 the purpose text. Each passes that type and a scene code to permissionsToNames, which maps
 * every recognized permission to a string resource. listToString then joins the results with "、",
 * or returns the unknown-permission text when nothing matched. Some labels depend on the device
 * API level or on which other permissions are in the same list. Duplicate texts are dropped, so
 * permissions of one group produce a single entry.
 */
package com.syrano.library_play_sd_cloud_call_message.util.permission;

import android.content.Context;
import android.os.Build;

import com.syrano.library_play_sd_cloud_call_message.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简化每组权限的名称。
 */
public final class PermissionNameConvert {
    /**
     * 将每组权限的名称做一层简化。
     *
     * @param context      上下文
     * @param permission   权限集合
     * @param android9Type 场景编号，用于选择不同的描述文案
     * @return 字符串
     */
    public static String getPermissionString(Context context, List<String> permission, int android9Type) {
        // Type 1 sends every case to its default branch. The scene code only picks resources in
        // the camera and storage branches for types 2 and 3, so here it has no effect on the
        // result.
        return listToString(context, permissionsToNames(context, permission, 1, android9Type));
    }

    /**
     * 将每组权限的功能描述
     *
     * @param context      上下文
     * @param permission   权限集合
     * @param android9Type 场景编号，用于选择不同的描述文案
     * @return 字符串
     */
    public static String getPermissionFunction(Context context, List<String> permission, int android9Type) {
        // Type 2 selects function texts. For example, CAMERA with scene code 7000 resolves to
        // common_permission_camera_function_7000, and an unlisted code such as 0 falls back to the
        // _default resource.
        return listToString(context, permissionsToNames(context, permission, 2, android9Type));
    }

    /**
     * 将每组权限的用途描述
     *
     * @param context      上下文
     * @param permission   权限集合
     * @param android9Type 场景编号，用于选择不同的描述文案
     * @return 字符串
     */
    public static String getPermissionPurpose(Context context, List<String> permission, int android9Type) {
        // Type 3 selects purpose texts. Storage permissions get a separate resource for each scene
        // code from 1000 to 7000, except 6000, which falls to the default.
        return listToString(context, permissionsToNames(context, permission, 3, android9Type));
    }

    /**
     * 将集合转换为字符串，以、隔开
     */
    public static String listToString(Context context, List<String> list) {
        // The fallback also covers a list whose permissions are all unrecognized or all skipped
        // for the current API level. In that case permissionsToNames returns an empty list and the
        // caller gets this text instead of an empty string.
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String name : list) {
            // The separator goes before every name except the first. For example, ["A", "B", "C"]
            // becomes "A、B、C", and a single name is returned unchanged.
            if (builder.length() == 0) {
                builder.append(name);
            } else {
                builder.append("、").append(name);
            }
        }
        return builder.toString();
    }

    /**
     * 简化权限组名称。多个权限，若包含在同一个权限组中，简化后的名称只保留一个。
     * descriptionType：1为权限描述名称，2为权限功能名称，3为权限用途名称
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions,
                                                  int descriptionType, int Android9Type) {
        // The result keeps first-appearance order, so the order of the input permissions decides
        // the order of the joined text. A null context or a null list returns this empty list
        // without any lookups.
        List<String> names = new ArrayList<>();
        if (context == null || permissions == null) {
            return names;
        }

        // Every element must be non-null, because switching on a null String throws
        // NullPointerException. Each branch resolves a name and adds it only if an equal string is
        // not already present.
        for (String permission : permissions) {
            String name;
            switch (permission) {
                // Calendar
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    // The calendar text is the same for every description type and scene code.
                    name = context.getString(R.string.common_permission_calendar);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Camera
                case "android.permission.CAMERA":
                    // Only types 2 and 3 look at the scene code, and only codes 7000, 1000 and
                    // 6000 have their own camera resources. Any other code uses the _default
                    // resource, and any other type uses the plain camera name.
                    switch (descriptionType) {
                        // 功能
                        case 2:
                            if (Android9Type == 7000) {
                                name = context.getString(R.string.common_permission_camera_function_7000);
                            } else if (Android9Type == 1000) {
                                name = context.getString(R.string.common_permission_camera_function_1000);
                            } else if (Android9Type == 6000) {
                                name = context.getString(R.string.common_permission_camera_function_6000);
                            } else {
                                name = context.getString(R.string.common_permission_camera_function_default);
                            }
                            break;
                        // 用途
                        case 3:
                            if (Android9Type == 7000) {
                                name = context.getString(R.string.common_permission_camera_objective_7000);
                            } else if (Android9Type == 1000) {
                                name = context.getString(R.string.common_permission_camera_objective_1000);
                            } else if (Android9Type == 6000) {
                                name = context.getString(R.string.common_permission_camera_objective_6000);
                            } else {
                                name = context.getString(R.string.common_permission_camera_objective_default);
                            }
                            break;
                        default:
                            name = context.getString(R.string.common_permission_camera);
                            break;
                    }
                    // Deduplication compares the resolved text, so two different permissions that
                    // resolve to the same string add only one entry.
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Contacts
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    name = context.getString(R.string.common_permission_contacts);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Location
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // All three location permissions share one function text and one purpose text.
                    // For types 2 and 3, FINE plus COARSE therefore collapse into a single entry.
                    switch (descriptionType) {
                        case 2:
                            name = context.getString(R.string.common_permission_location_function);
                            break;

                        case 3:
                            name = context.getString(R.string.common_permission_location_objective);
                            break;

                        // The check looks at the whole input list, not the current element, so
                        // input order does not matter. On API 29 or higher, [BACKGROUND] alone
                        // yields the background text. [FINE, BACKGROUND] yields the plain location
                        // text twice, and deduplication keeps it once. Below API 29 the plain text
                        // is always used.
                        default:
                            // 只申请了后台定位时，显示后台定位名称
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                                    && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                                name = context.getString(R.string.common_permission_location_background);
                            } else {
                                name = context.getString(R.string.common_permission_location);
                            }
                            break;
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Microphone
                case "android.permission.RECORD_AUDIO":
                    switch (descriptionType) {
                        case 2:
                            name = context.getString(R.string.common_permission_microphone_function);
                            break;

                        case 3:
                            name = context.getString(R.string.common_permission_microphone_objective);
                            break;

                        default:
                            name = context.getString(R.string.common_permission_microphone);
                            break;
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Phone
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    // All six phone-group permissions share the same text for each description
                    // type.
                    switch (descriptionType) {
                        case 2:
                            name = context.getString(R.string.common_permission_phone_function);
                            break;

                        case 3:
                            name = context.getString(R.string.common_permission_phone_objective);
                            break;

                        default:
                            name = context.getString(R.string.common_permission_phone);
                            break;
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Call Log
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // Below API 29 the call-log permissions reuse common_permission_phone whatever
                    // the description type. For type 1 they merge with the phone group into one
                    // entry. For types 2 and 3 the phone group yields its function or purpose text
                    // instead, so two different entries appear.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        name = context.getString(R.string.common_permission_call_logs);
                    } else {
                        name = context.getString(R.string.common_permission_phone);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Sensors
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // On API 33 or higher, the background label appears only when BODY_SENSORS
                    // itself is absent from the list. [BODY_SENSORS_BACKGROUND] gives the
                    // background text. [BODY_SENSORS, BODY_SENSORS_BACKGROUND] gives the body
                    // sensors text once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissions.contains("android.permission.BODY_SENSORS")) {
                            name = context.getString(R.string.common_permission_body_sensors_background);
                        } else {
                            name = context.getString(R.string.common_permission_body_sensors);
                        }
                    } else {
                        name = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Activity recognition
                case "android.permission.ACTIVITY_RECOGNITION":
                    // The text is chosen only by API level: one resource for API 30 or higher,
                    // another for lower levels. The description type has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        name = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        name = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Media location
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // Below API 29 this permission adds nothing. A list holding only this
                    // permission therefore ends in the unknown-permission text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        name = context.getString(R.string.common_permission_access_media_location);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // SMS
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.SEND_SMS":
                    name = context.getString(R.string.common_permission_sms);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Storage
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    // Four storage permissions share one set of texts, so images, video and
                    // external storage together appear as a single entry.
                    switch (descriptionType) {
                        case 2:
                            // Scene codes 7000 and 1000 through 5000 all resolve to the same
                            // function resource. Only unlisted codes, such as 6000, get the
                            // _default function text.
                            if (Android9Type == 7000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else if (Android9Type == 1000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else if (Android9Type == 2000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else if (Android9Type == 3000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else if (Android9Type == 4000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else if (Android9Type == 5000) {
                                name = context.getString(R.string.common_permission_image_and_video_function);
                            } else {
                                name = context.getString(R.string.common_permission_image_and_video_function_default);
                            }
                            break;

                        case 3:
                            // Unlike the function texts, each listed scene code has its own
                            // purpose resource. For example, 3000 resolves to
                            // common_permission_image_and_video_objective_3000.
                            if (Android9Type == 7000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_7000);
                            } else if (Android9Type == 1000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_1000);
                            } else if (Android9Type == 2000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_2000);
                            } else if (Android9Type == 3000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_3000);
                            } else if (Android9Type == 4000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_4000);
                            } else if (Android9Type == 5000) {
                                name = context.getString(R.string.common_permission_image_and_video_objective_5000);
                            } else {
                                name = context.getString(R.string.common_permission_image_and_video_objective_default);
                            }
                            break;

                        default:
                            // Type 1 and any unrecognized type use the default image-and-video
                            // name, whatever the scene code.
                            name = context.getString(R.string.common_permission_image_and_video_default);
                            break;
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }

                    break;

                // Music and audio
                case "android.permission.READ_MEDIA_AUDIO":
                    // Below API 33 audio is skipped entirely, so it adds no entry for any
                    // description type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        switch (descriptionType) {
                            case 2:
                                name = context.getString(R.string.common_permission_music_and_audio_function);
                                break;

                            case 3:
                                name = context.getString(R.string.common_permission_music_and_audio_objective);
                                break;

                            default:
                                name = context.getString(R.string.common_permission_music_and_audio);
                                break;
                        }
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // Nearby devices
                case "android.permission.NEARBY_WIFI_DEVICES":
                    // Nearby Wi-Fi devices is labelled only on API 33 or higher. Its text does not
                    // vary by description type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        name = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // Bluetooth
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_SCAN":
                    // The three Bluetooth permissions are labelled only on API 31 or higher and
                    // then merge into one entry for each description type. Lower levels add
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        switch (descriptionType) {
                            case 2:
                                name = context.getString(R.string.common_permission_bluetooth_function);
                                break;

                            case 3:
                                name = context.getString(R.string.common_permission_bluetooth_objective);
                                break;

                            default:
                                name = context.getString(R.string.common_permission_bluetooth);
                                break;
                        }
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // Notifications
                case "android.permission.POST_NOTIFICATIONS":
                    // The notification text is added only on API 33 or higher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        name = context.getString(R.string.common_permission_post_notifications);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // 特殊类
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    // This if-chain behaves like the switch statements above. Type 2 gives the
                    // function text, type 3 the purpose text, and anything else gives the plain
                    // name.
                    if (descriptionType == 2) {
                        name = context.getString(R.string.common_permission_display_over_other_apps_function);
                    } else if (descriptionType == 3) {
                        name = context.getString(R.string.common_permission_display_over_other_apps_objective);
                    } else {
                        name = context.getString(R.string.common_permission_display_over_other_apps);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // This and the following special permissions each map to one fixed text. Neither
                // the description type nor the API level changes it, except for
                // NOTIFICATION_SERVICE.
                case "android.permission.WRITE_SETTINGS":
                    name = context.getString(R.string.common_permission_modify_system_settings);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.PACKAGE_USAGE_STATS":
                    name = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // The only special permission besides the overlay permission whose text changes
                // with the description type.
                case "android.permission.NOTIFICATION_SERVICE":
                    if (descriptionType == 2) {
                        name = context.getString(R.string.common_permission_allow_notifications_function);
                    } else if (descriptionType == 3) {
                        name = context.getString(R.string.common_permission_allow_notifications_objective);
                    } else {
                        name = context.getString(R.string.common_permission_allow_notifications);
                    }
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    name = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    name = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "com.android.permission.GET_INSTALLED_APPS":
                    name = context.getString(R.string.common_permission_get_installed_apps);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    name = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.PICTURE_IN_PICTURE":
                    name = context.getString(R.string.common_permission_picture_in_picture);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.BIND_VPN_SERVICE":
                    name = context.getString(R.string.common_permission_vpn);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                case "android.permission.SCHEDULE_EXACT_ALARM":
                    name = context.getString(R.string.common_permission_alarms_reminders);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                    break;

                // Any permission string not listed above is ignored. It adds nothing to the result
                // and raises no error.
                default:
                    break;
            }
        }
        // A permission skipped by its API-level check leaves no placeholder, so the list may be
        // shorter than the input or empty.
        return names;
    }

}
