package com.google.mlkit.vision.barcode.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.o0O;
import com.google.android.gms.internal.mlkit_vision_barcode.o0OO000;

import java.util.List;

import unnamed.OptionsBuilder;
import unnamed.ScanOptionsBuilder;
import unnamed.OptionsBuilder2;
import unnamed.AggregatedEventSupplier;
import unnamed.EventSupplier;
import unnamed.EventLogger;
import unnamed.DetectedBarcode;
import unnamed.CallResult;
import unnamed.AppContextHolder2;
import unnamed.DetectionData;
import unnamed.ListBuilder;
import unnamed.LogEventBuilder;
import unnamed.DetectionException;
import unnamed.InputChecker;
import unnamed.ModelTask;
import unnamed.BarcodeMappings;
import unnamed.EventLoggers;
import unnamed.CallInfoBuilder;
import unnamed.ImageMetadataFactory;
import unnamed.InputFrame;

/**
 * Runs barcode detection on one frame and logs one event per call plus one aggregated event,
 * whether the call succeeds or fails.
 */
public final class OooO00o extends ModelTask<List<DetectedBarcode>, InputFrame> {
    public static final com.google.mlkit.vision.common.internal.OooO0O0 OooO = com.google.mlkit.vision.common.internal.OooO0O0.OooO0O0();
    // True until the first successful detection, and again after release.
    @VisibleForTesting
    public static boolean OooOO0 = true;
    public final EventLogger OooO0o;
    public final InputChecker OooO0oO = new InputChecker();
    public final com.google.mlkit.vision.barcode.OooO00o OooO0Oo;
    public final OooO0O0 OooO0o0;
    /**
     * Result of the last load(); reported as model readiness in every logged event.
     */
    public boolean OooO0oo;

    public OooO00o(AppContextHolder2 context, com.google.mlkit.vision.barcode.OooO00o options, OooO0O0 detector) {
        EventLogger logger = EventLoggers.forLibrary(BarcodeMappings.getLibraryName());
        // Null checks run before any field is set, so a failed check leaves no half-built task.
        Preconditions.checkNotNull(context, "MlKitContext can not be null");
        Preconditions.checkNotNull(options, "BarcodeScannerOptions can not be null");
        this.OooO0Oo = options;
        this.OooO0o0 = detector;
        this.OooO0o = logger;
    }

    @Override // unnamed.ModelTask
    @WorkerThread
    public final synchronized List<DetectedBarcode> run(@NonNull InputFrame image) throws DetectionException {
        List<DetectedBarcode> barcodes;
        o0O status;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Runs before detection, so a rejected frame throws before any event is logged.
        this.OooO0oO.check(image);
        try {
            barcodes = this.OooO0o0.OooO00o(image);
            status = o0O.NO_ERROR;
        } catch (DetectionException exception) {
            // Error code 14 is logged as model not downloaded; any other code as unknown. The
            // exception is rethrown after logging.
            OooOO0o(exception.getErrorCode() == 14 ? o0O.MODEL_NOT_DOWNLOADED : o0O.UNKNOWN_ERROR, elapsedRealtime, image, null);
            throw exception;
        }
        OooOO0o(status, elapsedRealtime, image, barcodes);
        // Cleared only after success and after logging, so the first successful call is still
        // logged as cold.
        OooOO0 = false;
        return barcodes;
    }

    @Override // unnamed.ModelTask
    @WorkerThread
    public final synchronized void load() throws DetectionException {
        // The result is cached so later log events can report whether the model was ready.
        this.OooO0oo = this.OooO0o0.zza();
    }

    @Override // unnamed.ModelTask
    @WorkerThread
    public final synchronized void release() {
        this.OooO0o0.zzc();
        // Marks the next call as cold again after the detector is released.
        OooOO0 = true;
    }

    @WorkerThread
    public final void OooOO0o(final o0O errorCode, final long startTime, @NonNull final InputFrame image, @Nullable final List<DetectedBarcode> list) {
        final ListBuilder formats = new ListBuilder<>();
        final ListBuilder valueTypes = new ListBuilder<>();
        if (list != null) {
            for (DetectedBarcode barcode : list) {
                formats.add(BarcodeMappings.toFormat(barcode.getFormat()));
                valueTypes.add(BarcodeMappings.toType(barcode.getValueType()));
            }
        }
        // Latency covers input checking, detection and the list walk above, all measured from
        // startTime.
        final long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        // Built lazily, so the per-call event is assembled only if the logger asks for it; it
        // reads the cold flag when the supplier runs.
        EventSupplier eventSupplier = () -> {
            ScanOptionsBuilder scanOptionsBuilder = new ScanOptionsBuilder();
            CallInfoBuilder callInfo = new CallInfoBuilder();
            callInfo.setLatency(elapsedRealtime);
            callInfo.setErrorCode(errorCode);
            callInfo.setIsColdCall(OooOO0);
            Boolean bool = Boolean.TRUE;
            callInfo.setPrimaryFlag(bool);
            callInfo.setSecondaryFlag(bool);
            scanOptionsBuilder.setCallInfo(callInfo.build());
            scanOptionsBuilder.setOptions(BarcodeMappings.buildOptions(this.OooO0Oo));
            scanOptionsBuilder.setFormats(formats.build());
            scanOptionsBuilder.setValueTypes(valueTypes.build());
            scanOptionsBuilder.setImageInfo(ImageMetadataFactory.fromImageFormat(image.getFormat(), OooO.OooO0Oo(image)));
            LogEventBuilder event = new LogEventBuilder();
            event.setModelReady(this.OooO0oo);
            event.setScanEvent(scanOptionsBuilder.build());
            return CallResult.of(event);
        };
        this.OooO0o.log(eventSupplier, o0OO000.ON_DEVICE_BARCODE_DETECT);
        OptionsBuilder2 aggregatedBuilder = new OptionsBuilder2();
        aggregatedBuilder.setErrorCode(errorCode);
        // Read now, unlike the lazy supplier above, so it holds the value at the time of logging.
        aggregatedBuilder.setIsColdCall(OooOO0);
        com.google.mlkit.vision.common.internal.OooO0O0 imageUtils = OooO;
        aggregatedBuilder.setImageInfo(ImageMetadataFactory.fromImageFormat(imageUtils.OooO0OO(image), imageUtils.OooO0Oo(image)));
        aggregatedBuilder.setOptions(BarcodeMappings.buildOptions(this.OooO0Oo));
        aggregatedBuilder.setBarcodeFormats(formats.build());
        aggregatedBuilder.setValueTypes(valueTypes.build());
        DetectionData detectionData = aggregatedBuilder.build();
        // The logger supplies the detection data, a count and stats when it emits the aggregated
        // event.
        AggregatedEventSupplier<DetectionData> aggregatedSupplier = (detection, count, stats) -> {
            LogEventBuilder event = new LogEventBuilder();
            event.setModelReady(this.OooO0oo);
            OptionsBuilder optionsBuilder = new OptionsBuilder();
            optionsBuilder.setCount(count);
            optionsBuilder.setDetection(detection);
            optionsBuilder.setStats(stats);
            event.setAggregatedEvent(optionsBuilder.build());
            return CallResult.of(event);
        };
        this.OooO0o.logAggregated(detectionData, elapsedRealtime, o0OO000.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, aggregatedSupplier);
    }
}
