/*
 * Drives the address pages through the app's router and the local backend. The first test opens
 * the list, reaches the add form from the empty view and checks that saving a blank form is
 * refused with a toast. It then pastes a line of text for the backend to parse, saves, and waits
 * for the list to show the new row after a resume. The second test walks a province and a city in
 * the region sheet, goes back, picks another province, and checks that only two pages remain.
 */
package com.zendador.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.Await.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youzan.wantui.widget.addresspicker.AreaRecyclerView;
import com.zendador.address.data.MineAddressBean;
import com.zendador.address.ui.mine.AddressActivity;
import com.zendador.address.ui.mine.AddressAdapter;
import com.zendador.address.ui.mine.AddressAddActivity;
import com.zendador.address.widget.AddressEditView;
import com.zendador.max.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import standin.AppStart;

/**
 * The address list from its route; the new address form refuses to save without a
 * receiver, saying so; a new address from a pasted text (the backend parses it), saved, and listed
 * from the backend; in the region sheet, a province picked anew drops the old one's lower pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressTest {

  @Test
  public void aPastedAddressIsParsedSavedAndListed() throws Exception {
    Intent route = AddressPages.route("agmax://address/list?addressType=0");
    ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class, route).setup();

    // Whatever page this tap starts is taken as the add form.
    list.get().findViewById(R.id.empty_view).performClick();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue("no page started", next != null);
    AddressAddActivity add = AddressPages.open(AddressAddActivity.class, next);
    AddressEditView form = add.findViewById(R.id.address_edit_view);
    // title_view is tapped as the save action; with nothing filled in, it must toast about the
    // receiver and keep the page open.
    add.findViewById(R.id.title_view).performClick(); // nothing filled in yet
    // String.valueOf turns a missing toast into "null", so the contains check fails with a message
    // instead of a NullPointerException.
    String refusal = String.valueOf(ShadowToast.getTextOfLatestToast());
    assertTrue(refusal, refusal.contains("收货人"));
    assertFalse(add.isFinishing());
    String name = "Lin";
    // A tel that differs per run. For a non-negative nanoTime, nanoTime % 9000 plus 1000 is 1000
    // to 8999, so tel is 1380000 followed by four digits, such as 13800004321. This lets the new
    // row be told apart from rows saved earlier.
    String tel = "1380000" + (1000 + System.nanoTime() % 9000);
    ((EditText) form.findViewById(R.id.editText)).setText(name + " " + tel + " 浙江省杭州市西湖区文三路100号");
    // The pasted line goes to the backend for parsing, and the form's result fills in later. The
    // wait therefore needs both the name and area code 330106.
    form.findViewById(R.id.saveButton).performClick();
    until(() -> name.equals(form.getResult().getName()) && "330106".equals(form.getResult().getAreaCode()));
    assertEquals("文三路100号", form.getResult().getDetailAddress());
    assertEquals("杭州市", form.getResult().getCity());

    Thread.sleep(250); // the save button takes no second tap within 200 ms
    add.findViewById(R.id.title_view).performClick();
    until(add::isFinishing);

    // Pausing and resuming the list makes it load again from the backend, which is how the saved
    // address appears.
    list.pause().resume();
    RecyclerView rows = list.get().findViewById(R.id.address_list);
    AddressAdapter adapter = (AddressAdapter) rows.getAdapter();
    // Rows are matched by this run's tel because other addresses may already be listed.
    until(() -> adapter.getData().stream().anyMatch(a -> tel.equals(a.getTel())));
    MineAddressBean saved = adapter.getData().stream().filter(a -> tel.equals(a.getTel())).findFirst().get();
    assertEquals(name, saved.getUserName());
    // The county was never typed into a field of its own; it comes from the backend's parse of the
    // pasted text.
    assertEquals("西湖区", saved.getCounty());
  }

  /** The region: a province picked anew leaves no page of the old city's counties in the sheet. */
  @Test
  public void aProvincePickedAnewLeavesNoPageOfTheOldCounties() throws Exception {
    AddressAddActivity add = AddressPages.open(AddressAddActivity.class, AddressPages.route("agmax://address/add"));
    AddressEditView form = add.findViewById(R.id.address_edit_view);
    // The click is repeated inside the wait, because a click made before the regions load opens no
    // sheet.
    until(() -> { // the regions load with the form
      form.findViewById(R.id.editItem3).performClick();
      return add.getSupportFragmentManager().findFragmentByTag("AddressPickerSheetFragment") != null;
    });
    ViewPager pages = add.getSupportFragmentManager().findFragmentByTag("AddressPickerSheetFragment")
        .requireView().findViewById(R.id.viewPager);
    pick(pages, "浙江省");
    pick(pages, "杭州市");
    pages.setCurrentItem(0); // back to the provinces
    pick(pages, "北京市");

    // Picking 北京市 after 浙江省 and 杭州市 must drop the old city and county pages, leaving two pages,
    // not three.
    assertEquals(2, pages.getAdapter().getCount()); // the provinces and 北京市's cities
    // The child count catches stale pages that remain as views even when the adapter count is
    // right.
    assertEquals(2, pages.getChildCount());
  }

  /** Taps the row of the area on the pager's page that lists it. */
  private static void pick(ViewPager pages, String name) throws Exception {
    // Rows appear only once a page's data has loaded and been laid out.
    until(() -> row(pages, name) != null);
    row(pages, name).performClick();
    // Idling runs the page change that the tap posts, so the next pick sees the new page.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View row(ViewPager pages, String name) {
    // Pages are searched from the last child backward, so the most recent page is checked first
    // when a name could match on more than one page.
    for (int i = pages.getChildCount() - 1; i >= 0; i--) {
      AreaRecyclerView page = (AreaRecyclerView) pages.getChildAt(i);
      for (int j = 0; j < page.getChildCount(); j++) {
        View row = page.getChildAt(j);
        TextView text = row.findViewById(R.id.textView);
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (text != null && name.contentEquals(text.getText())) {
          return row;
        }
      }
    }
    return null;
  }
}
