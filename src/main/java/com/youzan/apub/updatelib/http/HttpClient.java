/*
 * Performs blocking HTTP calls over HttpURLConnection: download streams a GET body into a file
 * with progress callbacks, getJson parses a GET body into a NodeBizResponse, and postForm sends a
 * form body and parses the answer into a CarmenResponse wrapped in Response. All three open their
 * connection through openConnection2, which applies the backend override, the timeouts and the
 * method. Failures, including any status other than 200, are not thrown to callers: download
 * reports them through its listener and the other two return an object carrying the error. Each
 * method disconnects and closes its streams in finally.
 */
package com.youzan.apub.updatelib.http;

import androidx.annotation.NonNull;

import com.youzan.mobile.networkhook.config.DomainMatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import unnamed.DownloadListener2;
import unnamed.GsonHolder;

public class HttpClient {

    /**
     * Opens and connects in one step with 15 second connect and read timeouts; POST also enables
     * output so callers can then write a body.
     */
    public static HttpURLConnection openConnection2(String url, String method) throws IOException {
        URL target = new URL(url);
        // With the setting max.backend the update service is that server too.
        String backend = DomainMatcher.getBackend();
        if (backend != null) {
            // getFile keeps both path and query, so a url with path /v1/check and query ?a=1
            // becomes backend + /v1/check?a=1; the backend string supplies the scheme and host.
            target = new URL(backend + target.getFile());
        }
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        conn.setRequestMethod(method);
        if (method.equals("POST")) {
            conn.setDoOutput(true);
        }
        conn.connect();
        return conn;
    }

    /**
     * The listener must be non-null: it gets onProgress after each chunk, then onDownloaded once
     * the file is closed, or onError for any failure.
     */
    public static void download(@NonNull String url,
                                File target,
                                DownloadListener2 l) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = openConnection2(url, "GET");
            // Stays -1 unless a 200 response arrives; getContentLength also gives -1 when the
            // server sends no length, so listeners must handle an unknown total.
            long total = -1;
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                fos = new FileOutputStream(target);
                total = conn.getContentLength();

                int len = -1;
                long process = 0;
                byte[] bytes = new byte[4096];
                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    process += len;
                    // Called once per read with the running byte count, so a 10000 byte body at
                    // 4096 per read reports 4096, 8192, 10000.
                    l.onProgress(process, total);
                }
                fos.flush();
                // The file is closed before onDownloaded so the listener sees all bytes, and fos
                // is cleared so finally does not close it again.
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
                l.onDownloaded(target);
            } else {
                // A non-200 status is thrown so it reaches onError through the same catch as I/O
                // failures.
                throw new Throwable("请求错误" + code);
            }
        } catch (Throwable e) {
            // Catches Throwable, so errors as well as exceptions reach the listener instead of the
            // caller.
            l.onError(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                    fos = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @NonNull
    public static NodeBizResponse getJson(@NonNull String url, Type typeOfResult) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = openConnection2(url, "GET");
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] bytes = new byte[4096];
                int len = -1;
                while ((len = is.read(bytes)) != -1) {
                    baos.write(bytes, 0, len);
                }
                baos.flush();
                // The body is read fully into memory, decoded as UTF-8 and trimmed before parsing.
                String s = new String(baos.toByteArray(), "UTF-8").trim();
                if (baos != null) {
                    baos.close();
                    baos = null;
                }
                NodeBizResponse result = GsonHolder.gson.fromJson(s, typeOfResult);
                return result;
            } else {
                throw new Throwable("请求错误" + code);
            }
        } catch (Throwable e) {
            // Any failure, including a non-200 status, becomes a NodeBizResponse carrying the
            // error, so callers check getError instead of catching.
            return new NodeBizResponse(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @NonNull
    public static <T> Response<T> postForm(@NonNull String url, Map<String, Object> params, Type typeOfResult) {
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            conn = openConnection2(url, "POST");
            // With null params no body is written and the POST is sent empty.
            if (params != null) {
                os = conn.getOutputStream();
                StringBuilder sb = new StringBuilder();
                // Pairs are joined as key=value with a trailing ampersand and values are written
                // with toString without escaping; for {a=1, b=2} the body is a=1&b=2 after the
                // last & is removed, in map order.
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    sb.append(e.getKey());
                    sb.append("=");
                    sb.append(e.getValue());
                    sb.append("&");
                }
                // An empty map leaves nothing to trim, giving an empty body.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                os.write(sb.toString().getBytes("UTF-8"));
                os.flush();
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] bytes = new byte[4096];
                int len = -1;
                while ((len = is.read(bytes)) != -1) {
                    baos.write(bytes, 0, len);
                }
                baos.flush();
                String s = new String(baos.toByteArray(), "UTF-8").trim();
                if (baos != null) {
                    baos.close();
                    baos = null;
                }
                CarmenResponse<T> result = GsonHolder.gson.fromJson(s, typeOfResult);
                return new Response<T>(result);
            } else {
                throw new Throwable("请求错误" + code);
            }
        } catch (Throwable e) {
            // Failures and non-200 status are returned as a Response holding the error rather than
            // thrown.
            return new Response<T>(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (os != null) {
                try {
                    os.close();
                    os = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
