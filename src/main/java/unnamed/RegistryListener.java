/*
 * onEvent comes either with a type and a value map, or with a Context and one value string;
 * onReport takes only a type.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * The analytics instance ListenerRegistry holds; HmsSdkHelper forwards events and reports to it.
 */
public interface RegistryListener {
    void onEvent(int type, String event, LinkedHashMap<String, String> values);

    void onReport(int type);

    void onEvent(Context context, String event, String values);
}
