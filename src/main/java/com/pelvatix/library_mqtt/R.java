package com.pelvatix.library_mqtt;

public final class R {
    private R() {}
}
