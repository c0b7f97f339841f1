/*
 * Passes each fetch stage first to this callback's own ZcpReportListener, then to every listener
 * in the shared static list, in the order they were added.
 */
package unnamed;

import android.content.Context;

import com.mobile.youzan.zcpconfig.ZCPConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callback of one bundle fetch: passes each stage on to its own report listener, which times
 * the fetch, and to the registered request listeners.
 */
public final class ConfigCallbackImpl implements ConfigCallback {

    /**
     * Each callback instance has its own report listener, so each fetch is timed on its own.
     */
    public final ConfigRequestListener reportListener = new ZcpReportListener();

    /**
     * The list is static, so a listener added once hears the fetches of every callback; the
     * copy-on-write list lets a fetch iterate while another thread adds.
     */
    public static final List<ConfigRequestListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(ConfigRequestListener listener) {
        // Null and an already-registered listener are ignored, so a listener hears each stage
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onSubscribe(ZCPConfig config, Context context) {
        reportListener.onStart(config, context);
        for (ConfigRequestListener listener : listeners) {
            listener.onStart(config, context);
        }
    }

    @Override
    public void onNext(ZCPConfig config, Context context) {
        reportListener.onSuccess(config, context);
        for (ConfigRequestListener listener : listeners) {
            listener.onSuccess(config, context);
        }
    }

    @Override
    public void onError(ZCPConfig config, Context context, Throwable error) {
        reportListener.onFailure(config, context, error);
        for (ConfigRequestListener listener : listeners) {
            listener.onFailure(config, context, error);
        }
    }
}
