/*
 * Extends NamedAttachment with one method that returns a set of data-transport Encoding values.
 */
package unnamed;

import com.google.android.datatransport.Encoding;

import java.util.Set;

public interface EntryProvider extends NamedAttachment {
    Set<Encoding> getEntries();
}
