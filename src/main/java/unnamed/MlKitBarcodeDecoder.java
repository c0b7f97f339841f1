/*
 * Decodes barcodes from raw camera frames with ML Kit and returns the results as RxJava
 * Observables. A shared decoder is reached through a Lazy whose value comes from
 * InstanceInitializer. The constructor creates one BarcodeScanner configured with the formats from
 * BarCodeType. decode copies the frame, wraps it as an InputImage and scans it, and
 * ScanSuccessListener or ScanFailureListener pass the outcome to the subscriber.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.youzan.scan.BarCodeType;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import rx.Observable;
import rx.Subscriber;

public final class MlKitBarcodeDecoder extends ScanResult3 {

    @Override
    public String getText() {
        return "MlKitDecoder";
    }

    @Override
    public Observable<DecodeResult> decode(byte[] data, Point size, Point point1, int i,
                                            Rect rect, int i1) {

        // Observable.create defers the work: nothing is scanned until someone subscribes, and each
        // subscription runs its own scan of the frame.
        Observable<DecodeResult> result = Observable.create((new Observable.OnSubscribe<DecodeResult>() {
            public final void call(Subscriber<? super DecodeResult> subscriber) {
                try {
                    long startTime = System.currentTimeMillis();
                    // A copy is scanned, so later changes to the caller's array do not affect the
                    // image given to ML Kit.
                    byte[] cloneData = data.clone();
                    // rotation 0, image format 17
                    InputImage image = InputImage.fromByteArray(cloneData, size.x, size.y, 0, 17);
                    BarcodeScanner scanner = getScanner(MlKitBarcodeDecoder.this);
                    scanner.process(image)
                            .addOnSuccessListener(new ScanSuccessListener<>(startTime, subscriber)).addOnFailureListener(new ScanFailureListener(subscriber));
                } catch (Throwable e) {
                    // Only exceptions thrown while setting up the scan arrive here; failures
                    // during processing go to ScanFailureListener instead. Both paths call
                    // onCompleted after onError.
                    subscriber.onError(e);
                    subscriber.onCompleted();
                }
            }
        }));
        return result;
    }

    public MlKitBarcodeDecoder() {
        BarcodeScannerOptions.Builder builder = new BarcodeScannerOptions.Builder();
        int[] codeFormats = BarCodeType.Companion.getBarCodes();
        // The format list from BarCodeType is copied before it goes to the builder, so later
        // changes to that array do not alter these options.
        BarcodeScannerOptions scanOption = builder.setBarcodeFormats(1, Arrays.copyOf(
                codeFormats, codeFormats.length)).build();
        this.scanner = BarcodeScanning.getClient(scanOption);
    }

    public MlKitBarcodeDecoder(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final BarcodeScanner getScanner(MlKitBarcodeDecoder decoder) {
        return decoder.scanner;
    }

    public static final MlKitBarcodeDecoder getInstance() {
        return companion.getInstance();
    }

    public static final class Companion {
        /**
         * The decoder is created on first access to the Lazy, through InstanceInitializer.invoke,
         * rather than when the class loads.
         */
        public final MlKitBarcodeDecoder getInstance() {
            Lazy lazy = MlKitBarcodeDecoder.getInstanceLazy();
            return (MlKitBarcodeDecoder) lazy.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final BarcodeScanner scanner;

    public static final MlKitBarcodeDecoder.Companion companion = new MlKitBarcodeDecoder.Companion((DefaultConstructorMarker) null);

    public static final Lazy instanceLazy;

    static {
        instanceLazy = LazyFactory.create(InstanceInitializer.initializer);
    }
}
