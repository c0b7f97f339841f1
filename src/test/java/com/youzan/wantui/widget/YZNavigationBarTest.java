/*
 * Builds a YZNavigationBar in code with no attributes and checks the text sizes and padding that
 * its title and a right item end up with.
 */
package com.youzan.wantui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzan.wantui.R;
import com.youzan.wantui.iconfont.YZIconFontView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YZNavigationBarTest {

  /** A bar from XML that gives no sizes keeps its layout's 17sp title, and its items their own text size and no padding. */
  @Test
  public void aBarWithoutSizesKeepsTheDefaultSizes() {
    Application app = RuntimeEnvironment.getApplication();
    YZNavigationBar bar = new YZNavigationBar(app, null);
    bar.addRightItem(bar.newItem("批量管理", 1));

    // scaledDensity converts sp to px, so 17sp at a scaled density of 2 is 34 px; the 0.01
    // tolerance allows for float rounding.
    float sp = app.getResources().getDisplayMetrics().scaledDensity;
    assertEquals(17 * sp, ((TextView) bar.findViewById(R.id.title)).getTextSize(), 0.01f);
    TextView item = (TextView) ((LinearLayout) bar.findViewById(R.id.right_items)).getChildAt(0);
    // The item's size must equal a fresh YZIconFontView's default, showing the bar applied no size
    // of its own.
    assertEquals(new YZIconFontView(app).getTextSize(), item.getTextSize(), 0.01f);
    assertEquals(0, item.getPaddingLeft());
  }
}
