/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and turns the replies into NetResponse
 * objects, using a per-instance request id, timeouts, proxy and TLS setup. A call goes from
 * requestWithFallback or postRequest, which first try HttpLimitUtil's cached response, into
 * openConnection. openConnection picks and rewrites the URL, adjusts the timeouts and attaches
 * headers and host verification. readResponse then connects, processes the security headers,
 * requires status 200 and reads the body, decoding gzip when present. The configState number from
 * selectHttpMode steers host choice, timeouts and the mode recorded for statistics. openConnection
 * changes timeouts and tokenAdded and readResponse reads them, so one instance should carry a
 * request from opening to reading; the TLS context and pinned factory are cached in static soft
 * references shared by all instances.
 */
package com.amap.apis.utils.core.net;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.services.a.bh;
import com.amap.api.services.a.bj;
import com.amap.api.services.a.bo;
import com.amap.api.services.a.cc;
import com.amap.api.services.a.cd;
import com.amap.api.services.a.cg;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PushbackInputStream;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import unnamed.NetRequest;
import unnamed.NetResponse;
import unnamed.ProtectedRequest;

/**
 * Each instance holds one request id and mutable timeouts, so it is meant to serve a single
 * request; the static soft references are shared process-wide and can be cleared by the garbage
 * collector under memory pressure.
 */
public class HttpConnectionManager {
    /**
     * 是否需要https
     */
    public boolean useHttps;
    /**
     * 超时时间，毫秒
     */
    public int connectTimeout;
    /**
     * Read timeout in milliseconds; like connectTimeout it is lowered or reset by adjustTimeout
     * before being applied to the connection in applyHeaders.
     */
    public int readTimeout;
    /**
     * 代理信息
     */
    public Proxy proxy;
    /**
     * 每个请求拿到的唯一标识
     */
    public String requestId;
    /**
     * 平台信息
     */
    public String platInfo = "";
    /**
     * 主机名校验器
     */
    public SslSocketFactory sslSocketFactory;
    /**
     * Optional hook tried first in openConnection; when it is null or returns null, the URL opens
     * its own connection.
     */
    public NetClient.ConnectionFactory connectionFactory;
    /**
     * Context initialised in the constructor; its socket factory is used whenever the pinned
     * factory is not used.
     */
    public SSLContext sslContext;
    /**
     * Shared cache of one TLS SSLContext, rebuilt by the constructor whenever the reference or its
     * referent is null.
     */
    public static SoftReference<SSLContext> sslContextRef;
    /**
     * Shared cache of the pinned factory built by getSslSocketFactory from bj.c and the instance's
     * sslContext.
     */
    public static SoftReference<PinnedSslSocketFactory> sslSocketFactoryRef;
    /**
     * Set by openConnection when the "lct" header is added and never reset here; readResponse uses
     * it to choose between the sign check and the update check.
     */
    public boolean tokenAdded = false;

    /**
     * 连接及其模式
     */
    public static class ConnectionHolder {
        /**
         * Connection opened and configured by openConnection but not yet connected; readResponse
         * connects it.
         */
        public HttpURLConnection connection;
        /**
         * The configState passed to openConnection; reportStats maps 2 or 4 and 3 to its
         * statistics flags.
         */
        public int mode;

        public ConnectionHolder(HttpURLConnection connection, int mode) {
            this.connection = connection;
            this.mode = mode;
        }
    }

    /**
     * Delegates with no connection factory, so connections come straight from URL.openConnection.
     */
    public HttpConnectionManager(NetRequest request, boolean isReverse) {
        this(request, isReverse, null);
    }

    public HttpConnectionManager(NetRequest request, boolean isReverse, NetClient.ConnectionFactory cf) {
        this(request.connectTimeout, request.readTimeout, request.proxy, isReverse, cf);
        // Runs after the delegated constructor, so platInfo is already "" when it is filled from
        // the request; a null request leaves it "".
        loadPlatInfo(request);
    }

    public HttpConnectionManager(int connectTimeout, int readTimeout, Proxy proxy, boolean isReverse, NetClient.ConnectionFactory cf) {

        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        // HTTPS is decided by bo.a().b(isReverse), and then forced off whenever bo.c() is true.
        this.useHttps = bo.a().b(isReverse);
        bj.e();
        if (bo.c()) {
            this.useHttps = false;
        }
        connectionFactory = cf;
        // A fresh id per instance; it goes out as the "csid" header and is copied into errors and
        // responses.
        generateRequestId();
        if (this.useHttps) {
            SSLContext sslContext = null;
            try {
                // Refills the shared soft reference when it was never set or its context was
                // collected, so instances normally reuse one SSLContext.
                if (sslContextRef == null || sslContextRef.get() == null) {
                    sslContextRef = new SoftReference<SSLContext>(SSLContext.getInstance("TLS"));
                }
                if (sslContextRef != null) {
                    sslContext = sslContextRef.get();
                }
            } catch (Throwable e) {
            }

            try {
                // Covers a failed getInstance above or a reference cleared between the check and
                // the get.
                if (sslContext == null) {
                    sslContext = SSLContext.getInstance("TLS");
                }
                // Null managers and random make JSSE use the default key managers, trust managers
                // and SecureRandom; the shared context is re-initialised on every construction. If
                // this throws, this.sslContext stays null.
                sslContext.init(null, null, null);
                this.sslContext = sslContext;
            } catch (Throwable e) {
                cd.a(e, "ht", "ne");
            }

        }
        // Created for HTTP and HTTPS alike, because openConnection always takes a host verifier
        // from it.
        sslSocketFactory = new SslSocketFactory();
    }

    /**
     * 产生请求ID
     */
    public final void generateRequestId() {
        try {
            // A random UUID is 36 characters including four hyphens, so the id is 32 lowercase
            // hexadecimal characters.
            requestId = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
        } catch (Throwable e) {
            cd.a(e, "ht", "ic");
        }
    }

    /**
     * 获取模式
     */
    public static int selectHttpMode(int configState, NetRequest request) {
        // Checks run in order and the first match wins: 4 when bj.c() holds, 1 when the request
        // forbids fallback, 2 when fallback is confirmed, else 1, which is also the result if
        // anything throws.
        try {
            if (bj.c()) {
                return 4;
            }
            // A null request skips this check and can still reach mode 2.
            if (request != null && !request.isFallbackAllowed()) {
                return 1;
            }
            // Returns 2 only when configState is 2 and fallbackMode keeps it at 2, that is when
            // bj.a() is true; for configState 2 with bj.a() false, fallbackMode gives 1 and the
            // result is 1.
            if (isFallbackMode(configState) && isFallbackMode(fallbackMode(configState))) {
                return 2;
            }
        } catch (Throwable e) {
            cg.c(e, "htu", "gt");
        }
        return 1;
    }

    /**
     * 判断是否是fallback模式
     */
    public static boolean isFallbackMode(int mode) {
        // Only the value 2 counts as fallback; 1, 3 and 4 do not.
        return (mode == 2) ? true : false;
    }

    /**
     * Any mode other than 2 is returned as is; 2 stays 2 only while bj.a() is true and otherwise
     * drops to 1.
     */
    public static int fallbackMode(int mode) {
        if (!isFallbackMode(mode)) {
            return mode;
        }
        if (!bj.a()) {
            mode = 1;
        }
        return mode;
    }


    /**
     * 构造参数
     */
    public static String buildQuery(Map<String, String> params) {
        // A null map yields null, which tells buildUrl to append no "?" at all.
        if (params == null) {
            return null;

        } else {

            // Pairs follow the map's iteration order; an empty map yields "", so buildUrl then
            // appends a bare "?".
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null value becomes an empty value, so {"a":"1 2","b":null} gives "a=1+2&b=".
                if (value == null) {
                    value = "";
                }

                // The separator goes before each pair except the first, so no "&" leads or trails.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }

                // The one-argument URLEncoder.encode uses the platform default charset and turns
                // spaces into "+".
                stringBuilder.append(URLEncoder.encode(key));
                stringBuilder.append("=");
                stringBuilder.append(URLEncoder.encode(value));

            }
            return stringBuilder.toString();
        }
    }

    /**
     * 构造url
     */
    public final String buildUrl(String url, Map<String, String> params) {
        // Null or empty URLs are returned unchanged, so no query is attached to them.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String query = buildQuery(params);

        StringBuffer uri = new StringBuffer();
        uri.append(url);
        // Only a null query skips the "?"; an empty map still produces "url?".
        if (query != null) {
            uri.append("?");
            uri.append(query);
        }
        return uri.toString();
    }

    /**
     * 建立连接
     */
    public ConnectionHolder openConnection(String schemeUrl, String httpUrl, boolean isRed, String host, Map<String, String> connectHeaders, boolean useGet, int state, final boolean addToken) throws IOException,
            bh {
        // Host choice comes first and HttpLimitUtil's rewrite is applied to the chosen URL before
        // any other step.
        String url = chooseHost(schemeUrl, httpUrl, state);
        url = HttpLimitUtil.rewriteUrl(url, platInfo);

        // Runs before applyHeaders so the adjusted values reach the connection; it changes the
        // fields, so each call in fallback mode lowers them again.
        adjustTimeout(state);

        // A map is needed here because the "lct" and "targetHost" headers may be written into it
        // below; a map passed by the caller is itself modified.
        if (connectHeaders == null) {
            connectHeaders = new HashMap<>();
        }
        HostVerifier hostVerifier = null;
        // A per-host verifier only for isRed with a non-empty host; otherwise the shared default
        // verifier, which rewriteUrlHost below may pin to baseUrl on the same object.
        if (isRed && !TextUtils.isEmpty(host)) {
            hostVerifier = sslSocketFactory.getVerifier(host);
        } else {
            hostVerifier = sslSocketFactory.getDefaultVerifier();
        }
        // The "lct" header is skipped for the "/v3/iasdkauth" path, for an empty platInfo and when
        // bj.a(platInfo) is false; tokenAdded records that it was sent so readResponse picks the
        // sign check.
        if (addToken && !url.contains("/v3/iasdkauth") && !TextUtils.isEmpty(platInfo) && bj.a(platInfo)) {
            tokenAdded = true;
            connectHeaders.put("lct", String.valueOf(bj.c(platInfo)));
        }

        // Any host rewrite happens only when NetClient.MODE_DEFAULT is 1 and NetClient.baseUrl is
        // non-empty; this must run before applyHeaders because it may add the "targetHost" header.
        String uri = rewriteUrlHost(NetClient.MODE_DEFAULT, url, connectHeaders);
        // Under HTTPS the URL is passed through bo.a before the URL object is built.
        uri = useHttps ? bo.a(uri) : uri;
        // A malformed string throws MalformedURLException here, which the request methods turn
        // into a bh.
        URL realUrl = new URL(uri);
        URLConnection urlConnection = null;
        if (null != connectionFactory) {
            urlConnection = connectionFactory.openConnection(proxy, realUrl);
        }

        // The factory may return null, in which case the URL opens a connection itself, through
        // the proxy when one is set.
        if (urlConnection == null) {
            if (null != proxy) {
                urlConnection = realUrl.openConnection(proxy);
            } else {
                urlConnection = realUrl.openConnection();
            }
        }

        final HttpURLConnection httpURLConnection;

        // The cast needs an HttpsURLConnection, so under HTTPS the final URL's scheme must be
        // https or a ClassCastException follows.
        if (useHttps) { //https
            HttpsURLConnection httpsConn = (HttpsURLConnection) urlConnection;

            // When the bj.f.a switch is on, the pinned factory is used and refreshed; if it cannot
            // be built, the plain context's factory is the fallback.
            if (bj.f.a) {
                PinnedSslSocketFactory factory = getSslSocketFactory();
                if (factory != null) {
                    httpsConn.setSSLSocketFactory(factory);
                    factory.refresh();
                } else {
                    httpsConn.setSSLSocketFactory(sslContext.getSocketFactory());
                }
            } else {
                httpsConn.setSSLSocketFactory(sslContext.getSocketFactory());
            }

            // Applied on every HTTPS connection; see HostVerifier.verify for how pinned and
            // default hosts override the requested hostname.
            httpsConn.setHostnameVerifier(hostVerifier);
            httpURLConnection = httpsConn;

        } else { //http
            httpURLConnection = (HttpURLConnection) urlConnection;

        }

        // On SDK levels above 13 the connection asks the server to close after the reply rather
        // than keep the connection alive.
        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            httpURLConnection.setRequestProperty("Connection", "close");
        }

        //设置请求头
        applyHeaders(connectHeaders, httpURLConnection);

        // A true flag sets POST with output enabled and caching off, so the caller can write a
        // body; a false flag sets GET with input only.
        if (useGet) {
            // 请求方法
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
        } else {
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
        }

        // The state travels with the connection so reportStats can later classify the request.
        ConnectionHolder holder = new ConnectionHolder(httpURLConnection, state);
        return holder;
    }


    /**
     * Caller headers go first, then "csid" and the two timeouts; addRequestProperty adds values
     * instead of replacing them, so a caller "csid" header would sit beside the generated one.
     */
    public final void applyHeaders(Map<String, String> connectHeaders, HttpURLConnection httpURLConnection) {
        if (connectHeaders != null) {//添加请求头
            for (String key : connectHeaders.keySet()) {
                httpURLConnection.addRequestProperty(key, connectHeaders.get(key));
            }
        }
        try {
            httpURLConnection.addRequestProperty("csid", requestId);
        } catch (Throwable e) {
            cd.a(e, "ht", "adh");
        }
        httpURLConnection.setConnectTimeout(connectTimeout);


        httpURLConnection.setReadTimeout(readTimeout);
    }

    /**
     * 读取返回
     */
    public final NetResponse readResponse(ConnectionHolder holder, boolean disableGzip) throws bh, IOException {
        // Every stream is declared outside the try so the finally block can close whatever was
        // opened, whether the read succeeds or fails.
        NetResponse httpResponse = null;
        InputStream inputStream = null;
        String gsid = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        PushbackInputStream pushbackInputStream = null;
        InputStream targetStream = null;

        try {
            // The limit check comes before connect(), so nothing is sent when HttpLimitUtil
            // refuses the request.
            HttpLimitUtil.checkLimit();
            long start = System.currentTimeMillis();

            final HttpURLConnection httpURLConnection = holder.connection;
            // The start time is taken before connecting, so the reported duration covers connect,
            // headers and status but not the body read.
            httpURLConnection.connect();
            Map<String, List<String>> headerField = httpURLConnection.getHeaderFields();
            int status = httpURLConnection.getResponseCode();

            if (headerField != null) {
                // Only the first "gsid" value is kept; without the header gsid stays "" in errors
                // and in the response.
                List<String> list = headerField.get("gsid");
                if (list != null && list.size() > 0) {
                    gsid = list.get(0);
                }
                try {
                    // Token bookkeeping runs on every response, including non-200 ones, and its
                    // Throwables are swallowed so it never fails the request.
                    if (!TextUtils.isEmpty(platInfo)) {
                        boolean isSuccess = false;
                        int type = 0;
                        // With tokenAdded true and no "sc" header, bj.b(platInfo) is called, type
                        // stays 0 and isSuccess stays false, so neither branch below acts.
                        if (tokenAdded) {
                            if (headerField.containsKey("sc")) {
                                type = TOKEN_TYPE_SIGN;
                                isSuccess = checkSecurityHeader(headerField, false);
                            } else {
                                bj.b(platInfo);
                            }
                        } else {
                            // Without a sent token the reply must pass the stricter check that
                            // also validates "lct"; success then calls bj.b with true.
                            isSuccess = checkSecurityHeader(headerField, true);
                            type = TOKEN_TYPE_UPDATE;
                        }

                        if (isSuccess) {
                            bj.b(platInfo, type == TOKEN_TYPE_UPDATE);
                        } else {
                            // A failed sign check marks the platInfo as failed in HttpLimitUtil; a
                            // failed update check has no further effect here.
                            if (type == TOKEN_TYPE_SIGN) {
                                HttpLimitUtil.updateStatus(false, platInfo);
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            // Any status other than 200 throws a bh carrying the status; since bh cannot be an
            // IOException subtype (the catch order of the request methods would not compile), it
            // is not caught below and passes straight out.
            if (status != HttpURLConnection.HTTP_OK) {
                String message = httpURLConnection.getResponseMessage();
                bh e = new bh("网络异常原因：" + message + " 网络异常状态码：" + status + "  " + gsid + " " + requestId, gsid, requestId);
                e.a(status);
                throw e;
            }

            //成功
            reportStats(holder, false, start, System.currentTimeMillis());

            // Statistics are reported before the body is read, so a later read failure still
            // leaves a success record.
            byteArrayOutputStream = new ByteArrayOutputStream();

            inputStream = httpURLConnection.getInputStream();
            pushbackInputStream = new PushbackInputStream(inputStream, 2);

            //判断是否是传输压缩模式
            byte[] header = new byte[2];
            // The bytes actually peeked are pushed back so the gzip stream or the plain read still
            // sees the whole body from its first byte. The pushback buffer was sized 2 for exactly
            // this.
            int peeked = pushbackInputStream.read(header);
            if (peeked > 0) {
                pushbackInputStream.unread(header, 0, peeked);
            }
            // The first two bytes 0x1f 0x8b are the gzip signature; if the body is shorter, the
            // unread bytes stay 0 and the plain stream is used, and disableGzip forces the plain
            // path.
            if (header[0] == 31 && header[1] == -117 && !disableGzip) {
                GZIPInputStream gzipInputStream = new GZIPInputStream(pushbackInputStream);
                targetStream = gzipInputStream;
            } else {
                targetStream = pushbackInputStream;
            }

            //读取返回
            byte[] buf = new byte[1024];
            // Reads in 1024-byte chunks until end of stream; the whole body is held in memory.
            int bytesRead = 0;
            while ((bytesRead = targetStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, bytesRead);

            }

            cg.b();

            httpResponse = new NetResponse();
            httpResponse.data = byteArrayOutputStream.toByteArray();
            httpResponse.headers = headerField;
            httpResponse.requestId = requestId;
            httpResponse.gsid = gsid;
            // HttpLimitUtil receives the final URL of the connection along with the built
            // response.
            HttpLimitUtil.recordResponse(httpURLConnection.getURL(), httpResponse);

        } catch (IOException e) {
            // Any IOException while connecting or reading becomes a bh with the gsid and request
            // id seen so far.
            bh exception = new bh("IO 操作异常 - IOException", gsid, requestId);
            // Only an interrupt whose message is exactly "thread interrupted" marks the bh through
            // a(true); requestWithFallback and postRequest later read f() from a bh to decide
            // whether to report failure.
            if (e instanceof InterruptedIOException) {
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("thread interrupted")) {
                    exception.a(true);
                }
            }
            throw exception;
        } finally {
            // Each close has its own try so one failing close does not skip the others.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th) {
                    cd.a(th, "ht", "par");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th) {
                    cd.a(th, "ht", "par");
                }
            }
            if (pushbackInputStream != null) {
                try {
                    pushbackInputStream.close();
                } catch (Throwable th) {
                    cd.a(th, "ht", "par");
                }
            }
            if (targetStream != null) {
                try {
                    targetStream.close();
                } catch (Throwable th) {
                    cd.a(th, "ht", "par");
                }
            }
        }
        return httpResponse;
    }

    /**
     * 发送GET请求
     */
    public NetResponse requestWithFallback(String primarySchemeUrl, String primaryHttpUrl, boolean isRed, String host, Map<String, String> postBody, Map<String, String> header, boolean useGet, int configState)
            throws bh {
        // Both URLs stay null if buildUrl throws, and the cache lookup and connection use the
        // rebuilt URLs.
        String rewriteHttpUrl = null;
        String rewriteSchemeUrl = null;

        // Stays true unless the request succeeds, is served from cache, or fails with a bh whose
        // f() is true; the finally block reports only when it is true.
        boolean needReport = true;
        NetResponse httpResponse = null;
        HttpURLConnection httpURLConnection = null;
        ConnectionHolder holder = null;

        try {
            // The map named header becomes the query string of both URLs, while postBody is passed
            // to openConnection as the request headers.
            rewriteSchemeUrl = buildUrl(primarySchemeUrl, header);
            rewriteHttpUrl = buildUrl(primaryHttpUrl, header);

            // A cached response returns before any connection is opened, so there is nothing to
            // disconnect and no failure is reported.
            NetResponse reponse = HttpLimitUtil.getCachedResponse(rewriteSchemeUrl, rewriteHttpUrl, platInfo);
            if (reponse != null) {
                needReport = false;
                return reponse;
            }

            // The false flag makes openConnection set GET without output.
            holder = openConnection(rewriteSchemeUrl, rewriteHttpUrl, isRed, host, postBody, false, configState, true);
            httpURLConnection = holder.connection;

            // The useGet argument is passed as readResponse's disableGzip flag, so when true the
            // body is returned as read, without gzip decoding.
            httpResponse = readResponse(holder, useGet);
            needReport = false;

            return httpResponse;
        } catch (ConnectException e) {
            // Subclasses are caught before their parents: ConnectException before SocketException
            // and SocketTimeoutException before InterruptedIOException and IOException. Errors
            // from readResponse arrive already wrapped as bh.
            throw new bh("http连接失败 - ConnectionException");
        } catch (MalformedURLException e) {
            throw new bh("url异常 - MalformedURLException");
        } catch (UnknownHostException e) {
            throw new bh("未知主机 - UnKnowHostException");
        } catch (SocketException e) {
            throw new bh("socket 连接异常 - SocketException");
        } catch (SocketTimeoutException e) {
            throw new bh("socket 连接超时 - SocketTimeoutException");
        } catch (InterruptedIOException e) {
            throw new bh("未知的错误");
        } catch (IOException e) {
            throw new bh("IO 操作异常 - IOException");
        } catch (bh th) {
            // A bh is rethrown unchanged; its f() flag decides whether this failure is reported.
            needReport = !th.f();
            throw th;
        } catch (Throwable th) {
            th.printStackTrace();
            throw new bh("未知的错误");
        } finally {
            // Failure reporting calls bj.a(configState) and then reportFailure; a null holder
            // makes reportStats return without reporting.
            if (needReport) {
                try {
                    bj.a(configState);
                    reportFailure(holder);
                } catch (Throwable th) {
                }
            }

            // The connection is disconnected on every path once it was opened, including success.
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable th) {
                    cd.a(th, "ht", "mgr");
                }
            }
        }
    }


    public final String rewriteUrlHost(int state, String url, Map<String, String> headers) {
        String baseUrl = "";
        String targetHost = "";
        // Only state 1 has a base URL; any other state, or an empty NetClient.baseUrl, returns the
        // URL unchanged.
        if (state == 1) {
            baseUrl = NetClient.baseUrl;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return url;
        }

        // The original host is read before the rewrite so it can go into the "targetHost" header.
        Uri uri = Uri.parse(url);
        targetHost = uri.getHost();
        // encodedAuthority replaces host and port with baseUrl while keeping scheme, path and
        // query.
        String newUrl = uri.buildUpon().encodedAuthority(baseUrl).build().toString();

        if (headers != null) {
            headers.put("targetHost", targetHost);
        }

        // Pins the shared default verifier to baseUrl, so a connection using that verifier only
        // accepts baseUrl's certificate.
        if (useHttps) {
            sslSocketFactory.setDefaultHost(baseUrl);
        }

        return newUrl;
    }

    /**
     * 发送POST请求
     */
    public NetResponse postRequest(String schemeUrl, String originUrl, boolean isForce, String host, Map<String, String> header, byte[] reqBody, boolean useGet, int configState)
            throws bh {
        // Stays true until a successful read or a cache hit; a bh sets it from !f().
        boolean needReport = true;
        HttpURLConnection httpURLConnection = null;
        ConnectionHolder holder = null;
        try {
            // The URLs are used as passed; unlike requestWithFallback no query string is built
            // here.
            NetResponse cacheResponse = HttpLimitUtil.getCachedResponse(schemeUrl, originUrl, platInfo);
            if (cacheResponse != null) {
                needReport = false;
                return cacheResponse;
            }

            // The true flag makes openConnection set POST with output enabled, which the body
            // write below needs.
            holder = openConnection(schemeUrl, originUrl, isForce, host, header, true, configState, true);
            httpURLConnection = holder.connection;

            // Null or empty bodies send nothing; closing the DataOutputStream closes the
            // connection's output stream before the response is read.
            if (reqBody != null && reqBody.length > 0) {
                DataOutputStream dos = new DataOutputStream(
                        httpURLConnection.getOutputStream());

                dos.write(reqBody);
                dos.close();

            }
            // As in requestWithFallback, the useGet argument is readResponse's disableGzip flag.
            NetResponse response = readResponse(holder, useGet);//建立连接内部已经处理了200的情况
            needReport = false;

            return response;
        } catch (ConnectException e) {
            e.printStackTrace();
            throw new bh("http连接失败 - ConnectionException");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new bh("url异常 - MalformedURLException");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            throw new bh("未知主机 - UnKnowHostException");
        } catch (SocketException e) {
            e.printStackTrace();
            throw new bh("socket 连接异常 - SocketException");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw new bh("socket 连接超时 - SocketTimeoutException");
        } catch (InterruptedIOException e) {
            throw new bh("未知的错误");
        } catch (IOException e) {
            e.printStackTrace();
            throw new bh("IO 操作异常 - IOException");
        } catch (bh th) {
            // The bh is logged through cd.a before being rethrown; its f() flag decides whether
            // the finally block reports failure.
            needReport = !th.f();
            cd.a(th, "ht", "mPt");
            throw th;
        } catch (Throwable th) {
            cd.a(th, "ht", "mPt");
            throw new bh("未知的错误");
        } finally {

            // Same failure reporting and disconnect rules as requestWithFallback.
            if (needReport) {
                try {
                    bj.a(configState);
                    reportFailure(holder);
                } catch (Throwable e) {
                }
            }

            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Throwable th) {
                    cd.a(th, "ht", "mPt");
                }
            }
        }
    }

    /**
     * 上报失败
     */
    public final void reportFailure(ConnectionHolder holder) {
        // Durations of 0 and 0 give a reported time of 0.
        reportStats(holder, true, 0, 0);
    }

    /**
     * 加载平台信息
     */
    public final void loadPlatInfo(NetRequest request) {
        // For a ProtectedRequest the product is taken from its parameter string, otherwise from
        // the "platinfo" entry of its parameters; any Throwable leaves platInfo as it was.
        if (request == null) {
            return;
        }
        try {
            if (request instanceof ProtectedRequest) {
                ProtectedRequest tiProtectedRequest = (ProtectedRequest) request;
                String info = tiProtectedRequest.getParamString();
                platInfo = extractProduct(info);
            } else {
                platInfo = parsePlatInfo(request.getParams());
            }
        } catch (Throwable th) {
            cd.a(th, "ht", "pnfr");
        }
    }

    /**
     * 统计结果
     */
    public final void reportStats(ConnectionHolder holder, boolean isFailure, long start, long end) {

        // A null holder or connection throws inside the try, leaves url null and ends in the early
        // return, so nothing is reported.
        String url = null;
        boolean useGet = false;
        boolean isNewReporter = false;
        try {
            url = holder.connection.getURL().toString();
            int mode = holder.mode;
            // Mode 2 or 4 sets the second flag and mode 3 the third; mode 1 sets neither.
            useGet = (mode == 2 || mode == 4);
            isNewReporter = (mode == 3);
        } catch (Throwable e) {
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The duration is clamped at 0, so an end earlier than start reports 0.
        bj.a(url, useGet, isNewReporter, isFailure, Math.max(0, end - start));
    }

    /**
     * Returns null for a null map or a map without "platinfo", otherwise the product found in that
     * entry's value.
     */
    public final String parsePlatInfo(Map<String, String> secities) {
        if (secities == null) {
            return null;
        }

        String platInfo = null;
        String key = "platinfo";
        try {
            // The key must be exactly "platinfo"; the map lookup is case-sensitive for an ordinary
            // map.
            if (secities.containsKey(key)) {
                String sc = secities.get(key);
                platInfo = extractProduct(sc);
            }
        } catch (Throwable e) {
            cd.a(e, "ht", "pnfh");
        }
        return platInfo;
    }

    /**
     * 从以&分隔的参数串中取出product的值
     */
    public final String extractProduct(String extraInfo) {
        // "" is the result for an empty input, a single parameter, no product part, or a product
        // part without "=".
        String zip = "";
        String product = "";
        String target = "";
        try {
            if (!TextUtils.isEmpty(extraInfo)) {
                String[] infos = extraInfo.split("&");
                // A string with no "&" has one part and returns "", so "product=x" alone yields
                // "".
                if (infos.length > 1) {
                    // Parts are matched with contains, not by key, so any part mentioning
                    // "product" or "sdkversion" counts; the loop stops at the first product part.
                    for (String info : infos) {
                        if (info.contains("sdkversion")) {
                            target = info;
                        }
                        // An sdkversion part after the product part is never seen;
                        // "sdkversion=1&product=sea" finds both, "product=sea&sdkversion=1" finds
                        // only the product.
                        if (info.contains("product")) {
                            product = info;
                            break;
                        }
                    }
                } else {
                    return zip;
                }

                if (!TextUtils.isEmpty(product)) {
                    // Only the text between the first and second "=" is kept and trimmed:
                    // "product= sea " gives "sea".
                    String[] ss = product.split("=");
                    if (ss.length > 1) {
                        zip = ss[1].trim();
                        // cc.a(zip, version) is called only when a version part was seen and
                        // cc.a(zip) is empty.
                        if (!TextUtils.isEmpty(target) && TextUtils.isEmpty(cc.a(zip))) {
                            String[] tt = target.split("=");
                            if (tt.length > 1) {
                                String version = tt[1].trim();
                                cc.a(zip, version);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            cd.a(e, "ht", "pnfp");
        }
        return zip;
    }

    /**
     * Mode 2 lowers both timeouts by 5000 ms but never below 5000: 20000 becomes 15000, 8000
     * becomes 5000, and 3000 is raised to 5000; mode 3 sets both to 5000; other modes leave them
     * alone.
     */
    public final void adjustTimeout(int configState) {
        try {
            if (isFallbackMode(configState)) {
                connectTimeout = Math.max(connectTimeout - 5000, 5000);
                readTimeout = Math.max(readTimeout - 5000, 5000);
            } else if (configState == 3) {
                connectTimeout = 5000;
                readTimeout = 5000;
            }
        } catch (Throwable e) {
        }
    }

    public final String chooseHost(String normal, String preRed, int configState) {
        boolean isReverse = false;
        try {
            // States 2 and 4 prefer the second URL when it is non-empty; every other state, or an
            // empty second URL, returns the first.
            if (configState == 2 || configState == 4) {
                isReverse = true;
            } else {
                isReverse = false;
            }
            if (isReverse && !TextUtils.isEmpty(preRed)) {
                return preRed;
            }
        } catch (Throwable nE) {
        }
        return normal;
    }

    /**
     * 获取SSLSocketFactory
     */
    public final PinnedSslSocketFactory getSslSocketFactory() {
        // Builds the shared factory when it is missing or collected, otherwise reuses it; a
        // Throwable is logged and null is returned, which openConnection treats as "use the plain
        // context factory".
        try {
            if (sslSocketFactoryRef == null || sslSocketFactoryRef.get() == null) {
                sslSocketFactoryRef = new SoftReference<PinnedSslSocketFactory>(new PinnedSslSocketFactory(bj.c, sslContext));
            }
            PinnedSslSocketFactory sslSocketFactory = null;
            if (sslContextRef != null) {
                sslSocketFactory = sslSocketFactoryRef.get();
            }
            // Covers a reference collected after it was set, by building a factory that is not
            // cached.
            if (sslSocketFactory == null) {
                sslSocketFactory = new PinnedSslSocketFactory(bj.c, sslContext);
            }
            return sslSocketFactory;
        } catch (Throwable e) {
            cg.c(e, "ht", "gsf");
        }
        return null;
    }

    /**
     * The "sc" header's first value must pass; with isCheckPin, a valid "lct" accepted by
     * bj.a(platInfo, time) is also required. Any Throwable, such as a non-numeric "lct", gives
     * false.
     */
    public final boolean checkSecurityHeader(Map<String, List<String>> headers, boolean isCheckPin) {
        boolean result = false;
        try {
            boolean checkSc = false;
            List<String> sc = headers.get("sc");
            if (sc != null && sc.size() > 0) {
                String value = sc.get(0);
                if (!TextUtils.isEmpty(value)) {
                    // With "#", the second segment must be exactly "1": "x#1" and "#1" pass, "x#0"
                    // fails, and "x#" fails because split drops the empty trailing segment.
                    if (value.contains("#")) {
                        String[] values = value.split("#");
                        if (values != null && values.length > 1) {
                            checkSc = "1".equals(values[1]);
                        }
                    } else {
                        // A non-empty value without "#" passes as it is.
                        checkSc = true;
                    }
                }
            }
            if (checkSc) { //sc校验成功
                if (isCheckPin) {
                    boolean checkLct = false;
                    if (checkSc && headers.containsKey("lct")) {
                        List<String> lcts = headers.get("lct");
                        if (lcts != null && lcts.size() > 0) {
                            String value = lcts.get(0);
                            if (!TextUtils.isEmpty(value)) {
                                // Long.valueOf throws NumberFormatException for non-numeric text,
                                // which the outer catch turns into false.
                                long time = Long.valueOf(value);
                                checkLct = bj.a(platInfo, time);
                            }
                        }
                    }
                    if (checkSc && checkLct) {
                        result = true;
                    }
                } else {
                    // Without the pin check, a passing "sc" alone is enough.
                    result = true;
                }
            } else {
                result = false;
            }

        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Type recorded in readResponse: update means the full check with "lct"; sign means a token
     * was sent and only "sc" was checked; 0 means neither check ran.
     */
    private static final int TOKEN_TYPE_UPDATE = 2;
    private static final int TOKEN_TYPE_SIGN = 1;


    /**
     * Hands out host verifiers: one shared default verifier plus one cached verifier per distinct
     * host.
     */
    public static class SslSocketFactory {
        /**
         * Volatile so the default verifier is seen across threads; rewriteUrlHost changes its
         * pinned host in place.
         */
        public volatile HostVerifier defaultVerifier;
        /**
         * Grows by one verifier for each new host and is never pruned.
         */
        public Vector<HostVerifier> verifiers;

        public SslSocketFactory() {
            verifiers = new Vector<HostVerifier>();
            defaultVerifier = new HostVerifier();
        }

        public HostVerifier getDefaultVerifier() {
            return defaultVerifier;
        }

        /**
         * Linear search by default host; entries always have a non-empty host because only this
         * method adds them, so equals is never called on null.
         */
        public HostVerifier getVerifier(final String host) {
            if (TextUtils.isEmpty(host)) {
                return defaultVerifier;
            }
            for (int i = 0; i < verifiers.size(); i++) {
                HostVerifier temp = verifiers.get(i);
                if (temp != null && temp.getDefaultHost().equals(host)) {
                    return temp;
                }
            }
            // An unseen host gets a new verifier that checks certificates against that host, which
            // is cached for later calls.
            HostVerifier hostVerifier = new HostVerifier();
            hostVerifier.setDefaultHost(host);
            verifiers.add(hostVerifier);
            return hostVerifier;
        }

        /**
         * Empty hosts are ignored, so an existing pin cannot be cleared through this method.
         */
        public void setDefaultHost(final String host) {
            if (TextUtils.isEmpty(host)) {
                return;
            }
            defaultVerifier.setPinnedHost(host);
        }
    }


    /**
     * Delegates to the platform default HostnameVerifier but may replace the hostname it checks
     * with a configured one.
     */
    public static class HostVerifier implements HostnameVerifier {

        /**
         * When set, only connections to exactly this hostname pass, and the certificate must match
         * it.
         */
        public String pinnedHost;
        /**
         * When set, and no pin is set, the certificate is checked against this host whatever
         * hostname was requested.
         */
        public String defaultHost;

        public String getDefaultHost() {
            return defaultHost;
        }

        public void setPinnedHost(String pinnedHost) {
            this.pinnedHost = pinnedHost;
        }

        public void setDefaultHost(String defaultHost) {
            this.defaultHost = defaultHost;
        }

        /**
         * Precedence is pinned host, then default host, then the requested hostname: with pin "p",
         * a request for "p" checks "p" and any other hostname fails; with only default "d", a
         * request for "x" checks the certificate against "d".
         */
        @Override
        public boolean verify(String hostname, SSLSession session) {
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            if (!TextUtils.isEmpty(pinnedHost)) {
                return pinnedHost.equals(hostname) && hv.verify(pinnedHost, session);
            }
            if (!TextUtils.isEmpty(defaultHost)) {
                return hv.verify(defaultHost, session);
            }
            return hv.verify(hostname, session);
        }
    }
}
