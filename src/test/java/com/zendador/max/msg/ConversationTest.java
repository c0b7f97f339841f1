package com.zendador.max.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.youzan.mobile.zanim.R;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Job 60: a conversation opened from the list shows the customer's words and sends the reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // com.zendador.max.App is not in the build yet
@LooperMode(LooperMode.Mode.PAUSED)
public class ConversationTest {

  @Test
  public void openFromListAndReply() throws Exception {
    ImSession.startSignedIn();
    String question = "is it in stock " + UUID.randomUUID();
    String answer = "yes " + UUID.randomUUID();
    try (ImSession.Customer customer = new ImSession.Customer()) {
      customer.say(question);
      Fragment tab = ImSession.showTab();
      ImSession.waitFor(() -> ImSession.findText(tab.requireView(), question) != null);

      ImSession.clickRow(ImSession.findText(tab.requireView(), question));
      Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertNotNull(open);
      Activity conversation = Robolectric.buildActivity(
          Class.forName(open.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName())
              .asSubclass(Activity.class), open).setup().get();
      ImSession.waitFor(() -> ImSession.findText(conversation.getWindow().getDecorView(), question) != null);

      EditText input = conversation.findViewById(android.R.id.edit);
      input.setText(answer);
      conversation.findViewById(R.id.btn_send).performClick();

      JsonObject pushed = customer.nextPush();
      assertEquals(answer, pushed.get("content").getAsString());
      ImSession.waitFor(() -> ImSession.findText(conversation.getWindow().getDecorView(), answer) != null);
    }
  }
}
