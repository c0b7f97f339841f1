package unnamed;

import java.io.Serializable;

/**
 * Text style of a dialog button. DialogButton carries it along but keeps none, so it has no
 * members of its own.
 */
public final class ButtonTextStyle implements Serializable {
}
