/*
 * Every call builds a ReportRequest and passes it to DefaultFileDownloader.report. The request
 * carries ClientInfo's device token, ClientInfo's app version as the sdk version, the fixed device
 * type "android" and the OS API level, plus the caller's code and message. reportStart is report
 * with code 0 and no message.
 */
package unnamed;

import android.os.Build;

import com.youzan.apub.updatelib.model.ReportRequest;

/**
 * Reports the update steps of this device to the update service: the start of the app, then each
 * step's code with its description (an error's message).
 */
public class ErrorReporter2 {

    private final DefaultFileDownloader requester;
    private final ClientInfo info;

    public ErrorReporter2(DefaultFileDownloader requester, ClientInfo info) {
        this.requester = requester;
        this.info = info;
    }

    public void reportStart() {
        report(0, null);
    }

    public void report(int code, String description) {
        requester.report(new ReportRequest()
                .setDeviceToken(String.valueOf(info.getDeviceToken()))
                .setDeviceType("android")
                .setMessage(description)
                .setPackageReportStatus(code)
                .setSdkVersion(info.getAppVersion())
                .setSystemVersion(Build.VERSION.SDK_INT));
    }
}
