/*
 * Checks that the goods detail bridge works on the detail held by the activity's GoodsDetailVm.
 * The view model is created on the host activity and loads the detail for alias supply3. Only then
 * are goods/openProperty and goods/openPromotion dispatched with that same alias. Each bridge call
 * opens a dialog fragment found by its tag, and the test waits for the fragment and its view
 * before reading bindings and adapters. The shared call helper fails the test if a method is not
 * implemented or fails.
 */
package com.zendador.max.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.goods.detail.data.GoodsDetailVm;
import com.zendador.max.goods.detail.ui.fragment.GoodsDetailPropertyFragment;
import com.zendador.max.goods.detail.ui.fragment.promotion.PromoteMaterialDetailFragment;
import com.zendador.mobile.methodcall.RemoteCall;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Await;
import standin.AppStart;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;

/**
 * The goods detail through the detail page's bridge: the detail the view model fetched from the backend,
 * which the view model keeps under its alias, is what "goods/openProperty" lists and
 * "goods/openPromotion" shows as promotion material.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class GoodsDetailBridgeTest {

  @Test
  public void bridgeOpensPropertiesAndPromotionOfTheFetchedDetail() throws Exception {
    Application app = AppStart.run(); // its Cache task, and its Router task's GoodsDetailBridge
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    // The view model is scoped to page, the same activity the bridge calls below are dispatched
    // with.
    GoodsDetailVm vm = new ViewModelProvider(page).get(GoodsDetailVm.class);
    // Item 5003 and alias supply3 must agree with each other and with the alias the call helper
    // sends. The property list is checked for 5003 below.
    vm.loadDetail(false, 5003L, "supply3", 71L, null, null, "");
    // Waiting for the detail here keeps the bridge calls from racing the fetch.
    Await.until(() -> vm.getDetail().getValue() != null);

    call(page, "goods/openProperty");
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GoodsDetailPropertyFragment") != null);
    GoodsDetailPropertyFragment properties =
        (GoodsDetailPropertyFragment) page.getSupportFragmentManager().findFragmentByTag("GoodsDetailPropertyFragment");
    Await.until(() -> properties.getView() != null);
    RecyclerView list = properties.getViewBinding().recyclerView;
    assertEquals("Item id", properties.properties.get(0).getPropertyName());
    assertEquals("5003", properties.properties.get(0).getPropertyValue());
    // The adapter holds two property rows, and the first is the item id checked just above.
    assertEquals(2, properties.adapter.getData().size());
    assertNotNull(list.getAdapter());
    // The property sheet is dismissed before the promotion call, so the two fragments are not
    // shown at once.
    properties.dismissAllowingStateLoss();

    call(page, "goods/openPromotion");
    Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("PromoteMaterialDetailFragment") != null);
    PromoteMaterialDetailFragment promotion =
        (PromoteMaterialDetailFragment) page.getSupportFragmentManager().findFragmentByTag("PromoteMaterialDetailFragment");
    Await.until(() -> promotion.getView() != null);
    // the pictures the backend gave: one picture tab, its download button counting the selection
    assertEquals(1, promotion.getViewBinding().tabLayout.getTabCount());
    TextView download = promotion.getViewBinding().subtitleText;
    // With nothing selected, the download button shows the count format filled with 0.
    assertEquals(app.getString(com.zendador.max.R.string.downloadPictureCount, 0), download.getText().toString());
  }

  /**
   * Sends the given bridge method with alias supply3. Success answers are ignored, because the
   * test judges by the fragments that open.
   */
  private static void call(AppCompatActivity page, String method) {
    Map<String, Object> args = new HashMap<>();
    args.put("alias", "supply3");
    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(page, method, args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { }
      @Override public void notImplemented() { throw new AssertionError("not implemented: " + method); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
  }
}
