package com.zendador.max.academy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Views;
import unnamed.Navigator2;

/** Job 18: a course's route (a series course, id 2) opens the course page with its title from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX)
@LooperMode(LooperMode.Mode.PAUSED)
public class AcademyDetailTest {

  @Test
  public void theCourseRouteOpensThePageWithTheCourse() throws Exception {
    AppStart.run();
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, "agmax://college/detail?type=1&id=2", null, -1, -1, -1, -1);
    AcademyDetailActivity page = Robolectric.buildActivity(AcademyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    Views.awaitText(page.getWindow().getDecorView(), "Pick goods to sell");
    Views.awaitText(page.getWindow().getDecorView(), "Starting out");
  }
}
