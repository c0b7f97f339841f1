package unnamed;

public abstract class UtilityBase {

    public UtilityBase() {
    }

    /**
     * The marker overload just delegates, letting subclasses chain through either constructor.
     */
    public UtilityBase(ConstructorMarker marker) {
        this();
    }
}
