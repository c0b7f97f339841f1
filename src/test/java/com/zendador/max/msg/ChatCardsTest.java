/*
 * Drives the conversation screen with a customer from ImSession.Customer. The customer's messages
 * reach the seller, and nextPush reads back what the seller sent. Before each test, a signed-in
 * session starts and the backend is given the rights codes that a conversation fetches when it
 * starts. The logistics and survey tests wait until IMPermissionManager reports their code enabled
 * before using the tool. Views are found by their text through ImSession.findText. Each test
 * checks both the pushed JSON and that the chat shows what was sent, and random suffixes keep
 * every text unique to its test.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.orderquery.OrderQueryDialogFragment;
import com.youzan.mobile.zanim.impermission.IMPermissionManager;
import com.youzan.mobile.zanim.state.AdminIdStore;
import com.zendador.max.msg.ui.ConversationActivity;
import java.net.URLEncoder;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;
import standin.Views;

/** The cards the seller sends: a goods card, a shipped order's logistics, the satisfaction survey's invite. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the chat lays out the sent card below the offered one
@Config(instrumentedPackages = AppStart.IM_SANDBOX, qualifiers = "h1600dp") // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatCardsTest {

  /** The shop's web admin lets the seller send logistics and invite to the survey; a conversation's start fetches it. */
  @Before
  public void signInWithTheRights() throws Exception {
    ImSession.startSignedIn();
    // These two codes are the ones the later tests wait for with permissionEnable.
    ImSession.backend("/standin/im/acl", "codes=109102106106,109106101105101");
  }

  /** A conversation handed a goods page's goods offers its card; sent, the customer gets it and the chat shows it. */
  @Test
  public void sendTheOfferedGoodsCard() throws Exception {
    String title = "Blue mug " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      String question = "is it blue " + UUID.randomUUID();
      customer.say(question);
      Fragment tab = ImSession.showTab();
      // The conversation row is found by the customer's question, which appears only once the tab
      // has loaded it.
      Await.until(() -> ImSession.findText(tab.requireView(), question) != null);
      ImSession.clickRow(ImSession.findText(tab.requireView(), question));
      // the conversation's intent as the list opens it, with the goods a goods page adds (no page of this app does)
      Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()
          .putExtra("goods", "{\"title\":\"" + title + "\",\"price\":\"12.50\",\"link\":\"https://shop.example/g/1\"}");
      Activity conversation = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
      View page = conversation.getWindow().getDecorView();

      Await.until(() -> ImSession.findText(page, title) != null);
      View card = ImSession.findText(page, title);
      // Climbs from the title text until an ancestor holds the send button; that ancestor is the
      // offered card.
      while (card.findViewById(R.id.tv_send) == null) {
        card = (View) card.getParent();
      }
      card.findViewById(R.id.tv_send).performClick();
      // The "card" push carries its content as a JSON string, which is parsed a second time to
      // read the title.
      JsonObject pushed = customer.nextPush();
      assertEquals("card", pushed.get("msg_type").getAsString());
      assertEquals(title, JsonParser.parseString(pushed.get("content").getAsString()).getAsJsonObject().get("title").getAsString());
      // The price is formatted with the app's own string resource, so the check follows that
      // format, for example with "12.50".
      String price = conversation.getString(R.string.zanim_price_format, "12.50");
      Await.until(() -> ImSession.findText(page, price) != null);
    }
  }

  /** The order query (from the after-sale notice) sends a shipped order's latest logistics to the customer. */
  @Test
  public void sendAShippedOrdersLogistics() throws Exception {
    try (ImSession.Customer customer = new ImSession.Customer()) {
      // Creates an order for this customer in the signed-in shop, using kdtId from AdminIdStore
      // and a URL-encoded random goods name; the reply's data.orderNo names it.
      String orderNo = ImSession.backend("/standin/im/order", "kdtId=" + AdminIdStore.INSTANCE.getKdtId() + "&buyer=" + customer.id
          + "&goods=" + URLEncoder.encode("Red cup " + UUID.randomUUID(), "UTF-8") + "&price=1999")
          .getAsJsonObject("data").get("orderNo").getAsString();
      // nanoTime gives an express number that no earlier message shares.
      String expressNo = "SF" + System.nanoTime();
      // the seller shipped it on the orders page
      ImSession.backend("/v4/maxApp/express/api/sellerDelivery", "{\"orderNo\":\"" + orderNo
          + "\",\"deliveryInfo\":{\"express\":{\"expressName\":\"SF\",\"expressNo\":\"" + expressNo + "\"}}}");
      // The notice shows its normal and highlighted texts joined, which is the text searched for
      // below; the highlighted part carries the clickable span.
      customer.send("hight_persistnotice", "{\"biz\":\"after_sale_ques\",\"texts\":[{\"normal_text\":\"Where is it \","
          + "\"hight_text\":\"Check orders\"}]}");
      Activity conversation = customer.openFromTab("not here yet " + UUID.randomUUID());
      View page = conversation.getWindow().getDecorView();
      // The logistics right must be enabled before the query dialog is opened.
      Await.until(() -> IMPermissionManager.INSTANCE.permissionEnable("109102106106"));

      Await.until(() -> ImSession.findText(page, "Where is it Check orders") != null);
      TextView notice = ImSession.findText(page, "Where is it Check orders");
      ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
      Fragment[] query = new Fragment[1];
      // The dialog fragment is added asynchronously, so the fragments are searched on each poll.
      // The match is kept in a one-element array because a lambda captures only effectively final
      // locals.
      Await.until(() -> (query[0] = ((FragmentActivity) conversation).getSupportFragmentManager().getFragments().stream()
          .filter(f -> f instanceof OrderQueryDialogFragment).findFirst().orElse(null)) != null);
      View dialog = ((OrderQueryDialogFragment) query[0]).requireDialog().getWindow().getDecorView();
      Await.until(() -> ImSession.findText(dialog, "发送物流信息") != null);
      ImSession.clickRow(ImSession.findText(dialog, "发送物流信息"));

      // The pushed content is the fixed prefix, the express name, a space and the number.
      assertEquals("最新物流信息：SF " + expressNo, customer.nextPush().get("content").getAsString());
      Await.until(() -> ImSession.findText(page, "最新物流信息：SF " + expressNo) != null);
    }
  }

  /** The invite tool sends the shop's survey to the customer; the chat notes it was sent. */
  @Test
  public void inviteToTheSurvey() throws Exception {
    try (ImSession.Customer customer = new ImSession.Customer()) {
      // the first conversation fetches the admin's rights: the invite tool shows from the next one
      customer.openFromTab("thanks " + UUID.randomUUID()).finish();
      Await.until(() -> IMPermissionManager.INSTANCE.permissionEnable("109106101105101"));
      Activity conversation = customer.openFromTab("bye " + UUID.randomUUID());
      View page = conversation.getWindow().getDecorView();

      // The invite entry is found by its label, and the icon is clicked in the label's parent row.
      page.findViewById(R.id.btn_extra).performClick();
      Await.until(() -> ImSession.findText(page, "评价邀请") != null);
      ((View) ImSession.findText(page, "评价邀请").getParent()).findViewById(R.id.icon).performClick();
      JsonObject pushed = customer.nextPush();
      assertEquals("evaluation", pushed.get("msg_type").getAsString());
      // The evaluation content is itself JSON, and its question field is read.
      assertEquals("满意度", JsonParser.parseString(pushed.get("content").getAsString()).getAsJsonObject().get("question").getAsString());
      String sent = conversation.getString(R.string.zanim_evaluation_has_sent);
      // The match uses endsWith because the notice line may carry text before the sent message
      // string.
      Await.until(() -> Views.find(page, TextView.class, v -> v.getText().toString().endsWith(sent)) != null);
    }
  }
}
