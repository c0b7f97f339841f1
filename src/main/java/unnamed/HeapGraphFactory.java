package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds an indexed heap dump and opens graphs over it.
 */
public final class HeapGraphFactory {

    /**
     * Companion object to create instances.
     */
    public static final Factory2 FACTORY = new Factory2(null);
    public final HprofSource source;
    public final AnalysisOptions options;
    public final t21 index;

    public HeapGraphFactory(HprofSource source, AnalysisOptions options, t21 index) {
        this.source = source;
        this.options = options;
        this.index = index;
    }

    /**
     * Each call reads the header from source again and builds a new graph. The index is shared and
     * is not rebuilt.
     */
    public final fg openGraph() throws FileNotFoundException {
        h13 header = h13.OooO0oo.OooO00o(source, options);
        return new HeapGraphImpl(options, header, index);
    }

    /**
     * The marker is ignored; this only forwards to the three-argument constructor.
     */
    public HeapGraphFactory(HprofSource source, AnalysisOptions options, t21 index, DefaultConstructorMarker marker) {
        this(source, options, index);
    }

    /**
     * Companion object to create instances.
     */
    public static final class Factory2 {

        public Factory2() {
        }

        /**
         * Indexes the heap dump and returns a factory for graphs over it.
         * Throws IOException if the heap dump can not be read.
         */
        public final HeapGraphFactory create(HeapDumpFile heapDumpFile,
                                                    AnalysisOptions options,
                                                    LeakConfig leakConfig,
                                                    Set<? extends kshark.OooO0OO> hummingbirds) throws IOException {
            // The opened file is used only for building the index. The factory keeps heapDumpFile
            // as its source, and openGraph reads from it later.
            HprofFile source = HprofFile.Companion.open(heapDumpFile, options);
            t21 index;
            try {
                index = t21.OooOOOo.OooO0OO(source, options, leakConfig, hummingbirds);
            } finally {
                source.close();
            }
            return new HeapGraphFactory(heapDumpFile, options, index, null);
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
