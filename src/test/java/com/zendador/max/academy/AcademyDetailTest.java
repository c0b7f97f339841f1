package com.zendador.max.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zendador.max.widget.recycleview.RecyclerViewForViewPager2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import standin.AppStart;
import standin.Await;
import standin.Views;
import unnamed.Navigator2;

/**
 * Job 18: a course's route (a series course, id 2) opens the course page with its title from the
 * backend; tapping another course of the series plays that course's video, and the page's title
 * shares the course (the share board offers a WeChat chat, Moments and the link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX)
@LooperMode(LooperMode.Mode.PAUSED)
public class AcademyDetailTest {

  @Test
  public void theCourseRouteOpensThePageAndATappedCoursePlays() throws Exception {
    AppStart.run();
    // the host's media player plays only what it is told about: the third course's video, one
    // minute long (the backend gives it over http, the page asks for it over https)
    String video = "https://video.shop.example/college/3.mp4";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    Navigator2.instance.navigate(from, "agmax://college/detail?type=1&id=2", null, -1, -1, -1, -1);
    AcademyDetailActivity page = Robolectric.buildActivity(AcademyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    View window = page.getWindow().getDecorView();
    Views.awaitText(window, "Pick goods to sell");
    Views.awaitText(window, "Starting out");

    // the series' course strip shows the page's own course: swipe to the third and tap it
    RecyclerViewForViewPager2 strip = Views.find(window, RecyclerViewForViewPager2.class);
    strip.scrollBy(2 * strip.getWidth(), 0);
    View course = Views.awaitText(strip, "Share to your friends");
    while (course.getParent() != strip) {
      course = (View) course.getParent();
    }
    course.performClick();
    Views.awaitText(window, "01:00"); // the video's length, once it plays
    assertEquals(DataSource.toDataSource(video), shadowOf(players.get(players.size() - 1)).getDataSource());

    Views.findText(window, page.getString(com.zendador.max.R.string.aca_detail_title)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment board = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("IGPosterShareBoard");
    assertNotNull(board);
    RecyclerView channels = Views.find(board.requireDialog().getWindow().getDecorView(), RecyclerView.class);
    assertEquals(3, channels.getAdapter().getItemCount());
  }
}
