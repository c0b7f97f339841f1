package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.Set;

public abstract class OooO0o<T extends IInterface>
    extends BaseGmsClient<T> implements com.google.android.gms.common.api.OooO00o.OooOO0 {

  @Nullable
  public final Account OooOo;
  /**
   * Scopes checked by Oooooo at construction; never a superset of the requested scopes.
   */
  public final Set<Scope> OooOo0o;

  @Nullable
  public static BaseGmsClient.BaseConnectionCallbacks OooooOo(@Nullable ConnectionCallbacks callbacks) {
    if (callbacks == null) {
      return null;
    }
    // A null listener maps to null instead of a wrapper around null.
    return new OooOo(callbacks);
  }

  @Nullable
  public static BaseGmsClient.BaseOnConnectionFailedListener Oooooo0(@Nullable OnConnectionFailedListener listener) {
    // Same null-passthrough rule as OooooOo.
    return listener == null ? null :
        new Oooo000(listener);
  }

  /** Passes the requested scopes through {@link #OooooOO} and rejects any scope that was not requested. */
  public final Set<Scope> Oooooo(@NonNull Set<Scope> set) {
    // The check below allows subclasses only to keep or drop scopes. For example, {a, b} may
    // become {a} but not {a, c}.
    Set<Scope> scopes = OooooOO(set);
    for (Scope e : scopes) {
      if (set.contains(e)) {
        continue;
      }
      // Thrown on the first scope that was not in the input set, so the constructor fails rather
      // than storing extra scopes.
      throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes"
          + " instead");
    }
    return scopes;
  }

  /** Lets subclasses adjust the requested scopes; returns them unchanged by default.
   *
   * @param scopes set of requested scopes.
   * @return the adjusted set of scopes.
   */
  @NonNull
  public Set<Scope> OooooOO(@RecentlyNonNull Set<Scope> scopes) {
    return scopes;
  }

  /** Creates an {@link OooO0o} from callbacks of the public API types.
   * @param context      The {@link android.content.Context} to use.
   * @param looper       The {@link android.os.Looper} object to use.
   * @param clientSettings Settings describing this instance.
   * @param callbacks    The callbacks for connection and disconnection events.
   * @param onFailedListener    The listener for connection failures.
   */
  @Deprecated
  public OooO0o(
      @RecentlyNonNull Context context,
      @RecentlyNonNull Looper looper,
      @RecentlyNonNull int actions,
      @RecentlyNonNull ClientSettings clientSettings,
      @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
      @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO0O0 onFailedListener) {
    // Both public API callback types are cast to the unnamed listener types; an object that does
    // not implement them fails here with ClassCastException.
    this(context, looper, actions, clientSettings, (ConnectionCallbacks) callbacks,
      (OnConnectionFailedListener) onFailedListener);
  }

  /** Creates an {@link OooO0o} with the default supervisor and availability instances.
   * @param context      The {@link android.content.Context} to use.
   * @param looper       The {@link android.os.Looper} object to use.
   * @param clientSettings Settings describing this instance.
   * @param callbacks    The callbacks for connection and disconnection events.
   * @param onFailedListener    The listener for connection failures.
   */
  public OooO0o(
      @RecentlyNonNull Context context,
      @RecentlyNonNull Looper looper,
      @RecentlyNonNull int actions,
      @RecentlyNonNull ClientSettings clientSettings,
      @RecentlyNonNull ConnectionCallbacks callbacks,
      @RecentlyNonNull OnConnectionFailedListener onFailedListener) {
    // Delegates with the supervisor from GmsClientSupervisor.getInstance(context) and the shared
    // availability instance; both listeners pass through Preconditions.checkNotNull first.
    this(
      context,
      looper,
      GmsClientSupervisor.getInstance(context),
      GoogleApiAvailabilityLight.getInstance(),
      actions,
      clientSettings,
      Preconditions.checkNotNull(callbacks),
      Preconditions.checkNotNull(onFailedListener));
  }

  /** Creates an {@link OooO0o}.
   * @param context  The {@link android.content.Context} to use.
   * @param looper   The {@link android.os.Looper} object to use.
   * @param client The supervisor passed on to the base client.
   * @param availability The availability instance passed on to the base client.
   * @param clientSettings Settings providing the account and the requested scopes.
   * @param callbacks  The connection callbacks.
   * @param onFailedListener The connection failure callbacks.
   */
  public OooO0o(
      Context context,
      Looper looper,
      GmsClientSupervisor client,
      GoogleApiAvailabilityLight availability,
      int actions,
      ClientSettings clientSettings,
      @Nullable ConnectionCallbacks callbacks,
      @Nullable OnConnectionFailedListener onFailedListener) {
    // The listeners are wrapped before reaching the base client; null listeners arrive there as
    // null.
    super(
        context,
        looper,
        client,
        availability,
        actions,
        OooooOo(callbacks),
        Oooooo0(onFailedListener),
        clientSettings.getRealClientPackageName());
    this.OooOo = clientSettings.getAccount();
    // Runs after the account is set, but still inside the constructor, so a subclass override of
    // OooooOO sees its own fields before their initializers run.
    this.OooOo0o = this.Oooooo(clientSettings.getAllRequestedScopes());
  }

  @Override
  @RecentlyNullable
  public final Account getAccount() {
    return OooOo;
  }

  @Override
  @RecentlyNonNull
  public final Set<Scope> getScopes() {
    return OooOo0o;
  }

  @Override
  @NonNull
  public Set<Scope> OooO0oO() {
    // An empty set is returned whenever OooO0o0() is false, regardless of the stored scopes.
    return OooO0o0() ? this.OooOo0o : Collections.emptySet();
  }
}
