/*
 * Covers the seller's handling of buyers' after-sale requests against the local backend. Each test
 * opens pages by route through OrderPages and waits for texts on screen. Where the outcome
 * matters, it reads the request back from the detail API through refund. Requests are created
 * through backend endpoints: applies makes an order with a request, and returnSent takes a return
 * through acceptance and the buyer's dispatch. Goods names carry nanoTime, so each test finds its
 * own rows among those left by other tests.
 */
package com.zendador.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zendador.business.order.ui.aftersale.AfterSaleListActivity;
import com.zendador.business.order.ui.aftersale.AfterSaleSearchActivity;
import com.zendador.business.order.ui.aftersale.AftersaleConsultActivity;
import com.zendador.business.order.ui.aftersale.AftersaleMessageDialog;
import com.zendador.business.order.ui.aftersale.AftersaleRefuseDialog;
import com.zendador.business.order.databinding.BoAcitvityAfterSaleSearchListBinding;
import com.zendador.business.order.databinding.BoActivityAftersaleConsultBinding;
import com.zendador.business.order.databinding.BoActivityOrderManagerBinding;
import com.zendador.business.order.databinding.BoDialogAftersaleMessageBinding;
import com.zendador.business.order.databinding.BoDialogAftersaleRefuseBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.Await;
import standin.Views;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ResIds;

/** The after-sale requests buyers made: list, search, the detail with the seller's answer, the consult history. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start (OrderPages.open runs it)
@LooperMode(LooperMode.Mode.PAUSED)
public class AfterSaleTest {

  @Test
  public void listsTheBuyersRequestsWithTheirReason() throws Exception {
    // This test creates no request, so the goods and reason it looks for must already be held by
    // the backend.
    Activity page = OrderPages.open("agmax://refund/list");

    assertNotNull(OrderPages.awaitText(page, "亚麻衬衫"));
    // the request's reason and the goods' price (¥129) on its row
    assertNotNull(OrderPages.awaitText(page, "尺码不合适"));
    assertNotNull(OrderPages.awaitText(page, "¥129"));
  }

  @Test
  public void searchFindsARequestByItsGoods() throws Exception {
    // nanoTime makes the goods name unique, so a search hit can only be this request.
    String goods = "Wool scarf " + System.nanoTime();
    applies(1, goods, 1);

    AfterSaleListActivity list = OrderPages.open("agmax://refund/list");
    ((BoActivityOrderManagerBinding) list.getViewBinding()).titleBinding.imageView.performClick();
    AfterSaleSearchActivity search = OrderPages.next(list);
    EditText input = ((BoAcitvityAfterSaleSearchListBinding) search.getViewBinding()).searchInput;
    input.setText(goods);
    // The search action is sent straight to the input, as the keyboard's search key would send it.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    assertNotNull(OrderPages.awaitText(search, goods));
  }

  @Test
  public void sellerRefusesWithAReason() throws Exception {
    // A type 1 order with demand type 1, money only, starts in the state the seller must answer.
    String refundId = applies(1, "Felt hat " + System.nanoTime(), 1);

    FragmentActivity page = OrderPages.open("agmax://refund/detail?refundId=" + refundId + "&orderType=1");
    // This text is awaited first, so the detail has loaded before the refuse button is looked up.
    OrderPages.awaitText(page, "待商家处理");
    OrderPages.awaitText(page, "拒绝申请").performClick();
    // The sheet is a dialog fragment whose commit is posted, so the test waits until it is
    // attached under its tag.
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("AftersaleRefuseDialog") != null);
    BoDialogAftersaleRefuseBinding sheet = ((AftersaleRefuseDialog) page.getSupportFragmentManager()
        .findFragmentByTag("AftersaleRefuseDialog")).getViewBinding();
    sheet.editText.setText("The hat was worn");
    // secondTextView is tapped to send the reason typed in editText.
    sheet.secondTextView.performClick();

    // the page loads the request again: closed, with no answer left to give
    OrderPages.awaitText(page, "售后关闭");
    // Views.findText finding nothing means the page no longer offers the refuse action.
    assertTrue(Views.findText(page.getWindow().getDecorView(), "拒绝申请") == null);
    // The detail API shows refundState 50 and the typed closeReason, so the refusal reached the
    // service and not only the screen.
    JsonObject detail = refund(refundId).getAsJsonObject("detailExtra");
    assertEquals(50, detail.get("refundState").getAsInt());
    assertEquals("The hat was worn", detail.get("closeReason").getAsString());
  }

  @Test
  public void messageJoinsTheConsultHistory() throws Exception {
    // A type 0 order this time, with a money-only request.
    String refundId = applies(0, "Silk tie " + System.nanoTime(), 1);

    FragmentActivity detail = OrderPages.open("agmax://refund/detail?refundId=" + refundId + "&orderType=0");
    OrderPages.awaitText(detail, "待商家处理");
    // ResIds.consult is the detail page's entry to the consult history, which OrderPages.next then
    // returns.
    detail.findViewById(ResIds.consult).performClick();
    AftersaleConsultActivity consult = OrderPages.next(detail);
    OrderPages.awaitText(consult, "买家申请退款");
    ((BoActivityAftersaleConsultBinding) consult.getViewBinding()).consultHint.performClick();
    Await.until(() -> consult.getSupportFragmentManager().findFragmentByTag("AftersaleMessageDialog") != null);
    BoDialogAftersaleMessageBinding sheet = ((AftersaleMessageDialog) consult.getSupportFragmentManager()
        .findFragmentByTag("AftersaleMessageDialog")).getViewBinding();
    sheet.editText.setText("Please send it back by post");
    sheet.secondTextView.performClick();

    // the history comes back from the stand-in with the seller's message in it
    assertNotNull(OrderPages.awaitText(consult, "Please send it back by post"));
    // The message must also be stored on the request itself, in detailExtra.consultMessages.
    assertTrue(refund(refundId).getAsJsonObject("detailExtra").get("consultMessages").toString()
        .contains("Please send it back by post"));
  }

  /** Agreeing to a return asks for the return address first; the service gets the one picked. */
  @Test
  public void acceptingAReturnSendsTheReturnAddressPicked() throws Exception {
    // Demand type 2, a return of the goods, so agreeing needs a return address.
    String refundId = applies(1, "Rain boots " + System.nanoTime(), 2);
    String desk = "Returns Desk " + System.nanoTime();
    // A return address with addressType 1, named uniquely per run so that its row can be found in
    // the picker.
    OrderPages.call("/v4/guangApp/liveUIC/api/addAddress", "{\"userName\":\"" + desk + "\",\"tel\":\"13900000001\","
        + "\"province\":\"North\",\"city\":\"Harbour\",\"county\":\"Old Town\",\"addressDetail\":\"9 Dock Street\","
        + "\"addressType\":\"1\"}");

    FragmentActivity page = OrderPages.open("agmax://refund/detail?refundId=" + refundId + "&orderType=1");
    OrderPages.awaitText(page, "同意申请").performClick();
    // The request is only peeked. The picker's class is read from the resolved intent and loaded
    // by name, because the test does not name it.
    ShadowActivity.IntentForResult pick = shadowOf(page).peekNextStartedActivityForResult();
    @SuppressWarnings("unchecked")
    Class<Activity> picker = (Class<Activity>) Class.forName(
        pick.intent.resolveActivity(page.getPackageManager()).getClassName());
    // The picker gets its own copy of the intent, leaving the one passed to receiveResult as it
    // was started.
    Activity addresses = Robolectric.buildActivity(picker, new Intent(pick.intent)).setup().visible().get();
    View row = OrderPages.awaitText(addresses, desk);
    // awaitText gives the text view, so the loop climbs to the view whose parent is the
    // RecyclerView, which is the row that takes the click.
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    row.performClick();
    assertTrue(addresses.isFinishing());
    // The picker's code and intent are delivered to the detail page under the original request.
    shadowOf(page).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

    OrderPages.awaitText(page, "待买家退货");
    JsonObject address = refund(refundId).getAsJsonObject("detailExtra").getAsJsonObject("address");
    // The service stored the picked address, identified by its unique name.
    assertEquals(desk, address.get("name").getAsString());
  }

  /**
   * Goods sent back on an accepted return: the seller first refuses them with a reason, then signs
   * for them after all, which completes the refund.
   */
  @Test
  public void sellerRefusesThenSignsForTheReturnedGoods() throws Exception {
    // The request starts in the state where the seller must take in the returned goods.
    String refundId = returnSent("Wool coat " + System.nanoTime());

    FragmentActivity page = OrderPages.open("agmax://refund/detail?refundId=" + refundId + "&orderType=1");
    OrderPages.awaitText(page, "待商家收货");
    // In this state the refuse button refuses the returned goods rather than the request.
    OrderPages.awaitText(page, "拒绝申请").performClick();
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("AftersaleRefuseDialog") != null);
    BoDialogAftersaleRefuseBinding sheet = ((AftersaleRefuseDialog) page.getSupportFragmentManager()
        .findFragmentByTag("AftersaleRefuseDialog")).getViewBinding();
    sheet.editText.setText("The coat came back torn");
    sheet.secondTextView.performClick();

    OrderPages.awaitText(page, "商家拒收退货");
    JsonObject detail = refund(refundId).getAsJsonObject("detailExtra");
    // Refusing the goods leaves refundState 40 and adds the reason to the consult messages.
    assertEquals(40, detail.get("refundState").getAsInt());
    assertTrue(detail.get("consultMessages").toString().contains("The coat came back torn"));

    // The agree button is offered again after the refusal; tapping it signs for the goods and
    // moves the request to refundState 60.
    OrderPages.awaitText(page, "同意申请").performClick();
    OrderPages.awaitText(page, "退款成功");
    assertEquals(60, refund(refundId).getAsJsonObject("detailExtra").get("refundState").getAsInt());
  }

  /** Goods refused, then signed for with the one answer left: the completed refund offers none. */
  @Test
  public void aCompletedRefundOffersNoAnswer() throws Exception {
    String refundId = returnSent("Linen coat " + System.nanoTime());
    // The goods are refused through the API beforehand, so the page opens already in the refused
    // state.
    OrderPages.call("/v4/maxApp/refund/api/unsign", "{\"refundId\":\"" + refundId + "\",\"remark\":\"Torn\"}");

    FragmentActivity page = OrderPages.open("agmax://refund/detail?refundId=" + refundId + "&orderType=1");
    OrderPages.awaitText(page, "商家拒收退货");
    OrderPages.awaitText(page, "同意申请").performClick();

    OrderPages.awaitText(page, "退款成功");
    // After signing for the goods, the completed refund shows no agree button.
    assertNull(Views.findText(page.getWindow().getDecorView(), "同意申请"));
  }

  /**
   * A buyer's order (type 0: in the seller's own shop, 1: through it) and the after-sale request
   * made on it (demand 1: money only, 2: return of the goods): its id.
   */
  private static String applies(int type, String goods, int demandType) throws Exception {
    // The JSON is joined as text, so goods must hold no quote or backslash; the names passed use
    // only letters, digits and spaces. The reply is the new request's id as a string.
    return OrderPages.call("/standin/orders/after-sale", "{\"type\":" + type + ",\"buyer\":\"After-sale Buyer\","
        + "\"goods\":\"" + goods + "\",\"demandType\":" + demandType + ",\"reason\":\"Too small\"}").getAsString();
  }

  /** A return of the goods that the seller accepted and the buyer sent back: its id. */
  private static String returnSent(String goods) throws Exception {
    String refundId = applies(1, goods, 2);
    // The accept call gives the return address, and return-sent then records the buyer's dispatch;
    // accept must come first.
    OrderPages.call("/v4/maxApp/refund/api/accept", "{\"refundId\":\"" + refundId + "\",\"name\":\"Returns Desk\","
        + "\"mobile\":\"13900000001\",\"province\":\"North\",\"city\":\"Harbour\",\"region\":\"Old Town\","
        + "\"address\":\"9 Dock Street\"}");
    OrderPages.call("/standin/orders/return-sent", "{\"refundId\":\"" + refundId + "\"}");
    return refundId;
  }

  /**
   * The GET is sent with a null body, and callers read the detailExtra object from the reply.
   */
  private static JsonObject refund(String refundId) throws Exception {
    return OrderPages.call("/v4/maxApp/refund/api/detail?refundId=" + refundId, null).getAsJsonObject();
  }
}
