/*
 * Provides Retrofit service proxies over a shared OkHttp setup, building one Retrofit per distinct
 * base URL on first use and reusing it afterwards. The create methods and getCachedClient are
 * synchronized, so calls through INSTANCE never build or mutate the cache, client or shared
 * builder at the same time.
 */
package unnamed;

import com.youzan.mobile.networkhook.OkHttpHooker;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

  public static final RetrofitClient INSTANCE = new RetrofitClient();
  private static final String BASE_URL = "https://gw.app.example";

  /**
   * Keyed by the exact baseUrl string, so two spellings of one URL, such as with and without a
   * trailing slash, get separate entries.
   */
  public static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();

  public static final OkHttpClient httpClient = OkHttpHooker.hook(new OkHttpClient.Builder())
      .retryOnConnectionFailure(true)
      .build();

  public static OkHttpClient cachedClient;

  public static final Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(BASE_URL)
      .client(httpClient)
      .addConverterFactory(GsonConverterFactory.create())
      .build();

  public static final OkHttpClient.Builder httpClientBuilder =
      httpClient.newBuilder();

  public static final Retrofit.Builder retrofitBuilder = retrofit.newBuilder();

  /**
   * 直接使用BASE_URL
   */

  public final synchronized <T> T create(Class<T> clazz) {
    return createForBaseUrl(clazz, BASE_URL);
  }

  /**
   * 使用 自定义 baseUrl
   */

  public final synchronized <T> T createForBaseUrl(Class<T> clazz, String baseUrl) {
    Retrofit retrofitForBase = retrofitCache.get(baseUrl);
    if (retrofitForBase == null) {
      // The shared builder is mutated here, but client and base URL are both set on every call, so
      // nothing from a previous build carries over; the Gson converter comes from retrofit.
      retrofitForBase = retrofitBuilder.client(getCachedClient()).baseUrl(baseUrl).build();
      retrofitCache.put(baseUrl, retrofitForBase);
    }
    return retrofitForBase.create(clazz);
  }


  public final OkHttpClient getHttpClient() {
    return httpClient;
  }

  public final Retrofit getRetrofit() {
    return retrofit;
  }

  public final synchronized OkHttpClient getCachedClient() {
    if (cachedClient == null) {
      // Built once from a copy of httpClient's settings, so it keeps the hook and the retry
      // setting.
      cachedClient = httpClientBuilder.build();
    }
    return cachedClient;
  }

  public final OkHttpClient.Builder getHttpClientBuilder() {
    return httpClientBuilder;
  }
}
