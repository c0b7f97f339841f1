/*
 * Startup task that configures the shared TrackingClient, routes the app's generic event tracker
 * into it, and keeps its global user parameters in step with login state. execute first builds and
 * initialises the client with an HTTP client, user info and device identifiers, then registers the
 * event tracker and the login listener. The user info getters read UserSession on each call, so
 * they report the session values at that moment. Device identifiers are fetched lazily and cached
 * in this task's fields.
 */
package unnamed;

import com.zendador.max.login.LoginManager;
import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DeviceInfoInitTask extends BaseTask {

    static {
        new Companion();
    }

    public DeviceInfoInitTask(final TaskConfig startupContext) {
        super(startupContext);
        this.args = startupContext;
    }

    @Override
    public void execute() {
        new StringBuilder().append(args.getName()).append('\n');
        long begin = System.currentTimeMillis();
        // The HTTP client is derived from the shared client via newBuilder with retries off, a
        // 10-second connect timeout, a 20-second read timeout and proxies bypassed.
        TrackingClient.INSTANCE.setAppId("guang_xd")
                .setChannel(ChannelNameProvider.INSTANCE.getChannel(AppContextHolder.getContext()))
                .setContext(AppContextHolder.getContext())
                .setDebugMode(ContextUtils.INSTANCE.isDebuggable(AppContextHolder.getContext()))
                .setHttpClient(HttpClientProvider.Companion.getClient()
                        .newBuilder()
                        .retryOnConnectionFailure(false)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .proxy(Proxy.NO_PROXY)
                        .build())
                .setUserInfo(new UserInfo2() {
                    @Override
                    public String getToken() {
                        // The token handed to the client is the numeric user id from the session,
                        // converted to a string.
                        return String.valueOf(UserSession.INSTANCE.getGuangUserId());
                    }

                    @Override
                    public long getTimestamp() {
                        return UserSession.INSTANCE.getGuangRegisterTime();
                    }

                    @Override
                    public String getMobile() {
                        return UserSession.INSTANCE.getMobile();
                    }

                    @Override
                    public String getYzUserId() {
                        return UserSession.INSTANCE.getAccountUserIdString();
                    }
                })
                .setDeviceInfoProvider2(new DeviceInfoProvider() {
                    @Override
                    public String getAID() {
                        // Each identifier delegates to the cached getters below, so the first
                        // request triggers the fetch and later ones reuse it.
                        return getAndroidId();
                    }

                    @Override
                    public String getDFP() {
                        return getDfp();
                    }

                    @Override
                    public String getRDFP() {
                        return getRdfp();
                    }
                })
                .init();
        // Forwards every event kind to the tracking client, so it must run after init above.
        EventTrackerRegistry.INSTANCE.setTracker(new EventTracker() {
            @Override
            public void trackEvent(String key, HashMap<String, Object> map) {
                // Each method picks the event type, custom, view or click; the blank positional
                // arguments are passed empty, and only trackEventWithLabel fills one of them, with
                // its label.
                TrackingClient.INSTANCE.trackEvent(key, EventType.CUSTOM.getType(), "", "", "", map, "");
            }

            @Override
            public void trackPageView(String key, HashMap<String, Object> map) {
                TrackingClient.INSTANCE.trackEvent(key, EventType.View.getType(), "", "", "", map, "");
            }

            @Override
            public void trackUserAction(String key, HashMap<String, Object> map) {
                TrackingClient.INSTANCE.trackEvent(key, EventType.CLICK.getType(), "", "", "", map, "");
            }

            @Override
            public void trackEventWithLabel(String key, String label, HashMap<String, Object> map) {
                TrackingClient.INSTANCE.trackEvent(key, EventType.CUSTOM.getType(), "", "", label, map, "");
            }
        });
        LoginManager.INSTANCE.addListener(new LoginStateListener() {
            private Map<String, String> buildUserInfo() {
                Map<String, String> result = new HashMap<>();
                final UserSession userSession = UserSession.INSTANCE;
                result.put("userId", String.valueOf(userSession.getGuangUserId()));
                // yzUserId here comes from getAccountUserId, while the user info callback above
                // uses getAccountUserIdString.
                result.put("yzUserId", String.valueOf(userSession.getAccountUserId()));
                return result;
            }

            @Override
            public void onLogin() {
                TrackingClient.INSTANCE.addGlobalParams(buildUserInfo());
            }

            @Override
            public void onLogout() {
                // Logout sends both keys again with empty strings as their values.
                Map<String, String> result = new HashMap<>();
                result.put("userId", "");
                result.put("yzUserId", "");
                TrackingClient.INSTANCE.addGlobalParams(result);
            }
        });
        new StringBuilder().append(args.getName()).append(":time:")
                .append(System.currentTimeMillis() - begin).append('\n');
    }

    /**
     * Synchronized lazy fetch: the first call asks ZanDeviceInfoManager, turning an exception or
     * null into an empty string, and stores the result; since the field is then non-null, later
     * calls return it without fetching again, even when it is empty.
     */
    public final synchronized String getAndroidId() {
        if (null == androidId) {
            String id;
            try {
                id = ZanDeviceInfoManager.getAndroidId();
            } catch (Exception exp) {
                id = "";
            }
            androidId = id == null ? "" : id;
        }
        return androidId;
    }

    /**
     * Same caching rule as getAndroidId, for the RDFP value.
     */
    public final synchronized String getRdfp() {
        String rdfp;
        if (this.rdfp == null) {
            try {
                rdfp = ZanDeviceInfoManager.getRDFP();
            } catch (Exception exp) {
                rdfp = "";
            }
            this.rdfp = rdfp == null ? "" : rdfp;
        }
        return this.rdfp;
    }

    /**
     * Same caching rule as getAndroidId, for the DFP value.
     */
    public final synchronized String getDfp() {
        String dfp;
        if (this.dfp == null) {
            try {
                dfp = ZanDeviceInfoManager.getDFP();
            } catch (Exception exp) {
                dfp = "";
            }
            this.dfp = dfp == null ? "" : dfp;
        }
        return this.dfp;
    }

    public final TaskConfig args;
    /**
     * A null field means its identifier has not been fetched yet; once set it is never null again.
     */
    public String androidId;
    public String rdfp;
    public String dfp;

    public static final class Companion {
        public Companion() {
        }
    }
}
