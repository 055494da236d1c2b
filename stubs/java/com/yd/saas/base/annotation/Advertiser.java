// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): marks a network plug-in with the network id (or a custom format id) and the
// network classes it needs.
package com.yd.saas.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Advertiser {
    int value();

    int custom() default 0;

    Class<?>[] keyClass() default {};
}
