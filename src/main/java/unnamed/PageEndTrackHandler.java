package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

/**
 * Replies to "track/pageEnd" with data true after recording the page leave. If pageType is missing
 * or empty, it replies with data false and records nothing.
 */
public final class PageEndTrackHandler implements SyncRemoteCallHandler {
    public static final PageEndTrackHandler INSTANCE = new PageEndTrackHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        String pageType = RemoteCall.Arguments.DefaultImpls.getStringDefault(call.arguments(), "pageType", null, 2, null);
        Object paramsObject = call.arguments().getObject("params");
        // A params argument that is absent or not a Map is passed on as null.
        Map params = paramsObject instanceof Map ? (Map) paramsObject : null;

        CharSequence pageTypeText = pageType;
        boolean isEmpty = false;
        if (pageTypeText == null || pageTypeText.length() == 0) {
            isEmpty = true;
        }

        if (!isEmpty) {
            LocalCacheManager.INSTANCE.trackLeavePage(pageType, params);
            return MapFactory.mapOf(PairFactory.pairOf("data", Boolean.TRUE));
        } else {
            return MapFactory.mapOf(PairFactory.pairOf("data", Boolean.FALSE));
        }
    }

    @Override
    public String method() {
        return "track/pageEnd";
    }
}
