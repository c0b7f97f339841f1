/*
 * Stand-in for the video cloud's short-video publish client (the Tencent VOD upload SDK, not
 * served). publish() checks what it is given and, on a thread of its own, sends the video and then
 * its cover, signed with the upload signature the app's backend handed out, to the upload service
 * (through a client hooked like the app's, so the setting max.backend points it at the backend
 * stand-in), reporting the bytes sent and then the stored video's id and URLs to the listener.
 */
package unnamed;

import android.content.Context;

import com.youzan.mobile.networkhook.OkHttpHooker;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class TencentUploader {

    public static final String UPLOAD_URL = "https://vod.upload.example/vod/upload";

    public static final int ERR_BUSY = 1;
    public static final int ERR_PARAMS = 2;
    public static final int ERR_FILE = 3;
    public static final int ERR_UPLOAD = 4;

    private static final OkHttpClient CLIENT = OkHttpHooker.hook(new OkHttpClient.Builder()).build();

    private final Context context;
    private final String customKey;
    private TransferListener listener;
    private volatile boolean publishing;

    public TencentUploader(Context context, String customKey) {
        this.context = context;
        this.customKey = customKey;
    }

    public void registerListener(TransferListener listener) {
        this.listener = listener;
    }

    /** 0 when the publish has begun (its outcome comes to the listener), else why it can't begin. */
    public synchronized int publish(PublishParams params) {
        if (publishing) {
            return ERR_BUSY;
        }
        if (params == null || isEmpty(params.uploadSign) || isEmpty(params.videoPath)) {
            return ERR_PARAMS;
        }
        File video = new File(params.videoPath);
        if (!video.isFile()) {
            return ERR_FILE;
        }
        File cover = isEmpty(params.coverPath) ? null : new File(params.coverPath);
        publishing = true;
        new Thread(() -> send(params, video, cover != null && cover.isFile() ? cover : null), "video-publish").start();
        return 0;
    }

    private void send(PublishParams params, File video, File cover) {
        PublishResult result = new PublishResult();
        long total = video.length() + (cover == null ? 0 : cover.length());
        try {
            JSONObject stored = put(params, video, "video", 0, total);
            result.fileId = stored.optString("fileId");
            result.videoUrl = stored.optString("url");
            if (cover != null) {
                result.coverUrl = put(params, cover, "cover", video.length(), total).optString("url");
            }
            result.code = 0;
            result.msg = "";
        } catch (IOException e) {
            result.code = ERR_UPLOAD;
            result.msg = String.valueOf(e.getMessage());
        }
        publishing = false;
        TransferListener l = listener;
        if (l != null) {
            l.onStateChanged(result);
        }
    }

    /** Sends one file; the data of the service's answer. */
    private JSONObject put(PublishParams params, File file, String kind, long sentBefore, long total) throws IOException {
        HttpUrl url = HttpUrl.get(UPLOAD_URL).newBuilder()
                .addQueryParameter("sign", params.uploadSign)
                .addQueryParameter("id", params.id)
                .addQueryParameter("kind", kind)
                .addQueryParameter("name", file.getName())
                .addQueryParameter("key", customKey)
                .build();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        TransferListener l = listener;
                        if (l != null) {
                            l.onProgress2(sentBefore + sent, total);
                        }
                    }
                }
            }
        };
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            try {
                JSONObject answer = new JSONObject(text);
                if (!response.isSuccessful() || answer.optInt("code", -1) != 0) {
                    throw new IOException("upload refused: " + answer.optString("msg"));
                }
                return answer.getJSONObject("data");
            } catch (org.json.JSONException e) {
                throw new IOException("bad upload answer: " + response.code(), e);
            }
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
