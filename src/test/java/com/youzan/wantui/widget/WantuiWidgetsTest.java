/*
 * Each test builds one widget directly, or shows a dialog in a set-up FragmentActivity. It then
 * checks a single behaviour through clicks, measured sizes or resolved theme values.
 */
package com.youzan.wantui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.R;
import unnamed.ResourceIds4;
import unnamed.ViewIds;

/** The shared bubble dialogs and small widgets, on plain input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WantuiWidgetsTest {

  @Test
  public void eachAlertButtonRunsItsOwnAction() {
    List<String> ran = new ArrayList<>();
    BubbleAlert alert = new BubbleAlert();
    alert.setFirstButtonText("Keep");
    // The actions return null because the action type needs a return value; only the recorded
    // names matter.
    alert.setFirstButtonAction(() -> { ran.add("first"); return null; });
    alert.setSecondButtonText("Delete");
    alert.setSecondButtonAction(() -> { ran.add("second"); return null; });
    View view = alert.getAddView(RuntimeEnvironment.getApplication());

    view.findViewById(ResourceIds4.firstButton).performClick();
    view.findViewById(ResourceIds4.secondButton).performClick();
    // The recorded order shows that each button ran its own action, once.
    assertEquals(Arrays.asList("first", "second"), ran);
  }

  @Test
  public void theNavigationBubbleListsTheGivenEntriesAndReportsTheTappedOne() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    List<Integer> tapped = new ArrayList<>();
    BubbleNavigationDialog dialog = new BubbleNavigationDialog();
    dialog.setDataList(new ArrayList<>(Arrays.asList(
        new BubbleNavigationDialog.NavigationData("Orders", null, false, false),
        new BubbleNavigationDialog.NavigationData("Goods", null, false, false))));
    // The listener receives the tapped row's position, which is appended to tapped.
    dialog.setListener(tapped::add);
    // setClickView by reflection: from Java the call is ambiguous with the property's setter
    CommonBubbleDialog.class.getMethod("setClickView", View.class).invoke(dialog, activity.getWindow().getDecorView());
    dialog.show(activity.getSupportFragmentManager(), "nav");
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = dialog.mView.findViewById(R.id.recyclerView);
    assertEquals(2, list.getAdapter().getItemCount());
    // Measuring and laying out the list at 800 by 800 px makes it create its row views; without
    // this, getChildAt(1) would be null.
    list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 800, 800);
    list.getChildAt(1).findViewById(R.id.itemContainerId).performClick();
    // The second row was tapped, so the listener reports position 1.
    assertEquals(Arrays.asList(1), tapped);
  }

  /** Without a text colour or lines attribute, the text keeps the layout's colour and wraps to its one line. */
  @Test
  public void anIconTextViewWithoutColourOrLinesKeepsTheLayoutDefaults() {
    // Built with an empty attribute set, so no colour or lines attribute is given.
    IconTextView view = new IconTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    TextView text = view.findViewById(ViewIds.iconText);
    // The same layout, inflated on its own, gives the layout's defaults to compare against.
    TextView plain = (TextView) View.inflate(RuntimeEnvironment.getApplication(), unnamed.LayoutIds.viewIconText, null)
        .findViewById(ViewIds.iconText);
    assertEquals(plain.getTextColors(), text.getTextColors());

    // With the text sizes matched first, any height difference can only come from the number of
    // lines.
    plain.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize());
    text.setText("Hello");
    plain.setText("Hello");
    // AT_MOST 2000 px leaves both views room to wrap to their natural size.
    int atMost = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
    text.measure(atMost, atMost);
    plain.measure(atMost, atMost);
    assertEquals(plain.getMeasuredHeight(), text.getMeasuredHeight());
  }

  @Test
  public void setTintColorRecoloursTheUncheckedSegments() {
    SegmentedGroup group = new SegmentedGroup(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    group.setTab("Day", "Week");
    group.setTintColor(Color.RED);
    // The child at index 1 is taken as the unchecked segment; an empty state array asks for the
    // colour of the default state.
    RadioButton unchecked = (RadioButton) group.getChildAt(1);
    assertEquals(Color.RED, unchecked.getTextColors().getColorForState(new int[0], 0));
  }

  @Test
  public void newTabsStartWithTheirFirstTabChecked() {
    SegmentedGroup group = new SegmentedGroup(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    group.setTab("Day", "Week");
    List<Integer> told = new ArrayList<>();
    // The listener is set after the first tabs exist, so it only hears checks made by the second
    // setTab.
    group.setOnCheckedChangeListener((g, id) -> told.add(id));
    group.setTab("Month", "Quarter");
    assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
    // The listener must have been told of a check with id 1 while the new tabs were set up.
    assertTrue(told.contains(1));
  }

  @Test
  public void aBigTagsWordsAreNoSmallerThanANormalTags() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    // The tagSizeIndex values 1 and 2 give a normal tag and a big tag.
    TagView normal = new TagView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().addAttribute(R.attr.tagSizeIndex, "1").build());
    TagView big = new TagView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().addAttribute(R.attr.tagSizeIndex, "2").build());
    parent.addView(normal);
    parent.addView(big);
    // Measuring the parent measures both tags, so any sizes set during measure are in place before
    // the text sizes are read.
    parent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
    float normalSize = ((TextView) normal.findViewById(ViewIds.contentTextId)).getTextSize();
    assertTrue(((TextView) big.findViewById(ViewIds.contentTextId)).getTextSize() >= normalSize);
  }

  @Test
  public void aCheckBoxsThemeStyleLeavesThePagesTheme() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TypedValue before = new TypedValue();
    // colorAccent is resolved on the activity's theme before and after; equal data means building
    // the CheckBoxView with its own theme_style did not change the page's theme.
    activity.getTheme().resolveAttribute(R.attr.colorAccent, before, true);
    new CheckBoxView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.theme_style, "@style/ZanIM_Theme").build());
    TypedValue after = new TypedValue();
    activity.getTheme().resolveAttribute(R.attr.colorAccent, after, true);
    assertEquals(before.data, after.data);
  }
}
