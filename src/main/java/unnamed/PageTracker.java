/*
 * Records activity lifecycle transitions as page events. For each callback it builds a PageLog
 * with a page name, an event label and, on create, the intent extras; it sends the PageLog to Luke
 * at debug level and appends a timestamped text line to a bounded history list. The history is
 * newest-first and guarded by synchronizing on the list, so getPageHistory hands out a copy that
 * callers can read without the lock. An ON_STOP event also flushes Luke after its history line is
 * stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.zendador.log.Luke;
import com.zendador.max.log.applog.PageLog;
import com.youzan.mobile.growinganalytics.ITrackPage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class PageTracker implements ActivityMonitor.LifecycleCallback {
    public static final PageTracker INSTANCE = new PageTracker();
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static final LinkedList<String> pageHistory = new LinkedList();

    @Override
    public void onLifecycleEvent(Activity source, Lifecycle.Event event) {
        PageLog pageLog = new PageLog();
        // Joins the class name and the activity's hashCode in decimal, such as
        // MainActivity@123456, so instances of the same class can be told apart.
        String identifier = source.getClass().getName() + '@' + source.hashCode();

        String name;

        if (source instanceof ITrackPage) {
            name = ((ITrackPage) source).getPageName();
            if (name == null) {
                name = "";
            }
        } else {
            name = identifier;
        }
        // A null or empty name from ITrackPage falls back to the identifier, so the page name is
        // never empty.
        name = ((CharSequence) name).length() == 0 ? identifier : name;
        pageLog.setPageName(name);
        pageLog.setEvent(eventName(event));
        // Extras are attached only on creation; later events for the same activity carry no
        // params.
        if (event == Lifecycle.Event.ON_CREATE) {
            Intent intent = source.getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    pageLog.setParams(INSTANCE.bundleToMap(bundle));
                }
            }
        }

        Luke.INSTANCE.debug("Page", pageLog);
        StringBuilder sb = new StringBuilder();
        sb.append(dateFormat.format(new Date()));
        sb.append(" : ");
        sb.append(identifier);
        sb.append(" ");
        sb.append(pageLog.getEvent());
        Map<String, Object> params = pageLog.getParams();
        if (!(params == null || params.isEmpty())) {
            sb.append(" [");
            Set<Map.Entry<String, Object>> entries = params.entrySet();
            int size = entries.size();
            int idx = 0;

            for (Map.Entry<String, Object> next : entries) {
                int index = idx++;
                Map.Entry<String, Object> it = next;
                // Throws if the counter has wrapped to a negative value after Integer.MAX_VALUE
                // entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                sb.append(it.getKey());
                sb.append(":");
                sb.append(it.getValue());
                // Commas go only between entries: with two extras the line ends in [a:1,b:2].
                if (index != size - 1) {
                    sb.append(",");
                }
            }

            sb.append("]");
        }

        addToHistory(sb.toString());
        if (event == Lifecycle.Event.ON_STOP) {
            Luke.INSTANCE.flush();
        }

    }

    public final String eventName(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                return "onCreate";
            case ON_START:
                return "onStart";
            case ON_RESUME:
                // Resume and pause are reported as entering and leaving the page; the other events
                // keep their lifecycle names.
                return "enterPage";
            case ON_PAUSE:
                return "leavePage";
            case ON_STOP:
                return "onStop";
            case ON_DESTROY:
                return "onDestroy";
            case ON_ANY:
                return "Unknown";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final List<String> getPageHistory() {
        synchronized (pageHistory) {
            // The copy is taken under the same lock that addToHistory uses, so callers get a
            // consistent snapshot.
            return new LinkedList(pageHistory);
        }
    }

    public final HashMap<String, Object> bundleToMap(Bundle bundle) {
        Set<String> keys = bundle.keySet();
        HashMap<String, Object> map = new HashMap();
        if (!(keys == null || keys.isEmpty())) {
            Iterator key = keys.iterator();

            while (key.hasNext()) {
                String keyInside = (String) key.next();
                Object object = bundle.get(keyInside);
                // Each extra is stored as its toString text, and null values become empty strings,
                // so the map holds only Strings despite its Object value type.
                String value = object != null && (object = object.toString()) != null ? (String) object : "";
                map.put(keyInside, value);
            }
        }

        return map;
    }

    public final void addToHistory(String pageInfo) {
        LinkedList history = pageHistory;
        synchronized (history) {
            // The size check runs before adding, so the list can reach 31 entries: at 31 the
            // oldest is dropped and the new one added, leaving 31 again.
            if (pageHistory.size() > 30) {
                pageHistory.removeLast();
            }

            pageHistory.addFirst(pageInfo);
            Unit unit = Unit.INSTANCE;
        }
    }
}
