package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Static utility class for working with reflection proxies. */
public class ReflectionProxies {

  /**
   * Creates a new proxy, loaded by the classloader of this utility class, that implements the
   * given interface as its only interface and forwards every call to the given handler.
   *
   * @param intf the interface to implement
   * @param invocationHandler an object implementing {@link InvocationHandler} that receives method
   *     invocations of the proxy
   * @return A proxy instance
   */
  public static <T> T newProxy(
      Class<T> intf,
      InvocationHandler invocationHandler) {
    // The proxy class is defined in this class's loader. intf must be visible from it, or
    // newProxyInstance throws IllegalArgumentException.
    ClassLoader loader = ReflectionProxies.class.getClassLoader();
    Object instance =
        Proxy.newProxyInstance(loader, new Class<?>[] {intf}, invocationHandler);
    // The cast cannot fail because the proxy implements intf.
    return intf.cast(instance);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static InvocationHandler createHandler(
      Object result) {
    return new ReflectiveInvocationHandler(result);
  }

  public static Method resolveMethod(
      Method method,
      ClassLoader loader) throws ClassNotFoundException, NoSuchMethodException {
    // Re-resolves the declaring class by name in the given loader, so a same-named class from
    // another loader is used. Passing true runs its static initializer.
    Class<?> receiverClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
    Class<?>[] paramTypes = method.getParameterTypes();
    // getDeclaredMethod finds only methods declared on that class, not inherited ones.
    return receiverClass.getDeclaredMethod(method.getName(), paramTypes);
  }

  /** Forwards each call to the same-named method as resolved in the target's classloader. */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  public static class ReflectiveInvocationHandler implements InvocationHandler {

    public final Object target;

    public ReflectiveInvocationHandler(Object result) {
      target = result;
    }

    @Override
    public Object invoke(
        Object proxy,
        Method method,
        Object[] args) throws Throwable {
      // The lookup is redone on every call, with nothing cached.
      ClassLoader targetLoader = target.getClass().getClassLoader();
      try {
        Method reflectMethod = resolveMethod(method, targetLoader);
        return reflectMethod.invoke(target, args);
      } catch (InvocationTargetException exception) {
        // Unwraps the exception so callers see the target method's own exception instead of
        // InvocationTargetException.
        throw exception.getTargetException();
      } catch (ReflectiveOperationException error) {
        // Lookup and access failures become unchecked exceptions that name the proxied method.
        throw new RuntimeException("Reflection failed for method " + method, error);
      }
    }
  }
}
