/*
 * Declares a fluent view contract whose setters each return the ViewHost itself for chaining,
 * built on SmartRefreshLayout's RefreshState, RefreshComponent and RefreshLayout types.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface ViewHost {

  ViewHost setConfig(@NonNull RefreshState refreshState);

  ViewHost reset();

  /**
   * Returns a ValueAnimator for the given count rather than a ViewHost, so it ends a call chain.
   */
  ValueAnimator createAnimator(int count);

  ViewHost setPosition(int position, boolean isNoAnimator);

  @NonNull
  RefreshLayout getIndicatorConfig();

  ViewHost setAutoPlay(boolean isAutoPlay);

  ViewHost setCount(int count);

  ViewHost setPageIndex(@NonNull RefreshComponent style, boolean isResetPrevious);

  ViewHost setIndicatorStyle(@NonNull RefreshComponent type);

  ViewHost setStateColor(@NonNull RefreshComponent i, int color);


}
