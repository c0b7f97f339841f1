/*
 * Inflates IgXSwitchViewBinding with a plain Application and checks that each of its three view
 * fields is the very view the root finds under the matching id.
 */
package com.zendador.max.widget.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/** The build's manifest and resources apk: a binding inflates its layout by its pinned id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
public class IgXSwitchViewBindingTest {

  @Test
  public void inflatesPinnedLayoutAndFindsEachView() {
    Context context = RuntimeEnvironment.getApplication();
    // The layout id is asserted at a fixed value, so this fails whenever resource ids are
    // renumbered; the next line checks that the id names a layout resource.
    assertEquals(0x7f0c0219, LayoutIds3.layoutId30);
    assertEquals("layout", context.getResources().getResourceTypeName(LayoutIds3.layoutId30));

    IgXSwitchViewBinding binding = IgXSwitchViewBinding.inflate(LayoutInflater.from(context));

    // assertSame requires the binding's field and the lookup to be the same object, not merely
    // equal views.
    assertSame(binding.titleView, binding.getRoot().findViewById(ResourceIdsThree.resId10));
    assertSame(binding.subtitleView, binding.getRoot().findViewById(ResourceIdsThree.resId64));
    assertSame(binding.detailView, binding.getRoot().findViewById(ResourceIdsThree.resId70));
  }
}
