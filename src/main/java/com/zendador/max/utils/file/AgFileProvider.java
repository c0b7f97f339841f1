/*
 * FileProvider subclass whose companion builds content URIs for files, using an authority made of
 * the application's package name plus ".ag.fileprovider".
 */
package com.zendador.max.utils.file;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.AppContextHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AgFileProvider extends FileProvider {

    public static final Companion Companion = new Companion(null);

    public static final Uri buildUri(File file) {
        return Companion.buildUri(file);
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getAuthority() {
            return Intrinsics.stringPlus(AppContextHolder.getApplication().getPackageName(), ".ag.fileprovider");
        }

        public final Uri buildUri(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            // The authority must match the provider declared in the manifest and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            return FileProvider.getUriForFile(AppContextHolder.getApplication(), getAuthority(), file);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
