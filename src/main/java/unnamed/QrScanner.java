/*
 * scan opens ScanActivity for a result, and the activity's onActivityResult must pass the answer
 * to handleResult. handleResult acts only on REQUEST_CODE, so a scan started with another code is
 * not opened there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zendador.max.common.scan.ScanActivity;

/**
 * Scans a QR code with the scan page and opens what it holds: the scan page answers with the text
 * (Intent.EXTRA_TEXT) to the request code, and handleResult navigates to it.
 */
public final class QrScanner {
    public static final QrScanner instance = new QrScanner();
    public static final int REQUEST_CODE = 15;

    public void scan(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), requestCode);
    }

    /**
     * Bit 2 of the mask leaves out requestCode, which is then REQUEST_CODE.
     */
    public static void scanWithDefaults(QrScanner scanner, Activity activity, int requestCode, int mask, Object marker) {
        // A mask of 2 gives request code 15 whatever requestCode holds; a mask of 0 keeps
        // requestCode.
        scanner.scan(activity, (mask & 2) != 0 ? REQUEST_CODE : requestCode);
    }

    /** Opens the scanned text when the result is the scan page's OK answer to REQUEST_CODE. */
    public void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String text = data.getStringExtra(Intent.EXTRA_TEXT);
        // A null or empty text opens nothing.
        if (!TextUtils.isEmpty(text)) {
            // Navigator2 gets the text as it is, whatever scheme it has.
            Navigator2.INSTANCE.navigateTo(activity, text);
        }
    }
}
