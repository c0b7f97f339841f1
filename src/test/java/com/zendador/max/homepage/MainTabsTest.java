/*
 * Opens the main page by its deep link, waits for the pager's adapter, taps the store tab and
 * checks that the pager follows. It then waits until the analytics singleton's unread count is
 * positive and the messages tab shows that same number. Tab views are reached through the
 * navigation view's first child, whose children are taken to be the tab items in bar order.
 */
package com.zendador.max.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zendador.max.bottomtab.item.BaseTabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;

/**
 * The main page lays out its bottom tabs (the built-in ones until the backend's tab config,
 * which it caches, is there); a tap on a tab shows its page, and the messages tab carries the
 * unread count the backend gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTabsTest {

  @Test
  public void aTappedTabShowsItsPageAndTheMessagesTabItsUnreadCount() throws Exception {
    Application app = AppStart.run();
    Navigator2.instance.navigate(app, "agmax://main/home", null, -1, -1, -1, -1);
    MainActivity page = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
    // The pager's adapter is set asynchronously; until it is set, the current item has nothing
    // behind it.
    Await.until(() -> page.getViewBinding().pagerView.getAdapter() != null);
    assertEquals(0, page.getViewBinding().pagerView.getCurrentItem());

    // The tap is on the tab item itself, as a user would tap it, not a direct change of the
    // pager's page.
    tab(page, MainActivity.TAB_INDEX_STORE).performClick();
    assertEquals(MainActivity.TAB_INDEX_STORE, page.getViewBinding().pagerView.getCurrentItem());

    // the switch also fetched the unread count for the messages tab's badge
    Await.until(() -> unnamed.Analytics.getInstance().getUnreadCount() > 0
        && Views.findText(tab(page, MainActivity.TAB_INDEX_MSG), String.valueOf(unnamed.Analytics.getInstance().getUnreadCount())) != null);
  }

  /** The tab item at the place, as the bar shows it. */
  private static BaseTabItem tab(MainActivity page, int place) {
    // The bar's first child must hold one child per tab, indexed as the TAB_INDEX constants.
    // Views.find then looks for the BaseTabItem inside that slot.
    return Views.find(((android.view.ViewGroup) page.getViewBinding().navigationView.getChildAt(0)).getChildAt(place), BaseTabItem.class);
  }
}
