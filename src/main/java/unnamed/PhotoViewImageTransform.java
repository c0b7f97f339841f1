/*
 * Image-change transition that, for photo views, replaces the bounds and matrix recorded by
 * ChangeImageTransform with those taken from the view's attacher. Both capture passes call the
 * base class first and then overwrite its entries, while views of any other type keep the base
 * values.
 */
package unnamed;

import android.transition.ChangeImageTransform;
import android.transition.TransitionValues;
import android.view.View;

import com.youzan.yzimg.YzPhotoView;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotoViewImageTransform extends ChangeImageTransform {
    /**
     * Holds no state, so one shared instance serves every transition.
     */
    public static final Tracker2 TRACKER = new Tracker2(null);

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // The base capture must run first; in the other order, it would overwrite the photo view's
        // values.
        super.captureStartValues(transitionValues);
        Tracker2.recordValues(TRACKER, transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        Tracker2.recordValues(TRACKER, transitionValues);
    }

    public static final class Tracker2 {
        public Tracker2() {
        }

        public Tracker2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final void recordValues(Tracker2 tracker2, TransitionValues transitionValues) {
            tracker2.captureValues(transitionValues);
        }

        // Stores the photo view's own bounds and matrix under the keys ChangeImageTransform reads
        public final void captureValues(TransitionValues transitionValues) {
            View view = transitionValues.view;
            if (view instanceof YzPhotoView) {
                Map<String, Object> values = transitionValues.values;
                YzPhotoView photoView = (YzPhotoView) view;
                values.put("android:changeImageTransform:bounds", photoView.getAttacher().getBounds());
                values.put("android:changeImageTransform:matrix", photoView.getAttacher().getMatrix());
            }
        }
    }
}
