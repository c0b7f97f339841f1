package unnamed;

import java.io.Serializable;

/**
 * Text style of a dialog button. DialogButton carries it along; it has no members of its own.
 */
public final class ButtonTextStyle implements Serializable {
}
