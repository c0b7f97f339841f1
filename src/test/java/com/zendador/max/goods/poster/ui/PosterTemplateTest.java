/*
 * Each test starts the app and the backend, lets the router resolve the templates route to an
 * intent, and builds the templates page from that intent. One test reads the page's view model
 * once it holds the templates. Two tests drive the list's DefaultItemAnimator directly on the
 * first card. The last scrolls to the footer after the second page load ends.
 */
package com.zendador.max.goods.poster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.goods.poster.data.PosterToolsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.LoadState;
import unnamed.Navigator2;
import unnamed.R;

/**
 * The poster templates page (agmax://marketing/poster/template) lists the
 * backend's templates, followed by the page's own "make your own" placeholder card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class PosterTemplateTest {

  @Test
  public void templatesComeFromTheBackendWithThePlaceholderLast() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    Navigator2.INSTANCE.navigate(app, "agmax://marketing/poster/template", null, -1, -1, -1, -1);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route resolves to the templates page", intent);
    assertEquals(PosterTemplateActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    PosterTemplateActivity page = Robolectric.buildActivity(PosterTemplateActivity.class, intent).setup().get();

    // Four entries are the backend's templates plus the placeholder. Waiting on that count keeps
    // the reads below from running against a partial list.
    Await.until(() -> page.getViewModel().getPosterTemplates().size() == 4);
    PosterToolsModel.PosterTemplate first = (PosterToolsModel.PosterTemplate) page.getViewModel().getPosterTemplates().get(0);
    assertEquals("New arrivals", first.getTitle());
    assertEquals("tpl1", first.getTemplateCode());
    // Index 3 is the last of the four entries, the placeholder card, which carries no template
    // code.
    PosterToolsModel.PosterTemplate last = (PosterToolsModel.PosterTemplate) page.getViewModel().getPosterTemplates().get(3);
    assertNull(last.getTemplateCode());
  }

  @Test
  public void aCardFadingInKeepsTheListAnimatingUntilItEnds() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    Navigator2.INSTANCE.navigate(app, "agmax://marketing/poster/template", null, -1, -1, -1, -1);
    PosterTemplateActivity page = Robolectric.buildActivity(PosterTemplateActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    RecyclerView list = page.getViewBinding().posterList;
    Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
    DefaultItemAnimator animator = (DefaultItemAnimator) list.getItemAnimator();

    // animateAdd only queues the add, so nothing runs until runPendingAnimations starts it on the
    // main looper.
    animator.animateAdd(list.findViewHolderForAdapterPosition(0));
    animator.runPendingAnimations();
    int[] finished = {0};
    // isRunning with a listener returns true while the fade is active and holds the listener until
    // every animation has finished. That is why the counter is still 0 on the next line.
    assertTrue("the fade-in is running", animator.isRunning(() -> finished[0]++));
    assertEquals(0, finished[0]);
    // Advancing the paused main looper by a second goes well past the animator's default add
    // duration. This finishes the fade and fires the held listener exactly once.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(animator.isRunning());
    assertEquals(1, finished[0]);
  }

  @Test
  public void endingTheAnimationsShowsACardWaitingToFadeIn() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    Navigator2.INSTANCE.navigate(app, "agmax://marketing/poster/template", null, -1, -1, -1, -1);
    PosterTemplateActivity page = Robolectric.buildActivity(PosterTemplateActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    RecyclerView list = page.getViewBinding().posterList;
    Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
    RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
    DefaultItemAnimator animator = (DefaultItemAnimator) list.getItemAnimator();

    animator.animateAdd(card);
    // endAnimations ends the queued add at once, jumping the card to its end state without waiting
    // on the looper.
    animator.endAnimations();
    // A delta of 0.0 requires the alpha to be exactly fully opaque, not merely close to it.
    assertEquals(1.0F, card.itemView.getAlpha(), 0.0F);
    assertFalse(animator.isRunning());
  }

  @Test
  public void theListEndsWithTheNoMoreFooterOnceTheNextPageIsEmpty() throws Exception {
    Application app = AppStart.run();
    Backend.start();
    Navigator2.INSTANCE.navigate(app, "agmax://marketing/poster/template", null, -1, -1, -1, -1);
    PosterTemplateActivity page = Robolectric.buildActivity(PosterTemplateActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().visible().get();
    RecyclerView list = page.getViewBinding().posterList;
    // the templates fit one page; the footer asks for the next, which has none
    Await.until(() -> page.getViewModel().getLoadState().getValue() == LoadState.End);
    // Positions 0 to 3 hold the four cards, so position 4 is the footer row.
    list.scrollToPosition(4);
    Await.until(() -> list.findViewHolderForAdapterPosition(4) != null);
    View footer = list.findViewHolderForAdapterPosition(4).itemView;
    // The footer must show its status text and hide the retry text, which tells an ended list
    // apart from a failed load.
    assertTrue(footer.findViewById(R.id.STATUS_TEXT).isShown());
    assertFalse(footer.findViewById(R.id.RETRY_TEXT).isShown());
  }
}
