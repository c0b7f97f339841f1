/*
 * Routes the web view's file chooser requests to SimpleMediaPicker. Both entry points store their
 * callback in a field and then call openFilePicker, which builds a picker request and shows the
 * picker. onShowFileChooser uses the array callback and openFileChooser uses the single-Uri one.
 * When the picker returns, the first picked Uri goes to whichever callbacks are stored; on cancel
 * they get null. Both paths then clear the fields, so a later pick never reaches a callback that
 * was already answered. An empty pick is treated like a cancel and also shows a toast.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.SimpleMediaPicker;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class FileChooserClient extends WebChromeClient {

    public final FragmentActivity activity;
    /**
     * Single-Uri callback stored by openFileChooser; null when no such request is waiting.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Array callback stored by onShowFileChooser; set back to null once it has been answered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserClient(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void openFilePicker(String acceptType) {
        SimpleMediaPicker.Request request = new SimpleMediaPicker.Request();
        request.setHasCamera(true);
        request.setColumeCount(4);
        // Media type 1 when the accept type asks for video, 2 otherwise
        if (acceptType != null && StringUtils2.contains(acceptType, "video", false, 2, null)) {
            request.setMediaType(1);
        } else {
            request.setMediaType(2);
        }

        SimpleMediaPicker.Companion.show(activity, request, new Function1<ArrayList<Uri>, Unit>() {
            @Override
            public Unit invoke(ArrayList<Uri> uris) {
                // Only the first Uri is used, even when several were picked; firstOrNull gives
                // null for an empty list.
                Uri uri = CollectionsKt.firstOrNull(uris);
                if (uri == null) {
                    // An empty pick answers both callbacks with null, like cancellation.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                    }
                    uploadMessage = null;
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = null;
                    ToastUtils.show(StringIds.pick_failed);
                    return Unit.INSTANCE;
                }

                // Read the field into a local so the null check and the call use the same value.
                ValueCallback<Uri> uploadMessage = FileChooserClient.this.uploadMessage;
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                }
                FileChooserClient.this.uploadMessage = null;
                ValueCallback<Uri[]> filePathCallback = FileChooserClient.this.filePathCallback;
                if (filePathCallback != null) {
                    // Wrap the one Uri in a one-element array, the form this callback takes.
                    filePathCallback.onReceiveValue(new Uri[]{uri});

                }
                FileChooserClient.this.filePathCallback = null;
                return Unit.INSTANCE;
            }
        }, new ResultProducer<Unit>() {

            @Override
            public Unit invoke() {

                // Picking was cancelled: release both callbacks with no result
                ValueCallback<Uri> uploadMessage = FileChooserClient.this.uploadMessage;
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                FileChooserClient.this.uploadMessage = null;
                ValueCallback<Uri[]> filePathCallback = FileChooserClient.this.filePathCallback;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                FileChooserClient.this.filePathCallback = null;
                return Unit.INSTANCE;
            }
        }, false, false);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Store the callback before opening the picker, since the picker's result and cancel
        // handlers read it from this field.
        this.filePathCallback = filePathCallback;
        String acceptType = null;
        if (fileChooserParams != null) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null) {
                acceptType = TextUtils.join(", ", acceptTypes);
            }
        }
        openFilePicker(acceptType);
        // Returning true tells the web view that the chooser is handled and the callback will be
        // answered later.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The accept type is passed straight through; capture is not used.
        uploadMessage = uploadMsg;
        openFilePicker(acceptType);
    }
}
