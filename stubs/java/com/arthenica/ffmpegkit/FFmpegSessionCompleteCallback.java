// Stand-in for FFmpegKit's callback type (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession value);
}
