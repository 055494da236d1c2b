// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its callback type.
package com.yd.saas.common.util.feature;

public interface Consumer<T> {
    void accept(T t);
}
