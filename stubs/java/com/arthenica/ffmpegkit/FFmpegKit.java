// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, no longer served by any registry). It runs no
// codec: an "execution" reads every -i input (local file or http(s) URL) in order and writes their
// bytes, one after the other, to the output path, reporting through the same session, log and
// return-code types the callers read.
package com.arthenica.ffmpegkit;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKit {
    private static final Set<FFmpegSession> running = ConcurrentHashMap.newKeySet();

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
                                                          FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback,
                                                          StatisticsCallback statisticsCallback) {
        final FFmpegSession session = new FFmpegSession(arguments);
        running.add(session);
        new Thread(() -> {
            run(session, logCallback, statisticsCallback);
            running.remove(session);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpegkit-stand-in").start();
        return session;
    }

    /** Cancels every running session. */
    public static void cancel() {
        for (FFmpegSession session : running) {
            session.cancelled = true;
        }
    }

    private static void run(FFmpegSession session, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        List<String> inputs = new ArrayList<>();
        String output = null;
        String[] args = session.getArguments();
        for (int i = 0; i < args.length; i++) {
            // Any argument that starts with "-" is taken as an option whose value is the next
            // argument. So a flag such as -y, which takes no value in ffmpeg, would make the
            // argument after it be skipped rather than read as the output.
            if (args[i].startsWith("-")) {
                if ("-i".equals(args[i]) && i + 1 < args.length) {
                    inputs.add(args[i + 1]);
                }
                i++; // every option used here takes one value
            } else {
                output = args[i];
            }
        }
        session.state = SessionState.RUNNING;
        if (inputs.isEmpty() || output == null) {
            session.finish(1, "no input or no output in arguments");
            return;
        }
        long written = 0;
        byte[] buffer = new byte[64 * 1024];
        try (OutputStream out = new FileOutputStream(output)) {
            for (int n = 0; n < inputs.size(); n++) {
                String input = inputs.get(n);
                try (InputStream in = input.matches("(?i)https?://.*") ? new URL(input).openStream() : new FileInputStream(input)) {
                    if (logCallback != null) {
                        logCallback.apply(new Log(session.getSessionId(), "Input #" + n + ", from '" + input + "':"));
                    }
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        if (session.cancelled) {
                            session.finish(255, "cancelled");
                            return;
                        }
                        out.write(buffer, 0, read);
                        written += read;
                    }
                }
                // Called once, after each input has been copied, rather than periodically during
                // the run as FFmpegKit does.
                if (statisticsCallback != null) {
                    statisticsCallback.apply(new Statistics(session.getSessionId(), written, n + 1));
                }
            }
        } catch (IOException e) {
            session.finish(1, e.toString());
            return;
        }
        session.finish(0, null);
    }
}
