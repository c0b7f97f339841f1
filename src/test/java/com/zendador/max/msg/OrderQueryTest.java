/*
 * Covers the order lookup the chat opens for after-sale questions, against the test backend's
 * order data. The first test seeds an order for the customer, has the customer send the
 * highlighted notice, taps its clickable part and waits for the order dialog to list the goods.
 * The second test puts a network hook in front of the order list requests, fails the first request
 * for a page after page 1 and checks that the next load-more asks for that same page. Both wait on
 * the paused main looper through Await.until.
 */
package com.zendador.max.msg;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youzan.mobile.networkhook.OkHttpHooker;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.orderquery.OrderQueryDialogFragment;
import com.youzan.mobile.zanim.state.AdminIdStore;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;

import static org.junit.Assert.assertEquals;

/** The after-sale flow's IM part: the after-sale question notice in the chat opens the customer's orders. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderQueryTest {

  /**
   * Goes from the seeded order, through the notice's tappable text, to the dialog listing that
   * order's goods.
   */
  @Test
  public void afterSaleQuestionShowsTheCustomersOrders() throws Exception {
    ImSession.startSignedIn();
    String goods = "Blue mug " + UUID.randomUUID();
    // The trailing space matters: the chat draws the normal text and the highlighted text in one
    // TextView, so the full text is notice + "Check orders".
    String notice = "An after-sale question " + UUID.randomUUID() + " ";
    try (ImSession.Customer customer = new ImSession.Customer()) {
      // Seeds one order for this shop and this buyer; the goods name is URL-encoded because it
      // contains spaces.
      ImSession.backend("/standin/im/order", "kdtId=" + AdminIdStore.INSTANCE.getKdtId() + "&buyer=" + customer.id
          + "&goods=" + URLEncoder.encode(goods, "UTF-8") + "&price=1999");
      // the notice the shop is shown when the buyer's client asks an after-sale question
      customer.send("hight_persistnotice", "{\"biz\":\"after_sale_ques\",\"texts\":[{\"normal_text\":\"" + notice
          + "\",\"hight_text\":\"Check orders\"}]}");
      // Opening the chat after sending the notice means it must appear among the lines the chat
      // loads.
      Activity conversation = customer.openFromTab("where is my refund " + UUID.randomUUID());

      // The first ClickableSpan in that text is taken to be the highlighted "Check orders" part
      // and is clicked directly.
      Await.until(() -> ImSession.findText(conversation.getWindow().getDecorView(), notice + "Check orders") != null);
      TextView text = ImSession.findText(conversation.getWindow().getDecorView(), notice + "Check orders");
      ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);

      // A one-slot array lets the lambda store the dialog it finds while it is polled.
      Fragment[] query = new Fragment[1];
      Await.until(() -> (query[0] = ((FragmentActivity) conversation).getSupportFragmentManager().getFragments().stream()
          .filter(f -> f instanceof OrderQueryDialogFragment).findFirst().orElse(null)) != null);
      Await.until(() -> ImSession.findText(((OrderQueryDialogFragment) query[0]).requireDialog().getWindow().getDecorView(), goods) != null);
    }
  }

  /** A load of more orders that fails (the network drops) is asked for again by the next load, not skipped. */
  @Test
  public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
    ImSession.startSignedIn();
    List<String> pages = new CopyOnWriteArrayList<>();
    AtomicBoolean drop = new AtomicBoolean(true);
    // Only order-list requests for pages other than 1 are recorded, so the initial load never
    // counts; getAndSet(false) makes exactly the first recorded request fail.
    OkHttpHooker.installInterceptor(chain -> {
      String page = chain.request().url().queryParameter("page");
      if (chain.request().url().encodedPath().endsWith("youzan.message.order/1.0.0/list") && !"1".equals(page)) {
        pages.add(page);
        if (drop.getAndSet(false)) {
          throw new IOException("network dropped");
        }
      }
      return chain.proceed(chain.request());
    });
    try (ImSession.Customer customer = new ImSession.Customer()) {
      String goods = "Red mug " + UUID.randomUUID();
      ImSession.backend("/standin/im/order", "kdtId=" + AdminIdStore.INSTANCE.getKdtId() + "&buyer=" + customer.id
          + "&goods=" + URLEncoder.encode(goods, "UTF-8") + "&price=999");
      FragmentActivity conversation = (FragmentActivity) customer.openFromTab("my orders " + UUID.randomUUID());
      // The dialog is shown directly for the conversation instead of through the notice.
      OrderQueryDialogFragment query = OrderQueryDialogFragment.newInstance(customer.conversationId);
      query.show(conversation.getSupportFragmentManager(), "orders");
      Await.until(() -> query.getDialog() != null && ImSession.findText(query.requireDialog().getWindow().getDecorView(), goods) != null);
      SmartRefreshLayout refresh = query.requireDialog().findViewById(R.id.refresh_layout);

      refresh.autoLoadMore();
      // Waiting for the layout to go back to None after the failure makes sure the second
      // autoLoadMore is not ignored while the first is still running.
      Await.until(() -> pages.size() == 1 && refresh.getState() == RefreshState.None);
      refresh.autoLoadMore();
      Await.until(() -> pages.size() == 2);
      // "2" twice: the failed page was not counted as loaded, so the retry asks for page 2 again
      // rather than page 3.
      assertEquals(Arrays.asList("2", "2"), pages);
    }
  }
}
