/*
 * Queues top-of-screen notifications and shows them one at a time on the decor view of the
 * currently resumed activity. addNotify appends to a synchronized list and posts showRunnable when
 * no notification view is visible. showNextNotify peeks at the head, adds a new TopNotifyView,
 * removes the head only once that view is shown, and reschedules itself after the stay time plus
 * one second. A dismissal with code 0 calls onDismissed, which cancels the pending run and posts a
 * fresh one, so the next item appears without waiting for the timer.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.zendador.max.msg.topnotify.data.TopNotifyObj;
import com.zendador.max.msg.topnotify.ui.TopNotifyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class TopNotifyManager {

  public static volatile TopNotifyManager instance;

  public final List<TopNotifyObj> notifyQueue = Collections.synchronizedList(new ArrayList<TopNotifyObj>());

  /**
   * The handler is created without a Looper argument, so it posts to the looper of the thread that
   * constructs the manager.
   */
  public Handler handler = new Handler();

  public Runnable showRunnable = new Runnable() {
    public void run() {
      showNextNotify(TopNotifyManager.this);
    }
  };

  public static final TopNotifyManager getInstance() {
    return instance;
  }

  public static final void onDismissed(TopNotifyManager manager) {
    manager.restartShow();
  }

  public static final void setInstance(TopNotifyManager manager) {
    instance = manager;
  }

  public final void addNotify(String id, String title,
      String content, Integer stayTime,
      HashMap<String, String> params) {
    // Null or empty content is dropped without being queued.
    if ((content != null) && content.length() != 0) {
      notifyQueue.add(new TopNotifyObj(id, title, content, stayTime,
          params));
      Activity activity = ActivityMonitor.getResumedActivity();
      if (activity != null) {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) (decorView instanceof ViewGroup ? decorView : null);
        if (!isNotifyVisible(viewGroup) && handler != null) {
          handler.post(showRunnable);
        }
      }
    }
  }

  public static final void showNextNotify(TopNotifyManager manager) {
    TopNotifyObj topNotifyObj = manager.peekNotify();
    if (topNotifyObj != null) {
      // A missing or non-positive stay time is replaced by 5 on the queued object itself, so the
      // delay below uses the same value.
      if ((topNotifyObj.getStayTime() != null ? topNotifyObj.getStayTime() : 0) <= 0) {
        topNotifyObj.setStayTime(5);
      }
      // Show the notification view only when the decor view spans the full screen width
      Activity activity = ActivityMonitor.getResumedActivity();
      if (activity != null) {
        View rootView = activity.getWindow().getDecorView();
        final ViewGroup decorView = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        // When the width check fails, the head stays queued and the delayed run scheduled below
        // tries again.
        if (decorView != null && decorView.getWidth() == DeviceUtils.getScreenWidth()) {
          int index = manager.indexOfNotifyView(decorView);
          // -2 is the not-found result of indexOfNotifyView. An existing notification view is
          // removed first, so this path leaves at most one attached.
          if (index != -2) {
            decorView.removeViewAt(index);
          }
          TopNotifyView topNotifyView = new TopNotifyView(activity, null, 0, 6, null);
          decorView.addView(topNotifyView);
          topNotifyView.show(topNotifyObj, new NotifyDismissCallback(activity, decorView, manager, topNotifyView));
          manager.removeFirstNotify();

        }
        // For a stay time of 5, this reschedules after 6000 ms. The loop continues while items
        // remain and an activity is resumed, and it stops when peekNotify finds the queue empty or
        // no activity is resumed.
        manager.scheduleShowDelayed(1000L * ((topNotifyObj.getStayTime() != null ? topNotifyObj.getStayTime() : 5) + 1));
      }
    }
  }

  public final void scheduleShowDelayed(long delayMillis) {
    if (handler != null) {
      handler.postDelayed(showRunnable, delayMillis);
    }
  }

  public final TopNotifyObj peekNotify() {
    // Iterating a synchronizedList requires holding its lock, which is why both queue methods lock
    // the list itself.
    synchronized (notifyQueue) {
      Iterator<TopNotifyObj> it = notifyQueue.iterator();
      return it.hasNext() ? it.next() : null;
    }
  }

  public final void removeFirstNotify() {
    synchronized (notifyQueue) {
      Iterator<TopNotifyObj> it = notifyQueue.iterator();
      if (it.hasNext()) {
        it.next();
        it.remove();
      }
      Unit unitValue = Unit.INSTANCE;
    }
  }

  public final int indexOfNotifyView(ViewGroup decorView) {
    int count = (decorView != null ? decorView.getChildCount() : 0);
    for (int i = 0; i < count; i++) {
      View childAt = (decorView != null ? decorView.getChildAt(i) : null);
      if (childAt instanceof TopNotifyView) {
        return i;
      }
    }
    return -2;
  }

  /**
   * Only the first TopNotifyView child is examined. A hidden one counts as not visible, so
   * addNotify will start showing again.
   */
  public final boolean isNotifyVisible(ViewGroup decorView) {
    int it = (decorView != null) ? decorView.getChildCount() : 0;
    for (int i = 0; i < it; i++) {
      View childAt = (decorView != null ? decorView.getChildAt(i) : null);
      TopNotifyView topNotifyView = (TopNotifyView) (childAt instanceof TopNotifyView ? childAt : null);

      if (topNotifyView != null) {
        return topNotifyView.getVisibility() == View.VISIBLE;
      }
    }

    return false;
  }

  /**
   * Removing pending runs first keeps an earlier delayed run from firing alongside the freshly
   * posted one.
   */
  public final void restartShow() {
    if (handler != null) {
      handler.removeCallbacks(showRunnable);
    }
    if (handler != null) {
      handler.post(showRunnable);
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public final TopNotifyManager getInstance() {
      TopNotifyManager notifyManagerInstance = TopNotifyManager.getInstance();
      if (notifyManagerInstance == null) {
        // Locks the Companion and re-reads the volatile instance, so concurrent callers through
        // this Companion end up sharing one manager.
        synchronized (this) {
          notifyManagerInstance = TopNotifyManager.getInstance();
          if (notifyManagerInstance == null) {
            TopNotifyManager manager = new TopNotifyManager();
            TopNotifyManager.setInstance(manager);
            notifyManagerInstance = manager;
          }
        }
      }
      return notifyManagerInstance;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
