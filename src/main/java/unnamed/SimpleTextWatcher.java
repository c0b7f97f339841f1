/*
 * Gives OnEditListener's three text callbacks empty bodies, so an implementer such as an anonymous
 * class writes only the one it needs.
 */
package unnamed;

import android.text.Editable;

/**
 * An OnEditListener whose callbacks do nothing until overridden.
 */
public interface SimpleTextWatcher extends OnEditListener {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
