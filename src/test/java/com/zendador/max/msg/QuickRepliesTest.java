package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.youzan.mobile.zanim.R;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import standin.AppStart;
import standin.Await;

/**
 * Job 61: in a conversation, the quick replies' settings make a new reply (kept by the stand-in);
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
    String reply = "today " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      View page = customer.openFromTab(question).getWindow().getDecorView();

      // the input's extra panel, its "quick reply" tool, then the replies' settings
      page.findViewById(R.id.btn_extra).performClick();
      Await.until(() -> ImSession.findText(page, "快捷回复") != null);
      ((View) ImSession.findText(page, "快捷回复").getParent()).findViewById(R.id.icon).performClick();
      Await.until(() -> ShadowDialog.getLatestDialog() != null);
      Dialog replies = ShadowDialog.getLatestDialog();
      replies.findViewById(R.id.settings).performClick();
      Activity manage = ImSession.startNext();
      manage.findViewById(R.id.btn_new).performClick();
      Activity create = ImSession.startNext();
      ((TextView) create.findViewById(R.id.input_edit)).setText(reply);
      create.findViewById(R.id.btn_save).performClick();
      Await.until(create::isFinishing);

      Await.until(() -> ImSession.findText(replies.getWindow().getDecorView(), reply) != null);
      ((View) ImSession.findText(replies.getWindow().getDecorView(), reply).getParent()).findViewById(R.id.send).performClick();
      assertEquals(reply, customer.nextPush().get("content").getAsString());

      // the replies' search (the sheet's search, then the keyboard's search key) finds it and sends it too
      ((View) ImSession.findText(page, "快捷回复").getParent()).findViewById(R.id.icon).performClick();
      Await.until(() -> ShadowDialog.getLatestDialog() != replies);
      ShadowDialog.getLatestDialog().findViewById(R.id.search).performClick();
      Activity search = ImSession.startNext();
      EditText box = search.findViewById(R.id.et_search);
      box.setText(reply);
      box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      RecyclerView results = search.findViewById(R.id.recyclerview);
      Await.until(() -> results.getChildCount() == 1);
      results.getChildAt(0).findViewById(R.id.send).performClick();
      assertEquals(reply, customer.nextPush().get("content").getAsString());
    }
  }
}
