package com.google.mlkit.vision.barcode.internal;

import java.util.List;

import unnamed.DetectedBarcode;
import unnamed.DetectionException;
import unnamed.InputFrame;

/**
 * Detector used by the task: OooO00o detects on a frame, zza loads and reports readiness, zzc
 * releases.
 */
public interface OooO0O0 {
    List<DetectedBarcode> OooO00o(InputFrame image) throws DetectionException;

    boolean zza() throws DetectionException;

    void zzc();
}
