/*
 * Shared factory that builds the ML Kit vision common component from the set of OooO0OO.OooO00o
 * entries that the registry returns.
 */
package unnamed;

public final class CommonComponentFactory implements ComponentFactory2 {
    public static final ComponentFactory2 INSTANCE = new CommonComponentFactory();

    @Override
    public final Object create(Registry2 registry) {
        return new com.google.mlkit.vision.common.internal.OooO0OO(
                registry.getSet(com.google.mlkit.vision.common.internal.OooO0OO.OooO00o.class));
    }
}
