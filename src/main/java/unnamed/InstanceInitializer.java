/*
 * Supplies the initializer for MlKitBarcodeDecoder's lazy instance: one shared zero-argument
 * function whose invoke builds a new decoder each time it is called.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InstanceInitializer extends kotlin.jvm.internal.Lambda<MlKitBarcodeDecoder> implements kotlin.jvm.functions.Function0<MlKitBarcodeDecoder> {
    public static final InstanceInitializer initializer;

    @Override
    public final MlKitBarcodeDecoder invoke() {
        return new MlKitBarcodeDecoder((DefaultConstructorMarker) null);
    }

    public InstanceInitializer() {
        super(0);
    }

    static {
        initializer = new InstanceInitializer();
    }
}
