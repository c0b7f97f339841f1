/*
 * Cookie jar that keeps one server-issued cookie, g-uuid, in the local cache and attaches session
 * cookies from the login component to requests. saveFromResponse stores the latest non-empty
 * g-uuid value, and loadForRequest reads it back alongside the current session ids.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCookieJar implements CookieJar {
    public SessionCookieJar() {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String cookieValue = null;
        Iterator iterator = cookies.iterator();
        // If several matching g-uuid cookies arrive, the last one in the list wins; cookies with
        // other names or domains are ignored and leave the cached value untouched.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Cookie next = (Cookie) iterator.next();
            if (Intrinsics.areEqual(next.name(), "g-uuid") && Intrinsics.areEqual(next.domain(), "shop.example")) {
                cookieValue = next.value();
            }
        }
        boolean isEmpty = (cookieValue == null || cookieValue.length() == 0);
        if (!isEmpty) {
            String string = cookieValue != null ? cookieValue : "";
            CacheManager.instance.getCache().putString("cookie_g_uuid", string);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Router router = Router.INSTANCE;
        Login login = router.getComponent(Login.class);
        List<Cookie> cookieList = new ArrayList(4);
        String guangSid = login != null ? login.guangSessionId() : null;
        String guangSidValue = guangSid;
        boolean guangSidEmpty = guangSidValue == null || guangSidValue.length() == 0;
        if (!guangSidEmpty) {
            Cookie.Builder cookieBuilder = new Cookie.Builder().domain("shop.example").name("guangSid").value(guangSid);
            cookieList.add(cookieBuilder.build());
        }

        String yzClientSid = (login != null) ? login.yzClientSessionId() : null;

        String clientSidValue = yzClientSid;
        boolean clientSidEmpty = clientSidValue == null || clientSidValue.length() == 0;
        if (!clientSidEmpty) {
            // The client session id is sent under two cookie names, sid and KDTSESSIONID, on the
            // same domain.
            Cookie.Builder cookieBuilder = new Cookie.Builder().domain("mall.example").name("sid").value(yzClientSid);
            cookieList.add(cookieBuilder.build());
            Cookie.Builder cookieBuilder1 = new Cookie.Builder().domain("mall.example").name("KDTSESSIONID").value(yzClientSid);
            cookieList.add(cookieBuilder1.build());
        }

        String yzBusinessSid1 = (login != null) ? login.yzBusinessSessionId() : null;

        String businessSidValue = yzBusinessSid1;
        boolean businessSidEmpty = (businessSidValue == null || businessSidValue.length() == 0);
        if (!businessSidEmpty) {
            Cookie.Builder cookieBuilder = new Cookie.Builder().domain("mall.example").name("bid").value(yzBusinessSid1);
            cookieList.add(cookieBuilder.build());
        }

        // Reads the value stored by saveFromResponse under the same cache key.
        String cachedUuid = CacheManager.instance.getCache().getString("cookie_g_uuid");
        String uuid = cachedUuid;
        boolean uuidEmpty = uuid == null || uuid.length() == 0;
        if (!uuidEmpty) {
            Cookie.Builder cookieBuilder = new Cookie.Builder().domain("shop.example").name("g-uuid").value(uuid);
            cookieList.add(cookieBuilder.build());
        }
        return cookieList;
    }
}
