/*
 * One method: builds a component, taking its dependencies from the given registry.
 */
package unnamed;

/**
 * Creates a component's instance from the registry of the components it depends on.
 */
public interface ComponentFactory2 {
    Object create(Registry2 registry);
}
