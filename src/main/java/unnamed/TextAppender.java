/*
 * Appends one element to an Appendable. It uses transform when one is given and otherwise picks a
 * conversion by the element's type.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class TextAppender {

    /***
     * 把元素追加到Appendable
     */
    public static final <T> void appendTo(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        // transform takes precedence even for null or CharSequence elements.
        if (transform != null) {
            appendable.append((CharSequence)transform.invoke(element));
        } else if (element == null) {
            // Under the Appendable contract, a null CharSequence is written as the four characters
            // "null".
            appendable.append((CharSequence)null);
        } else if (element instanceof CharSequence) {
            appendable.append((CharSequence)element);
        } else if (element instanceof Character) {
            // A Character uses append(char), so it is written as a single char.
            appendable.append(((Character)element).charValue());
        } else {
            // Anything else goes through String.valueOf, so 42 becomes "42".
            appendable.append((CharSequence)String.valueOf(element));
        }

    }
}
