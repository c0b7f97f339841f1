/*
 * Callback that receives a record, its id and a HeapContext and may throw IOException; DEFAULT
 * holds InstanceHolder's shared instance.
 */
package unnamed;

import java.io.IOException;

public interface HeapVisitor {
    void visit(kshark.OooO0OO record, long id, HeapContext context) throws IOException;

    HeapVisitor.InstanceHolder DEFAULT = InstanceHolder.INSTANCE;

    final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
