/*
 * Opens a course page from the route the backend's series list gives for its second item and
 * checks its texts and its video length. Then it swipes the course strip and taps the third
 * course, asserting the newest media player plays that course's video. The series card must start
 * an intent carrying the first course's id and url. Tapping the title must show the share board's
 * dialog fragment. Video durations come from media info registered with ShadowMediaPlayer before
 * the page builds its player.
 */
package com.zendador.max.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendador.max.widget.recycleview.RecyclerViewForViewPager2;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import standin.backend.Backend;
import unnamed.Navigator2;

/**
 * A course's link as the backend gives it (a series course, id 2) opens the course page with
 * its title, playing its own video; tapping another course of the series plays that course's video,
 * the series card opens the series' link, and the page's title shares the course (the share board
 * offers a WeChat chat, Moments and the link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX)
@LooperMode(LooperMode.Mode.PAUSED)
public class AcademyDetailTest {

  @Test
  public void theCourseRouteOpensThePageAndATappedCoursePlays() throws Exception {
    // The app's start must run first so that Navigator2 and the page's requests work inside the
    // sandbox.
    AppStart.run();
    // the host's media player plays only what it is told about: the second course's video, half a
    // minute long, and the third's, one minute (the backend gives them over http, the page asks
    // for them over https)
    String video = "https://video.shop.example/college/3.mp4";
    // MediaInfo takes a duration in milliseconds and a preparation delay; only sources registered
    // here have one, so these two are the videos that can play.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.shop.example/college/2.mp4"), new ShadowMediaPlayer.MediaInfo(30_000, 0));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    List<MediaPlayer> players = new ArrayList<>();
    // Every MediaPlayer created is recorded; the last one in the list is the player for the most
    // recently tapped course.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    // the second course's link, as the series' course list gives it (what the college tab lists)
    JsonObject list;
    // Backend.start() gives the base URL; this fetches the first page, of at most ten series
    // items.
    try (InputStream in = new URL(Backend.start() + "/v4/maxApp/college/api/getSeriesItemList?page=1&pageSize=10").openStream()) {
      list = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
    // Index 1 is the second item, and its targetKey is the route handed to the navigator.
    String link = list.getAsJsonObject("data").getAsJsonArray("items").get(1).getAsJsonObject().get("targetKey").getAsString();
    // navigate only records the started intent on from; the page is built from that intent on the
    // next line.
    Navigator2.instance.navigate(from, link, null, -1, -1, -1, -1);
    AcademyDetailActivity page = Robolectric.buildActivity(AcademyDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    View window = page.getWindow().getDecorView();
    Views.awaitText(window, "Pick goods to sell");
    Views.awaitText(window, "Starting out");
    // 30_000 ms shows as 00:30, so this text proves the second course's video was prepared.
    Views.awaitText(window, "00:30"); // its own video's length, as it plays

    // the series' course strip shows the page's own course: swipe to the third and tap it
    RecyclerViewForViewPager2 strip = Views.find(window, RecyclerViewForViewPager2.class);
    // Scrolls by two strip widths so the third course is laid out and can be found.
    strip.scrollBy(2 * strip.getWidth(), 0);
    View course = Views.awaitText(strip, "Share to your friends");
    // Climbs from the matched text to the strip's direct child, the item view that takes the
    // click.
    while (course.getParent() != strip) {
      course = (View) course.getParent();
    }
    course.performClick();
    Views.awaitText(window, "01:00"); // the video's length, once it plays
    // Compares the newest player's source with the third course's https address.
    assertEquals(DataSource.toDataSource(video), shadowOf(players.get(players.size() - 1)).getDataSource());

    // the series card opens the series' link: its first course, with that course's video
    page.findViewById(com.zendador.max.R.id.layer).performClick();
    Intent series = shadowOf(page).getNextStartedActivity();
    // The series card's intent carries the first course, id "1", with its video given over http.
    assertEquals("1", series.getStringExtra("id"));
    assertEquals("http://video.shop.example/college/1.mp4", series.getStringExtra("url"));

    Views.findText(window, page.getString(com.zendador.max.R.string.aca_detail_title)).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The share board is a DialogFragment added under this tag; idling the looper first lets the
    // fragment transaction run.
    DialogFragment board = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("IGPosterShareBoard");
    assertNotNull(board);
    RecyclerView channels = Views.find(board.requireDialog().getWindow().getDecorView(), RecyclerView.class);
    // Each channel is one adapter item, so three items means three share channels.
    assertEquals(3, channels.getAdapter().getItemCount());
  }
}
