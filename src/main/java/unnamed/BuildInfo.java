/*
 * Mutable holder for version, build ID and channel strings with plain getters and setters; each
 * field stays null until its setter is called.
 */
package unnamed;

public final class BuildInfo {

    public String version;

    public String buildId;

    public String channel;

    public final String getBuildId() {
        return this.buildId;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }
}
