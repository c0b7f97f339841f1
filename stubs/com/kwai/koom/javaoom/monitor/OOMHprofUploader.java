package com.kwai.koom.javaoom.monitor;

import java.io.File;

/**
 * Stand-in for KOOM's heap dump listener (KOOM is not served): told of each dump file the OOM
 * monitor writes, with the kind of dump.
 */
public interface OOMHprofUploader {
    void upload(File file, HprofType type);

    /** The kind of dump the monitor wrote. */
    enum HprofType {
        HPROF,
        STRIPPED_HPROF
    }
}
