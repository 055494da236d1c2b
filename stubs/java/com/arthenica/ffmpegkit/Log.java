// Stand-in for FFmpegKit's log line (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

/**
 * Carries no log level, unlike FFmpegKit's Log.
 */
public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
