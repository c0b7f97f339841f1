/*
 * Collects a task through the chaining setTask, and build passes the builder itself to the
 * ScannerOptions constructor. The static getTask reads the field from a given builder.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.o00000O;
import com.google.android.gms.internal.mlkit_vision_barcode.oo0ooO;

public final class OptionsBuilder3 {
    public o00000O<oo0ooO> task;

    public final ScannerOptions build() {
        return new ScannerOptions(this, null);
    }

    public static o00000O getTask(OptionsBuilder3 builder) {
        return builder.task;
    }

    public final OptionsBuilder3 setTask(o00000O<oo0ooO> task) {
        this.task = task;
        return this;
    }
}
