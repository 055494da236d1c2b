// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its JSON writer (done with Gson).
package com.yd.saas.config.utils.json;

import com.google.gson.Gson;

public class Yson {
    public String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
