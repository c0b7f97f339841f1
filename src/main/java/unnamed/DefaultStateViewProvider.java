/*
 * Supplies the views for state placeholders: a failure view wired to a retry callback, a skeleton
 * loading view, and, for the divider slot, an empty-state view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.zendador.max.widget.state.view.FailView;
import com.zendador.max.widget.state.view.SkeletonView;

public final class DefaultStateViewProvider extends StateViewFactory {
   public DefaultStateViewProvider() {
      super(null, 1, null);
   }

   @Override
   public View createFailView(Context context, Runnable onRetry) {
      com.zendador.max.widget.state.view.FailView view = new com.zendador.max.widget.state.view.FailView(context, null, 0, 6, null);
      // Tapping retry on the failure view runs the caller's runnable.
      view.setOnRetryListener(onRetry);
      return view;
   }

   @Override
   public View createSkeletonView(Context context) {
      return new SkeletonView(context, null, 0, 6, null);
   }

   @Override
   public View createDividerView(Context context) {
      return EmptyStateHelper.Companion.createEmptyView$default(EmptyStateHelper.Companion, context, null, 2, null);
   }
}
