/*
 * Single-method lookup that returns a MessageDescriptor for a given class.
 */
package unnamed;

public interface ComponentResolver {
    MessageDescriptor getProvider(Class<?> cls);
}
