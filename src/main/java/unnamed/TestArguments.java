/*
 * Finds test instrumentation arguments by reflection, trying the AndroidX registry class first and
 * the older one second, and takes the Bundle from the first getArguments call that succeeds. If
 * both fail, an IllegalStateException wraps the last failure.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Method;

public class TestArguments {
    private static final String ANDROID_X_CORE_INSTRUMENTATION_REGISTRY =
            "androidx.test.platform.app.InstrumentationRegistry";

    private static final String PRE_ANDROID_X_CORE_INSTRUMENTATION_REGISTRY =
            "androidx.test.InstrumentationRegistry";

    public static final String[] REGISTRY_CLASS_NAMES = {
            ANDROID_X_CORE_INSTRUMENTATION_REGISTRY, PRE_ANDROID_X_CORE_INSTRUMENTATION_REGISTRY
    };



    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }


    public static Bundle getInstrumentationArguments() throws IllegalStateException {
        Exception lastException = null;
        // Loading the classes by name keeps both registries off the compile classpath, and
        // invoke(null) works because getArguments is static.
        for (String registryClassName : REGISTRY_CLASS_NAMES) {
            try {
                Class<?> registryClass = loadClass(registryClassName);
                Method getArgumentsMethod = registryClass.getMethod("getArguments");
                return (Bundle) getArgumentsMethod.invoke(null);
            } catch (Exception exception) {
                lastException = exception;
            }
        }
        throw new IllegalStateException(lastException);

       
    }
}
