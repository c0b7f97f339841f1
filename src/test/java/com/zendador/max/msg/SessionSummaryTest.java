/*
 * Checks the summary dialog that a conversation shows when the backend ends a session while the
 * shop's quit prompt is on. After the session is ended, the test searches the conversation's
 * fragments for the dialog, picks a category, writes a note and submits. It then reads the consult
 * record back by the consult_id that the end-session call returned.
 */
package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.gson.JsonObject;
import com.youzan.mobile.zanim.R;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import standin.AppStart;
import standin.Await;

/**
 * When the system ends a customer's session and the shop asks for a summary on quitting,
 * the open conversation shows the summary dialog; the seller picks a category, notes, and submits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.IM_SANDBOX) // under the app's own start
@LooperMode(LooperMode.Mode.PAUSED)
public class SessionSummaryTest {

  @Test
  public void endedSessionAsksForTheSummary() throws Exception {
    // The token from sign-in is needed to change the shop setting, which must be on before the
    // session is ended.
    String token = ImSession.startSignedIn();
    // the shop's setting, as its web admin sets it
    ImSession.backend("/gw/oauthentry/youzan.message.setting.shop/1.0.0/update",
        "access_token=" + token + "&quit_prompt_enabled=true");
    String question = "summary " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      Activity conversation = customer.openFromTab(question);
      // Ending the session returns the consult_id that the submitted summary is stored under.
      long consultId = ImSession.backend("/standin/im/end-session?conversation_id=" + customer.conversationId, null)
          .getAsJsonObject("data").get("consult_id").getAsLong();

      // A one-element array lets the wait lambda keep the dialog it found, since a lambda cannot
      // assign a local variable.
      DialogFragment[] dialog = new DialogFragment[1];
      // The fragment may exist before its dialog is created, so the wait also requires getDialog
      // to be non-null before requireDialog is used.
      Await.until(() -> (dialog[0] = find(((FragmentActivity) conversation).getSupportFragmentManager())) != null
          && dialog[0].getDialog() != null);
      View root = dialog[0].requireDialog().getWindow().getDecorView();
      root.findViewById(R.id.view_pick_category).performClick();
      Await.until(() -> ImSession.findText(root, "售前") != null);
      ImSession.clickRow(ImSession.findText(root, "售前"));
      root.findViewById(R.id.confirm).performClick();
      // The note field is only looked up after the category is confirmed, so the test waits for it
      // to appear.
      Await.until(() -> root.findViewById(R.id.note_edit) != null);
      ((android.widget.EditText) root.findViewById(R.id.note_edit)).setText("asked about stock");
      root.findViewById(R.id.btn_submit).performClick();

      // Submitting removes the dialog fragment; waiting for that comes before the consult is read,
      // so the read sees the submitted data.
      Await.until(() -> !dialog[0].isAdded());
      JsonObject consult = ImSession.backend("/standin/im/consult?consult_id=" + consultId, null).getAsJsonObject("data");
      assertEquals("asked about stock", consult.get("remark").getAsString());
      // Only the first category id is checked; the row picked above is expected to be stored as id
      // 1.
      assertEquals(1, consult.getAsJsonArray("cat_ids").get(0).getAsLong());
    }
  }

  /** The summary dialog, in the fragments under fm. */
  private static DialogFragment find(FragmentManager fm) {
    // A direct hit by tag is returned at once, with no cast check beyond the one on this line.
    Fragment tagged = fm.findFragmentByTag("summaryDialog");
    if (tagged != null) {
      return (DialogFragment) tagged;
    }
    // Only added fragments are searched, and the search goes depth first into their child
    // managers; the first match wins, and null means no manager in the tree holds the tag.
    for (Fragment f : fm.getFragments()) {
      DialogFragment d = f.isAdded() ? find(f.getChildFragmentManager()) : null;
      if (d != null) {
        return d;
      }
    }
    return null;
  }
}
