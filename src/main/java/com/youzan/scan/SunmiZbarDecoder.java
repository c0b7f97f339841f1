/*
 * Decodes barcodes from raw grayscale frame bytes with a shared ImageScanner, set up once in the
 * constructor. Each call returns an Observable that runs the scan when subscribed and yields the
 * first found symbol's type and text, or null. Only the frame bytes and size are used; origin,
 * rotation, crop and format are ignored.
 */
package com.youzan.scan;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.SymbolSet;

import java.util.concurrent.Callable;

import rx.Observable;
import unnamed.DecodeResult;
import unnamed.ScanResult3;

public class SunmiZbarDecoder extends ScanResult3 {

    public ImageScanner scanner; // zbar 扫描器

    public SunmiZbarDecoder() {
        scanner = new ImageScanner();
        scanner.setConfig(0, 256, 2);//set XDensity
        scanner.setConfig(0, 257, 2);//set YDensity
        // further scanner options
        scanner.setConfig(0, 512, 1);
        scanner.setConfig(0, 513, 0);
    }

    @NonNull
    @Override
    public Observable<DecodeResult> decode(@NonNull final byte[] data, @NonNull final Point size,
                                   Point origin, int rotation, Rect crop,
                                   int format) {

        // Deferred: no scanning happens until the Observable is subscribed.
        return Observable.fromCallable(new Callable<DecodeResult>() {
            @Override
            public DecodeResult call() throws Exception {
                // Y800 is 8-bit luminance, one byte per pixel, so data must hold at least width
                // times height bytes.
                Image barcode = new Image(size.x, size.y, "Y800");
                barcode.setData(data);
                // A zero return means no symbol was found, and the callable yields null.
                boolean success = scanner.scanImage(barcode) != 0;
                if (!success) {
                    return null;
                }

                SymbolSet syms = scanner.getResults();
                if (!syms.isEmpty()) {
                    DecodeResult result = new DecodeResult();
                    // The format is the symbol's numeric type turned into text; both reads use the
                    // first element of a fresh iterator.
                    result.setFormat(syms.iterator().next().getType() + "");
                    result.setContent(syms.iterator().next().getResult());
                    return result;
                }
                return null;
            }
        });

    }

    @NonNull
    @Override
    public String getText() {
        // A fixed label that identifies this decoder.
        return "sunmi_zbar";
    }
}
