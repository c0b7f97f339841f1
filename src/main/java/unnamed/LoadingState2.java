/*
 * Holds one app-wide Boolean LiveData flag; INSTANCE and getFlag both reach the same static field.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class LoadingState2 {
    public static final LoadingState2 INSTANCE;
    /**
     * Starts with no value until one is set or posted.
     */
    public static final MutableLiveData<Boolean> flag;

    public final MutableLiveData<Boolean> getFlag() {
        return this.flag;
    }

    static {
        new MutableLiveData<Boolean>();
        flag = new MutableLiveData<Boolean>();
        INSTANCE = new LoadingState2();
    }
}
