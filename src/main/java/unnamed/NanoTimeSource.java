package unnamed;

public final class NanoTimeSource extends TimeSource {
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();

    /**
     * nanoTime values are meaningful only as differences within one run, not as wall-clock time.
     */
    @Override
    public long currentTime() {
        return System.nanoTime();
    }
}
