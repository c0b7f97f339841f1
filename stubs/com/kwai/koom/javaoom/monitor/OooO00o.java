package com.kwai.koom.javaoom.monitor;

import java.io.File;

/**
 * Stand-in for KOOM's heap dump listener (KOOM is not served): told of each dump file the OOM
 * monitor writes, with the kind of dump.
 */
public interface OooO00o {
    void OooO00o(File file, OooO00o_2 type);

    /** The kind of dump the monitor wrote. */
    enum OooO00o_2 {
        HPROF,
        STRIPPED_HPROF
    }
}
