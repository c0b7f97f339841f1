/*
 * Singleton ModelFactory for StackFrame: create returns a new empty frame and createList returns
 * an empty ArrayList presized for the given count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.microsoft.appcenter.crashes.ingestion.models.StackFrame;
import com.microsoft.appcenter.ingestion.models.json.ModelFactory;

public class NodeFactory implements ModelFactory<StackFrame> {
    public static final NodeFactory INSTANCE = new NodeFactory();

    public static NodeFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<StackFrame> createList(int pageSize) {
        // pageSize only sets the initial capacity; the list starts empty.
        return new ArrayList<StackFrame>(pageSize);
    }

    @Override
    public StackFrame create() {
        return new StackFrame();
    }
}
