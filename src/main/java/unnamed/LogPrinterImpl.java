/*
 * Writes log lines to Android's Log under a fixed tag prefix plus the caller's tag, with the
 * process id in front of each message, and turns setup, initialize and setTag calls into
 * LogCommand messages sent to other packages. Several methods first check LogSwitch.isEnabled and
 * return -1, or do nothing, while it is off. The command path builds the message in uploadLog and
 * hands it to sendToPackage, which filters recipients by package name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class LogPrinterImpl implements LogPrinter {
    /**
     * Computed once when the class loads, so every message from this process carries the same
     * "(pid)" prefix.
     */
    public static final String pidTag = "(" + android.os.Process.myPid() + ")";

    @Override
    public void setup(Context context, String str) {
        if (!LogSwitch.isEnabled()) {
            return;
        }
        uploadLog(context, str, 0);
    }

    /**
     * verbose, info and both wtf variants log whether or not LogSwitch is on; the returned int is
     * whatever the Log call returns.
     */
    @Override
    public int verbose(String str, String str2) {
        return Log.w("VivoPush." + str, pidTag + str2);
    }

    @Override
    public int info(String str, String str2) {
        return Log.d("VivoPush." + str, pidTag + str2);
    }

    @Override
    public int debug(String str, String str2) {
        if (!LogSwitch.isEnabled()) {
            return -1;
        }
        return Log.i("VivoPush." + str, pidTag + str2);
    }

    @Override
    public int warn(String str, String str2, Throwable th) {
        if (!LogSwitch.isEnabled()) {
            return -1;
        }
        return Log.i("VivoPush." + str, pidTag + str2, th);
    }

    @Override
    public int wtf(String str, String str2) {
        return Log.e("VivoPush." + str, pidTag + str2);
    }

    @Override
    public int error(String str, String str2) {
        if (!LogSwitch.isEnabled()) {
            return -1;
        }
        return Log.v("VivoPush." + str, pidTag + str2);
    }

    @Override
    public int wtf(String str, String str2, Throwable th) {
        return Log.e("VivoPush." + str, pidTag + str2, th);
    }

    @Override
    public void initialize(Context context, String str) {
        if (!LogSwitch.isEnabled()) {
            return;
        }
        uploadLog(context, str, 2);
    }

    @Override
    public void setTag(Context context, String str) {
        if (!LogSwitch.isEnabled()) {
            return;
        }
        uploadLog(context, str, 1);
    }

    // Builds a log command and hands it to every push package, or only to this app's package
    public final void uploadLog(Context context, String str, int i) {
        LogCommand pushMessage = new LogCommand();
        pushMessage.setContent(str);
        pushMessage.setLevel(i);
        // Levels 1 and 2, from setTag and initialize, are also logged locally through debug, which
        // prints only while LogSwitch is on; level 0 from setup is not.
        if (i > 0) {
            debug("LogController", str);
        }
        // Inside the push service the command is offered to each package PackageUtils lists, and
        // sendToPackage may still drop some of them; elsewhere only the calling app's own package
        // is offered.
        if (PushUtils.isPushService(context)) {
            pushMessage.setPushService(true);
            for (String packageName : PackageUtils.getPushPackages(context)) {
                sendToPackage(context, pushMessage, packageName);
            }
            return;
        }
        pushMessage.setPushService(false);
        sendToPackage(context, pushMessage, context.getPackageName());
    }

    // Only test packages, the current push package and the hybrid app receive the command
    public static void sendToPackage(Context context, LogCommand pushMessage, String pkgname) {

        // contains("test") matches the substring anywhere in the package name, so any name holding
        // it qualifies.
        if (pkgname.contains("test") || pkgname.equals(PackageUtils.getCurrentPushPackage(context)) || "com.vivo.hybrid".equals(
            pkgname)) {
            CommandSender.sendCommand(context, pushMessage, pkgname);
        }
    }

    @Override
    public String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }
}
