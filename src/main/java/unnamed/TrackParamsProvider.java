/*
 * Lets views build tracking parameter maps that inherit from their nearest ancestor provider.
 * TrackParamsHelper holds default bodies that take the provider as their first argument.
 * collectTrackParams finds the parent provider and parent view, asks that parent for its
 * parameters and passes them through fillTrackParams. The find methods walk up the view tree to
 * locate that parent. The map getters flatten the result into plain or string-valued HashMaps.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.HashMap;
import java.util.Map;

public interface TrackParamsProvider {
    ParamMap fillTrackParams(ParamMap baseParams);

    TrackParamsProvider getNodeParent(View child);

    View getNodeParentView(View child);

    String parseAsString(Object value, String fallback);

    ParamMap returnTrackParams(View childView);

    final class TrackParamsHelper {
        /**
         * When bit 0 of i is set, fallback was omitted and null is used instead. A non-null obj2 marks
         * a super call, which is rejected.
         */
        public static String parseAsString$default(TrackParamsProvider trackParamsProvider, Object value, String fallback, int i, Object obj2) {
            if (obj2 == null) {
                return trackParamsProvider.parseAsString(value, (i & 1) != 0 ? null : fallback);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseAsString");
        }

        public static String parseAsString(TrackParamsProvider trackParamsProvider, Object value, String fallback) {
            // Numbers, booleans and char sequences become their toString. Anything else, including
            // null, yields the fallback.
            if (value instanceof Number) {
                return value.toString();
            }
            if (value instanceof Boolean) {
                return value.toString();
            }
            return value instanceof CharSequence ? value.toString() : fallback;
        }

        /**
         * By default nothing is added: the inherited map is returned unchanged.
         */
        public static ParamMap fillTrackParams(TrackParamsProvider trackParamsProvider, ParamMap baseParams) {
            return baseParams;
        }

        public static ParamMap collectTrackParams(TrackParamsProvider trackParamsProvider, View view) {
            ParamMap returnTrackParams;
            TrackParamsProvider nodeParent = trackParamsProvider.getNodeParent(view);
            // The parent is queried with its own view, not the child, so each call climbs exactly
            // one provider up the chain.
            if (nodeParent != null && (returnTrackParams = nodeParent.returnTrackParams(trackParamsProvider.getNodeParentView(view))) != null) {
                return trackParamsProvider.fillTrackParams(returnTrackParams);
            }
            // With no parent, or a parent returning null, filling starts from an empty map.
            return trackParamsProvider.fillTrackParams(new ParamMap());
        }

        public static HashMap<String, Object> getTrackParamsMap(TrackParamsProvider trackParamsProvider, View view) {
            return trackParamsProvider.returnTrackParams(view).getParams();
        }

        public static HashMap<String, String> getTrackParamsStringMap(TrackParamsProvider trackParamsProvider, View view) {
            HashMap<String, String> hashMap = new HashMap<>();
            for (Map.Entry<String, Object> entry : trackParamsProvider.returnTrackParams(view).getParams().entrySet()) {
                // Mask 1 drops the fallback, so unsupported values give null. For example, 5
                // becomes "5" and a list becomes null.
                String value = parseAsString$default(trackParamsProvider, entry.getValue(), null, 1, null);
                // Null is stored as an empty string, so this map never holds null values.
                hashMap.put(entry.getKey(), value == null ? "" : value);
            }
            return hashMap;
        }

        // Walks up the view tree to the nearest parent with a registered provider, stopping at the content root.
        public static TrackParamsProvider findNodeParent(TrackParamsProvider trackParamsProvider, View view) {
            ViewParent parent = view != null ? view.getParent() : null;
            View parentView = parent instanceof View ? (View) parent : null;
            TrackParamsProvider parentProvider = parentView != null ? LocalCacheManager.INSTANCE.findTrackParamsProvider(parentView) : null;
            if (parentProvider == null) {
                // Reaching the top of the tree or the content container ends the search with null.
                if (parentView == null || parentView.getId() == android.R.id.content) {
                    return null;
                }
                // Otherwise the search recurses through the provider's getNodeParent, one level
                // higher.
                return trackParamsProvider.getNodeParent(parentView);
            }
            return parentProvider;
        }

        public static View findNodeParentView(TrackParamsProvider trackParamsProvider, View view) {
            ViewParent parent = view != null ? view.getParent() : null;
            View parentView = parent instanceof View ? (View) parent : null;
            // Same walk as findNodeParent, but it returns the ancestor view that has a provider
            // instead of the provider itself.
            if ((parentView != null ? LocalCacheManager.INSTANCE.findTrackParamsProvider(parentView) : null) == null) {
                if (parentView == null || parentView.getId() == android.R.id.content) {
                    return null;
                }
                return trackParamsProvider.getNodeParentView(parentView);
            }
            return parentView;
        }
    }
}
