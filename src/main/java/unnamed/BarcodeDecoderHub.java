/*
 * Runs every registered barcode decoder on the same frame in parallel and emits the first
 * successful result that has non-empty text. Decoders sit in an insertion-ordered set, so adding
 * the same one twice has no effect; the constructor registers two. decodeAll times each decoder's
 * stream and subscribes it on the io scheduler, then merges the streams. The first hit goes to
 * DecodeResultHandler and to an optional weakly held callback before delivery on the main thread.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BarcodeDecoderHub {
    public static BarcodeDecoderHub sharedInstance = new BarcodeDecoderHub();
    public final Set<ScanResult3> decoders = new LinkedHashSet<>(3);

    public WeakReference<ResultProducer<Unit>> callbackRef = null;

    public BarcodeDecoderHub() {
        addDecoder(DefaultBarcodeDecoder.getInstance());
        addDecoder(MlKitBarcodeDecoder.getInstance());
    }

    public static BarcodeDecoderHub getInstance() {
        return sharedInstance;
    }

    public void addDecoder(ScanResult3 decoder) {
        decoders.add(decoder);
    }

    public Observable<DecodeResult> decodeAll(byte[] data, Point point, Point point2, int i, Rect rect, int i2) {
        List<Observable<DecodeResult>> observables = new ArrayList<>();
        for (ScanResult3 decoder : decoders) {
            // Timing starts when the chain is assembled here, so the cost includes any wait before
            // subscription as well as the decode.
            final long startTime = System.currentTimeMillis();
            observables.add(decoder.decode(data, point, point2, i, rect, i2).map(new Func1<DecodeResult, DecodeResult>() {
                @Override
                public DecodeResult call(DecodeResult source) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    // A new result carries the cost time without touching the decoder's object; a
                    // null source still produces a result holding only the time.
                    DecodeResult copy = new DecodeResult();
                    copy.setCostTime(elapsed);
                    if (source != null) {
                        copy.setContent(source.getContent());
                        copy.setPoints(source.getPoints());
                        copy.setFormat(source.getFormat());
                        copy.setSuccess(source.isSuccess());
                        copy.setSource(source.getSource());
                    }
                    return copy;
                }
            }).subscribeOn(Schedulers.io()));
        }
        return Observable.merge(observables).filter(new Func1<DecodeResult, Boolean>() {
            @Override
            public Boolean call(DecodeResult result) {
                if (result == null) {
                    return false;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(result.getSource() != null ? result.getSource().getSourceName() : null);
                sb.append(":");
                sb.append(result.text);
                // A result passes only when its text is non-empty and it is marked successful; if
                // no decoder ever passes, first() ends the stream with an error.
                return !TextUtils.isEmpty(result.text) && result.isSuccess();
            }
        }).first().doOnNext(new Action1<DecodeResult>() {
            @Override
            public void call(DecodeResult result) {
                // Runs once, for the first accepted result, on the thread that emitted it, since
                // the switch to the main thread comes later.
                DecodeResultHandler.handle(result);
                if (BarcodeDecoderHub.this.callbackRef != null) {
                    // The referent may already have been collected, in which case nothing is
                    // invoked.
                    ResultProducer callback = (ResultProducer) BarcodeDecoderHub.this.callbackRef.get();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public void setCallback(ResultProducer<Unit> callback) {
        // Replaces any earlier callback and keeps only a weak reference, so the caller must hold
        // the callback strongly for it to fire.
        this.callbackRef = new WeakReference<>(callback);
    }

    public void clearCallback() {
        WeakReference<ResultProducer<Unit>> weakReference = this.callbackRef;
        if (weakReference != null) {
            // Clearing the reference first stops a pipeline still holding the old reference from
            // reaching the callback.
            weakReference.clear();
        }
        this.callbackRef = null;
    }
}
