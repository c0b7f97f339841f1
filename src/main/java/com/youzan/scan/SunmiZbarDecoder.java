package com.youzan.scan;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.SymbolSet;

import java.util.concurrent.Callable;

import unnamed.BaseDecoder;
import unnamed.ResultObservable;
import unnamed.ScanResult;

/**
 * Decodes frames with the Sunmi zbar ImageScanner. One scanner is reused for every decode.
 */
public class SunmiZbarDecoder extends BaseDecoder {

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
    public ResultObservable<ScanResult> decode(@NonNull final byte[] data, @NonNull final Point size,
                                   Point origin, int rotation, Rect crop,
                                   int format) {

        // Scanning is deferred into the Callable, so it runs only when the observable executes it.
        return ResultObservable.fromCallable(new Callable<ScanResult>() {
            @Override
            public ScanResult call() throws Exception {
                // "Y800" reads data as 8-bit luminance of size.x * size.y bytes. Origin, rotation,
                // crop and format are not used.
                Image barcode = new Image(size.x, size.y, "Y800");
                barcode.setData(data);
                // Zero means no symbol was found, which gives a null result.
                boolean success = scanner.scanImage(barcode) != 0;
                if (!success) {
                    return null;
                }

                SymbolSet syms = scanner.getResults();
                if (!syms.isEmpty()) {
                    ScanResult result = new ScanResult();
                    // Only the first symbol is reported. Its numeric type is stored as a string.
                    result.setType(syms.iterator().next().getType() + "");
                    result.setText(syms.iterator().next().getResult());
                    return result;
                }
                return null;
            }
        });

    }

    @NonNull
    @Override
    public String getText() {
        return "sunmi_zbar";
    }
}
