// Stand-in for FFmpegKit's statistics (see FFmpegKit.java). No media is decoded here, so time stays 0;
// size is the bytes written so far.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final long size;
    private final int inputsDone;

    public Statistics(long sessionId, long size, int inputsDone) {
        this.sessionId = sessionId;
        this.size = size;
        this.inputsDone = inputsDone;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return 0;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "Statistics{size=" + size + ", inputs=" + inputsDone + "}";
    }
}
