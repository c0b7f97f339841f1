package com.zendador.max;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts the app as a phone would (not a test: README's start command runs it): the Application and
 * the launcher activity from the manifest, then each activity the app starts next, and prints the
 * last screen's view tree and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity shown = null;
    for (int screens = 0; intent != null && screens < 5; screens++) {
      Class<? extends Activity> cls =
          Class.forName(intent.resolveActivity(app.getPackageManager()).getClassName()).asSubclass(Activity.class);
      shown = Robolectric.buildActivity(cls, intent).setup().visible().get();
      System.out.println("== started " + cls.getName());
      intent = null;
      for (int i = 0; i < 100 && intent == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
          Thread.sleep(100);
        }
      }
    }
    View root = shown.getWindow().getDecorView();
    print(root, "");
    int w = Math.max(root.getWidth(), 1);
    int h = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== saved " + png.getAbsolutePath());
  }

  private static void print(View view, String indent) {
    String id = "";
    if (view.getId() != View.NO_ID) {
      try {
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException e) {
        id = " #" + Integer.toHexString(view.getId());
      }
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
    System.out.println(indent + view.getClass().getName() + id + text + shown);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
