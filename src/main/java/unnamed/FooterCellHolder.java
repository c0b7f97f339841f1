/*
 * Drives a footer cell in one of four visibility states over five views of an inflated binding.
 * createBinding inflates the layout and bindView stores it. The state methods then rewrite the
 * visibility of footerFrame, loadingStatusLayout, progressFrame, contentLayout and contentFrame.
 * bindView must run before any state method; until then, every read of binding throws.
 * showRetryState also attaches a click handler that calls back through dispatchClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zendador.mobile.adapter.databinding.DefaultFooterCellBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Footer cell whose state methods each set all five child views, so each state fully replaces the
 * previous one regardless of call order.
 */
public class FooterCellHolder implements FooterCell {
    /**
     * Set only by bindView; null until then, and each state method checks it before every use.
     */
    public DefaultFooterCellBinding binding;

    /**
     * The cast expects the binding made by createBinding; a binding of another type throws
     * ClassCastException.
     */
    @Override
    public void bindView(ViewBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = (DefaultFooterCellBinding) viewBinding;
    }

    /**
     * A null producer makes the click do nothing; the clicked view is not used.
     */
    public static final void dispatchClick(ResultProducer<Unit> resultProducer, View view) {
        if (resultProducer != null) {
            resultProducer.invoke();
        }
    }

    /**
     * Leaves footerFrame and contentLayout visible and hides the other three views.
     */
    @Override
    public void showLoadingState() {
        DefaultFooterCellBinding defaultFooterCellBinding = this.binding;
        DefaultFooterCellBinding defaultFooterCellBinding2 = null;
        // throwUninitializedPropertyAccessException never returns, so the null assignment after it
        // is never reached and the next line runs only with a real binding.
        if (defaultFooterCellBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding = null;
        }
        defaultFooterCellBinding.footerFrame.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding3 = this.binding;
        if (defaultFooterCellBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding3 = null;
        }
        defaultFooterCellBinding3.loadingStatusLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding4 = this.binding;
        if (defaultFooterCellBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding4 = null;
        }
        defaultFooterCellBinding4.progressFrame.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding5 = this.binding;
        if (defaultFooterCellBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding5 = null;
        }
        defaultFooterCellBinding5.contentLayout.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding6 = this.binding;
        if (defaultFooterCellBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            defaultFooterCellBinding2 = defaultFooterCellBinding6;
        }
        // defaultFooterCellBinding2 is set only in the else branch; the other branch throws before
        // this line.
        defaultFooterCellBinding2.contentFrame.setVisibility(View.GONE);
    }

    /**
     * Inflates with the parent's context and layout parameters but attachToRoot false, so the
     * caller decides when the view is added.
     */
    @Override
    public DefaultFooterCellBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return DefaultFooterCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Leaves footerFrame and loadingStatusLayout visible and hides progressFrame, contentLayout
     * and contentFrame.
     */
    @Override
    public void showNoMoreState() {
        DefaultFooterCellBinding defaultFooterCellBinding = this.binding;
        DefaultFooterCellBinding defaultFooterCellBinding2 = null;
        if (defaultFooterCellBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding = null;
        }
        defaultFooterCellBinding.footerFrame.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding3 = this.binding;
        if (defaultFooterCellBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding3 = null;
        }
        defaultFooterCellBinding3.loadingStatusLayout.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding4 = this.binding;
        if (defaultFooterCellBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding4 = null;
        }
        defaultFooterCellBinding4.progressFrame.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding5 = this.binding;
        if (defaultFooterCellBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding5 = null;
        }
        defaultFooterCellBinding5.contentLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding6 = this.binding;
        if (defaultFooterCellBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            defaultFooterCellBinding2 = defaultFooterCellBinding6;
        }
        defaultFooterCellBinding2.contentFrame.setVisibility(View.GONE);
    }

    /**
     * Sets all five views to GONE, so the footer takes no space.
     */
    @Override
    public void hideAll() {
        DefaultFooterCellBinding defaultFooterCellBinding = this.binding;
        DefaultFooterCellBinding defaultFooterCellBinding2 = null;
        if (defaultFooterCellBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding = null;
        }
        defaultFooterCellBinding.footerFrame.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding3 = this.binding;
        if (defaultFooterCellBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding3 = null;
        }
        defaultFooterCellBinding3.loadingStatusLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding4 = this.binding;
        if (defaultFooterCellBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding4 = null;
        }
        defaultFooterCellBinding4.progressFrame.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding5 = this.binding;
        if (defaultFooterCellBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding5 = null;
        }
        defaultFooterCellBinding5.contentLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding6 = this.binding;
        if (defaultFooterCellBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            defaultFooterCellBinding2 = defaultFooterCellBinding6;
        }
        defaultFooterCellBinding2.contentFrame.setVisibility(View.GONE);
    }

    /**
     * Leaves footerFrame and progressFrame visible and hides the rest, then makes progressFrame
     * clickable. The listener stays after a later state change. Those states set progressFrame to
     * GONE, so it gets no taps there.
     */
    @Override
    public void showRetryState(final ResultProducer<Unit> resultProducer) {
        DefaultFooterCellBinding defaultFooterCellBinding = this.binding;
        DefaultFooterCellBinding defaultFooterCellBinding2 = null;
        if (defaultFooterCellBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding = null;
        }
        defaultFooterCellBinding.footerFrame.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding3 = this.binding;
        if (defaultFooterCellBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding3 = null;
        }
        defaultFooterCellBinding3.loadingStatusLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding4 = this.binding;
        if (defaultFooterCellBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding4 = null;
        }
        defaultFooterCellBinding4.progressFrame.setVisibility(View.VISIBLE);
        DefaultFooterCellBinding defaultFooterCellBinding5 = this.binding;
        if (defaultFooterCellBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding5 = null;
        }
        defaultFooterCellBinding5.contentLayout.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding6 = this.binding;
        if (defaultFooterCellBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            defaultFooterCellBinding6 = null;
        }
        defaultFooterCellBinding6.contentFrame.setVisibility(View.GONE);
        DefaultFooterCellBinding defaultFooterCellBinding7 = this.binding;
        if (defaultFooterCellBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            defaultFooterCellBinding2 = defaultFooterCellBinding7;
        }
        // tapping the retry area runs the supplied callback
        defaultFooterCellBinding2.progressFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each call replaces the earlier listener, so only the latest producer runs on a
                // tap.
                FooterCellHolder.dispatchClick(resultProducer, view);
            }
        });
    }
}
