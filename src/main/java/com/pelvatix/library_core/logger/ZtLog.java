/*
 * Sends each log line to android.util.Log while console logging is on, and also appends it with a
 * timestamp to a file while file logging is on and a writer is open. One shared instance holds
 * both switches, the path and the open Writer, and the methods that change them are synchronized
 * on that instance. initialize must run before switchFileLog(true), which returns false while no
 * path is set. If file logging is already on, a later initialize reopens the writer at the new
 * path.
 */
package com.pelvatix.library_core.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK日志：输出到控制台(android.util.Log)，开启文件日志后同时追加写入initialize指定的文件
 */
public class ZtLog {
    /**
     * volatile lets the double-checked lock in getInstance hand out only a fully built instance.
     */
    private static volatile ZtLog instance;

    private boolean consoleLog = true;
    private boolean fileLog = false;
    private String logPath;
    private Writer writer;
    /**
     * SimpleDateFormat is not thread-safe, so it is used only inside the synchronized write.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private ZtLog() {
    }

    public static ZtLog getInstance() {
        if (instance == null) {
            synchronized (ZtLog.class) {
                if (instance == null) {
                    instance = new ZtLog();
                }
            }
        }
        return instance;
    }

    /**
     * 设置日志文件路径(目录不存在时创建)，成功返回true
     */
    public synchronized boolean initialize(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The old file's writer is closed before the path changes, so it is not left open.
        closeWriter();
        logPath = path;
        // With file logging off, this returns true without opening anything, and
        // switchFileLog(true) opens the file later.
        return !fileLog || openWriter();
    }

    public synchronized void switchConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    /**
     * 开关文件日志，开启时需已设置日志路径
     */
    public synchronized boolean switchFileLog(boolean enable) {
        if (!enable) {
            fileLog = false;
            closeWriter();
            return true;
        }
        if (logPath == null) {
            return false;
        }
        fileLog = true;
        // An open writer is reused. If opening fails, this returns false but fileLog stays true,
        // so lines are skipped until a later initialize opens the file.
        return writer != null || openWriter();
    }

    public synchronized void release() {
        closeWriter();
        // logPath is kept, so switchFileLog(true) can reopen the same file without a new
        // initialize.
        fileLog = false;
    }

    public void e(String tag, String msg) {
        // String.valueOf turns a null msg into "null" for Log, and the file line gets the same
        // text through concatenation.
        if (consoleLog) Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public void w(String tag, String msg) {
        if (consoleLog) Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    public void i(String tag, String msg) {
        if (consoleLog) Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public void d(String tag, String msg) {
        if (consoleLog) Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    private synchronized void write(String level, String tag, String msg) {
        if (!fileLog || writer == null) {
            return;
        }
        try {
            // The line is the timestamp, a space, the level letter, a slash, the tag, a colon and
            // space, the message and a newline. Flushing each line hands it to the file at once
            // instead of waiting for close.
            writer.write(format.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.e("ZtLog", "write log failed: " + e);
        }
    }

    private boolean openWriter() {
        try {
            // Append mode keeps earlier lines when the file is reopened.
            writer = new FileWriter(logPath, true);
            return true;
        } catch (IOException e) {
            Log.e("ZtLog", "open log file failed: " + e);
            writer = null;
            return false;
        }
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            // A failed close is ignored and the field is still cleared, so the next openWriter
            // starts fresh.
            writer = null;
        }
    }
}
