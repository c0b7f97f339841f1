package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import unnamed.ConnectionFailureListener;
import unnamed.ConnectionListener;
import unnamed.PlayServicesAvailability;

public abstract class OooO0o<T extends IInterface>
    extends OooO0O0<T> implements com.google.android.gms.common.api.OooO00o.OooOO0 {

  @Nullable
  public final Account OooOo;
  /**
   * Scopes checked by Oooooo at construction; never a superset of the requested scopes.
   */
  public final Set<Scope> OooOo0o;

  @Nullable
  public static OooO0O0.OooO00o OooooOo(@Nullable ConnectionListener callbacks) {
    if (callbacks == null) {
      return null;
    }
    // A null listener maps to null instead of a wrapper around null.
    return new OooOo(callbacks);
  }

  @Nullable
  public static OooO0O0.OooO0O0_2 Oooooo0(@Nullable ConnectionFailureListener listener) {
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
      @RecentlyNonNull com.google.android.gms.common.internal.OooO0OO clientSettings,
      @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
      @RecentlyNonNull com.google.android.gms.common.api.OooO0o.OooO0O0 onFailedListener) {
    // Both public API callback types are cast to the unnamed listener types; an object that does
    // not implement them fails here with ClassCastException.
    this(context, looper, actions, clientSettings, (ConnectionListener) callbacks,
      (ConnectionFailureListener) onFailedListener);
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
      @RecentlyNonNull com.google.android.gms.common.internal.OooO0OO clientSettings,
      @RecentlyNonNull ConnectionListener callbacks,
      @RecentlyNonNull ConnectionFailureListener onFailedListener) {
    // Delegates with the supervisor from OooO.OooO0O0(context) and the shared availability
    // instance; both listeners pass through OooOOOO.OooO0oO first.
    this(
      context,
      looper,
      com.google.android.gms.common.internal.OooO.OooO0O0(context),
      PlayServicesAvailability.getInstance(),
      actions,
      clientSettings,
      com.google.android.gms.common.internal.OooOOOO.OooO0oO(callbacks),
      com.google.android.gms.common.internal.OooOOOO.OooO0oO(onFailedListener));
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
      com.google.android.gms.common.internal.OooO client,
      PlayServicesAvailability availability,
      int actions,
      com.google.android.gms.common.internal.OooO0OO clientSettings,
      @Nullable ConnectionListener callbacks,
      @Nullable ConnectionFailureListener onFailedListener) {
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
        clientSettings.OooO0oO());
    this.OooOo = clientSettings.OooO00o();
    // Runs after the account is set, but still inside the constructor, so a subclass override of
    // OooooOO sees its own fields before their initializers run.
    this.OooOo0o = this.Oooooo(clientSettings.OooO0OO());
  }

  @Override
  @RecentlyNullable
  public final Account OooOOo0() {
    return OooOo;
  }

  @Override
  @RecentlyNonNull
  public final Set<Scope> OooOo0o() {
    return OooOo0o;
  }

  @Override
  @NonNull
  public Set<Scope> OooO0oO() {
    // An empty set is returned whenever OooO0o0() is false, regardless of the stored scopes.
    return OooO0o0() ? this.OooOo0o : Collections.emptySet();
  }
}
