package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of providers.
 */
public class OooO0OO {

  /** The entry in the list of providers, used to get the provider and its type. */
  public static class OooO00o {
    public Class<Object> OooO00o;
    public Provider<Object> OooO0O0;
    public int OooO0OO;

    public final Class<Object> OooO00o() {
      return OooO00o;
    }

    public final Provider<Object> OooO0O0() {
      return OooO0O0;
    }

    public final int OooO0OO() {
      return OooO0OO;
    }
  }

  /**
   * Holds exactly one provider per type after construction.
   */
  public final Map<Class<Object>, Provider<Object>> OooO00o;

  public OooO0OO(Set<OooO00o> providers) {
    this.OooO00o = new HashMap<>();
    Map<Class<Object>, Integer> priorities = new HashMap<>();
    for (OooO00o provider : providers) {
      Class<Object> type = provider.OooO00o();
      // Keep the provider with the highest priority for each type.
      if (!this.OooO00o.containsKey(type)
          || provider.OooO0OO() >= Preconditions.checkNotNull(priorities.get(type))) {
        this.OooO00o.put(type, provider.OooO0O0());
        // Kept in step with the provider map, so the priority lookup above never sees a missing
        // key for a stored type.
        priorities.put(type, provider.OooO0OO());
      }
    }
  }
}
