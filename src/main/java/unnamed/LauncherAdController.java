/*
 * Drives a full-screen LauncherAdView inside a caller-supplied container through fluent setters.
 * The call order is setParent, optionally setListener and setDuration, then showAd, bindAdData and
 * releaseAd. showAd builds the view hidden, and bindAdData starts it and makes it visible.
 * Listener events read the current listener when they fire, so it can be set or replaced after
 * showAd.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.homepage.ad.ad.LauncherAdView;
import com.zendador.max.homepage.tab.vo.LaunchAd;

import kotlin.Unit;

public final class LauncherAdController {
    /**
     * May be null; clicks and finish events are then ignored.
     */
    public AdListener listener;
    public LauncherAdView adView;
    /**
     * Must be set before showAd, and is cleared by releaseAd.
     */
    public ViewGroup parent;
    /**
     * Stays null unless setDuration is called; it is handed to the view as-is.
     */
    public Long duration;

    /**
     * Throws RuntimeException when no parent is set, including after releaseAd until setParent is
     * called again.
     */
    public final void showAd() {
        if (parent == null) {
            throw new RuntimeException("parent must not be null");
        }

        // Clears the container first, so repeated calls leave only the newest ad view.
        parent.removeAllViews();
        LauncherAdView view = new LauncherAdView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Kept hidden until bindAdData or show makes it visible.
        view.setVisibility(View.GONE);
        LaunchAd ad = LaunchAdCache.instance.getLaunchAd();
        // Falls back to the empty string when no cached ad or no link exists; it is captured now,
        // not read again at click time.
        final String adClickLink = (ad == null || (ad.getLinkUri()) == null) ? "" : ad.getLinkUri();

        view.setOnAdClickListener(() -> {
            // The listener is looked up when the event fires, not when showAd runs.
            AdListener adListener = getListener(LauncherAdController.this);
            if (adListener != null) {
                adListener.onAdClick(adClickLink);
                // The callback is a Kotlin function, so it returns Unit when the event was
                // delivered and null when no listener was set.
                return Unit.INSTANCE;
            } else {
                return null;
            }
        });

        view.setOnFinishListener(() -> {
            AdListener adListener = getListener(LauncherAdController.this);
            if (adListener != null) {
                adListener.onFinish();
                return Unit.INSTANCE;
            } else {
                return null;
            }
        });

        // Stored so bindAdData, show and releaseAd can reach the view.
        this.adView = view;
        parent.addView(view);
    }

    /**
     * Stops the view's timer before detaching it, then drops both the view and the container.
     */
    public final void releaseAd() {
        LauncherAdView view = this.adView;
        if (view != null) {
            view.cancelTimer();
        }

        this.adView = null;
        ViewGroup group = this.parent;
        if (group != null) {
            group.removeAllViews();
        }

        this.parent = null;
    }

    /**
     * Without a prior showAd the view is null and only show runs, which also does nothing.
     */
    public final void bindAdData(String linkUri) {
        LauncherAdView view = this.adView;
        if (view != null) {
            view.showAd(linkUri, this.duration);
        }

        this.show();
    }

    public final void show() {
        LauncherAdView view = this.adView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }


    }

    public final LauncherAdController setListener(@Nullable AdListener listener) {

        this.listener = listener;
        return this;
    }

    /**
     * The primitive is boxed into the Long field.
     */
    public final LauncherAdController setDuration(@NonNull long duration) {

        this.duration = duration;
        return this;
    }

    public final LauncherAdController setParent(@NonNull ViewGroup parent) {

        this.parent = parent;
        return this;
    }

    /**
     * Static accessor used by the event lambdas to read the field.
     */
    public static final AdListener getListener(LauncherAdController controller) {
        return controller.listener;
    }

    public interface AdListener {
        void onAdClick(String linkUri);

        void onFinish();
    }
}
