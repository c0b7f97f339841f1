/*
 * Routes Google API calls to per-API client state objects and runs their connections on one
 * dedicated handler thread. Callers on any thread post messages through enqueueRequest,
 * registerClient, reportConnectionFailure and reconnectAllClients. handleMessage then dispatches
 * each message by its id to an ApiClientState, which owns the call queue, connection attempts,
 * suspension and resume timers, feature checks and idle disconnects. State shared by all clients
 * lives in the singleton manager: the clients map, the sign-out generation counter, and the retry
 * and heartbeat delays. SignInCallbacks carries the results of one connection attempt back to the
 * handler thread, and ApiFeatureKey names a client and feature pair for delayed retry and failure
 * messages.
 */
package com.google.android.gms.common.api.internal;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import unnamed.PlayServicesAvailability;
import unnamed.PendingRequest;
import unnamed.ConnectionResultAggregator;
import unnamed.FeatureUtils;
import unnamed.Objects2;
import unnamed.Result;
import unnamed.ApiRequest;
import unnamed.CallbackHandler;
import unnamed.ListenerKey;
import unnamed.RegistrationInfo;
import unnamed.ConnectionHelper;
import unnamed.TaskSource;
import unnamed.ServiceBridge;
import unnamed.ClientKey;
import unnamed.ClientBroker;
import unnamed.ConnectionCallbacks;
import unnamed.PlatformUtils;
import unnamed.ListenerTask;
import unnamed.RetryHelper;
import unnamed.FeatureUnsupportedException;

/**
 * Google Play Services 中 API 管理的核心类，负责管理各个 GoogleApi 对象的生命周期、
 * 连接、请求调度以及错误处理。
 */
public class GoogleApiManager implements Handler.Callback {
    // 静态常量定义
    @RecentlyNonNull
    public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
    /**
     * Given to every queued call when a connection fails with error code 4; signOutStatus above is
     * used instead when a sign-in client is shut down or a request outlived its sign-out
     * generation.
     */
    public static final Status notSignedInStatus = new Status(4, "The user must be signed in to make this API call.");
    /**
     * Guards the singleton instance and clientBroker; getInstance and handleSignInResult both
     * synchronize on it.
     */
    public static final Object lock = new Object();
    /**
     * Created lazily by getInstance while holding lock, then returned to every later caller.
     */
    @Nullable
    @GuardedBy("lock")
    public static GoogleApiManager instance;

    // 实例变量
    public final Context applicationContext;
    /**
     * Used to resolve connection errors, to turn error codes into text and to read the device
     * availability status when a resume times out.
     */
    public final PlayServicesAvailability apiAvailability;
    /**
     * Checks a client's service availability before each connect attempt, and is reset after each
     * suspension or connection failure.
     */
    public final RetryHelper retryHelper;
    /**
     * Client state is changed on this handler's looper; most ApiClientState methods assert this
     * with checkHandlerThread before touching their queues.
     */
    @NotOnlyInitialized
    public final Handler handler;

    // 配置参数
    public volatile boolean playServicesEnabled;
    /**
     * Delay before a resuming client reconnects (message 9) and before a missing-feature check is
     * retried (message 15); 5000 ms by default.
     */
    public long retryDelayMs;
    /**
     * Deadline after which a resuming client gives up (message 11) or a missing feature fails its
     * calls (message 16); 120000 ms, two minutes.
     */
    public long maxRetryDelayMs;
    /**
     * Delay of the idle heartbeat (message 12): 10000 ms in the foreground and 300000 ms in the
     * background, as chosen by messages 1 and 6.
     */
    public long reconnectDelayMs;

    // 状态管理
    public final AtomicInteger requestSequence;
    /**
     * Each ApiRequest stores this value when it is enqueued, and the handler compares it on
     * delivery. Sign-in calls enqueued before the counter changed therefore fail with
     * signOutStatus.
     */
    public final AtomicInteger signOutGeneration;
    /**
     * Holds one ApiClientState per ClientKey. Entries are added by messages 4, 8, 13 and 7 and
     * removed by message 10, and SignInCallbacks reads the map through getClients.
     */
    public final Map<ClientKey<?>, ApiClientState<?>> clients;
    @GuardedBy("lock")
    public final Set<ClientKey<?>> pendingSignInKeys;
    /**
     * Collects the keys of clients that need sign-in. Message 10 removes and shuts down each of
     * these clients, then empties the set.
     */
    public final Set<ClientKey<?>> clientsToRemove;
    /**
     * Read under lock by handleSignInResult.
     */
    @Nullable
    @GuardedBy("lock")
    public ClientBroker clientBroker;

    /**
     * 构造函数，初始化 GoogleApiManager 实例。
     * 通常通过 getInstance 方法获取实例。
     *
     * @param context Android 上下文对象
     * @param looper 处理消息的循环器
     * @param availability Google Play 服务可用性检查器
     */
    public GoogleApiManager(Context context, Looper looper, PlayServicesAvailability availability) {
        // Defaults are a 5 s retry, a 2 min retry deadline and a 10 s heartbeat; message 1 or
        // message 6 may later raise the heartbeat to 300 s.
        this.retryDelayMs = 5000L;
        this.maxRetryDelayMs = 120000L;
        this.reconnectDelayMs = 10000L;
        // The first id returned by getNextInstanceId is 1.
        this.requestSequence = new AtomicInteger(1);
        this.signOutGeneration = new AtomicInteger(0);
        // Initial capacity 5, load factor 0.75 and a concurrency level of 1.
        this.clients = new ConcurrentHashMap(5, 0.75F, 1);
        this.pendingSignInKeys = new ArraySet();
        this.clientsToRemove = new ArraySet();
        // Cleared below on restricted devices. While false, a failing connection fails all queued
        // calls at once, and feature retries are skipped.
        this.playServicesEnabled = true;

        this.applicationContext = context;

        // 创建自定义 Handler 以处理各种消息类型
        this.handler = new CallbackHandler(looper, this);

        // 保存 PlayServicesAvailability 引用
        this.apiAvailability = availability;

        // 初始化重试辅助类
        this.retryHelper = new RetryHelper(availability);

        // isPlayServicesEnabled reads this flag in tryExecuteCall and handleConnectionFailure to
        // choose between the retry path and immediate failure.
        if (PlatformUtils.isRestrictedDevice(context)) {
            this.playServicesEnabled = false;
        }

        // 在 Handler 线程上注册前后台状态监听
        Handler mainHandler = this.handler;
        // Message 6 is posted, not run inline, so the foreground and background hooks are
        // registered on the handler thread once construction has finished.
        Message mainHandlerMsg = mainHandler.obtainMessage(6);
        mainHandler.sendMessage(mainHandlerMsg);
    }

    /**
     * The presize counts the 63 fixed characters of the two literals plus both texts. For example,
     * an API name of 3 characters and a result text of 20 give 86. The capacity is only a hint, so
     * a longer text still fits.
     */
    public static Status createUnavailableStatus(ClientKey<?> key, ConnectionResult result) {
        String apiName = key.getApiName();
        String resultText = String.valueOf(result);
        int capacity = String.valueOf(apiName).length() + 63 + resultText.length();
        String message = new StringBuilder(capacity).append("API: ").append(apiName)
                .append(" is not available on this device. Connection failed with: ").append(resultText).toString();
        return new Status(result, message);
    }

    /**
     * These static accessors give the inner classes, and helpers holding them, access to manager
     * state; they add no logic of their own.
     */
    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    /**
     * Raw-typed twin of createUnavailableStatus, reached from ApiClientState.toStatus.
     */
    public static Status buildUnavailableStatus(ClientKey key, ConnectionResult result) {
        return createUnavailableStatus(key, result);
    }

    public static Context getContext(GoogleApiManager manager) {
        return manager.applicationContext;
    }

    public static long getRetryDelayMs(GoogleApiManager manager) {
        return manager.retryDelayMs;
    }

    public static long getMaxRetryDelayMs(GoogleApiManager manager) {
        return manager.maxRetryDelayMs;
    }

    public static Object getLock() {
        return lock;
    }

    public static Status getNotSignedInStatus() {
        return notSignedInStatus;
    }

    public static ClientBroker getClientBroker(GoogleApiManager manager) {
        return manager.clientBroker;
    }

    public static RetryHelper getRetryHelper(GoogleApiManager manager) {
        return manager.retryHelper;
    }

    public static boolean isPlayServicesEnabled(GoogleApiManager manager) {
        return manager.playServicesEnabled;
    }

    public static long getReconnectDelayMs(GoogleApiManager manager) {
        return manager.reconnectDelayMs;
    }

    public static PlayServicesAvailability getApiAvailability(GoogleApiManager manager) {
        return manager.apiAvailability;
    }

    public static Map getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    /**
     * Handles every message posted to handler on its thread. It returns false only for an unknown
     * what, which by the Handler.Callback contract leaves the message to the Handler's own
     * handleMessage.
     */
    @Override
    @RecentlyNonNull
    @WorkerThread
    public boolean handleMessage(@RecentlyNonNull Message msg) {
        int what = msg.what;
        // Heartbeat delay while the app is in the background: 300000 ms, which is five minutes.
        long backgroundDelayMs = 300000L;
        ApiClientState state = null;
        switch (what) {
            // msg.obj is a Boolean: true selects the 10 s delay and false the 5 min one. Every
            // pending heartbeat is dropped and one fresh heartbeat per client is scheduled with
            // the new delay, so no client keeps the old timing.
            case 1: {
                // 设置客户端重连延迟
                this.reconnectDelayMs = (Boolean) msg.obj ? 10000L : backgroundDelayMs;
                // Passing no object removes message 12 for every key at once.
                this.handler.removeMessages(12);

                // 为所有客户端安排重连任务
                Iterator<ClientKey<?>> iterator = this.clients.keySet().iterator();
                while (iterator.hasNext()) {
                    ClientKey<?> key = iterator.next();
                    Handler handler = this.handler;
                    Message msg2 = handler.obtainMessage(12, key);
                    handler.sendMessageDelayed(msg2, this.reconnectDelayMs);
                }
                break;
            }

            // For each requested key, a connected client reports success along with its
            // client.OooO0O0() value. A cached failure is reported as it stands, and a key with no
            // client reports ConnectionResult 13.
            case 2: {
                // 处理连接状态检查
                ConnectionResultAggregator aggregator = (ConnectionResultAggregator) msg.obj;
                for (ClientKey key : aggregator.getRequestedKeys()) {
                    state = this.clients.get(key);
                    if (state == null) {
                        aggregator.onResult(key, new ConnectionResult(13), null);
                        break;
                    }

                    if (state.isConnected()) {
                        aggregator.onResult(key, ConnectionResult.RESULT_SUCCESS, state.getClient().OooO0O0());
                        continue;
                    }

                    ConnectionResult connectionResult = state.getConnectionResult();
                    if (connectionResult != null) {
                        aggregator.onResult(key, connectionResult, null);
                        continue;
                    }

                    // The aggregator is registered before connect, so a failure raised
                    // synchronously inside connect still reaches it through notifyPendingResults.
                    state.addPendingResult(aggregator);
                    state.connect();
                }
                break;
            }

            // Cached failures are cleared first; otherwise enqueueCall would keep replaying them
            // through onConnectionFailed instead of connecting.
            case 3: {
                // 清除失败结果并重新连接所有客户端
                for (ApiClientState<?> clientState : this.clients.values()) {
                    clientState.clearConnectionResult();
                    clientState.connect();
                }
                break;
            }

            // Message ids 4, 8 and 13 all carry an ApiRequest and are handled the same way.
            case 4:
            case 8:
            case 13: {
                // 处理 API 调用请求
                ApiRequest request = (ApiRequest) msg.obj;
                state = this.clients.get(request.api.getApiKey());
                // A request can arrive before message 7 has registered its API, so the client is
                // created on demand here, which also starts connecting it.
                if (state == null) {
                    // 确保客户端存在
                    state = this.getOrCreateClient(request.api);
                }

                // Clients that need no sign-in ignore the generation. For example, a request
                // stamped with generation 0 that reaches a sign-in client after the counter moved
                // to 1 fails with signOutStatus, and the client is shut down.
                if (state.requiresSignIn() && this.signOutGeneration.get() != request.generation) {
                    // 通知调用失败（登出期间）
                    request.call.OooO0O0(signOutStatus);
                    // 触发登出处理流程
                    state.shutdown();
                } else {
                    // 将调用加入客户端，按连接状态执行或排队
                    state.enqueueCall(request.call);
                }
                break;
            }

            // arg1 carries the code passed to reportConnectionFailure, matched against each
            // client's apiSessionId. The map is keyed by ClientKey, so clients are scanned one by
            // one.
            case 5: {
                // 按实例 id 让排队的调用失败
                int argument1 = msg.arg1;
                ConnectionResult result = (ConnectionResult) msg.obj;
                ApiClientState<?> matchedState = null;
                for (ApiClientState<?> temp : this.clients.values()) {
                    if (temp.getApiSessionId() == argument1) {
                        matchedState = temp;
                        break;
                    }
                }
                state = matchedState;

                if (state != null) {
                    // Error code 13 produces status 17 with the availability error text and the
                    // result's own message; any other code fails the calls with the generic
                    // unavailable status.
                    if (result.getErrorCode() == 13) {
                        String errorMsg = this.apiAvailability.getErrorString(result.getErrorCode());
                        String errorDetail = result.getErrorMessage();
                        // 69 is the length of the two literals, the long prefix plus ": ".
                        int capacity = String.valueOf(errorMsg).length() + 69 + String.valueOf(errorDetail).length();
                        ApiClientState.failAll(state, new Status(17, (new StringBuilder(capacity)).append("Error resolution was canceled by the user, original error message: ").append(errorMsg).append(": ").append(errorDetail).toString()));
                    } else {
                        ApiClientState.failAll(state, createUnavailableStatus(ApiClientState.getKey(state), result));
                    }
                } else {
                    // 76 is 28 characters of prefix plus 37 of suffix, plus 11 characters, the
                    // most an int can print, minus sign included.
                    StringBuilder builder = new StringBuilder(76);
                    String s = builder.append("Could not find API instance ").append(argument1).append(" while trying to fail enqueued calls.").toString();
                    Log.wtf("GoogleApiManager", s, new Exception());
                }
                break;
            }

            // Runs once, from the constructor. Only an Application context can be passed to
            // OooO00o.OooOO0O. The registered OooO listener receives this manager, and when
            // OooOOO0(true) returns false the heartbeat starts at the five-minute background
            // delay.
            case 6: {
                // 应用前台/后台切换处理
                if (this.applicationContext.getApplicationContext() instanceof Application) {
                    OooO00o.OooOO0O((Application) this.applicationContext.getApplicationContext());
                    OooO00o.OooO0oO().OooO0o(new OooO(this));
                    if (!OooO00o.OooO0oO().OooOOO0(true)) {
                        this.reconnectDelayMs = 300000L;
                    }
                }
                break;
            }

            // getOrCreateClient also calls connect, so registering an API begins connecting it
            // before any call arrives.
            case 7: {
                // 注册新 API 客户端
                this.getOrCreateClient((GoogleApi) msg.obj);
                break;
            }

            // Posted retryDelayMs after a suspension or after error code 18. retryResume
            // reconnects only while the client is still marked resuming, and a key removed in the
            // meantime is ignored.
            case 9: {
                // 恢复期间重试连接
                if (this.clients.containsKey(msg.obj)) {
                    this.clients.get(msg.obj).retryResume();
                }
                break;
            }

            // Each removed sign-in client is shut down, which fails its queued calls with
            // signOutStatus. The set is cleared after the loop rather than during it, so the
            // iterator stays valid.
            case 10: {
                // 清理标记为移除的客户端
                Iterator<ClientKey<?>> iterator = this.clientsToRemove.iterator();

                while (iterator.hasNext()) {
                    ClientKey<?> clientKey = iterator.next();
                    state = this.clients.remove(clientKey);
                    if (state != null) {
                        state.shutdown();
                    }
                }

                this.clientsToRemove.clear();
                break;
            }

            // Fires maxRetryDelayMs after a suspension. If the client is still resuming, its calls
            // fail and it disconnects; otherwise the message has no effect.
            case 11: {
                // 处理 API 恢复超时
                if (this.clients.containsKey(msg.obj)) {
                    this.clients.get(msg.obj).handleResumeTimeout();
                }
                break;
            }

            // handleHeartbeat disconnects an idle client, or pushes the check back one more
            // heartbeat while signInHelper still has pending work.
            case 12: {
                // 处理心跳维持连接
                if (this.clients.containsKey(msg.obj)) {
                    this.clients.get(msg.obj).handleHeartbeat();
                }
                break;
            }

            // The PendingRequest receives TRUE only when its client exists, was connected with no
            // registrations and no pending helper work, and has just been disconnected; in every
            // other case it receives FALSE.
            case 14: {
                // 检查客户端是否因空闲而断开
                PendingRequest pendingReq = (PendingRequest) msg.obj;
                ClientKey key = pendingReq.getKey();
                if (!this.clients.containsKey(key)) {
                    pendingReq.getBooleanState().setResult(Boolean.FALSE);
                    break;
                }
                boolean timedOut = ApiClientState.runIdleCheck(this.clients.get(key), false);
                pendingReq.getBooleanState().setResult(timedOut);
                break;
            }

            // Message 15 retries calls waiting on a feature; message 16 below fails them when the
            // deadline passes. Both are skipped if the client has since been removed.
            case 15: {
                // 安排功能检查重试
                ApiFeatureKey featureKey = (ApiFeatureKey) msg.obj;
                if (this.clients.containsKey(ApiFeatureKey.getKey(featureKey))) {
                    ApiClientState.runFeatureRetry(this.clients.get(ApiFeatureKey.getKey(featureKey)), featureKey);
                }
                break;
            }

            case 16: {
                // 处理功能检查失败
                ApiFeatureKey featureKey = (ApiFeatureKey) msg.obj;
                if (this.clients.containsKey(ApiFeatureKey.getKey(featureKey))) {
                    ApiClientState.runFeatureFailure(this.clients.get(ApiFeatureKey.getKey(featureKey)), featureKey);
                }
                break;
            }

            default: {
                new StringBuilder(31).append("Unknown message id: ").append(what);
                return false;
            }
        }

        return true;
    }


    /**
     * Callable from any thread. The call is wrapped in an Oooo000 with its type, stamped with the
     * current sign-out generation and posted as message 4, so nothing runs on the caller's thread.
     */
    public final <O extends Api.ApiOptions> void enqueueRequest(@RecentlyNonNull GoogleApi<O> api, @RecentlyNonNull int type, @RecentlyNonNull OooO0O0<? extends Result, Api.AnyClient> methodCall) {
        Oooo000 methodApiCall = new Oooo000<>(type, methodCall);
        Handler apiHandler = this.handler;
        Message apiMessage = apiHandler.obtainMessage(4, new ApiRequest(methodApiCall, this.signOutGeneration.get(), api));
        apiHandler.sendMessage(apiMessage);
    }

    /**
     * Message 7 creates and connects the client on the handler thread.
     */
    public final void registerClient(@RecentlyNonNull GoogleApi<?> client) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, client));
    }

    /**
     * Ids are handed out upward from 1, one per call; getAndIncrement wraps to negative values
     * after Integer.MAX_VALUE.
     */
    @RecentlyNonNull
    public final int getNextInstanceId() {
        return this.requestSequence.getAndIncrement();
    }

    /**
     * When tryResolveError reports that it took the error, nothing further happens here. Otherwise
     * message 5 fails the queued calls of the client whose apiSessionId equals code.
     */
    public final void reportConnectionFailure(@RecentlyNonNull ConnectionResult result, @RecentlyNonNull int code) {
        if (!this.tryResolveError(result, code)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(5, code, 0, result));
        }

    }

    /**
     * Message 3 clears cached failures and reconnects every client.
     */
    public final void reconnectAllClients() {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * Must run on the handler thread, because connect asserts it. Sign-in clients are added to
     * clientsToRemove on every call, including calls for an existing client, and the set ignores
     * duplicates. connect does nothing when the client is already connected or connecting.
     */
    @WorkerThread
    public final ApiClientState<?> getOrCreateClient(GoogleApi<?> api) {
        ClientKey<?> key = api.getApiKey();

        // 获取或创建 ApiClientState 实例
        ApiClientState<?> client = this.clients.get(key);

        if (client == null) {
            client = new ApiClientState<>(api);
            this.clients.put(key, client);
        }

        // 需要登录的客户端在登出时会被移除
        if (client.requiresSignIn()) {
            this.clientsToRemove.add(key);
        }

        // 确保客户端连接已初始化
        client.connect();
        return client;
    }

    /**
     * A true result tells reportConnectionFailure and handleConnectionFailure not to fail or retry
     * the calls themselves.
     */
    public final boolean tryResolveError(ConnectionResult result, int code) {
        return this.apiAvailability.resolveConnectionError(this.applicationContext, result, code);
    }

    /**
     * The whole check-and-create runs under lock, so only the first caller starts the
     * GoogleApiHandler thread. Later callers get the same instance whatever context they pass, and
     * only the application context is kept.
     */
    @RecentlyNonNull
    public static GoogleApiManager getInstance(@RecentlyNonNull Context context) {
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("GoogleApiHandler", 9);

                handlerThread.start();

                // getLooper waits until the started thread has prepared its looper, which is why
                // start must come first.
                Looper looper = handlerThread.getLooper();
                instance = new GoogleApiManager(context.getApplicationContext(), looper, PlayServicesAvailability.getInstance());
            }
            return instance;
        }
    }

    // 客户端连接与登录回调
    public final class SignInCallbacks implements
            ConnectionCallbacks,
            com.google.android.gms.common.internal.OooO0O0.OooO0OO {
        /**
         * Filled by onSignInSuccess; deliverSignIn passes it to the client together with scopes.
         */
        @Nullable
        public com.google.android.gms.common.internal.OooOO0 accountAccessor;
        @Nullable
        public Set<Scope> scopes;
        /**
         * Set only through setSignInSuccessful. deliverSignIn acts only once this flag is true and
         * an accessor is present, so the success flag and the sign-in answer may arrive in either
         * order.
         */
        public boolean signInSuccessful;
        public final Api.Client client;
        public final ClientKey<?> key;

        /**
         * A fresh instance is created for each connect attempt, so results from one attempt never
         * carry over into the next.
         */
        public SignInCallbacks(Api.Client client, ClientKey<?> key) {
            this.accountAccessor = null;
            this.scopes = null;
            this.signInSuccessful = false;
            this.client = client;
            this.key = key;
        }

        /**
         * Static accessors for helper runnables that hold this object.
         */
        public static ClientKey getKey(SignInCallbacks signInCallbacks) {
            return signInCallbacks.key;
        }

        /**
         * Sets signInSuccessful and returns true.
         */
        public static boolean setSignInSuccessful(SignInCallbacks signInCallbacks, boolean ignored) {
            signInCallbacks.signInSuccessful = true;
            return true;
        }

        public static Api.Client getClient(SignInCallbacks signInCallbacks) {
            return signInCallbacks.client;
        }

        public static void triggerSignIn(SignInCallbacks signInCallbacks) {
            signInCallbacks.deliverSignIn();
        }

        // 服务绑定结果交由 Handler 线程处理
        @Override
        public final void OooO00o(@NonNull ConnectionResult result) {
            // Posts the result to the handler thread, where the client state it affects is kept,
            // instead of handling it on the calling thread.
            Handler handler = GoogleApiManager.getHandler(GoogleApiManager.this);
            handler.post(new OooOOOO(this, result));
        }

        @Override
        @WorkerThread
        public final void onSignInSuccess(@Nullable com.google.android.gms.common.internal.OooOO0 accountAccessor, @Nullable Set<Scope> scopes) {
            // Both values must be present. Otherwise the attempt is logged and treated as a
            // sign-in failure with ConnectionResult 4.
            if (accountAccessor != null && scopes != null) {
                this.accountAccessor = accountAccessor;
                this.scopes = scopes;
                this.deliverSignIn();
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                this.onSignInFailure(new ConnectionResult(4));
            }
        }

        // 在全局 GoogleApiManager 特定 API 客户端状态对象中查找并更新客户端连接结果
        @Override
        @WorkerThread
        public final void onSignInFailure(ConnectionResult result) {
            // The state is looked up by key rather than held directly, so a client removed from
            // the map in the meantime is skipped.
            ApiClientState<?> apiClientState = (ApiClientState) GoogleApiManager.getClients(GoogleApiManager.this).get(key);
            if (apiClientState != null) {
                apiClientState.onSignInFailed(result);
            }
        }

        @WorkerThread
        public final void deliverSignIn() {
            // Called from onSignInSuccess and triggerSignIn; whichever call comes second finds
            // both conditions met and hands the accessor and scopes to the client.
            if (this.signInSuccessful && this.accountAccessor != null) {
                this.client.OooO0oo(this.accountAccessor, this.scopes);
            }
        }
    }

    // 客户端状态管理
    public final class ApiClientState<O extends Api.ApiOptions> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        /**
         * Set by a suspension or by error code 18, and cleared by cancelResumeTimeout. It gates
         * retryResume, handleResumeTimeout and retryFeatureCheck.
         */
        public boolean isResuming;
        /**
         * FIFO of calls waiting for a connection, a feature retry or a recovery path.
         */
        public final Queue<OooOo> pendingCalls;
        /**
         * Aggregators from message 2 waiting for this client's next connection result; each is
         * answered once and then dropped.
         */
        public final Set<ConnectionResultAggregator> pendingResults;
        /**
         * Listener registrations. While any exist, the idle check never disconnects, and each
         * resumeTask runs on suspension.
         */
        public final Map<ListenerKey<?>, RegistrationInfo> registrations;
        /**
         * ApiFeatureKeys with retry and failure messages in flight. Whether a key is present
         * decides if messages 15 and 16 still act.
         */
        public final List<ApiFeatureKey> featureKeys;
        /**
         * A failure cached while no call was queued, replayed by enqueueCall when a call arrives.
         * It is cleared on success, on suspension and by message 3.
         */
        @Nullable
        public ConnectionResult connectionResult;
        @NotOnlyInitialized
        public final Api.Client client;
        public final ClientKey<O> apiKey;
        /**
         * Passed to every call before it runs and told of suspensions; its hasPending state keeps
         * an idle client connected.
         */
        public final ConnectionHelper signInHelper;
        /**
         * Taken from the GoogleApi; reportConnectionFailure and message 5 use it to find this
         * client.
         */
        public final int apiSessionId;
        /**
         * Present only when client.OooO0o0() is true, the same test requiresSignIn uses. connect
         * starts it and handleConnectionFailure stops it.
         */
        @Nullable
        public final ServiceBridge serviceBridge;

        @WorkerThread
        public ApiClientState(GoogleApi<O> googleApi) {
            this.pendingCalls = new LinkedList();
            this.pendingResults = new HashSet();
            this.registrations = new HashMap();
            this.featureKeys = new ArrayList();
            this.connectionResult = null;

            // 构建客户端
            this.client = googleApi.OooO0oo(GoogleApiManager.getHandler(GoogleApiManager.this).getLooper(), this);
            this.apiKey = googleApi.getApiKey();
            this.signInHelper = new ConnectionHelper();
            this.apiSessionId = googleApi.OooO0oO();
            if (this.client.OooO0o0()) {
                this.serviceBridge = googleApi.OooOO0O(GoogleApiManager.getContext(GoogleApiManager.this), GoogleApiManager.getHandler(GoogleApiManager.this));
            } else {
                this.serviceBridge = null;
            }
        }

        /**
         * Static wrappers that let helper runnables reach private behaviour without extra logic.
         */
        public static ClientKey getKey(ApiClientState apiClientState) {
            return apiClientState.apiKey;
        }

        public static void runSuspended(ApiClientState apiClientState, int cause) {
            apiClientState.handleSuspended(cause);
        }

        public static void failAll(ApiClientState apiClientState, Status status) {
            apiClientState.failAllCalls(status);
        }

        public static void runFeatureRetry(ApiClientState apiClientState, ApiFeatureKey apiFeatureKey) {
            apiClientState.retryFeatureCheck(apiFeatureKey);
        }

        public static boolean runIdleCheck(ApiClientState apiClientState, boolean ignored) {
            return apiClientState.checkIdleTimeout(false);
        }

        public static void runFeatureFailure(ApiClientState apiClientState, ApiFeatureKey apiFeatureKey) {
            apiClientState.failCallsMissingFeature(apiFeatureKey);
        }

        public static void runConnected(ApiClientState apiClientState) {
            apiClientState.completeResume();
        }

        public static Api.Client clientOf(ApiClientState apiClientState) {
            return apiClientState.client;
        }

        @WorkerThread
        public final void failAllCalls(Status status) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            this.failCalls(status, null, false);
        }

        // 返回客户端未提供或版本过低的第一个所需功能
        @Nullable
        @WorkerThread
        public final Feature findMissingFeature(@Nullable Feature[] features) {
            // Returns null when nothing is required. The client's offered features are indexed by
            // name, and the first requirement that is absent or offered at a lower version is
            // returned. For example, with ("a", 3) offered, a requirement of ("a", 5) is returned,
            // while ("a", 2) passes.
            if (features != null && features.length != 0) {
                Feature[] availableFeatures = this.client.OooOO0o();
                // A null list is treated as offering nothing, so any requirement fails.
                if (availableFeatures == null) {
                    availableFeatures = new Feature[0];
                }

                ArrayMap<String, Long> featureMap = new ArrayMap<>(availableFeatures.length);
                int numFeatures = availableFeatures.length;

                for (int featureIdx = 0; featureIdx < numFeatures; ++featureIdx) {
                    Feature apiFeature = availableFeatures[featureIdx];
                    // If a name appears twice, the later version overwrites the earlier one.
                    featureMap.put(apiFeature.getName(), apiFeature.getVersion());
                }

                for (Feature feature : features) {
                    Long availableVersion = featureMap.get(feature.getName());
                    if (availableVersion == null || availableVersion < feature.getVersion()) {
                        return feature;
                    }
                }
            }

            return null;
        }

        @Override
        public final void onConnected(@Nullable Bundle bundle) {
            // May be called on another thread. completeResume runs inline only on the handler
            // looper and is otherwise posted, keeping all state changes on one thread.
            if (Looper.myLooper() == GoogleApiManager.getHandler(GoogleApiManager.this).getLooper()) {
                this.completeResume();
            } else {
                GoogleApiManager.getHandler(GoogleApiManager.this).post(new OooOO0O(this));
            }

        }

        @WorkerThread
        public final void shutdown() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            this.failAllCalls(GoogleApiManager.signOutStatus);
            this.signInHelper.clear();
            // Copying the keys means the loop does not walk the live key set while the enqueued
            // calls run.
            ListenerKey[] listenerKeys = (ListenerKey[]) this.registrations.keySet().toArray(new ListenerKey[0]);

            for (ListenerKey listenerKey : listenerKeys) {
                this.enqueueCall(new o000oOoO(listenerKey, new TaskSource<>()));
            }

            this.notifyPendingResults(new ConnectionResult(4));
            if (this.client.isConnected()) {
                this.client.OooOO0(new OooOOO0(this));
            }

        }

        @WorkerThread
        public final void onSignInFailed(@NonNull ConnectionResult connectionResult) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            Api.Client currentClient = this.client;
            String className = currentClient.getClass().getName();
            String resultText = String.valueOf(connectionResult);
            int capacity = className.length() + 25 + resultText.length();
            currentClient.disconnect((new StringBuilder(capacity)).append("onSignInFailed for ").append(className).append(" with ").append(resultText).toString());
            this.onConnectionFailed(connectionResult);
        }

        @WorkerThread
        public final void handleSuspended(int cause) {
            this.clearConnectionResult();
            this.isResuming = true;
            this.signInHelper.notifySuspended(cause, this.client.OooOOO0());
            GoogleApiManager.getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(GoogleApiManager.this), 9, this.apiKey), GoogleApiManager.getRetryDelayMs(GoogleApiManager.this));
            GoogleApiManager.getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(GoogleApiManager.this), 11, this.apiKey), GoogleApiManager.getMaxRetryDelayMs(GoogleApiManager.this));
            GoogleApiManager.getRetryHelper(GoogleApiManager.this).reset();
            Iterator<RegistrationInfo> iterator = this.registrations.values().iterator();

            while (iterator.hasNext()) {
                RegistrationInfo sourceInfo = iterator.next();
                sourceInfo.resumeTask.run();
            }

        }

        // 初始化客户端连接失败参数处理
        @WorkerThread
        public final void handleConnectionFailure(@NonNull ConnectionResult connectionResult, @Nullable Exception exception) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            // Stopped first, since connect starts the bridge again on every attempt.
            if (this.serviceBridge != null) {
                this.serviceBridge.stop();
            }

            this.clearConnectionResult();
            GoogleApiManager.getRetryHelper(GoogleApiManager.this).reset();
            this.notifyPendingResults(connectionResult);
            if (connectionResult.getErrorCode() == 4) {
                this.failAllCalls(GoogleApiManager.getNotSignedInStatus());
            } else if (this.pendingCalls.isEmpty()) {
                this.connectionResult = connectionResult;
            } else if (exception != null) {
                Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
                this.failCalls(null, exception, false);
            } else if (!GoogleApiManager.isPlayServicesEnabled(GoogleApiManager.this)) {
                this.failAllCalls(this.toStatus(connectionResult));
            } else {
                this.failCalls(this.toStatus(connectionResult), null, true);
                // Only calls still queued after the flagged ones were dropped need a recovery
                // path.
                if (!this.pendingCalls.isEmpty()) {
                    if (this.handleSignInResult(connectionResult)) {
                        return;
                    }

                    if (!GoogleApiManager.this.tryResolveError(connectionResult, this.apiSessionId)) {
                        // Code 18 forces the resuming path even if the client was not resuming, so
                        // message 9 retries it after retryDelayMs instead of failing its calls.
                        if (connectionResult.getErrorCode() == 18) {
                            this.isResuming = true;
                        }

                        if (this.isResuming) {
                            GoogleApiManager.getHandler(GoogleApiManager.this).sendMessageDelayed(Message.obtain(GoogleApiManager.getHandler(GoogleApiManager.this), 9, this.apiKey), GoogleApiManager.getRetryDelayMs(GoogleApiManager.this));
                        } else {
                            this.failAllCalls(this.toStatus(connectionResult));
                        }

                    }
                }
            }
        }

        @Override
        @WorkerThread
        public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            this.handleConnectionFailure(connectionResult, null);
        }

        @WorkerThread
        public final void failCalls(@Nullable Status status, @Nullable Exception exception, boolean logInternalApi) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if ((status == null) == (exception == null)) {
                throw new IllegalArgumentException("Status XOR exception should be null");
            }

            Iterator<OooOo> it = this.pendingCalls.iterator();
            while (it.hasNext()) {
                OooOo pendingCall = it.next();

                if (!logInternalApi || pendingCall.OooO00o == 2) {
                    if (status != null) {   // 错误状态信息
                        pendingCall.OooO0O0(status);
                    } else { // 错误异常信息
                        pendingCall.OooO0OO(exception);
                    }

                    // Removing through the iterator keeps iteration over the LinkedList valid.
                    it.remove();
                }
            }
        }

        @WorkerThread
        public final void retryFeatureCheck(ApiFeatureKey apiFeatureKey) {
            if (!this.featureKeys.contains(apiFeatureKey)) {
                return;
            }
            if (!this.isResuming) {
                if (!this.client.isConnected()) {
                    this.connect();
                    return;
                }
                this.flushQueuedCalls();
            }
        }

        @WorkerThread
        public final void enqueueCall(OooOo apiCall) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if (this.client.isConnected()) {
                // 客户端已连接，尝试直接执行
                if (this.tryExecuteCall(apiCall)) {
                    this.scheduleHeartbeat();
                    return;
                }
                // 执行失败则加入队列
                this.pendingCalls.add(apiCall);
            } else {
                // 未连接时先加入队列
                this.pendingCalls.add(apiCall);
                // 已有可处理的失败结果时直接上报
                if (this.connectionResult != null && this.connectionResult.o0OOO0o()) {
                    this.onConnectionFailed(this.connectionResult);
                } else {
                    // 重新连接
                    this.connect();
                }
            }

        }

        @WorkerThread
        public final void addPendingResult(ConnectionResultAggregator aggregator) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            this.pendingResults.add(aggregator);
        }

        // 无监听注册且无待处理结果时断开空闲连接
        @WorkerThread
        public final boolean checkIdleTimeout(boolean rescheduleHeartbeat) {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if (this.client.isConnected() && this.registrations.size() == 0) {
                if (this.signInHelper.hasPending()) {
                    if (rescheduleHeartbeat) {
                        this.scheduleHeartbeat();
                    }
                    return false;
                }
                this.client.disconnect("Timing out service connection.");
                return true;
            }
            return false;
        }

        public final Api.Client getClient() {
            return this.client;
        }

        @WorkerThread
        public final boolean tryExecuteCall(OooOo apiCall) {
            if (!(apiCall instanceof OooO0o)) {
                this.runCall(apiCall);
                return true;
            } else {
                OooO0o featureApiCall = (OooO0o) apiCall;
                Feature feature = this.findMissingFeature(featureApiCall.OooO0oO(this));
                if (feature == null) {
                    this.runCall(apiCall);
                    return true;
                } else {
                    String className = this.client.getClass().getName();
                    String featureName = feature.getName();
                    long featureVersion = feature.getVersion();
                    StringBuilder debugLogBuilder = new StringBuilder(className.length() + 77 + String.valueOf(featureName).length())
                            .append(className).append(" could not execute call because it requires feature (")
                            .append(featureName).append(", ").append(featureVersion).append(").");

                    // A retry happens only when Play services is enabled and the call's
                    // OooO0oo(this) returns true; otherwise the call fails at once with
                    // FeatureUnsupportedException.
                    if (GoogleApiManager.isPlayServicesEnabled(GoogleApiManager.this) && featureApiCall.OooO0oo(this)) {
                        // 当状态特征校验不通过的时，进行重试
                        ApiFeatureKey apiFeatureKey = new ApiFeatureKey(this.apiKey, feature, null);
                        // ApiFeatureKey equality is by key and feature, so a second call needing
                        // the same feature finds the existing entry. That only pushes its retry
                        // back by another retryDelayMs; the two-minute failure deadline is not
                        // moved.
                        int keyIndex = this.featureKeys.indexOf(apiFeatureKey);
                        ApiFeatureKey currentApiFeatureKey;
                        if (keyIndex >= 0) {
                            // The stored instance is used rather than the new one, because
                            // Handler.removeMessages matches obj by identity, not by equals.
                            currentApiFeatureKey = this.featureKeys.get(keyIndex);
                            GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(15, currentApiFeatureKey);
                            Handler handler1 = GoogleApiManager.getHandler(GoogleApiManager.this);
                            Message handlerMsg1 = Message.obtain(handler1, 15, currentApiFeatureKey);
                            handler1.sendMessageDelayed(handlerMsg1, GoogleApiManager.getRetryDelayMs(GoogleApiManager.this));
                        } else {
                            // On the first sighting of this feature, the retry (15) is scheduled
                            // at 5 s and the hard failure (16) at 2 min. Error code 2 is then
                            // offered to the sign-in hook and, failing that, to error resolution.
                            this.featureKeys.add(apiFeatureKey);
                            Handler handler2 = GoogleApiManager.getHandler(GoogleApiManager.this);
                            Message handlerMsg2 = Message.obtain(handler2, 15, apiFeatureKey);
                            handler2.sendMessageDelayed(handlerMsg2, GoogleApiManager.getRetryDelayMs(GoogleApiManager.this));
                            Handler handler3 = GoogleApiManager.getHandler(GoogleApiManager.this);
                            Message handlerMsg3 = Message.obtain(handler3, 16, apiFeatureKey);
                            handler3.sendMessageDelayed(handlerMsg3, GoogleApiManager.getMaxRetryDelayMs(GoogleApiManager.this));
                            ConnectionResult connectionResult = new ConnectionResult(2, null);
                            if (!this.handleSignInResult(connectionResult)) {
                                GoogleApiManager.this.tryResolveError(connectionResult, this.apiSessionId);
                            }
                        }

                        return false;
                    } else {
                        featureApiCall.OooO0OO(new FeatureUnsupportedException(feature));
                        return true;
                    }
                }
            }
        }

        @WorkerThread
        public final void failCallsMissingFeature(ApiFeatureKey apiFeatureKey) {
            if (this.featureKeys.remove(apiFeatureKey)) {
                GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(15, apiFeatureKey);
                GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(16, apiFeatureKey);
                Feature feature = ApiFeatureKey.getFeature(apiFeatureKey);
                ArrayList<OooOo> arrayList = new ArrayList<>(this.pendingCalls.size());
                Iterator<OooOo> iterator = this.pendingCalls.iterator();

                while (iterator.hasNext()) {
                    OooOo apiCall = iterator.next();
                    if (apiCall instanceof OooO0o) {
                        Feature[] requiredFeatures = ((OooO0o) apiCall).OooO0oO(this);
                        if (requiredFeatures != null && FeatureUtils.contains(requiredFeatures, feature)) {
                            arrayList.add(apiCall);
                        }
                    }
                }

                iterator = arrayList.iterator();

                while (iterator.hasNext()) {
                    OooOo apiCall = iterator.next();
                    this.pendingCalls.remove(apiCall);
                    apiCall.OooO0OO(new FeatureUnsupportedException(feature));
                }
            }

        }

        // 在锁内读取 ClientBroker，始终返回 false
        @WorkerThread
        public final boolean handleSignInResult(@NonNull ConnectionResult connectionResult) {
            // Callers treat true as handled, so with this result they always go on to error
            // resolution.
            synchronized (GoogleApiManager.getLock()) {
                GoogleApiManager.getClientBroker(GoogleApiManager.this);
                return false;
            }
        }

        public final Map<ListenerKey<?>, RegistrationInfo> getRegistrations() {
            return this.registrations;
        }

        @WorkerThread
        public final void notifyPendingResults(ConnectionResult connectionResult) {
            for (ConnectionResultAggregator aggregator : this.pendingResults) {
                String remotePackageName = null;
                if (Objects2.equal(connectionResult, ConnectionResult.RESULT_SUCCESS)) {
                    remotePackageName = this.client.OooO0O0();
                }
                aggregator.onResult(this.apiKey, connectionResult, remotePackageName);
            }
            this.pendingResults.clear();
        }

        public final Status toStatus(ConnectionResult connectionResult) {
            return GoogleApiManager.buildUnavailableStatus(this.apiKey, connectionResult);
        }

        @WorkerThread
        public final void runCall(OooOo apiCall) {
            apiCall.OooO0Oo(this.signInHelper, this.requiresSignIn());

            try {
                apiCall.OooO0o(this);
            } catch (DeadObjectException deadObjectException) {
                // On the handler thread this runs handleSuspended inline, so the resume timers
                // exist before the disconnect below.
                onConnectionSuspended(1);
                this.client.disconnect("DeadObjectException thrown while running ApiCallRunner.");
            } catch (Throwable throwable) {
                String className = this.client.getClass().getName();
                throw new IllegalStateException(String.format("Error in GoogleApi implementation for client %s.", className), throwable);
            }

        }

        @WorkerThread
        public final void clearConnectionResult() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            this.connectionResult = null;
        }

        @Nullable
        @WorkerThread
        public final ConnectionResult getConnectionResult() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            return this.connectionResult;
        }

        /**
         * Removing the pending message first keeps one heartbeat per key. Each successful call
         * therefore pushes the idle check reconnectDelayMs into the future.
         */
        public final void scheduleHeartbeat() {
            GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(12, this.apiKey);
            GoogleApiManager.getHandler(GoogleApiManager.this).sendMessageDelayed(GoogleApiManager.getHandler(GoogleApiManager.this).obtainMessage(12, this.apiKey), GoogleApiManager.getReconnectDelayMs(GoogleApiManager.this));
        }

        @WorkerThread
        public final void connect() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if (!this.client.isConnected() && !this.client.isConnecting()) {
                try {
                    int clientAvailability = GoogleApiManager.getRetryHelper(GoogleApiManager.this).checkAvailability(GoogleApiManager.getContext(GoogleApiManager.this), this.client);
                    if (clientAvailability != 0) {
                        ConnectionResult result = new ConnectionResult(clientAvailability, null);
                        String className = this.client.getClass().getName();
                        String resultText = String.valueOf(result);
                        new StringBuilder(className.length() + 35 + resultText.length()).append("The service for ").append(className).append(" is not available: ").append(resultText);
                        this.onConnectionFailed(result);
                        return;
                    }
                } catch (IllegalStateException failed) {
                    this.handleConnectionFailure(new ConnectionResult(10), failed);
                    return;
                }

                // The bridge, when present, is started with the same callbacks before the client's
                // own connect call.
                SignInCallbacks callbacks = new SignInCallbacks(this.client, this.apiKey);
                // 需要登录的客户端先启动 ServiceBridge
                if (this.client.OooO0o0()) {
                    Preconditions.checkNotNull(this.serviceBridge).start(callbacks);
                }

                try {
                    this.client.OooO0OO(callbacks);
                } catch (SecurityException securityException) {
                    this.handleConnectionFailure(new ConnectionResult(10), securityException);
                }

            }
        }

        @WorkerThread
        public final void retryResume() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if (this.isResuming) {
                this.connect();
            }

        }

        @WorkerThread
        public final void handleResumeTimeout() {
            Preconditions.checkHandlerThread(GoogleApiManager.getHandler(GoogleApiManager.this));
            if (this.isResuming) {
                this.cancelResumeTimeout();
                Status status = GoogleApiManager.getApiAvailability(GoogleApiManager.this).getAvailabilityStatus(GoogleApiManager.getContext(GoogleApiManager.this)) == 18 ? new Status(21, "Connection timed out waiting for Google Play services update to complete.") : new Status(22, "API failed to connect while resuming due to an unknown error.");
                this.failAllCalls(status);
                this.client.disconnect("Timing out connection while resuming.");
            }

        }

        @WorkerThread
        public final boolean handleHeartbeat() {
            return this.checkIdleTimeout(true);
        }

        public final boolean isConnected() {
            return this.client.isConnected();
        }

        public final boolean requiresSignIn() {
            return this.client.OooO0o0();
        }

        @WorkerThread
        public final void completeResume() {
            this.clearConnectionResult();
            this.notifyPendingResults(ConnectionResult.RESULT_SUCCESS);
            this.cancelResumeTimeout();
            Iterator<RegistrationInfo> iterator = this.registrations.values().iterator();
            if (iterator.hasNext()) {
                // 存在已注册的监听时抛出 NullPointerException
                ListenerTask<Api.AnyClient, ?> listenerTask = iterator.next().listenerTask;
                throw null;
            }
            this.flushQueuedCalls();
            this.scheduleHeartbeat();
        }

        public final int getApiSessionId() {
            return this.apiSessionId;
        }

        @WorkerThread
        public final void flushQueuedCalls() {
            ArrayList<OooOo> arrayList = new ArrayList<>(this.pendingCalls);
            int length = arrayList.size();

            for (int index = 0; index < length; ++index) {
                OooOo apiCall = arrayList.get(index);
                if (!this.client.isConnected()) {
                    return;
                }

                if (this.tryExecuteCall(apiCall)) {
                    this.pendingCalls.remove(apiCall);
                }
            }

        }

        @WorkerThread
        public final void cancelResumeTimeout() {
            if (this.isResuming) {
                GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(11, this.apiKey);
                GoogleApiManager.getHandler(GoogleApiManager.this).removeMessages(9, this.apiKey);
                this.isResuming = false;
            }
        }

        @Override
        public final void onConnectionSuspended(int flag) {
            if (Looper.myLooper() == GoogleApiManager.getHandler(GoogleApiManager.this).getLooper()) {
                this.handleSuspended(flag);
            } else {
                GoogleApiManager.getHandler(GoogleApiManager.this).post(new OooOO0(this, flag));
            }

        }
    }

    // API 与所需功能的组合键，用于功能重试与超时消息
    public static final class ApiFeatureKey {
        /**
         * Together with feature, this forms the identity used by featureKeys, equals and hashCode.
         */
        public final ClientKey<?> key;
        public final Feature feature;

        public ApiFeatureKey(ClientKey<?> key, Feature feature) {
            this.key = key;
            this.feature = feature;
        }

        public static ClientKey getKey(ApiFeatureKey apiFeatureKey) {
            return apiFeatureKey.key;
        }

        public static Feature getFeature(ApiFeatureKey apiFeatureKey) {
            return apiFeatureKey.feature;
        }

        @Override
        public final boolean equals(@Nullable Object object) {
            // Two keys are equal when both the ClientKey and the Feature match, which lets
            // featureKeys.indexOf and remove find an earlier entry from a freshly built key.
            if (object != null && object instanceof ApiFeatureKey) {
                ApiFeatureKey other = (ApiFeatureKey) object;
                if (Objects2.equal(this.key, other.key) && Objects2.equal(this.feature, other.feature)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields as equals, keeping the two consistent.
            return Objects2.hash(this.key, this.feature);
        }

        @Override
        public final String toString() {
            return Objects2.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
        }

        public ApiFeatureKey(ClientKey key, Feature feature, OooO unused) {
            this(key, feature);
        }
    }
}
