/*
 * Asks the update service whether a newer package exists and acts on the answer. processResponse
 * builds a CheckVersionRequest from ClientInfo, sends it through DefaultFileDownloader and passes
 * the outcome to ReportManager. Errors are reported. A found version may start a background
 * download, always shows an update prompt, and with control 1 also initialises UpdateManager. An
 * empty answer is reported as no update. checkVersion is the entry point and can register a
 * CheckCallback before running the check.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.youzan.apub.updatelib.http.BizResponse;
import com.youzan.apub.updatelib.http.CarmenResponse;
import com.youzan.apub.updatelib.http.NodeBizResponse;
import com.youzan.apub.updatelib.model.CheckVersionRequest;
import com.youzan.apub.updatelib.model.VersionInfo;

public class ApkDownloader {

    public ClientInfo config;
    public DefaultFileDownloader requester;


    public ApkDownloader(
            @NonNull ClientInfo configuration,
            @NonNull DefaultFileDownloader requester) {
        this.config = configuration;
        this.requester = requester;
    }

    public final void processResponse(boolean ignoreSystemConstraints) {
        // The device token is turned into a string and the properties are serialized to JSON with
        // the shared Gson instance, so the request carries only text fields.
        CheckVersionRequest request = new CheckVersionRequest()
                .setBundleId(config.getBundleId())
                .setAppVersion(config.getAppVersion())
                .setApubKey(config.getApubKey())
                .setChannel(config.getChannel())
                .setDeviceToken(config.getDeviceToken().toString())
                .setProperties(GsonHolder.gson.toJson(config.getProperties()));
        NodeBizResponse body = requester.requestCheck(request);

        // A transport-level error is reported and ends the check before body.data is read.
        if (body.getError() != null) {
            ReportManager.getInstance().reportError(config.getContext(), body.getError());
            return;
        }
        // A server-side error response is reported as a Throwable whose message ends with the
        // returned code, and no version handling follows.
        if (body.data.error_response != null) {
            ReportManager.getInstance().reportError(config.getContext(), new Throwable("请求错误:" + body.data.error_response.code));
            return;
        }
        if (body.data.response != null && body.data.response.data != null) {
            VersionInfo versionInfo = body.data.response.data;

            if (AppConfig.getInstance().allowsBackgroundDownload(config.getContext())) {
                // With background download allowed, the package is downloaded when no file for
                // this URL and version is there yet and control is 0 or 1.
                if (DownloadDirectories.findDownloadedFile(config.getContext(), versionInfo.getFileUrl(), versionInfo.getVersion()) == null) {
                    switch (versionInfo.getControl()) {
                        case 0:
                        case 1:
                            ReportManager.getInstance().startDownload(config.getContext(), versionInfo.getPackageId(), versionInfo.getVersion(), versionInfo.getFileUrl());
                            break;
                        default:
                            break;
                    }

                }
            }

            // The prompt is shown whether or not a download started. For example, control 2 with
            // background download allowed skips both the download and the UpdateManager step but
            // still reaches here.
            ReportManager.getInstance().showUpdate(config.getContext(),
                    versionInfo.getPackageId(),
                    versionInfo.getDescriptionList(),
                    versionInfo.getFileUrl(),
                    versionInfo.getVersion(),
                    versionInfo.getUpdateType(),
                    ignoreSystemConstraints
            );

            if (versionInfo.getControl() == 1) {
                UpdateManager.getInstance().init(config, versionInfo);
            }
            return;
        }

        // Reached when the response or its data is null.
        ReportManager.getInstance().reportNoUpdate(config.getContext());
    }

    public void checkVersion(boolean isCheckExists, boolean ignoreSystemConstraints, boolean callbackIfNoUpdate) {

        // With isCheckExists false, a CheckCallback is registered under the tag
        // "sdk_checkresult_tag" before the check runs.
        if (!isCheckExists) {
            ReportManager.getInstance().addCallback(config.getContext(), new CheckCallback(config, callbackIfNoUpdate), "sdk_checkresult_tag");
        }
        // Any exception thrown during the check stops here and is not passed to the caller.
        try {
            processResponse(ignoreSystemConstraints);
        } catch (Exception e) {
        }

    }
}
