/*
 * Resolves and creates the folder tree and file names for memory, thread and file-descriptor dump
 * output. Static settings come first: setRootDirInvoker or setRootPath must run before any
 * directory getter or file factory is first used, or the require helpers throw an
 * uninitialized-property error. Each folder is held in a Lazy, so it is computed once on first
 * access and the same File is returned after that. The base folder comes from the invoker's "oom"
 * folder or from the root path. hprof-aly and hprof-man sit under its memory subfolder, and thread
 * and fd sit under hprof-aly. Json and hprof files are named from the prefix and a timestamp
 * inside hprof-aly.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DumpFileManager {
    /**
     * Optional callback that maps a subfolder name to a folder; when set, BaseDir uses it instead
     * of rootPath.
     */
    public static Function1<? super String, ? extends File> rootDirInvoker;
    /**
     * Process name plus "_". Both setters refresh it, and createFile throws if neither setter has
     * run.
     */
    public static String prefix;
    public static String rootPath;
    public static final DumpFileManager INSTANCE = new DumpFileManager();
    /**
     * Because Lazy caches its value, changing the root settings after a folder is first resolved
     * does not move that folder.
     */
    public final static Lazy baseDir = LazyFactory.lazy(BaseDir.INSTANCE);
    public final static Lazy hprofAlyDir = LazyFactory.lazy(HprofAlyDir.INSTANCE);
    public final static Lazy hprofManDir = LazyFactory.lazy(HprofManDir.INSTANCE);
    public final static Lazy threadDir = LazyFactory.lazy(ThreadDir.INSTANCE);
    public final static Lazy fdDir = LazyFactory.lazy(FdDir.INSTANCE);

    public final File getBaseDir() {
        return (File) DumpFileManager.baseDir.getValue();
    }

    public final static File getHprofAlyDir() {
        return (File) hprofAlyDir.getValue();
    }

    public final static File getHprofManDir() {
        return (File) hprofManDir.getValue();
    }

    public final static File getThreadDir() {
        return (File) threadDir.getValue();
    }

    public final static File getFdDir() {
        return (File) fdDir.getValue();
    }

    /**
     * Gives dumpDir/dump.txt. It creates dumpDir and any missing parents, but not the file itself,
     * and ignores whether mkdirs succeeded.
     */
    public final static File getDumpFile(File dumpDir) {
        Intrinsics.checkNotNullParameter(dumpDir, "dumpDir");
        File it = new File(dumpDir, "dump.txt");
        dumpDir.mkdirs();
        return it;
    }

    public final static File createJsonFile(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return createFile(date, ".json");
    }

    public final static File createHprofFile(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return createFile(date, ".hprof");
    }

    /**
     * The name is prefix + timestamp + suffix. For example, prefix "app_" and ".json" give "app_"
     * followed by the yyyy-MM-dd_HH-mm-ss_SSS stamp and ".json". Two calls in the same millisecond
     * yield the same File.
     */
    private final static File createFile(Date date, String suffix) {
        // A fixed locale keeps the stamp's format independent of the device's default locale.
        Locale locale = Locale.CHINESE;
        String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", locale).format(date);
        File parent = getHprofAlyDir();
        StringBuilder append = new StringBuilder();
        String namePrefix = prefix;
        if (namePrefix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPrefix");
        }
        String dateStr = append.append(namePrefix).append(timestamp).append(suffix).toString();
        File file = new File(parent, dateStr);
        // Calling mkdirs again recreates the folder if it was deleted after the Lazy first
        // resolved it.
        getHprofAlyDir().mkdirs();
        return file;
    }

    /**
     * Also resets the prefix from the current process name, while leaving rootPath untouched.
     */
    public final static void setRootDirInvoker(Function1<? super String, ? extends File> rootDirInvoker2) {
        Intrinsics.checkNotNullParameter(rootDirInvoker2, "rootDirInvoker");
        DumpFileManager.rootDirInvoker = rootDirInvoker2;
        DumpFileManager.prefix = DebugFlag.getProcessName() + "_";
    }

    /**
     * A null argument keeps the earlier root path but still refreshes the prefix.
     */
    public final static void setRootPath(String rootPath2) {
        if (rootPath2 != null) {
            DumpFileManager.rootPath = rootPath2;
        }
        DumpFileManager.prefix = DebugFlag.getProcessName() + "_";
    }

    // True when more than 1.2 MiB is available in the hprof directory.
    public final static boolean hasFreeSpace() throws IOException {
        StatFs statFs = new StatFs(getHprofAlyDir().getCanonicalPath());
        long blockSize = statFs.getBlockSizeLong();
        long blockCount = statFs.getAvailableBlocks();
        // Block size times available blocks gives the free bytes. getCanonicalPath above may throw
        // IOException.
        return 1.2582912E6d < (double) (blockSize * blockCount);
    }

    /**
     * Returns the invoker without a check, so BaseDir can test whether one is set.
     */
    public static final Function1 getRootDirInvokerOrNull(DumpFileManager $this) {
        return rootDirInvoker;
    }

    public static final Function1 requireRootDirInvoker(DumpFileManager $this) {
        Function1 function1 = DumpFileManager.rootDirInvoker;
        if (function1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootDirInvoker");
        }
        return function1;
    }

    public static final String requireRootPath(DumpFileManager $this) {
        String path = DumpFileManager.rootPath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootPath");
        }
        return path;
    }

    /**
     * Lazy initializer for the base folder. Unlike the others, it does not create the folder, but
     * the child folders' mkdirs create it.
     */
    public static final class BaseDir extends Lambda<File> implements ResultProducer<File> {
        public final static DumpFileManager.BaseDir INSTANCE = new DumpFileManager.BaseDir();

        // Uses the invoker's "oom" directory when one is set, else the configured root path.
        @Override // unnamed.ResultProducer
        public final File invoke() {
            File file;
            if (DumpFileManager.getRootDirInvokerOrNull(DumpFileManager.INSTANCE) != null) {
                Function1 invoker = DumpFileManager.requireRootDirInvoker(DumpFileManager.INSTANCE);
                file = (File) invoker.invoke("oom");
            } else {
                file = new File(DumpFileManager.requireRootPath(DumpFileManager.INSTANCE));
            }
            return file;
        }

        public BaseDir() {
            // Arity 0 matches the no-argument invoke.
            super(0);
        }
    }

    /**
     * Resolves base/memory/hprof-aly and creates it with its parents. Resolving it first resolves
     * the base folder.
     */
    public static final class HprofAlyDir extends Lambda<File> implements ResultProducer<File> {
        public final static DumpFileManager.HprofAlyDir INSTANCE = new DumpFileManager.HprofAlyDir();

        public HprofAlyDir() {
            super(0);
        }

        @Override // unnamed.ResultProducer
        public final File invoke() {
            File parent = DumpFileManager.INSTANCE.getBaseDir();
            File it = new File(parent, "memory/hprof-aly");
            it.mkdirs();
            return it;
        }
    }

    /**
     * Resolves base/memory/hprof-man and creates it with its parents on first access.
     */
    public static final class HprofManDir extends Lambda<File> implements ResultProducer<File> {
        public final static DumpFileManager.HprofManDir INSTANCE = new DumpFileManager.HprofManDir();

        public HprofManDir() {
            super(0);
        }

        @Override // unnamed.ResultProducer
        public final File invoke() {
            File parent = DumpFileManager.INSTANCE.getBaseDir();
            File it = new File(parent, "memory/hprof-man");
            it.mkdirs();
            return it;
        }
    }

    /**
     * Nested under hprof-aly, so the first access also resolves hprof-aly and the base folder.
     */
    public static final class ThreadDir extends Lambda<File> implements ResultProducer<File> {
        public final static DumpFileManager.ThreadDir INSTANCE = new DumpFileManager.ThreadDir();

        public ThreadDir() {
            super(0);
        }

        @Override // unnamed.ResultProducer
        public final File invoke() {
            File it = new File(DumpFileManager.getHprofAlyDir(), "thread");
            it.mkdirs();
            return it;
        }
    }

    /**
     * Nested under hprof-aly, like ThreadDir, and created on first access.
     */
    public static final class FdDir extends Lambda<File> implements ResultProducer<File> {
        public final static DumpFileManager.FdDir INSTANCE = new DumpFileManager.FdDir();

        public FdDir() {
            super(0);
        }

        @Override // unnamed.ResultProducer
        public final File invoke() {
            File it = new File(DumpFileManager.getHprofAlyDir(), "fd");
            it.mkdirs();
            return it;
        }
    }
}
