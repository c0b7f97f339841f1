/*
 * Covers the quick-reply flow from two entry points. The first test reaches the replies' settings
 * through a conversation's extra panel and quick-reply sheet, makes a reply in a new group, and
 * sends it to the customer twice: from the sheet, and from the search page. The second test opens
 * the settings page directly and checks the backend's reply list for the reply's group. Both tests
 * use chooseNewGroup, which makes a group on the group page and feeds that page's result back into
 * the create page by hand.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.youzan.mobile.zanim.R;
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyGroupActivity;
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyManageActivity;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Await;

/**
 * In a conversation, the quick replies' settings make a new reply (kept by the stand-in) in
 * a group made for it;
 * the reply shows in the conversation's quick replies and sends to the customer, and the replies'
 * search finds and sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickRepliesTest {

  @Test
  public void newReplySendsFromTheConversation() throws Exception {
    ImSession.startSignedIn();
    String question = "when does it ship " + UUID.randomUUID();
    // Random suffixes keep the question and the reply unique, so the text lookups below can only
    // match this run's rows.
    String reply = "today " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      View page = customer.openFromTab(question).getWindow().getDecorView();

      // the input's extra panel, its "quick reply" tool, then the replies' settings
      page.findViewById(R.id.btn_extra).performClick();
      // The tool is found by its label text; its icon sits in the same parent view, so the click
      // goes to the label's parent and then to the icon.
      Await.until(() -> ImSession.findText(page, "快捷回复") != null);
      ((View) ImSession.findText(page, "快捷回复").getParent()).findViewById(R.id.icon).performClick();
      Await.until(() -> ShadowDialog.getLatestDialog() != null);
      // ShadowDialog.getLatestDialog is the quick-reply sheet here; it stays open under the
      // activities started from it and is used again after the save.
      Dialog replies = ShadowDialog.getLatestDialog();
      replies.findViewById(R.id.settings).performClick();
      Activity manage = ImSession.startNext();
      manage.findViewById(R.id.btn_new).performClick();
      Activity create = ImSession.startNext();

      // a new group, made on the group page the reply's group row opens, is chosen for it
      String group = chooseNewGroup(create);
      // The group row must show the name chosen on the group page, which proves the result was
      // delivered back to the create page.
      assertEquals(group, ((TextView) create.findViewById(R.id.group_name)).getText().toString());

      ((TextView) create.findViewById(R.id.input_edit)).setText(reply);
      create.findViewById(R.id.btn_save).performClick();
      Await.until(create::isFinishing);

      // Once the create page finishes, the open sheet must list the new reply; its send button is
      // reached through the reply text's parent row.
      Await.until(() -> ImSession.findText(replies.getWindow().getDecorView(), reply) != null);
      ((View) ImSession.findText(replies.getWindow().getDecorView(), reply).getParent()).findViewById(R.id.send).performClick();
      // nextPush returns what the customer received next, so this checks the sent content and not
      // just the click.
      assertEquals(reply, customer.nextPush().get("content").getAsString());

      // the replies' search (the sheet's search, then the keyboard's search key) finds it and sends it too
      Dialog addGroup = ShadowDialog.getLatestDialog();
      ((View) ImSession.findText(page, "快捷回复").getParent()).findViewById(R.id.icon).performClick();
      // The latest dialog at this point is the one captured just before, so waiting for a
      // different one makes sure the reopened sheet is the one used.
      Await.until(() -> ShadowDialog.getLatestDialog() != addGroup);
      ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
      Activity search = ImSession.startNext();
      EditText box = search.findViewById(R.id.et_search);
      box.setText(reply);
      // The keyboard's search action runs the query; setting the text alone does not start it
      // here.
      box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      RecyclerView results = search.findViewById(R.id.recyclerview);
      // Exactly one result is expected, because the reply text is unique to this run.
      Await.until(() -> results.getChildCount() == 1);
      results.getChildAt(0).findViewById(R.id.send).performClick();
      assertEquals(reply, customer.nextPush().get("content").getAsString());
    }
  }

  @Test
  public void newReplyIsKeptInTheGroupChosenForIt() throws Exception {
    ImSession.startSignedIn();
    String reply = "in its group " + UUID.randomUUID();
    // the replies' settings (the page the quick replies' sheet opens), a new reply, a new group chosen for it
    Activity manage = Robolectric.buildActivity(QuickReplyManageActivity.class).setup().get();
    manage.findViewById(R.id.btn_new).performClick();
    Activity create = ImSession.startNext();
    String group = chooseNewGroup(create);
    ((TextView) create.findViewById(R.id.input_edit)).setText(reply);
    create.findViewById(R.id.btn_save).performClick();
    Await.until(create::isFinishing);

    // the stand-in keeps the reply in that group
    String kept = null;
    // The list is scanned for the reply by its message text, and the group name of the matching
    // item is kept; if nothing matches, kept stays null and the assert fails.
    for (JsonElement item : ImSession.backend("/gw/oauthentry/youzan.quickreply.message/1.0.0/get?type=2", null)
        .getAsJsonObject("response").getAsJsonArray("items")) {
      if (reply.equals(item.getAsJsonObject().get("message").getAsString())) {
        kept = item.getAsJsonObject().get("groupName").getAsString();
      }
    }
    assertEquals(group, kept);
  }

  /** A new group, made on the group page that the reply's group row opens, chosen for the reply: its name. */
  private static String chooseNewGroup(Activity create) throws Exception {
    // The group row starts the group page for a result; the started intent is captured so that the
    // same request can be answered below.
    create.findViewById(R.id.group_choose).performClick();
    Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
    // The group page is built from the captured intent, so it gets whatever extras the create page
    // sent.
    Activity groups = Robolectric.buildActivity(QuickReplyGroupActivity.class, pick).setup().get();
    // The dialog open before the click is remembered, so that the add-group dialog can be told
    // apart from it.
    Dialog before = ShadowDialog.getLatestDialog();
    groups.findViewById(R.id.add_group_btn).performClick();
    Await.until(() -> ShadowDialog.getLatestDialog() != before);
    // System.nanoTime modulo 100000 gives a name suffix of up to five digits, for example
    // 1234567890 gives 67890, which keeps the name short while varying it between runs.
    String group = "group " + System.nanoTime() % 100000;
    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText(group);
    ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    Await.until(() -> ImSession.findText(groups.getWindow().getDecorView(), group) != null);
    // Clicking the new group's row is what sets the group page's result.
    ImSession.clickRow(ImSession.findText(groups.getWindow().getDecorView(), group));
    // The group page's result code and intent are passed back into the create page by hand, as if
    // that page had returned.
    shadowOf(create).receiveResult(pick, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
    return group;
  }
}
