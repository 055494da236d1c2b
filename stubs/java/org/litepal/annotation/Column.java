// Stand-in for LitePal's column annotation (LitePal is not served by a Maven registry here).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean nullable() default true;

    boolean unique() default false;

    boolean index() default false;

    /** The field is not stored. */
    boolean ignore() default false;
}
