package unnamed;

/**
 * Supplies the Java class behind a declaration container.
 */
public interface ClassProvider extends DeclarationContainer {
	Class<?> getTargetClass();
}
