/*
 * Turns a Flutter-side "/exception" remote call into a logged report and a Crashes error. onCall
 * reads the call arguments, folding currentRoute and arguments into one string. It hands them to
 * reportException, which builds a text report with formatExceptionReport, logs it under the
 * "Flutter" tag and tracks the error with two text attachments: the report, and a pretty-printed
 * JSON of the map from buildFlutterContext. Callers share the single INSTANCE, and each call
 * returns an empty result map.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zendador.flutter.container.GuangFlutterActivity;
import com.zendador.flutter.container.GuangFlutterFragment;
import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog;
import kotlin.collections.CollectionsKt;

/**
 * Handles the "/exception" remote call by logging the Flutter exception and reporting it to Crashes.
 */
public final class ExceptionRemoteCallHandler implements SyncRemoteCallHandler {
    public static final ExceptionRemoteCallHandler INSTANCE;

    public final void reportException(String message, String stack, String initialRoute, String currentRoute) {
        MessageException2 exception = new MessageException2(message);
        // The report is built from the exception's own message, so the logged text and the tracked
        // error carry the same message.
        String exceptionReport = formatExceptionReport(exception.getMessage(), stack, initialRoute, currentRoute).toString();
        Luke.log$default(Luke.INSTANCE, "Flutter", exceptionReport, null, null, 12, null);
        // Two attachments are sent: "crash.txt" holds the same report that was logged, and
        // "attach.txt" holds the context map rendered as JSON.
        Crashes.trackError(exception, null, CollectionsKt.listOf(new ErrorAttachmentLog[]{ErrorAttachmentLog.attachmentWithText(exceptionReport, "crash.txt"), ErrorAttachmentLog.attachmentWithText(JsonTool.INSTANCE.toPrettyJson(buildFlutterContext()), "attach.txt")}));
    }

    /**
     * Starts from the collected profile info, then adds "flutterPath" only when the resumed
     * activity is one of the two handled kinds; for any other activity, or none, the key is
     * absent.
     */
    public final Map<String, Object> buildFlutterContext() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Profile info goes in first, so the "flutterPath" put below overwrites any entry with
        // that key.
        hashMap.putAll(ProfileInfoCollector.INSTANCE.collectInfo());
        Activity resumedActivity = ActivityMonitor.getResumedActivity();
        // The GuangFlutterActivity check comes first, so it decides the path whenever an activity
        // matches both checks.
        if (resumedActivity instanceof GuangFlutterActivity) {
            GuangFlutterActivity guangFlutterActivity = (GuangFlutterActivity) resumedActivity;
            hashMap.put("flutterPath", guangFlutterActivity.getPath());
        } else if (resumedActivity instanceof FragmentActivity) {
            Object resumedFragment = null;
            // Scans the support fragments in order and keeps the first GuangFlutterFragment that
            // is resumed.
            Iterator<Fragment> iterator = ((FragmentActivity) resumedActivity).getSupportFragmentManager().getFragments().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    Fragment fragment = (Fragment) next;
                    if ((fragment instanceof GuangFlutterFragment) && ((GuangFlutterFragment) fragment).isResumed()) {
                        resumedFragment = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            Fragment foundFragment = (Fragment) resumedFragment;
            GuangFlutterFragment guangFlutterFragment = null;
            if (foundFragment instanceof GuangFlutterFragment) {
                guangFlutterFragment = (GuangFlutterFragment) foundFragment;
            }
            String path;
            // No matching fragment or a null path both give an empty string, so a FragmentActivity
            // always yields a "flutterPath" key.
            if (guangFlutterFragment == null || (path = guangFlutterFragment.getPath()) == null) {
                path = "";
            }
            hashMap.put("flutterPath", path);
        }
        return hashMap;
    }

    /**
     * For message "boom", initialRoute "/a" and currentRoute "route:/b, arguments:x", the result
     * is a label line, "boom", "initialRoute: /a", "currentRoute:route:/b, arguments:x", a blank
     * line, a second label line, then the stack; the stack gets no trailing newline.
     */
    public final StringBuilder formatExceptionReport(String message, String stack, String initialRoute, String currentRoute) {
        StringBuilder sb = new StringBuilder();
        sb.append("异常信息：");
        sb.append("\n");
        sb.append(message);
        sb.append("\n");
        sb.append("initialRoute: " + initialRoute);
        sb.append("\n");
        sb.append("currentRoute:" + currentRoute);
        sb.append("\n");
        sb.append("\n");
        sb.append("堆栈信息：");
        sb.append("\n");
        sb.append(stack);
        return sb;
    }


    static {
        ExceptionRemoteCallHandler handler = new ExceptionRemoteCallHandler();
        INSTANCE = handler;
    }

    @Override
    public Map<String, Object> onCall(RemoteCall remoteCall) {
        RemoteCall.Arguments arguments = remoteCall.arguments();
        String message = arguments.getString("message", "");
        String stack = arguments.getString("stack", "");
        String initialRoute = arguments.getString("initialRoute", "");
        // Missing arguments default to "", so with currentRoute "/home" and no arguments the route
        // string is "route:/home, arguments:".
        reportException(message, stack, initialRoute, "route:" + arguments.getString("currentRoute", "") + ", arguments:" + arguments.getString("arguments", ""));
        // The caller gets no data back; the work is the logging and reporting above.
        return new LinkedHashMap<>();
    }

    @Override
    public String method() {
        // The remote-call path this handler answers.
        return "/exception";
    }
}
