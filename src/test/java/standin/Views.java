package standin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.Predicate;

/** Finds a view on a page's tree: the first of a type (that matches), or the text view showing a text. */
public final class Views {

  private Views() {}

  public static <T extends View> T find(View view, Class<T> type) {
    return find(view, type, found -> true);
  }

  public static <T extends View> T find(View view, Class<T> type, Predicate<T> match) {
    if (type.isInstance(view) && match.test(type.cast(view))) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type, match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  public static TextView findText(View view, String text) {
    return find(view, TextView.class, found -> text.contentEquals(found.getText()));
  }
}
