// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its checks helper.
package com.yd.saas.common.util;

import java.util.List;

public class Check {
    public static String findFirstNonNull(List<String> list) {
        if (list != null) {
            for (String s : list) {
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
