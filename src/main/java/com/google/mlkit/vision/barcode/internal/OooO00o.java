/*
 * Runs barcode detection as a worker-thread MLTask and hands load, detection and release to an
 * OooO0O0 detector. run checks the image, times the detector call, and logs either success or a
 * mapped error status before returning or rethrowing. load stores the detector's zza result, and
 * every later log event includes it. The first-run flag is static, so all instances share it and
 * it is reported with each event. The run, load and release methods are synchronized, so calls on
 * one instance never overlap.
 */
package com.google.mlkit.vision.barcode.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzby;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzdz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzea;
import com.google.android.gms.internal.mlkit_vision_barcode.zzir;
import com.google.android.gms.internal.mlkit_vision_barcode.zzix;
import com.google.android.gms.internal.mlkit_vision_barcode.zziy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzja;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzla;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzld;
import com.google.android.gms.internal.mlkit_vision_barcode.zzle;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlp;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.BitmapInStreamingChecker;

import java.util.List;

public final class OooO00o extends MLTask<List<Barcode>, InputImage> {
    /**
     * Shared image helper. Its OooO0OO and OooO0Oo results fill the image fields of the logged
     * events.
     */
    public static final com.google.mlkit.vision.common.internal.OooO0O0 OooO = com.google.mlkit.vision.common.internal.OooO0O0.OooO0O0();
    // True until the first successful detection, and again after release.
    @VisibleForTesting
    public static boolean OooOO0 = true;
    public final zzld OooO0o;
    public final BitmapInStreamingChecker OooO0oO = new BitmapInStreamingChecker();
    public final BarcodeScannerOptions OooO0Oo;
    public final OooO0O0 OooO0o0;
    /**
     * Holds the detector's zza result from load and is false before load runs. It is copied into
     * both logged events, and run does not check it.
     */
    public boolean OooO0oo;

    public OooO00o(MlKitContext context, BarcodeScannerOptions options, OooO0O0 detector) {
        zzld logger = zzlo.zza(zza.zzd());
        Preconditions.checkNotNull(context, "MlKitContext can not be null");
        Preconditions.checkNotNull(options, "BarcodeScannerOptions can not be null");
        this.OooO0Oo = options;
        this.OooO0o0 = detector;
        this.OooO0o = logger;
    }

    @Override // MLTask
    @WorkerThread
    public final synchronized List<Barcode> run(@NonNull InputImage image) throws MlKitException {
        List<Barcode> barcodes;
        zzix status;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // If this check throws, it does so before the try block, so nothing is logged for that
        // call.
        this.OooO0oO.check(image);
        try {
            barcodes = this.OooO0o0.OooO00o(image);
            status = zzix.zza;
        } catch (MlKitException exception) {
            // Error code 14 maps to one status and every other MlKitException maps to a second
            // one. Either way, the failure is logged with no barcodes and the original exception
            // is rethrown.
            OooOO0o(exception.getErrorCode() == 14 ? zzix.zzk : zzix.zzB, elapsedRealtime, image, null);
            throw exception;
        }
        OooOO0o(status, elapsedRealtime, image, barcodes);
        // The flag is cleared only after the success has been logged, so the first successful run
        // is reported with the flag still true.
        OooOO0 = false;
        return barcodes;
    }

    @Override // MLTask
    @WorkerThread
    public final synchronized void load() throws MlKitException {
        this.OooO0oo = this.OooO0o0.zza();
    }

    @Override // MLTask
    @WorkerThread
    public final synchronized void release() {
        // Resetting the static flag makes the next successful run of any instance count as a first
        // run again.
        this.OooO0o0.zzc();
        OooOO0 = true;
    }

    @WorkerThread
    public final void OooOO0o(final zzix errorCode, final long startTime, @NonNull final InputImage image, @Nullable final List<Barcode> list) {
        // Collects the converted format and value type of each barcode. On the failure path the
        // list is null, so both collections stay empty.
        final zzby formats = new zzby<>();
        final zzby valueTypes = new zzby<>();
        if (list != null) {
            for (Barcode barcode : list) {
                formats.zzd(zza.zza(barcode.getFormat()));
                valueTypes.zzd(zza.zzb(barcode.getValueType()));
            }
        }
        // Latency in milliseconds, measured from the start time taken in run until now on the same
        // elapsedRealtime clock.
        final long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        // Builds the per-call event from the captured latency, status, formats and image, along
        // with the current fields.
        zzlb eventSupplier = () -> {
            zzjk scanOptionsBuilder = new zzjk();
            zzir callInfo = new zzir();
            callInfo.zza(elapsedRealtime);
            callInfo.zzb(errorCode);
            callInfo.zzc(OooOO0);
            Boolean bool = Boolean.TRUE;
            callInfo.zzd(bool);
            callInfo.zze(bool);
            scanOptionsBuilder.zza(callInfo.zzf());
            scanOptionsBuilder.zzb(zza.zzc(this.OooO0Oo));
            scanOptionsBuilder.zzc(formats.zzf());
            scanOptionsBuilder.zzd(valueTypes.zzf());
            scanOptionsBuilder.zze(zzlp.zza(image.getFormat(), OooO.OooO0Oo(image)));
            zzja event = new zzja();
            event.zzc(this.OooO0oo);
            event.zzd(scanOptionsBuilder.zzf());
            return zzle.zzc(event);
        };
        // The per-call event goes to zza. A detection record built from the same status, flag,
        // image, options, formats and value types then goes to zzb together with the latency.
        this.OooO0o.zza(eventSupplier, zziy.zzh);
        zzdz aggregatedBuilder = new zzdz();
        aggregatedBuilder.zza(errorCode);
        aggregatedBuilder.zzb(OooOO0);
        com.google.mlkit.vision.common.internal.OooO0O0 imageUtils = OooO;
        aggregatedBuilder.zzc(zzlp.zza(imageUtils.OooO0OO(image), imageUtils.OooO0Oo(image)));
        aggregatedBuilder.zzd(zza.zzc(this.OooO0Oo));
        aggregatedBuilder.zze(formats.zzf());
        aggregatedBuilder.zzf(valueTypes.zzf());
        zzea detectionData = aggregatedBuilder.zzg();
        // Wraps the detection, count and stats that the logger passes in into an aggregated event,
        // tagged with the load result.
        zzla<zzea> aggregatedSupplier = (detection, count, stats) -> {
            zzja event = new zzja();
            event.zzc(this.OooO0oo);
            zzdy optionsBuilder = new zzdy();
            optionsBuilder.zzb(count);
            optionsBuilder.zza(detection);
            optionsBuilder.zzc(stats);
            event.zze(optionsBuilder.zzd());
            return zzle.zzc(event);
        };
        this.OooO0o.zzb(detectionData, elapsedRealtime, zziy.zzaY, aggregatedSupplier);
    }
}
