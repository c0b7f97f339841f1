/*
 * Buffers log Records and uploads them in batches of eight, keeping unsent ones in
 * SharedPreferences. Callers use the getInstance singleton and pass records to enqueue or
 * addRecord. Those stamp missing timestamps and post the records to a private HandlerThread.
 * handleMessage merges them into the cached list, caps it at 1000, starts a batch when none is in
 * flight and rewrites the cache. Upload callbacks run on OkHttp threads and put a rejected batch
 * back into the list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.mobile.youzan.zcpconfig.AccessTokenProvider;
import com.mobile.youzan.zcpconfig.HttpClient;
import com.mobile.youzan.zcpconfig.WeexConfigManager;
import com.mobile.youzan.zcpconfig.reporter.entities.Record;
import com.mobile.youzan.zcpconfig.reporter.entities.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LogReporter2 implements Handler.Callback {
    public Handler handler;
    public Context context;
    public HandlerThread thread;
    /**
     * Null until the first message or callback loads it from the cache, then kept in memory and
     * rewritten to the cache after changes.
     */
    public List<Record> records;
    /**
     * Set on the handler thread when a batch is sent and cleared by the upload callbacks;
     * handleMessage starts no new batch while it is true.
     */
    public boolean uploading = false;
    public static LogReporter2 instance;

    public LogReporter2(Context context) {
        this.context = context;
        thread = new HandlerThread("log-report");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public static List loadRecords(LogReporter2 reporter) {
        return reporter.readCache();
    }

    public static void saveRecords(LogReporter2 reporter, List list) {
        reporter.writeCache(list);
    }

    /**
     * The first caller's Context is kept; later calls return the same reporter whatever context
     * they pass.
     */
    public static LogReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LogReporter2.class) {
                if (instance == null) {
                    instance = new LogReporter2(context);
                }
            }
        }
        return instance;
    }

    public final List<Record> readCache() {
        // A missing content key or a parse failure yields a new empty ArrayList.
        SharedPreferences pref = context.getSharedPreferences("weex-log-cache-file", Context.MODE_PRIVATE);
        String content = pref.getString("content", null);
        if (content == null) {
            return new ArrayList<>();
        }
        try {
            return JsonParser.parseList(content, Record.class);
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    public void enqueue(List<Record> infos) {
        // Records with timestamp 0 get the current time on the caller's thread before queuing, so
        // the stamp reflects enqueue time rather than processing time; the caller's Record objects
        // are modified in place.
        for (int i = 0; i < infos.size(); i++) {
            Record record = infos.get(i);
            if (record.timestamps == 0) {
                record.timestamps = System.currentTimeMillis();
            }
        }
        Message msg = Message.obtain(handler);
        msg.obj = infos;
        handler.sendMessage(msg);
    }

    public void addRecord(Record record) {
        List<Record> infos = new ArrayList<>();
        infos.add(record);
        enqueue(infos);
    }

    public final void writeCache(List<Record> records) {
        try {
            // The whole list is stored as one JSON string under the content key; apply writes
            // asynchronously, and a serialization error is only printed, leaving the previous
            // cache in place.
            String content = JsonParser.toJson(records);
            SharedPreferences pref = context.getSharedPreferences("weex-log-cache-file", Context.MODE_PRIVATE);
            pref.edit()
                    .putString("content", content)
                    .apply();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public final void upload(List<Record> report) {
        RequestBody body = new RequestBody();
        body.infos = report;
        body.sdkVersion = "1.0";
        body.deviceToken = WeexConfigManager.deviceInfo.getUserAgent();
        body.osVersion = WeexConfigManager.deviceInfo.getOsVersion();
        body.deviceType = Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL;

        Map<String, Object> forms = new HashMap<>();
        try {
            String reqBody = JsonParser.toJson(body);
            forms.put("params", reqBody);

            AccessTokenProvider provider = AccessTokenProvider.INSTANCE;
            String token = provider.getTokenOrFetch();
            if (TextUtils.isEmpty(token)) {
                provider.fetchToken();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        HttpClient.getInstance()
                .post("https://report.example/api/oauthentry/weex.message/1.0.0/upload", forms, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure clears the in-flight flag and appends the batch after
                        // the records already waiting, so it is retried later; nothing is sent
                        // again until another message reaches handleMessage.
                        ExceptionLogger.logException(e);
                        uploading = false;
                        // This runs on OkHttp's thread, so records is changed under the same lock as
                        // handleMessage.
                        synchronized (LogReporter2.this) {
                            if (records == null) {
                                records = loadRecords(LogReporter2.this);
                            }
                            records.addAll(report);
                            saveRecords(LogReporter2.this, records);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        ExceptionLogger.logDebug("report success");
                        try {
                            String s = response.body().string();
                            // A non-empty error_response in the reply counts as rejected: a fresh
                            // token is fetched and the batch is re-queued at the end of the list
                            // and cache.
                            if (!TextUtils.isEmpty(SafeParser.parse(s).getString("error_response"))) {
                                AccessTokenProvider provider = AccessTokenProvider.INSTANCE;
                                provider.fetchToken();
                                synchronized (LogReporter2.this) {
                                    if (records == null) {
                                        records = loadRecords(LogReporter2.this);
                                    }
                                    records.addAll(report);
                                    saveRecords(LogReporter2.this, records);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionLogger.logException(e);
                        }
                        uploading = false;
                    }
                });
    }

    @Override
    public synchronized boolean handleMessage(Message msg) {
        // Debuggable builds return before touching records, so their messages are neither cached
        // nor uploaded.
        boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {   // 本地debug,不上传数据
            return true;
        }
        List<Record> info = (List<Record>) msg.obj;
        if (records == null) {
            records = readCache();
        }
        records.addAll(info);

        // 超过1000, 扔掉之前的
        if (records.size() > 1000) {
            // Removes indices size-1001 down to 0, which are the size-1000 oldest entries; for
            // example, 1005 records lose indices 4 to 0, leaving the newest 1000, and going
            // backwards keeps the lower indices valid.
            for (int i = records.size() - 1 - 1000; i >= 0; i--) {
                records.remove(i);
            }
        }

        if (!uploading) {
            // With fewer than 8 records waiting, they stay cached until later messages fill a
            // batch.
            if (records.size() >= 8) {
                List<Record> report = new LinkedList<>();
                // Removing indices 7 down to 0 takes the 8 oldest records; each removal leaves the
                // lower indices in place, and the report receives them in reverse, former index 7
                // first.
                for (int i = 7; i >= 0; i--) {
                    report.add(records.remove(i));
                }
                uploading = true;
                upload(report);
            }
        }

        writeCache(records);
        return true;
    }
}
