/*
 * Static bridge between this package's version policies and the dynamite loader. OooO0Oo and
 * OooO00o forward to the loader for the remote and local versions, and OooO0O0 is the contract
 * every policy implements. A policy asks the version source OooO0O0_2 for only the versions it
 * needs and returns an OooO0O0.OooO00o holding them and its choice.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

/**
 * The version-selection side of the Dynamite module loader, under the names this package's policies
 * (OooO, OooO0OO, OooOOO0, DynamitePolicy*) and version source (OooO0O0) use. The versions are read
 * from the served {@link com.google.android.gms.dynamite.DynamiteModule}.
 */
public final class DynamiteModule {

    /**
     * Private constructor: only the static members are meant to be used.
     */
    private DynamiteModule() {
    }

    /** Remote version of the module; the flag asks for the local module to be updated first. */
    public static int OooO0Oo(Context context, String moduleId, boolean updateLocalModule) throws OooO00o {
        return com.google.android.gms.dynamite.DynamiteModule.zza(context, moduleId, updateLocalModule);
    }

    /** Version of the module bundled with the app. */
    public static int OooO00o(Context context, String moduleId) {
        return com.google.android.gms.dynamite.DynamiteModule.getLocalVersion(context, moduleId);
    }

    /** Thrown when a module version can't be read or loaded. */
    public static class OooO00o extends Exception {
        public OooO00o(String message) {
            super(message);
        }
    }

    /** Picks local (-1), remote (1) or none (0) from the two versions. */
    public interface OooO0O0 {
        /**
         * Returns the nested OooO00o result holder, not the exception class of the same name;
         * exceptions from the source pass out of the shown policies unchanged.
         */
        OooO00o OooO00o(Context context, String name, OooO0O0_2 source) throws DynamiteModule.OooO00o;

        /** Local version, remote version and the selection. */
        final class OooO00o {
            /**
             * A field a policy never sets stays 0, so a version that was not queried, or no
             * selection, reads as 0.
             */
            public int OooO00o;
            public int OooO0O0;
            public int OooO0OO;
        }

        /** Where the versions come from: remote (with the update flag) and local. */
        interface OooO0O0_2 {
            int OooO00o(Context context, String name, boolean updateLocalModule) throws DynamiteModule.OooO00o;

            int OooO0O0(Context context, String name);
        }
    }
}
