/*
 * Reports through an ItemExposureListener when RecyclerView items become, or stop being, visible
 * enough. Scroll changes, global layouts and a check 200 ms after each resume all call
 * reportVisibleItems. That method asks the layout manager for the visible position range and
 * passes each position's view to trackItemExposure. trackedPositions holds the positions already
 * reported as exposed, so each is reported once until it drops below the threshold or the map is
 * cleared on pause or destroy. The owning Lifecycle drives setup and teardown: resume attaches the
 * layout listener, pause detaches it, and destroy drops the view and listener references.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendador.log.Luke;

import java.util.HashMap;

public final class RecyclerViewTracker {

   public ItemExposureListener listener;
   public RecyclerView recyclerView;
   public final Lifecycle lifecycle;
   /**
    * A view counts as exposed when its visible extent reaches its measured size divided by this;
    * it must be nonzero because it is an integer divisor.
    */
   public final int ratioDivisor;
   /**
    * Keys and values are both the item position; a present key means that position was already
    * reported as exposed.
    */
   public final HashMap<Integer, Object> trackedPositions;
   public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

   static {
      new Companion();
   }

   public static final void onScrollChanged(RecyclerViewTracker tracker) {
      tracker.reportVisibleItems();
   }

   public static final void onResumeDelayed(RecyclerViewTracker tracker) {
      tracker.reportVisibleItems();
   }

   public static final void onGlobalLayout(RecyclerViewTracker tracker) {
      tracker.reportVisibleItems();
   }

   /**
    * Pause detaches the layout listener and forgets reported positions, so items are reported
    * again after the next resume. Resume reattaches the listener and schedules one more check 200
    * ms later. Destroy releases the references, and other events are ignored.
    */
   public static final void onLifecycleEvent(RecyclerViewTracker tracker, LifecycleOwner owner, Lifecycle.Event event) {
      switch (event) {
         case ON_PAUSE:
            tracker.unregisterLayoutListener();
            tracker.clearTrackedPositions();
            break;
         case ON_RESUME: {
            RecyclerView view = tracker.recyclerView;
            if (view != null) {
               ViewTreeObserver observer = view.getViewTreeObserver();
               if (observer != null) {
                  observer.addOnGlobalLayoutListener(tracker.layoutListener);
               }
            }
            RecyclerView delayedView = tracker.recyclerView;
            if (delayedView != null) {
               delayedView.postDelayed(() -> onResumeDelayed(tracker), 200L);
            }
            break;
         }
         case ON_DESTROY:
            tracker.onDestroy();
            break;
         default:
            break;
      }
   }

   // Smallest of the first positions and largest of the last positions across all spans
   public static final int[] unionRange(int[] positions1, int[] positions2) {
      // Both arrays must be non-empty, since index 0 seeds each bound. Example: firsts {3, 1, 2}
      // and lasts {7, 9, 8} give {1, 9}.
      int min = positions1[0];
      int max = positions2[0];
      int length1 = positions1.length;
      for (int index = 1; index < length1; ++index) {
         if (min > positions1[index]) {
            min = positions1[index];
         }
      }

      int length2 = positions2.length;
      for (int index = 1; index < length2; ++index) {
         if (max < positions2[index]) {
            max = positions2[index];
         }
      }

      return new int[]{min, max};
   }

   public final int[] getLinearRange(LinearLayoutManager manager) {
      int firstVisible = manager.findFirstVisibleItemPosition();
      int lastVisible = manager.findLastVisibleItemPosition();
      return new int[]{firstVisible, lastVisible};
   }

   public final int[] getGridRange(GridLayoutManager manager) {
      int firstVisible = manager.findFirstVisibleItemPosition();
      int lastVisible = manager.findLastVisibleItemPosition();
      return new int[]{firstVisible, lastVisible};
   }

   /**
    * Staggered grids report one first and one last position per span, so both arrays are sized by
    * span count and then merged into one range.
    */
   public final int[] getStaggeredRange(StaggeredGridLayoutManager manager) {
      int[] firstPositions = new int[manager.getSpanCount()];
      int[] lastPositions = new int[manager.getSpanCount()];
      manager.findFirstVisibleItemPositions(firstPositions);
      manager.findLastVisibleItemPositions(lastPositions);
      return unionRange(firstPositions, lastPositions);
   }


   /**
    * Proceeds only when the list is visible, shown and has a non-empty global visible rectangle.
    * Then every position from the first visible to the last visible, inclusive, goes to
    * trackItemExposure with the manager's orientation.
    */
   public final void reportVisibleItems() {
      RecyclerView view = recyclerView;
      if (view != null && view.getVisibility() == View.VISIBLE) {
         view = recyclerView;
         if (view != null && view.isShown()) {
            view = recyclerView;
            if (view != null && view.getGlobalVisibleRect(new Rect())) {
               int orientation;
               RecyclerView.LayoutManager layoutManager;
               if(recyclerView != null ){ //kotlin 的?.

                  layoutManager = recyclerView.getLayoutManager();
               }else {
                  layoutManager=null;
               }
               // Stays {0, 0} for a layout manager of another type, whose orientation falls back
               // to 0, so only position 0 is checked; with no layout manager each view is null and
               // nothing is reported.
               int[] visible = new int[]{0, 0};
               if (layoutManager instanceof LinearLayoutManager) {
                  orientation = ((LinearLayoutManager)layoutManager).getOrientation();
                  visible = this.getLinearRange((LinearLayoutManager)layoutManager);
               } else if (layoutManager instanceof GridLayoutManager) {
                  orientation = ((GridLayoutManager)layoutManager).getOrientation();
                  visible = this.getGridRange((GridLayoutManager)layoutManager);
               } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                  orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
                  visible = this.getStaggeredRange((StaggeredGridLayoutManager)layoutManager);
               } else {
                  orientation = 0;
               }

               if (visible.length < 2) {
                  return;
               } else {
                  Luke.logDefault$default(Luke.INSTANCE, "recyclerViewTrack", "\u5c4f\u5e55\u5185View\u7684\u5c55\u793a\u533a\u95f4 " + visible[0] + "~~~~~" + visible[1], null, null, 12, null);

                  int position = visible[0];
                  int last = visible[1];

                  // Inclusive walk: a range of 4 to 6 checks positions 4, 5 and 6, while a
                  // reversed range checks nothing.
                  if (position <= last) {
                     while(true) {
                        View itemView;
                        if (layoutManager == null) {
                           itemView = null;
                        } else {
                           itemView = layoutManager.findViewByPosition(position);
                        }

                        trackItemExposure(itemView, position, orientation);
                        if (position == last) {
                           break;
                        }

                        ++position;
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * A null, hidden or off-screen view is ignored and its tracked state is left unchanged.
    * Otherwise the view counts as exposed when its visible height (orientation 1, vertical) or
    * width (orientation 0, horizontal) reaches the measured size divided by ratioDivisor. Other
    * orientation values never count.
    */
   public final void trackItemExposure(View view, int position, int orientation) {
      if (view != null && view.getVisibility() == View.VISIBLE && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
         boolean horizontalEnough;
         boolean verticalEnough;
         Rect rect = new Rect();
         boolean visible = view.getGlobalVisibleRect(rect);
         // Integer division: with ratioDivisor 2 and a measured height of 301 the threshold is
         // 150, so a visible height of 160 counts and 140 does not.
         if (orientation == 1) {
            verticalEnough = rect.height() >= view.getMeasuredHeight() / this.ratioDivisor;
         } else {
            verticalEnough = false;
         }

         if (orientation == 0) {
            horizontalEnough = rect.width() >= view.getMeasuredWidth() / this.ratioDivisor;
         } else {
            horizontalEnough = false;
         }

         if (visible && (verticalEnough || horizontalEnough)) {
            // Only the first exposure of a position is logged and reported. The layout listener is
            // then removed, so later checks come from scroll changes and resume.
            if (this.trackedPositions.get(position) == null) {
               this.trackedPositions.put(position, position);
               Luke.logDefault$default(Luke.INSTANCE, "recyclerViewTrack", "\u4e1a\u52a1\u6253\u70b9 " + position, null, null, 12, null);
               this.unregisterLayoutListener();
               ItemExposureListener exposureListener = this.listener;
               if (exposureListener != null) {
                  exposureListener.onExposure(view, true, position);
               }
            }
         } else {
            // Below the threshold the position is forgotten and reported as not exposed on every
            // such pass, even if it was never reported as exposed.
            this.trackedPositions.remove(position);
            ItemExposureListener exposureListener = this.listener;
            if (exposureListener != null) {
               exposureListener.onExposure(view, false, position);
            }
         }
      }

   }

   public final void onDestroy() {
      this.clearTrackedPositions();
      this.recyclerView = null;
      this.listener = null;
   }

   /**
    * Removes the layout listener only while the view's ViewTreeObserver is alive, because calling
    * remove on a dead observer throws IllegalStateException.
    */
   public final void unregisterLayoutListener() {
      if (this.recyclerView != null) {
          ViewTreeObserver observer ;

          if(recyclerView != null){
             observer = recyclerView.getViewTreeObserver();
          }
          else {
             observer = null;
          }

          if (observer != null && observer.isAlive()) {

              if(recyclerView != null) {
                  ViewTreeObserver currentObserver = recyclerView.getViewTreeObserver();
                  if (currentObserver != null) {
                      currentObserver.removeOnGlobalLayoutListener(layoutListener);
                  }
              }
         }
      }

   }

   public final void clearTrackedPositions() {
      this.trackedPositions.clear();
   }

   /**
    * Registers a lifecycle observer and a scroll-changed listener, while the global layout
    * listener waits for ON_RESUME. A null lifecycle or view skips the matching registration.
    */
   public RecyclerViewTracker(RecyclerView recyclerView, Lifecycle lifecycle, int ratioDivisor, ItemExposureListener listener) {
      this.recyclerView = recyclerView;
      this.lifecycle = lifecycle;
      this.ratioDivisor = ratioDivisor;
      this.listener = listener;
      this.layoutListener =  () -> onGlobalLayout(this);

      if (lifecycle != null) {
         lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> onLifecycleEvent(this, owner, event));
      }

      if (this.recyclerView != null) {
         ViewTreeObserver observer = this.recyclerView.getViewTreeObserver();
         if (observer != null) {
            observer.addOnScrollChangedListener(() -> onScrollChanged(this));
         }
      }

      if (this.recyclerView != null) {
         this.recyclerView.getLayoutManager();
      }

      this.trackedPositions = new HashMap<>();
    }

   public static final class Companion {
      public Companion() {
      }
   }

}
