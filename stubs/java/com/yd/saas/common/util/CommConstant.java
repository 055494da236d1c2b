// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its log-tag helper.
package com.yd.saas.common.util;

public class CommConstant {
    public static String getClassTag(String network, Class<?> cls) {
        return "YdSDK-" + network + "-" + cls.getSimpleName();
    }
}
