/*
 * Answers the two visibility checks through delegate when one is set. Otherwise it uses
 * FlingInterpolator's scroll tests on the header at touchPoint, and reverse, true by default, goes
 * only to the downward test.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewTouchFilter implements ViewVisibilityChecker {
  public PointF touchPoint;
  public boolean reverse = true;
  public ViewVisibilityChecker delegate;

  @Override
  public boolean isVisible(View header) {
    if (delegate != null) {
      return delegate.isVisible(header);
    }
    return FlingInterpolator.canScrollUpAt(header, touchPoint);
  }

  @Override
  public boolean isHidden(View header) {
    if (delegate != null) {
      return delegate.isHidden(header);
    }
    return FlingInterpolator.canScrollDownAt(header, touchPoint, reverse);
  }
}
