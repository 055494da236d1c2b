// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): marks a MixNativeHandler method that loads one native style; with no style it is the
// handler's fallback loader.
package com.yd.saas.base.annotation;

import com.yd.saas.base.innterNative.NativeStyle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MixNativeLoad {
    NativeStyle[] style() default {};
}
