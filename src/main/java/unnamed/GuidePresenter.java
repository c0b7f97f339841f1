/*
 * The setters return this, so the parent and listener can be chained before show. Each show puts a
 * fresh full-size container in the parent and starts its loading.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zendador.max.homepage.ad.guide.LauncherGuideContainer;

import kotlin.Unit;

/**
 * Shows the launch guide pages (LauncherGuideContainer) in a parent view and tells its listener,
 * on the main thread, once the guide is skipped, finished or could not be loaded.
 */
public final class GuidePresenter {
    public ViewGroup parent;
    public GuideListener listener;

    public final GuidePresenter setParent(@NonNull ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    public final GuidePresenter setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public final void show() {
        // show needs a parent, so calling it before setParent throws.
        if (parent == null) {
            throw new RuntimeException("parent must not be null");
        }
        final ViewGroup group = parent;
        // Clearing first drops any earlier guide, so calling show again leaves only one container.
        group.removeAllViews();
        LauncherGuideContainer container = new LauncherGuideContainer(group.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOnListener(() -> {
            // The container may call back from its loading thread.
            group.post(() -> {
                // The listener is read when the posted block runs, so a listener set or cleared
                // after show still counts; with no listener set, nothing is told.
                GuideListener current = listener;
                if (current != null) {
                    current.onFinish();
                }
            });
            return Unit.INSTANCE;
        });
        group.addView(container);
        // Loading starts only after the callback is set and the container is in the parent.
        container.loadData();
    }

    public interface GuideListener {
        void onFinish();
    }
}
