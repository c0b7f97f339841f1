/*
 * Builds the options bundle for an activity scene transition with one named shared element. It
 * also installs shared-element callbacks that map that name to whatever view a provider returns at
 * mapping time. makeSceneTransitionBundle registers the exit callback on the calling activity
 * before creating the bundle. setEnterCallback registers the matching enter callback.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SharedElementHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @Nullable
        public final Bundle makeSceneTransitionBundle(@Nullable Activity activity, @Nullable ResultProducer<? extends View> provider, @Nullable String sharedElementId) {

            // The provider is called here and again in each callback, so the view in the bundle
            // and the view mapped later can be different objects.
            View sharedElement = provider == null ? null : provider.invoke();

            // Returns null, with no callback registered, when any input is missing, the provider
            // yields no view, or the name is empty.
            if (provider == null || sharedElement == null || activity == null || sharedElementId == null || sharedElementId.length() == 0) {
                return null;
            } else {

                setExitCallback(activity, sharedElementId, provider);

                return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementId).toBundle();
            }
        }

        public final void setEnterCallback(Activity activity, String sharedElementId, final ResultProducer<? extends View> provider) {
            if (activity != null) {
                activity.setEnterSharedElementCallback((SharedElementCallback)(new SharedElementCallback() {
                    @Override
                    public void onMapSharedElements(@Nullable List names, @Nullable Map sharedElements) {
                        super.onMapSharedElements(names, sharedElements);
                        // The provider is invoked without a null check, so it must be non-null
                        // when elements are mapped. A null view leaves the mapping the superclass
                        // produced.
                        View sharedElement = (View)provider.invoke();
                        if (sharedElement != null) {
                            if (sharedElements != null) {
                                // put replaces any view already mapped to this name; the returned
                                // old view is not used.
                                View replaced = (View)sharedElements.put(sharedElementId, sharedElement);
                            }
                        }
                    }
                }));
            }
        }

        public final void setExitCallback(Activity activity, String sharedElementId, final ResultProducer<? extends View> provider) {
            if (activity != null) {
                activity.setExitSharedElementCallback((SharedElementCallback)(new SharedElementCallback() {
                    @Nullable
                    @Override
                    public Parcelable onCaptureSharedElementSnapshot(@Nullable View sharedElement, @Nullable Matrix viewToGlobalMatrix, @Nullable RectF screenBounds) {
                        if (sharedElement != null) {
                            // Forcing alpha to 1 before the snapshot means a view made transparent
                            // still appears in the captured image.
                            sharedElement.setAlpha(1.0F);
                        }

                        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
                    }

                    @Override
                    public void onMapSharedElements(@Nullable List names, @Nullable Map sharedElements) {
                        super.onMapSharedElements(names, sharedElements);
                        View sharedElement = (View)provider.invoke();
                        if (sharedElement != null) {
                            if (sharedElements != null) {
                                View replaced = (View)sharedElements.put(sharedElementId, sharedElement);
                            }
                        }
                    }
                }));
            }
        }
    }
}
