package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.microsoft.appcenter.crashes.ingestion.models.StackFrame;

public class NodeFactory implements ResultSource<StackFrame> {
    public static final NodeFactory INSTANCE = new NodeFactory();

    public static NodeFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<StackFrame> getPage(int pageSize) {
        // Returns an empty list; pageSize only sets the initial capacity, not a number of frames.
        return new ArrayList<StackFrame>(pageSize);
    }

    @Override
    public StackFrame getLatest() {
        // Each call returns a new frame.
        return new StackFrame();
    }
}
