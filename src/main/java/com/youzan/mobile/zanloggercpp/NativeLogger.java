/*
 * Guards a native log writer handle in Java. init opens the writer on a background thread under
 * mLock and then raises initFlag. write waits on mLock until that flag is up. If more than a day
 * has passed since logZeroTime, write first switches the native writer to a new dated file. flush
 * and doBackup skip the native call while the flag is down or the handle is zero or below.
 */
package com.youzan.mobile.zanloggercpp;

import android.content.Context;

import com.youzan.mobile.zanloggercpp.util.DateUtil;

import java.util.concurrent.atomic.AtomicBoolean;

class NativeLogger {

    private long logZeroTime;
    private long nativeLogWriter;

    private final AtomicBoolean initFlag = new AtomicBoolean(false);
    private final Object mLock = new Object();

    public String logDir;
    public String fileName;
    public int expiredTime = 7;
    public long sizeLimit = 90 * 1024 * 1024 * 2L;

    private Context context;

    /**
     * Synchronized on this instance, the same lock nativeWrite takes, so no native write overlaps
     * the file switch; lowering the flag first makes new writers wait on mLock until the switch is
     * done.
     */
    private synchronized void closeAndRenew() {
        initFlag.set(false);
        resetFileName();
        nativeCloseAndRenew(nativeLogWriter, fileName);
        synchronized (mLock) {
            initFlag.set(true);
            mLock.notifyAll();
        }
    }

    private void resetFileName() {
        logZeroTime = DateUtil.getTodayZeroTimeStamp();
        // The name carries DateUtil.getDate(), so each renewal opens a file named for the current
        // date.
        fileName = "ZanLogger-" + DateUtil.getDate() + ".csv";
    }


    public NativeLogger(Context context) {
        this.context = context.getApplicationContext();
    }


    public int doBackup(String fileJson) {
        if (nativeLogWriter <= 0) {
            return -1;
        }
        if (!initFlag.get()) {
            return -1;
        }
        return nativeDoBackup(nativeLogWriter, fileJson);
    }

    public void flush() {
        if (nativeLogWriter <= 0) {
            return;
        }
        if (!initFlag.get()) {
            return;
        }
        nativeFlush(nativeLogWriter);
    }


    public void init() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // mLock is held for the whole setup, so writers that start waiting meanwhile
                    // are released only by the notifyAll below.
                    synchronized (mLock) {
                        try {
                            initFlag.set(false);
                            resetFileName();
                            nativeLogWriter = nativeInit(
                                    logDir,
                                    fileName,
                                    expiredTime,
                                    sizeLimit
                            );
                            initFlag.set(true);
                            mLock.notifyAll();
                        } catch (Throwable e) {
                            // On failure initFlag is still set so woken writers stop waiting; the
                            // handle check in write then drops the message.
                            initFlag.set(true);
                            mLock.notifyAll();
                        }
                    }
                }
            }).start();
        } catch (Throwable e) {

        }
    }


    public void write(String input) {
        if (!initFlag.get()) {
            synchronized (mLock) {
                // Waiting in a loop covers spurious wakeups; an interrupted or failed wait drops
                // the message.
                while (!initFlag.get()) {
                    try {
                        mLock.wait();
                    } catch (Throwable e) {
                        return;
                    }
                }
            }
        }

        if (nativeLogWriter <= 0) {
            return;
        }

        // 跨天后切换到新的日志文件
        long now = System.currentTimeMillis();
        // Example: if logZeroTime is a midnight, a write 24 hours and 1 ms later triggers renewal;
        // the check is repeated inside the lock so that racing threads renew only once.
        if (now - logZeroTime > 24 * 60 * 60 * 1000L) {
            synchronized (this) {
                if (now - logZeroTime > 24 * 60 * 60 * 1000L) {
                    closeAndRenew();
                }
            }
            // Renewal has updated logZeroTime, so the retry passes the date check and writes the
            // message to the new file.
            write(input);
            return;
        }

        try {
            // Bytes use the platform default charset; a native error is swallowed and the message
            // is lost.
            nativeWrite(nativeLogWriter, input.getBytes());
        } catch (Throwable e) {

        }
    }


    static {
        // Loads the native library when the class is first initialized, before any native method
        // can run.
        System.loadLibrary("zanlogger");
    }

    private native long nativeInit(String srcPath, String logFileName, int expiredTime, long sizeLimit);

    private native void nativeCloseAndRenew(long logWriter, String newFileName);

    private synchronized native long nativeWrite(long logWriter, byte[] input);

    private native int nativeDoBackup(long logWriter, String fileJson);

    private native long nativeGetFileSize(long logWriter);

    private native int nativeFlush(long logWriter);


}
