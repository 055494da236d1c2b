// Stand-in for FFmpegKit's session (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong ids = new AtomicLong(1);
    private final long sessionId = ids.getAndIncrement();
    private final String[] arguments;
    volatile boolean cancelled;
    volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    void finish(int code, String failure) {
        returnCode = new ReturnCode(code);
        failStackTrace = failure;
        // Any nonzero code gives FAILED. In FFmpegKit a session that ran to its end is COMPLETED
        // whatever its return code, and FAILED marks an exception thrown while it ran.
        state = code == 0 ? SessionState.COMPLETED : SessionState.FAILED;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
