package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public interface TaskStore {
    /**
     * Callback receiving the chosen index together with its TransportContext.
     */
    void onIndexSelected(TransportContext tableInfo, int index);
}
