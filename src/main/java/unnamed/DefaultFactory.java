/*
 * Shared factory whose create ignores the registry and returns a new ThreadPoolTaskExecutor.
 */
package unnamed;

public final class DefaultFactory implements ComponentFactory2 {

	public static final ComponentFactory2 INSTANCE = new DefaultFactory();

	@Override
	public final Object create(Registry2 serviceCatalog) {
		return new ThreadPoolTaskExecutor();
	}
}
