package com.zendador.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zendador.address.data.MineAddressBeanWrapper;
import com.zendador.address.ui.mine.AddressSelectActivity;
import com.zendador.max.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.backend.Backend;

/**
 * Job 39: at checkout the address page (its route, with the order's current address) lists the
 * buyer's addresses from the backend with the current one ticked; a tap hands the picked address back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutAddressJobTest {

  @Test
  public void thePickedAddressGoesBackToTheCheckout() throws Exception {
    long current = addAddress("Zhao", "13900000011");
    addAddress("Qian", "13900000012");

    Intent route = AddressPages.route("/address/select?addressId=" + current);
    AddressSelectActivity page = AddressPages.open(AddressSelectActivity.class, route);
    RecyclerView rows = page.findViewById(R.id.recycler_view);
    List<?> items = await(rows);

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
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 4000);
    rows.findViewHolderForAdapterPosition(picked).itemView.performClick();

    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    String address = shadowOf(page).getResultIntent().getStringExtra("address");
    assertEquals("13900000012", JsonParser.parseString(address).getAsJsonObject().get("tel").getAsString());
    assertTrue(page.isFinishing());
  }

  private static List<?> await(RecyclerView rows) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
      if (data.size() > 1) {
        return data;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no addresses listed");
  }

  /** The buyer's address, kept by the backend (what the address pages send). */
  private static long addAddress(String name, String tel) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(Backend.start() + "/v4/guangApp/liveUIC/api/addAddress").openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(("userName=" + name + "&tel=" + tel + "&province=P&city=C&county=D&addressDetail=Road&isDefault=0&addressType=0")
          .getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonObject("data").get("addressId").getAsLong();
    }
  }
}
