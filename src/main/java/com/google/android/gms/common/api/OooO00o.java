/*
 * Describes one API by a name, a builder that makes its client and a key for that client, with
 * option types for the API to take. The constructor rejects a null builder or key and does not
 * check the name, and the three getters return the stored values. The builder's own build method
 * throws, so a working API must pass in a builder subclass that overrides it. The deprecated build
 * overload takes the older listener types and forwards them to the current method. The nested
 * client interface lists what a built client must do: connect with progress callbacks, disconnect,
 * report features and scopes, and report its connection state.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public final class OooO00o<O extends OooO00o.OooO0o> {
    public final String OooO0OO;
    public final OooO00o_2<?, O> OooO00o;
    /**
     * Stored with its full type but returned by the getter below only as the base class OooO0OO.
     */
    public final OooOO0O<?> OooO0O0;

    @RecentlyNonNull
    public final OooO0OO<?> OooO0O0() {
        return OooO0O0;
    }

    @RecentlyNonNull
    public final OooO00o_2<?, O> OooO00o() {
        return OooO00o;
    }

    @RecentlyNonNull
    public final String OooO0OO() {
        return OooO0OO;
    }

    public interface OooO0o {

        /**
         * Option variant that supplies an Account.
         */
        public interface OooO00o_2 extends OooO0o {

            @RecentlyNonNull
            Account getAccount();
        }

        /**
         * Option variant that supplies a GoogleSignInAccount through OooOO0o.
         */
        public interface OooO0O0 extends OooO0o {

            @RecentlyNonNull
            GoogleSignInAccount OooOO0o();
        }
    }

    /**
     * The shared parameter C ties the builder and the key to one client type, so a builder and key
     * for different clients do not compile together.
     */
    public <C extends OooOO0> OooO00o(@RecentlyNonNull String str, @RecentlyNonNull OooO00o_2<C, O> clientBuilder, @RecentlyNonNull OooOO0O<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.OooO0OO = str;
        this.OooO00o = clientBuilder;
        this.OooO0O0 = clientKey;
    }

    public static class OooO<T extends OooO0O0, O> {

    }

    public static class OooO00o_2<T extends OooOO0, O> extends OooO<T, O> {

        /**
         * Throws unless a subclass overrides it, and the deprecated overload below ends up here as
         * well.
         */
        @RecentlyNonNull
        public T OooO00o(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull O o, @RecentlyNonNull ConnectionCallbacks callbacks, @RecentlyNonNull OnConnectionFailedListener failedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        // Legacy listener types are passed on to the current builder method.
        @Deprecated
        @RecentlyNonNull
        public T OooO0O0(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientSettings settings, @RecentlyNonNull O o, @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO00o callbacks, @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO0O0 connectionFailedListener) {
            // The legacy types extend ConnectionCallbacks and OnConnectionFailedListener, so they
            // pass straight through with no wrapping.
            return OooO00o(context, looper, settings, o, callbacks, connectionFailedListener);
        }
    }

    /**
     * Final key type whose client type must extend the client interface OooOO0, not just the
     * marker OooO0O0.
     */
    public static final class OooOO0O<C extends OooOO0> extends OooO0OO<C> {
    }

    public static class OooO0OO<C extends OooO0O0> {
    }

    public interface OooO0O0 {
    }

    public interface OooOO0 extends OooO0O0 {
        void OooO0OO(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks onConnectionFailedListener);

        void disconnect();

        void OooO00o(@RecentlyNonNull String str);

        @RecentlyNonNull
        Feature[] OooOO0o();

        @RecentlyNullable
        String OooOOO0();

        @RecentlyNonNull
        int OooOO0O();

        @RecentlyNonNull
        String OooO0O0();

        @NonNull
        Set<Scope> OooO0oO();

        /**
         * Either argument may be null.
         */
        void OooO0oo(@Nullable com.google.android.gms.common.internal.OooOO0 iAccountAccessor, @Nullable Set<Scope> set);

        @RecentlyNonNull
        boolean isConnected();

        @RecentlyNonNull
        boolean isConnecting();

        @RecentlyNonNull
        boolean OooO0Oo();

        @RecentlyNonNull
        boolean OooO0o0();

        void OooOO0(@RecentlyNonNull BaseGmsClient.SignOutCallbacks task);
    }
}
