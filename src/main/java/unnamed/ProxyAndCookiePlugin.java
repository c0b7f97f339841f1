/*
 * A Flutter plugin singleton answering two host API calls: getData reports the JVM's
 * http.proxyHost and http.proxyPort system properties, or an empty map when no proxy host is set,
 * and getDefaultData returns cookies fetched through CALL_DISPATCHER with the "http/cookies" call.
 * Attaching to the engine registers this instance with HttpHostApi on the binding's messenger, and
 * detaching clears that registration by passing null.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProxyAndCookiePlugin implements PigeonApi.PigeonRequest, HostAwarePlugin {
   public static final ProxyAndCookiePlugin INSTANCE = new ProxyAndCookiePlugin();
   public static final CallDispatcher CALL_DISPATCHER = new RemoteCallDispatcher2();

   @Override
   public PigeonApi.PageDataMessage getData() {
      CharSequence proxyHost = System.getProperty("http.proxyHost");
      String proxyPort = System.getProperty("http.proxyPort");
      // A set host without a port is still reported, with proxyPort as null.
      Map proxies = MapsKt.mapOf(TuplesKt.to("proxyHost", proxyHost), TuplesKt.to("proxyPort", proxyPort));
      // without a proxy host nothing is reported
      Map datas = proxyHost == null || proxyHost.length() == 0 ? MapsKt.emptyMap() : proxies;
      PigeonApi.PageDataMessage proxyMessage = new PigeonApi.PageDataMessage();
      proxyMessage.setData(new java.util.HashMap<Object, Object>(datas));
      return proxyMessage;
   }

   @Override
   public PigeonApi.PageDataMessage getDefaultData() {
      Map cookies = CallDispatcher.DispatchDefaults.dispatch(CALL_DISPATCHER, "http/cookies", null, null, null, 14, null);
      PigeonApi.PageDataMessage cookieMessage = new PigeonApi.PageDataMessage();
      // A null dispatcher result is passed on as null data, not as an empty map.
      cookieMessage.setData(cookies == null ? null : new java.util.HashMap<Object, Object>(cookies));
      return cookieMessage;
   }

   @Override
   public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
      HttpHostApi.setUp(binding.getBinaryMessenger(), this);
   }

   @Override
   public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
      HttpHostApi.setUp(binding.getBinaryMessenger(), null);
   }

   @Override
   public void attachHost(ContainerHost host) {
      // nothing to set up for the host
   }

   @Override
   public void detachHost(ContainerHost host) {
      // nothing to tear down for the host
   }
}
