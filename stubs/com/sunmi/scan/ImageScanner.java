/*
 * Stand-in for the Sunmi device scanner SDK (not served; on the device a native zbar build): it
 * scans the luminance plane with the served ZXing reader. Settings are kept but not used.
 */
package com.sunmi.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ImageScanner {
    public final MultiFormatReader reader = new MultiFormatReader();
    public SymbolSet results = new SymbolSet();

    /**
     * All three arguments are ignored here, while zbar uses them to turn symbologies and their
     * options on or off.
     */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Returns the number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        try {
            Result r = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    image.data, image.width, image.height, 0, 0, image.width, image.height, false))));
            results.add(new Symbol(typeOf(r.getBarcodeFormat()), r.getText()));
        } catch (ReaderException notFound) {
            return 0;
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }

    /** zbar's symbol type numbers. */
    static int typeOf(BarcodeFormat format) {
        switch (format) {
            case QR_CODE: return 64;
            case EAN_13: return 13;
            case EAN_8: return 8;
            case UPC_A: return 12;
            case UPC_E: return 9;
            case CODE_39: return 39;
            case CODE_128: return 128;
            default: return 0;
        }
    }
}
