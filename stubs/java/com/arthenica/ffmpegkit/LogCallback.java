// Stand-in for FFmpegKit's callback type (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log value);
}
