/*
 * Resolves one component lazily. The registry and the definition are captured at construction.
 * Each get() call passes both to ComponentRegistry.resolve and returns what it gives, so no
 * resolution happens before get runs.
 */
package unnamed;

public final class DependencyProvider2 implements ValueSupplier2 {
    public final ComponentRegistry primary;

    public final ComponentDefinition secondary;

    public DependencyProvider2(ComponentRegistry componentRegistry, ComponentDefinition componentDefinition) {
        this.primary = componentRegistry;
        this.secondary = componentDefinition;
    }

    public static ValueSupplier2 create(ComponentRegistry componentRegistry, ComponentDefinition componentDefinition) {
        return new DependencyProvider2(componentRegistry, componentDefinition);
    }

    @Override
    public Object get() {
        return ComponentRegistry.resolve(this.primary, this.secondary);
    }
}
