/*
 * A Kotlin declaration container that also reports the Java class it targets.
 */
package unnamed;

public interface ClassProvider extends kotlin.reflect.KDeclarationContainer {
	Class<?> getTargetClass();
}
