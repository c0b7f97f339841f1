/*
 * Singleton BaseModel built by passing null to the base constructor.
 */
package unnamed;

/**
 * 以 null 构造的单例。
 *
 */
public final class NullTargetHolder extends BaseModel {

    public static final NullTargetHolder INSTANCE = new NullTargetHolder();

    public NullTargetHolder() {
        super(null);
    }
}
