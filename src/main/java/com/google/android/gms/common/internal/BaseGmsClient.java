/*
 * Drives a client through binding to a remote service and obtaining an interface of type T from
 * it, using an integer state guarded by connectionStateLock: 1 disconnected, 2 binding, 3 binding
 * to a local fallback, 4 connected and 5 suspended. connect() enters state 2, and setState binds
 * through the supervisor with a GmsServiceConnection. Binder-thread events become Handler messages
 * whose arg1 carries connectionSequence, so ClientHandler can drop messages left over from an
 * earlier attempt. Once the broker arrives, an ErrorResultHandler reports progress and
 * getRemoteService sends a GetServiceRequest; PostInitCallback then posts the returned binder as a
 * ConnectedServiceHandler, which checks it and moves to state 4. Failures either switch to the
 * local fallback, when supportsRetry and canConnectLocally allow it, or reach
 * connectionProgressCallbacks and onConnectionFailed.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import unnamed.MessageHandler;
import unnamed.ApiAvailabilityLight;
import unnamed.ServiceIdentity;

public abstract class BaseGmsClient<T extends IInterface> {
    /**
     * Shared zero-length array that the default getRequiredFeatures returns and that
     * getRemoteService puts in every GetServiceRequest as one of its feature lists.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    /**
     * Identity of the current binding, rebuilt each time setState enters state 2 or 3; read again
     * when the binding is released and by getRemotePackageName.
     */
    public ServiceIdentity connectionInfo;
    @Nullable
    public volatile String disconnectReason = null;
    /**
     * Set by connect(); handler messages 3, 4 and 5 and the ErrorResultHandler report through it.
     */
    public @RecentlyNonNull ConnectionProgressCallbacks connectionProgressCallbacks;
    /**
     * Built on the constructor's looper, so all connection messages are handled one at a time on
     * that looper's thread.
     */
    public final Handler handler;
    @Nullable
    @GuardedBy("mLock")
    public T service;
    public final int clientVersion;
    @Nullable
    public final ConnectionCallbacks connectionCallbacks;
    @Nullable
    public final ConnectionErrorListener connectionErrorListener;
    @Nullable
    public final String callingPackage;
    public final Context context;
    public final GmsClientSupervisor supervisor;
    /**
     * Guards the state, the service, serviceConnection and connectionInfo. Java monitors are
     * reentrant, so setStateIfCurrent can call setState while holding it.
     */
    public final Object connectionStateLock = new Object();
    public final Object serviceBrokerLock = new Object();
    public final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    @GuardedBy("mLock")
    public int connectionState = 1;
    @Nullable
    public ConnectionResult connectionResult = null;
    /**
     * Set when a state message is sent during a local retry; from then on canConnectLocally
     * returns false.
     */
    public boolean disconnectRequested = false;
    @Nullable
    @GuardedBy("mServiceBrokerLock")
    public IGmsServiceBroker serviceBroker;
    @Nullable
    @GuardedBy("mLock")
    public GmsServiceConnection serviceConnection;
    @Nullable
    public volatile zzc serverInfo = null;
    /**
     * Generation counter stamped into each message's arg1 and each GmsServiceConnection.
     * disconnect increments it, and so does reconnecting over a live binding. ClientHandler
     * releases anything carrying an older value: after disconnect moves it from 2 to 3, a queued
     * result with arg1 2 is discarded.
     */
    public @RecentlyNonNull AtomicInteger connectionSequence = new AtomicInteger(0);

    /**
     * The looper and apiAvailability are only null-checked; the looper backs the ClientHandler,
     * and apiAvailability is not stored.
     */
    public BaseGmsClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull GmsClientSupervisor gmsClientSupervisor, @RecentlyNonNull ApiAvailabilityLight apiAvailability, @RecentlyNonNull int clientVersion, @Nullable ConnectionCallbacks connectionCallbacks, @Nullable ConnectionErrorListener connectionErrorListener, @Nullable String callingPackage) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        Preconditions.checkNotNull(looper, "Looper must not be null");
        this.supervisor = Preconditions.checkNotNull(gmsClientSupervisor, "Supervisor must not be null");
        Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.handler = new ClientHandler(looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionErrorListener = connectionErrorListener;
        this.callingPackage = callingPackage;
    }

    /**
     * Queues message 1 with a ConnectedServiceHandler. correlationId goes into arg1 and must still
     * equal connectionSequence when the message is handled, otherwise the holder is released
     * without delivering.
     */
    public void sendConnectedResult(@RecentlyNonNull int connectionResultCode, @Nullable IBinder iBinder, @Nullable Bundle bundle, @RecentlyNonNull int correlationId) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1, correlationId, -1, new ConnectedServiceHandler(connectionResultCode, iBinder, bundle)));
    }

    /**
     * Queues message 6 stamped with the current sequence; the cause in arg2 reaches
     * onConnectionSuspended and onSuspended.
     */
    public void sendSuspendedMessage(@RecentlyNonNull int cause) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionSequence.get(), cause));
    }

    /**
     * The reason stays readable after the disconnect, since disconnect does not clear it.
     */
    public void disconnectWithReason(@RecentlyNonNull String disconnectReason) {
        this.disconnectReason = disconnectReason;
        disconnect();
    }

    public final String getCallingPackage() {
        String str = this.callingPackage;
        // Falls back to the context's class name when no calling package was given.
        return str == null ? this.context.getClass().getName() : str;
    }

    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    @RecentlyNonNull
    public final Context getContext() {
        return this.context;
    }

    public @RecentlyNullable
    String getDisconnectReason() {
        return this.disconnectReason;
    }

    @RecentlyNonNull
    public Feature[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    /**
     * State 5 raises DeadObjectException, so callers treat a suspended client like a dead binder;
     * any other state except 4 fails in checkConnected.
     */
    @RecentlyNonNull
    public final T getService() throws DeadObjectException {
        T t;
        synchronized (this.connectionStateLock) {
            if (connectionState == 5) {
                throw new DeadObjectException();
            }
            checkConnected();
            t = (T) Preconditions.checkNotNull(service, "Client is connected but service is null");
        }
        return t;
    }

    public abstract @NonNull
    String getServiceDescriptor();

    public abstract @NonNull
    String getStartServiceAction();

    /**
     * A new Bundle per call, which getRemoteService places in the request.
     */
    public @RecentlyNonNull
    Bundle getExtraArgs() {
        return new Bundle();
    }

    /**
     * A non-null package here lets canConnectLocally allow the fallback and selects the identity
     * setState builds for state 3.
     */
    public @RecentlyNullable
    String getLocalServicePackage() {
        return null;
    }

    /**
     * Throws, rather than returning null, unless the client is connected and has an identity.
     */
    @RecentlyNonNull
    public String getRemotePackageName() {
        if (isConnected() && this.connectionInfo != null) {
            return this.connectionInfo.getPackageName();
        }
        throw new RuntimeException("Failed to connect when checking package");
    }

    /**
     * Queues message 7 with an ErrorResultHandler. Status 0 leads to verifyServiceConnected, and
     * any other status to state 1 and handleFailure.
     */
    public final void sendErrorMessage(@RecentlyNonNull int statusCode, @Nullable Bundle bundle, @RecentlyNonNull int correlationId) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, correlationId, -1, new ErrorResultHandler(statusCode, null)));
    }

    /**
     * During a local retry (state 3) this sends message 5, which reports the stored failure, and
     * sets disconnectRequested. Otherwise it sends message 4, which may start the local retry.
     * Either way the message carries 16 in arg2.
     */
    public final void sendStateMessage(int cause) {
        int i;
        if (isRetrying()) {
            i = 5;
            disconnectRequested = true;
        } else {
            i = 4;
        }
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(i, this.connectionSequence.get(), 16));
    }

    @CallSuper
    public void onSuspended(@RecentlyNonNull int cause) {
        System.currentTimeMillis();
    }

    /**
     * Every transition passes through here under connectionStateLock. The first check requires a
     * service for state 4 and none for any other state.
     */
    public final void setState(int i, @Nullable T service) {
        Preconditions.OooO00o((i == 4) == (service != null));
        synchronized (this.connectionStateLock) {
            this.connectionState = i;
            this.service = service;
            switch (i) {
                case 1:
                    // Hands the binding and its identity to supervisor.OooO0OO and forgets it, so
                    // the next connect starts without a binding.
                    GmsServiceConnection serviceConnection = this.serviceConnection;
                    if (serviceConnection != null) {
                        supervisor.OooO0OO(Preconditions.checkNotNull(this.connectionInfo.getAction()), this.connectionInfo.getPackageName(), this.connectionInfo.getBindFlags(), serviceConnection, getCallingPackage(), this.connectionInfo.usesDynamicLookup());
                        this.serviceConnection = null;
                    }
                    break;
                case 2:
                case 3:
                    // Entering 2 or 3 while a binding exists releases it first and bumps the
                    // sequence, so late callbacks from the old binding are ignored.
                    GmsServiceConnection serviceConnection2 = this.serviceConnection;
                    if (!(serviceConnection2 == null || this.connectionInfo == null)) {
                        String action = this.connectionInfo.getAction();
                        String packageName = this.connectionInfo.getPackageName();
                        StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 70 + String.valueOf(packageName).length());
                        sb.append("Calling connect() while still connected, missing disconnect() for ");
                        sb.append(action);
                        sb.append(" on ");
                        sb.append(packageName);
                        supervisor.OooO0OO(Preconditions.checkNotNull(this.connectionInfo.getAction()), this.connectionInfo.getPackageName(), this.connectionInfo.getBindFlags(), serviceConnection2, getCallingPackage(), this.connectionInfo.usesDynamicLookup());
                        this.connectionSequence.incrementAndGet();
                    }
                    // The new connection keeps the sequence value current at this point, and each
                    // message it posts is checked against that value.
                    GmsServiceConnection serviceConnection3 = new GmsServiceConnection(this.connectionSequence.get());
                    this.serviceConnection = serviceConnection3;
                    // connectionState was already assigned, so this tests the new state. State 3
                    // with a local package builds the identity from this app's package name and
                    // getLocalServicePackage; otherwise it uses getDefaultServicePackage,
                    // getStartServiceAction and isDirectBindAllowed.
                    if (this.connectionState == 3 && getLocalServicePackage() != null) {
                        this.connectionInfo = new ServiceIdentity(getContext().getPackageName(), getLocalServicePackage(), true, GmsClientSupervisor.OooO00o(), false);
                    } else {
                        this.connectionInfo = new ServiceIdentity(getDefaultServicePackage(), getStartServiceAction(), false, GmsClientSupervisor.OooO00o(), isDirectBindAllowed());
                    }
                    // Dynamic lookup needs getMinApkVersion of at least 17895000. A client
                    // reporting 17800000 with a dynamic-lookup identity throws here while still
                    // holding the state lock.
                    if (this.connectionInfo.usesDynamicLookup() && getMinApkVersion() < 17895000) {
                        String valueOf = String.valueOf(this.connectionInfo.getAction());
                        throw new IllegalStateException(valueOf.length() != 0
                                ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(valueOf)
                                : new String("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
                    }
                    GmsClientSupervisor gmsClientSupervisor = supervisor;
                    String checkNotNull = Preconditions.checkNotNull(this.connectionInfo.getAction());
                    String packageName2 = this.connectionInfo.getPackageName();
                    int bindFlags = this.connectionInfo.getBindFlags();
                    String callingPackage2 = getCallingPackage();
                    boolean useDynamicLookup = this.connectionInfo.usesDynamicLookup();
                    // A refused bind is reported asynchronously as message 7 with status 16; the
                    // handler then moves the client to state 1 and calls handleFailure.
                    if (!gmsClientSupervisor.OooO0Oo(new GmsClientSupervisor.OooO00o(checkNotNull, packageName2, bindFlags, useDynamicLookup), serviceConnection3, callingPackage2)) {
                        String action2 = this.connectionInfo.getAction();
                        String packageName3 = this.connectionInfo.getPackageName();
                        StringBuilder sb2 = new StringBuilder(String.valueOf(action2).length() + 34 + String.valueOf(packageName3).length());
                        sb2.append("unable to connect to service: ");
                        sb2.append(action2);
                        sb2.append(" on ");
                        sb2.append(packageName3);
                        sendErrorMessage(16, null, connectionSequence.get());
                        break;
                    }
                    break;
                case 4:
                    // The hook runs while connectionStateLock is still held.
                    onConnectedLocked((T) Preconditions.checkNotNull(service));
                    break;
            }
        }
    }

    @CallSuper
    public void onConnectedLocked(@RecentlyNonNull T service) {
        System.currentTimeMillis();
    }

    public abstract @RecentlyNullable
    T createServiceInterface(@RecentlyNonNull IBinder iBinder);

    @RecentlyNonNull
    public boolean supportsRetry() {
        return false;
    }

    public abstract @RecentlyNullable
    Account getAccount();

    public @RecentlyNullable
    Bundle getServiceRequestExtras() {
        return null;
    }

    public abstract @RecentlyNonNull
    Set<Scope> getScopes();

    /**
     * Only starts the bind; the outcome arrives later through the handler and the stored
     * callbacks.
     */
    public void connect(@RecentlyNonNull ConnectionProgressCallbacks connectionProgressCallbacks) {
        this.connectionProgressCallbacks = Preconditions.checkNotNull(connectionProgressCallbacks, "Connection progress callbacks cannot be null.");
        setState(2, null);
    }

    public final void setServerInfo(zzc info) {
        this.serverInfo = info;
    }

    /**
     * Compare-and-set on the state. It returns false with no change when another transition got
     * there first, which lets verifyServiceConnected move to 4 only from 2 or 3.
     */
    public final boolean setStateIfCurrent(int expectedState, int newState, @Nullable T service) {
        synchronized (this.connectionStateLock) {
            if (this.connectionState != expectedState) {
                return false;
            }
            setState(newState, service);
            return true;
        }
    }

    /**
     * State 3 is the local fallback attempt.
     */
    public final boolean isRetrying() {
        boolean z;
        synchronized (this.connectionStateLock) {
            z = this.connectionState == 3;
        }
        return z;
    }

    // Whether a fallback connection to a local service implementation may be attempted.
    public final boolean canConnectLocally() {
        if (disconnectRequested) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(getLocalServicePackage())) {
            return false;
        }
        // Succeeds only if the descriptor names a class visible to this class's loader.
        try {
            Class.forName(getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Incrementing the sequence first makes every already queued message stale before the state
     * changes, so none of them can complete the old connection.
     */
    public void disconnect() {
        this.connectionSequence.incrementAndGet();
        synchronized (this.listenerHolders) {
            int size = listenerHolders.size();
            for (int i = 0; i < size; i++) {
                // A holder cleared before its invokeCallback reads the listener takes the
                // onCallbackFailed path instead of delivering.
                listenerHolders.get(i).clearListener();
            }
            this.listenerHolders.clear();
        }
        synchronized (this.serviceBrokerLock) {
            this.serviceBroker = null;
        }
        // Releases the binding through the state-1 branch of setState.
        setState(1, null);
    }

    @RecentlyNonNull
    public boolean isConnected() {
        boolean z;
        synchronized (this.connectionStateLock) {
            z = this.connectionState == 4;
        }
        return z;
    }

    @RecentlyNonNull
    public boolean isConnecting() {
        boolean z;
        synchronized (this.connectionStateLock) {
            int i = this.connectionState;
            z = i == 2 || i == 3;
        }
        return z;
    }

    @RecentlyNonNull
    public boolean requiresPlayServices() {
        return true;
    }

    @RecentlyNonNull
    public boolean requiresAccount() {
        return false;
    }

    @RecentlyNonNull
    public abstract int getMinApkVersion();

    @RecentlyNullable
    public final Feature[] getAvailableFeatures() {
        // Stays null until a reply arrives through onPostInitCompleteWithConnectionInfo.
        zzc info = this.serverInfo;
        return info == null ? null : info.OooO0o;
    }

    @WorkerThread
    public void getRemoteService(@Nullable OooOO0 accountAccessor, @RecentlyNonNull Set<Scope> scopes) {
        Bundle extraArgs = getExtraArgs();
        GetServiceRequest getServiceRequest = new GetServiceRequest(clientVersion);
        getServiceRequest.OooO0oo = context.getPackageName();
        getServiceRequest.OooOO0O = extraArgs;
        if (scopes != null) {
            getServiceRequest.OooOO0_2 = scopes.toArray(new Scope[scopes.size()]);
        }
        if (requiresAccount()) {
            Account account = getAccount();
            if (account == null) {
                // When an account is required but the subclass returns none, a placeholder named
                // "<<default account>>" of type "com.google" is sent.
                account = new Account("<<default account>>", "com.google");
            }
            getServiceRequest.OooOO0o = account;
            if (accountAccessor != null) {
                getServiceRequest.OooO = accountAccessor.asBinder();
            }
        } else if (usesServiceAccount()) {
            // Without requiresAccount, usesServiceAccount sends getAccount's value as it is, null
            // included.
            getServiceRequest.OooOO0o = getAccount();
        }
        getServiceRequest.OooOOO0 = EMPTY_FEATURES;
        getServiceRequest.OooOOO = getRequiredFeatures();
        if (usesCallerIdentity()) {
            getServiceRequest.OooOOo0 = true;
        }
        try {
            synchronized (this.serviceBrokerLock) {
                IGmsServiceBroker broker = this.serviceBroker;
                // With no broker, for example after disconnect or onServiceDisconnected, the
                // request is dropped and no message is queued.
                if (broker != null) {
                    broker.Oooo0o0(new PostInitCallback(this, this.connectionSequence.get()), getServiceRequest);
                }
            }
        } catch (DeadObjectException unused) {
            sendSuspendedMessage(3);
        } catch (SecurityException e) {
            throw e;
        } catch (RemoteException | RuntimeException unused2) {
            // Any other failure becomes a connected result with code 8, which
            // ConnectedServiceHandler turns into state 1 and handleFailure.
            sendConnectedResult(8, null, null, this.connectionSequence.get());
        }
    }

    @RecentlyNonNull
    public boolean isDirectBindAllowed() {
        return false;
    }

    @RecentlyNonNull
    public boolean usesCallerIdentity() {
        return false;
    }

    @RecentlyNonNull
    public boolean usesServiceAccount() {
        return false;
    }

    @RecentlyNonNull
    public String getDefaultServicePackage() {
        return "com.google.android.gms";
    }

    public void runTask(@RecentlyNonNull Task task) {
        // Runs synchronously on the calling thread.
        task.execute();
    }

    /**
     * Ties binder-thread callbacks to one bind attempt through connectionId; messages it posts
     * carry that id and are ignored once the sequence moves on.
     */
    public final class GmsServiceConnection implements ServiceConnection {
        public final int connectionId;

        public GmsServiceConnection(int requestId) {
            this.connectionId = requestId;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder == null) {
                // A null binder counts as a failure; sendStateMessage may then start the local
                // retry.
                sendStateMessage(16);
                return;
            }
            synchronized (BaseGmsClient.this.serviceBrokerLock) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                // Uses the in-process broker when the binder is local, otherwise wraps the binder
                // in an OooOOO0.
                BaseGmsClient.this.serviceBroker = (queryLocalInterface == null || !(queryLocalInterface instanceof IGmsServiceBroker)) ? new OooOOO0(iBinder) : (IGmsServiceBroker) queryLocalInterface;
            }
            // Status 0 queues an ErrorResultHandler whose verifyServiceConnected reports
            // ConnectionResult.OooO to the progress callbacks.
            sendErrorMessage(0, null, connectionId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            synchronized (BaseGmsClient.this.serviceBrokerLock) {
                BaseGmsClient.this.serviceBroker = null;
            }
            Handler handler = BaseGmsClient.this.handler;
            // Losing the service becomes message 6 with cause 1, handled as a suspension.
            handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
        }
    }

    /**
     * Receives the broker's answer on a binder thread and forwards it to the handler, stamped with
     * the sequence captured in getRemoteService.
     */
    public static final class PostInitCallback extends OooOO0O.OooO00o {
        @Nullable
        public BaseGmsClient client;
        public final int clientId;

        public PostInitCallback(@NonNull BaseGmsClient client2, int clientId2) {
            this.client = client2;
            this.clientId = clientId2;
        }

        @Override
        @BinderThread
        public final void onPostInitComplete(int status, @NonNull IBinder iBinder, @Nullable Bundle bundle) {
            Preconditions.checkNotNull(client, "onPostInitComplete can be called only once per call to getRemoteService");
            this.client.sendConnectedResult(status, iBinder, bundle, this.clientId);
            // Clearing client lets each callback deliver at most once; a second call hits the
            // checkNotNull guard.
            this.client = null;
        }

        @Override
        @BinderThread
        public final void onAccountValidationComplete(int i, @Nullable Bundle bundle) {
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }

        @Override
        @BinderThread
        public final void onPostInitCompleteWithConnectionInfo(int i, @NonNull IBinder binder, @NonNull zzc connectionInfo) {
            BaseGmsClient baseGmsClient = this.client;
            Preconditions.checkNotNull(baseGmsClient, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(connectionInfo);
            // Storing the server info before forwarding lets getAvailableFeatures read it; OooO0o0
            // is then delivered as the result bundle.
            baseGmsClient.setServerInfo(connectionInfo);
            onPostInitComplete(i, binder, connectionInfo.OooO0o0);
        }
    }

    /**
     * Handles message 1: status 0 verifies the binder and finishes the connection, and any other
     * status goes to handleFailure.
     */
    public final class ConnectedServiceHandler extends ConnectionResultHandler {
        @Nullable
        public final IBinder serviceBinder;

        @BinderThread
        public ConnectedServiceHandler(int connectionResultCode, @Nullable IBinder binder, @Nullable Bundle bundle) {
            super(connectionResultCode, bundle);
            this.serviceBinder = binder;
        }

        @Override
        public final void handleFailure(ConnectionResult connectionResult) {
            // The error listener hears first, then the onConnectionFailed hook runs.
            if (connectionErrorListener != null) {
                connectionErrorListener.onConnectionError(connectionResult);
            }
            onConnectionFailed(connectionResult);
        }

        @Override
        public final boolean verifyServiceConnected() {
            boolean z = false;
            try {
                String interfaceDescriptor = Preconditions.checkNotNull(this.serviceBinder).getInterfaceDescriptor();
                // A binder whose interface descriptor differs from getServiceDescriptor is
                // rejected, so deliverResult resets to state 1 and reports code 8.
                if (!getServiceDescriptor().equals(interfaceDescriptor)) {
                    String serviceDescriptor = getServiceDescriptor();
                    StringBuilder sb = new StringBuilder(String.valueOf(serviceDescriptor).length() + 34 + String.valueOf(interfaceDescriptor).length());
                    sb.append("service descriptor mismatch: ");
                    sb.append(serviceDescriptor);
                    sb.append(" vs. ");
                    sb.append(interfaceDescriptor);
                    return false;
                }
                T createServiceInterface = createServiceInterface(this.serviceBinder);
                if (createServiceInterface != null) {
                    // Trying 2 to 4, then 3 to 4, lets either the normal or the local attempt
                    // finish. If a disconnect already changed the state, both fail and onConnected
                    // is not called.
                    if (setStateIfCurrent(2, 4, createServiceInterface) || setStateIfCurrent(3, 4, createServiceInterface)) {
                        BaseGmsClient.this.connectionResult = null;
                        Bundle serviceRequestExtras = getServiceRequestExtras();
                        if (connectionCallbacks != null) {
                            connectionCallbacks.onConnected(serviceRequestExtras);
                        }
                        z = true;
                    }
                    return z;
                }
                return false;
            } catch (RemoteException unused) {
                // A RemoteException while reading the descriptor counts as a failed verification.
                return z;
            }
        }
    }

    /**
     * Its listener is just Boolean.TRUE, so clearing it is all disconnect needs. invokeCallback
     * then calls the empty onCallbackFailed, and no result is delivered.
     */
    public abstract class ConnectionResultHandler extends ListenerHolder {
        public final int resultCode;
        @Nullable
        public final Bundle resultBundle;

        @BinderThread
        public ConnectionResultHandler(int i, @Nullable Bundle bundle) {
            super(Boolean.TRUE);
            this.resultCode = i;
            this.resultBundle = bundle;
        }

        @Override
        public final void onCallbackFailed() {
        }

        @Override
        public final void deliverResult(Object obj) {
            PendingIntent pendingIntent = null;
            if (((Boolean) obj) == null) {
                setState(1, null);
            } else if (resultCode == 0) {
                // Status 0 succeeds only if the subclass verification passes; otherwise the client
                // resets to state 1 and reports code 8.
                if (!verifyServiceConnected()) {
                    setState(1, null);
                    handleFailure(new ConnectionResult(8, null));
                }
            } else {
                setState(1, null);
                if (resultBundle != null) {
                    // A failure bundle may carry a PendingIntent under "pendingIntent", which is
                    // wrapped into the reported ConnectionResult.
                    pendingIntent = (PendingIntent) resultBundle.getParcelable("pendingIntent");
                }
                handleFailure(new ConnectionResult(resultCode, pendingIntent));
            }
        }

        public abstract void handleFailure(ConnectionResult connectionResult);

        public abstract boolean verifyServiceConnected();
    }

    /**
     * Handles message 7, posted when the broker becomes available (status 0) or the bind is
     * refused (status 16).
     */
    public final class ErrorResultHandler extends ConnectionResultHandler {
        @BinderThread
        public ErrorResultHandler(int i, @Nullable Bundle bundle) {
            super(i, null);
        }

        @Override
        public final void handleFailure(ConnectionResult connectionResult) {
            // If a retry is supported and a local implementation exists, sendStateMessage runs
            // instead of reporting. For a refused bind with status 16 from state 2, the state is
            // already 1 here, so message 4 follows and the handler calls setState(3).
            if (!supportsRetry() || !canConnectLocally()) {
                connectionProgressCallbacks.onConnectionResult(connectionResult);
                onConnectionFailed(connectionResult);
                return;
            }
            sendStateMessage(16);
        }

        @Override
        public final boolean verifyServiceConnected() {
            // At this point the broker is bound but no service has been requested. The progress
            // callbacks decide what happens next, and the state is left unchanged.
            connectionProgressCallbacks.onConnectionResult(ConnectionResult.OooO);
            return true;
        }
    }

    /**
     * Progress callbacks that go on to getRemoteService when o0Oo0oo() is true, and otherwise pass
     * the result to the error listener.
     */
    public class ConnectionFailedForwarder implements ConnectionProgressCallbacks {
        @Override
        public void onConnectionResult(@RecentlyNonNull ConnectionResult connectionResult) {
            if (connectionResult.o0Oo0oo()) {
                getRemoteService(null, getScopes());
            } else if (connectionErrorListener != null) {
                connectionErrorListener.onConnectionError(connectionResult);
            }
        }
    }

    @CallSuper
    public void onConnectionFailed(@RecentlyNonNull ConnectionResult connectionResult) {
        connectionResult.OooooOo();
        System.currentTimeMillis();
    }

    /**
     * One-shot wrapper around a listener carried in a message; invokeCallback delivers at most
     * once and then unregisters.
     */
    public abstract class ListenerHolder<TListener> {
        public boolean delivered;
        @Nullable
        public TListener listener;

        public ListenerHolder(TListener tlistener) {
            this.listener = tlistener;
            this.delivered = false;
        }

        public abstract void deliverResult(TListener tlistener);

        public abstract void onCallbackFailed();

        public final void invokeCallback() {
            TListener tlistener;
            // The listener is read under the holder's monitor but delivered outside it, so the
            // callback does not run while this lock is held.
            synchronized (this) {
                tlistener = this.listener;
                if (this.delivered) {
                    String valueOf = String.valueOf(this);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append("Callback proxy ");
                    sb.append(valueOf);
                    sb.append(" being reused. This is not safe.");
                }
            }
            if (tlistener != null) {
                try {
                    deliverResult(tlistener);
                } catch (RuntimeException e) {
                    onCallbackFailed();
                    throw e;
                }
            } else {
                // A cleared listener is not delivered; onCallbackFailed runs instead.
                onCallbackFailed();
            }
            synchronized (this) {
                this.delivered = true;
            }
            unregister();
        }

        /**
         * Clears first, then leaves the list under the same monitor that disconnect uses.
         */
        public final void unregister() {
            clearListener();
            synchronized (listenerHolders) {
                listenerHolders.remove(this);
            }
        }

        public final void clearListener() {
            synchronized (this) {
                this.listener = null;
            }
        }
    }

    public interface Task {
        void execute();
    }

    public interface ConnectionProgressCallbacks {
        public void onConnectionResult(@RecentlyNonNull ConnectionResult connectionResult);
    }

    public interface ConnectionCallbacks {
        public void onConnected(@Nullable Bundle connectionHint);

        public void onConnectionSuspended(@RecentlyNonNull int cause);
    }

    public interface ConnectionErrorListener {
        public void onConnectionError(@RecentlyNonNull ConnectionResult connectionResult);
    }

    /**
     * Codes: 1 connected result, 2 and 7 other listener-holder results, 3 failure with an optional
     * PendingIntent, 4 failure that may start the local retry, 5 end of the local retry, 6
     * suspension.
     */
    public final class ClientHandler extends MessageHandler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        public void releaseListener(Message message) {
            // Disposes of a holder without delivering its result.
            ListenerHolder listenerHolder = (ListenerHolder) message.obj;
            listenerHolder.onCallbackFailed();
            listenerHolder.unregister();
        }

        public boolean isConnectionMessage(Message message) {
            // Only these codes carry a ListenerHolder in obj.
            int i = message.what;
            return i == 2 || i == 1 || i == 7;
        }

        @Override
        public final void handleMessage(Message message) {
            ConnectionResult connectionResult;
            PendingIntent pendingIntent = null;
            // arg1 differs from the current sequence, so the message belongs to an earlier
            // attempt; any holder it carries is released.
            if (connectionSequence.get() != message.arg1) {
                if (isConnectionMessage(message)) {
                    releaseListener(message);
                }
            } else if ((message.what == 1 || message.what == 7 || (message.what == 4 && !BaseGmsClient.this.supportsRetry()) || message.what == 5) && !BaseGmsClient.this.isConnecting()) {
                releaseListener(message);
            } else if (message.what == 4) {
                // Records the failure from arg2, such as 16 from sendStateMessage, so it can be
                // reported now or when a local retry ends.
                BaseGmsClient.this.connectionResult = new ConnectionResult(message.arg2);
                if (!canConnectLocally() || disconnectRequested) {
                    if (BaseGmsClient.this.connectionResult != null) {
                        connectionResult = BaseGmsClient.this.connectionResult;
                    } else {
                        connectionResult = new ConnectionResult(8);
                    }
                    connectionProgressCallbacks.onConnectionResult(connectionResult);
                    onConnectionFailed(connectionResult);
                    return;
                }
                // Starts the local fallback bind.
                setState(3, null);
            } else if (message.what == 5) {
                // Reports the failure that led to the retry, or code 8 if none was stored.
                if (BaseGmsClient.this.connectionResult != null) {
                    connectionResult = BaseGmsClient.this.connectionResult;
                } else {
                    connectionResult = new ConnectionResult(8);
                }
                connectionProgressCallbacks.onConnectionResult(connectionResult);
                onConnectionFailed(connectionResult);
            } else if (message.what == 3) {
                Object obj = message.obj;
                if (obj instanceof PendingIntent) {
                    pendingIntent = (PendingIntent) obj;
                }
                ConnectionResult connectionResult2 = new ConnectionResult(message.arg2, pendingIntent);
                connectionProgressCallbacks.onConnectionResult(connectionResult2);
                onConnectionFailed(connectionResult2);
            } else if (message.what == 6) {
                // State 5 makes getService throw DeadObjectException while the callbacks run. The
                // state then returns to 1 unless a callback already changed it.
                setState(5, null);
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnectionSuspended(message.arg2);
                }
                onSuspended(message.arg2);
                setStateIfCurrent(5, 1, null);
            } else if (message.what != 2 || isConnected()) {
                if (isConnectionMessage(message)) {
                    ((ListenerHolder) message.obj).invokeCallback();
                    return;
                }
                // Any other code is unexpected and is reported with Log.wtf.
                int i = message.what;
                StringBuilder sb = new StringBuilder(45);
                sb.append("Don't know how to handle message: ");
                sb.append(i);
                Log.wtf("GmsClient", sb.toString(), new Exception());
            } else {
                releaseListener(message);
            }
        }
    }
}
