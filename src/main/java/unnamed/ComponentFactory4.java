/*
 * Builds a new BarcodeComponentProvider on each create call, passing it the AppContextHolder2
 * looked up from the given registry.
 */
package unnamed;

public final class ComponentFactory4 implements ComponentFactory2 {

    public static final ComponentFactory2 INSTANCE = new ComponentFactory4();

    @Override
    public final Object create(Registry2 registry) {
        AppContextHolder2 context = registry.get(AppContextHolder2.class);
        return new BarcodeComponentProvider(context);
    }
}
