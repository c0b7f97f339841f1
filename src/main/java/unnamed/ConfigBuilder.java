package unnamed;

/**
 * Builder for Config2; each setter returns the builder so calls can be chained.
 */
public abstract class ConfigBuilder {

    public abstract ConfigBuilder setEnabled(boolean value);

    public abstract ConfigBuilder setMaxCount(int maxCount);

    public abstract ConfigBuilder setCacheEnabled(boolean isCache);

    public abstract ConfigBuilder setSource(MediaSource value);

    public abstract Config2 build();
}
