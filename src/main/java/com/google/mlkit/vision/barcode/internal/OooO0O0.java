/*
 * Detector used by the scanner task, which calls OooO00o from run to detect barcodes, zza from
 * load and zzc from release.
 */
package com.google.mlkit.vision.barcode.internal;

import java.util.List;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.common.InputImage;

public interface OooO0O0 {
    List<Barcode> OooO00o(InputImage image) throws MlKitException;

    boolean zza() throws MlKitException;

    void zzc();
}
