/*
 * Runtime-retained annotation holding custom adapter type codes, currently only Banner_Custom.
 */
package com.yd.saas.wm.customNative;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CustomType {
    public static final int Banner_Custom = 726;
}
