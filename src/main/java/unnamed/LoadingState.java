package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingState extends UiState {
    /**
     * The app-wide loading signal pages observe through LoadingState.Companion.getInstance(): a
     * true value asks every page showing a loading dialog to hide it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final MutableLiveData<Boolean> instance = new MutableLiveData<>();

        private Companion() {
        }

        public MutableLiveData<Boolean> getInstance() {
            return instance;
        }
    }

    public final String value;

    public LoadingState(String message) {
        this.value = message;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Default-argument constructor: when bit 0 of mask is set, str is ignored and the message is
     * null.
     */
    public LoadingState(String str, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : str);
    }

    /**
     * Same as LoadingState(null).
     */
    public LoadingState() {
        this(null, 1, null);
    }
}
