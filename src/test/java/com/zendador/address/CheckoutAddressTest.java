/*
 * Plays the checkout side of a bridge call. Two addresses are added on the backend, the app is
 * started so its router registers the bridge, and a bare FragmentActivity dispatches the call with
 * the first address's id. The call must start the address select page for a result. The test waits
 * for the rows, checks that the current address is ticked and taps the other one. It then hands
 * the page's result back to the checkout activity, whose reply must carry the picked address as
 * JSON.
 */
package com.zendador.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zendador.address.data.MineAddressBeanWrapper;
import com.zendador.address.ui.mine.AddressSelectActivity;
import com.zendador.max.R;
import com.zendador.mobile.methodcall.RemoteCall;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.AppStart;
import standin.Await;
import standin.backend.Backend;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * The checkout asks the app for an address ("sample_select/address", OrderRouter) with the
 * order's current one; the address page lists the buyer's addresses from the backend with the
 * current one ticked, and the one tapped goes back to the checkout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutAddressTest {

  /**
   * Filled by the bridge's success callback and read after the result reaches the checkout.
   */
  private final Map<String, Object> answer = new HashMap<>();

  @Test
  public void thePickedAddressGoesBackToTheCheckout() throws Exception {
    // The addresses are added before startup, so they are on the backend when the page loads its
    // list.
    long current = addAddress("Zhao", "13900000011");
    addAddress("Qian", "13900000012");
    AppStart.run(); // its Router task registers the bridge sample_select/address (OrderRouter)
    // A bare FragmentActivity plays the checkout: it only has to start the page for a result and
    // receive the answer.
    FragmentActivity checkout = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Map<String, Object> args = new HashMap<>();
    args.put("addressId", current);
    // notImplemented and failure throw, so the test fails if the bridge is not registered or
    // reports an error.
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(checkout, "sample_select/address", args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { answer.putAll(map); }
      @Override public void notImplemented() { throw new AssertionError("not implemented"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    // The request code kept here is what routes the page's answer back to this call.
    ShadowActivity.IntentForResult asked = shadowOf(checkout).getNextStartedActivityForResult();
    Intent route = asked.intent;
    AddressSelectActivity page = AddressPages.open(AddressSelectActivity.class, route);
    RecyclerView rows = page.findViewById(R.id.recycler_view);
    // The rows arrive asynchronously, so the test waits for more than one. The list may also hold
    // rows that are not MineAddressBeanWrapper, which the loop skips.
    Await.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 1);
    List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();

    // picked stays -1 if no row for Qian is found; no view holder then exists at that position,
    // and the click below throws.
    int picked = -1;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i) instanceof MineAddressBeanWrapper) {
        MineAddressBeanWrapper row = (MineAddressBeanWrapper) items.get(i);
        if (row.getBean().getId() == current) {
          assertTrue(row.getSelected());
        } else if ("Qian".equals(row.getBean().getUserName())) {
          picked = i;
        }
      }
    }
    // The list is measured and laid out by hand at 1080 by 4000 pixels; without a layout no row is
    // bound and there is no view holder to click.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    rows.findViewHolderForAdapterPosition(picked).itemView.performClick();

    // Robolectric does not pass results between activities on its own, so the page's code and
    // intent are checked here and delivered to the checkout by hand.
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    assertTrue(page.isFinishing());
    shadowOf(checkout).callOnActivityResult(asked.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    // Idling runs the bridge's reply to the checkout's onActivityResult.
    shadowOf(Looper.getMainLooper()).idle();
    // The reply's data is a JSON string of the chosen address; its tel, 13900000012, is Qian's.
    String address = (String) answer.get("data");
    assertEquals("13900000012", JsonParser.parseString(address).getAsJsonObject().get("tel").getAsString());
  }

  /** The buyer's address, kept by the backend (what the address pages send). */
  private static long addAddress(String name, String tel) throws Exception {
    // The base URL comes from Backend.start on each call.
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + "/v4/guangApp/liveUIC/api/addAddress").openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // The form body is joined without URL encoding, so name and tel must hold no &, = or spaces;
    // the ones passed are plain letters and digits.
    try (OutputStream out = connection.getOutputStream()) {
      out.write(("userName=" + name + "&tel=" + tel + "&province=P&city=C&county=D&addressDetail=Road&isDefault=0&addressType=0")
          .getBytes(StandardCharsets.UTF_8));
    }
    // Reading the input stream sends the request and throws on an error status; data.addressId in
    // the reply is the new address's id.
    try (InputStream in = connection.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonObject("data").get("addressId").getAsLong();
    }
  }
}
