/*
 * TextWatcher whose before-change and on-change callbacks have empty static defaults in
 * TextWatcherDefaults, so an implementer can forward those two to no-op helpers.
 */
package unnamed;

import android.text.TextWatcher;

public interface TextWatcherCompat extends TextWatcher {
    @Override
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    void onTextChanged(CharSequence s, int start, int before, int count);

    final class TextWatcherDefaults {
        public static void beforeTextChanged(TextWatcherCompat $this, CharSequence s, int start, int count, int after){
        }

        public static void onTextChanged(TextWatcherCompat $this, CharSequence s, int start, int before, int count){
        }
    }
}
