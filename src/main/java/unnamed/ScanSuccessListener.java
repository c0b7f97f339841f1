/*
 * Turns the barcode list from an ML Kit scan into one DecodeResult for the subscriber, followed by
 * onCompleted. Only the first barcode is examined. An empty or null list, a null first entry, or a
 * non-alphanumeric code of a format other than 256 yields a result with only its source set.
 * Otherwise the result carries the raw text, a format name from BarCodeType or "UNKNOWN", the
 * elapsed time and success true.
 */
package unnamed;

import com.google.mlkit.vision.barcode.Barcode;
import com.youzan.scan.BarCodeType;
import com.youzan.scan.ScanSource;
import kotlin.text.Regex;
import rx.Subscriber;

import java.util.List;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ScanSuccessListener<TResult> implements OnSuccessListener<List<Barcode>> {
    public final long startTime;
    public final Subscriber<? super DecodeResult> subscriber;

    @Override
    public final void onSuccess(List<Barcode> barCodeItem) {
        DecodeResult result = new DecodeResult();
        result.setSource(ScanSource.MLKIT);
        // startTime is taken in decode before the image is built, so this span covers image
        // creation and ML Kit processing.
        long elapsedTime = System.currentTimeMillis() - startTime;
        boolean isEmpty = true;
        if (barCodeItem != null) {
            isEmpty = barCodeItem.isEmpty();
        }

        if (isEmpty) {
            this.subscriber.onNext(result);
            this.subscriber.onCompleted();
        } else {

            Barcode targetCode = barCodeItem.get(0);
            if (targetCode == null) {
                this.subscriber.onNext(result);
                this.subscriber.onCompleted();
            } else {
                // Codes of any format other than 256 are accepted only when alphanumeric
                if (targetCode.getFormat() != 256) {
                    boolean matched = false;
                    String content = targetCode.getRawValue();
                    if (content != null) {
                        // matches requires the whole string to match, so "AB12" passes while
                        // "AB-12" or an empty string is rejected; a null raw value is rejected
                        // too.
                        matched = (new Regex("[0-9A-Za-z]+")).matches(content);
                    }
                    if (!matched) {
                        this.subscriber.onNext(result);
                        this.subscriber.onCompleted();
                        return;
                    }
                }

                // Format 256 codes reach this point without the character check.
                result.text = targetCode.getRawValue();
                Object codeName;
                BarCodeType codeFormat = BarCodeType.Companion.fromBarCode(targetCode.getFormat());

                if (codeFormat != null) {
                    codeName = codeFormat.getCodeName();
                    if (codeName != null) {
                        result.format = (String) codeName;
                        result.costTime = elapsedTime;
                        result.setSuccess(true);
                        this.subscriber.onNext(result);
                        this.subscriber.onCompleted();
                        return;
                    }
                }
                // Reached when BarCodeType has no entry for this format or the entry's name is
                // null; the scan still counts as a success.
                codeName = "UNKNOWN";
                result.format = (String) codeName;
                result.costTime = elapsedTime;
                result.setSuccess(true);
                this.subscriber.onNext(result);
                this.subscriber.onCompleted();
            }
        }
    }

    public ScanSuccessListener(long startTime, Subscriber<? super DecodeResult> subscriber) {
        this.startTime = startTime;
        this.subscriber = subscriber;
    }
}
