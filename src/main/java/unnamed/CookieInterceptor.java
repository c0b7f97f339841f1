package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class CookieInterceptor implements Interceptor2 {
   public final CookieJarStore cookieJar;

   public CookieInterceptor(CookieJarStore cookieJar) {
      Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
      this.cookieJar = cookieJar;
   }

   @Override
   public Response2 intercept(Chain chain) throws IOException {
      // Fills in headers the caller left out, attaches cookies, and transparently un-gzips the
      // response when it added gzip itself.
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request2 userRequest = chain.request();
      Request2.Builder requestBuilder = userRequest.newBuilder();
      RequestBody2 body = userRequest.body();
      if (body != null) {
         MediaType contentType = body.contentType();
         if (contentType != null) {
            requestBuilder.header("Content-Type", contentType.toString());
         }

         long contentLength = body.contentLength();
         // A length of -1 means unknown, so the body is sent chunked. The two framing headers are
         // mutually exclusive.
         if (contentLength != -1L) {
            requestBuilder.header("Content-Length", String.valueOf(contentLength));
            requestBuilder.removeHeader("Transfer-Encoding");
         } else {
            requestBuilder.header("Transfer-Encoding", "chunked");
            requestBuilder.removeHeader("Content-Length");
         }
      }

      if (userRequest.header("Host") == null) {
         requestBuilder.header("Host", UrlUtil.toHostHeader$default(userRequest.url(), false, 1, null));
      }

      if (userRequest.header("Connection") == null) {
         requestBuilder.header("Connection", "Keep-Alive");
      }

      boolean transparentGzip = false;
      // Gzip is requested only if the caller set no encoding and no Range. Range offsets must not
      // refer to compressed bytes.
      if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
         transparentGzip = true;
         requestBuilder.header("Accept-Encoding", "gzip");
      }

      // Cookies from the jar are joined into a single Cookie header; an empty list adds none.
      List<Cookie> cookies = this.cookieJar.loadForRequest(userRequest.url());
      if (!cookies.isEmpty()) {
         requestBuilder.header("Cookie", this.buildCookieHeader(cookies));
      }

      if (userRequest.header("User-Agent") == null) {
         requestBuilder.header("User-Agent", "okhttp/4.9.2");
      }

      Response2 networkResponse = chain.proceed(requestBuilder.build());
      // Stores Set-Cookie values from the response into the jar before the body is read.
      HttpHeaders.receiveHeaders(this.cookieJar, userRequest.url(), networkResponse.headers());
      // The response reports the caller's original request, not the one with added headers.
      Response2.Builder responseBuilder = networkResponse.newBuilder().request(userRequest);
      // Decompress only when this interceptor asked for gzip; a caller who asked expects raw
      // bytes.
      if (transparentGzip && StringUtils2.equalsIgnoreCase("gzip", Response2.header$default(networkResponse, "Content-Encoding", null, 2, null), true) && HttpHeaders.hasBody(networkResponse)) {
         ResponseBody responseBody = networkResponse.getBody();
         if (responseBody != null) {
            GzipSource gzipSource = new GzipSource(responseBody.source());
            // Both headers describe the compressed body, so they are dropped and the length
            // becomes -1, unknown.
            Headers rawContentHeaders = networkResponse.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();
            responseBuilder.headers(rawContentHeaders);
            String contentType = Response2.header$default(networkResponse, "Content-Type", null, 2, null);
            RealResponseBody realBody = new RealResponseBody(contentType, -1L, IoStreams.bufferedSource(gzipSource));
            responseBuilder.body(realBody);
         }
      }

      return responseBuilder.build();
   }

   /**
    * Joins cookies as name=value pairs separated by "; ", e.g. [a=1, b=2] gives "a=1; b=2".
    */
   public final String buildCookieHeader(List<Cookie> cookies) {
      StringBuilder builder = new StringBuilder();
      int index = 0;
      Iterator<Cookie> iterator = cookies.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         int current = index++;
         if (current < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         Cookie it = (Cookie)element;
         if (current > 0) {
            builder.append("; ");
         }

         builder.append(it.name());
         builder.append('=');
         builder.append(it.value());
      }

      return builder.toString();
   }
}
