/*
 * Immutable value type holding one logging request: wall-clock and uptime timestamps plus optional
 * client info, source id or name, event list and QoS tier. Instances are made by the nested
 * Builder, which requires both timestamps and leaves the rest nullable. equals and hashCode cover
 * all seven fields. equals compares through LogRequestBase getters, so this instance equals any
 * LogRequestBase whose getters return equal values.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.android.datatransport.cct.internal.QosTier;

public final class LogRequest2 extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo2 clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    /**
     * Stored as passed in; equals and hashCode depend on the list contents, so changing the list
     * afterwards changes both.
     */
    public final List<LogEvent> logEvents;
    public final QosTier qosTier;

    public LogRequest2(long requestTimeMs, long requestUptimeMs, @Nullable ClientInfo2 clientInfo,
            @Nullable Integer logSource, @Nullable String logSourceName,
            @Nullable List<LogEvent> logEvents, @Nullable QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public long getRequestTimeMs() {
        return requestTimeMs;
    }

    @Override
    public long getRequestUptimeMs() {
        return requestUptimeMs;
    }

    @Override
    public @Nullable ClientInfo2 getClientInfo() {
        return clientInfo;
    }

    @Override
    public @Nullable Integer getLogSource() {
        return logSource;
    }

    @Override
    public @Nullable String getLogSourceName() {
        return logSourceName;
    }

    @Override
    public @Nullable List<LogEvent> getLogEvents() {
        return logEvents;
    }

    @Override
    public @Nullable QosTier getQosTier() {
        return qosTier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LogRequestBase, not just LogRequest2, and reads the other side only through
        // its getters; each nullable field matches when both sides are null or when equals holds.
        if (o instanceof LogRequestBase) {
            LogRequestBase other = (LogRequestBase) o;
            return requestTimeMs == other.getRequestTimeMs()
                    && requestUptimeMs == other.getRequestUptimeMs()
                    && (clientInfo == null ? other.getClientInfo() == null : clientInfo.equals(other.getClientInfo()))
                    && (logSource == null ? other.getLogSource() == null : logSource.equals(other.getLogSource()))
                    && (logSourceName == null ? other.getLogSourceName() == null : logSourceName.equals(other.getLogSourceName()))
                    && (logEvents == null ? other.getLogEvents() == null : logEvents.equals(other.getLogEvents()))
                    && (qosTier == null ? other.getQosTier() == null : qosTier.equals(other.getQosTier()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in order with multiplier 1000003, and 0xf4243 is that same number used
        // as the seed; each long is reduced to an int by XOR of its high and low halves, and a
        // null field contributes 0.
        int h = ((((int) (requestTimeMs ^ requestTimeMs >>> 32) ^ 0xf4243) * 1000003
                ^ (int) (requestUptimeMs >>> 32 ^ requestUptimeMs)) * 1000003
                ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        h = (h ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
        h = (h ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003;
        h = (h ^ (logEvents == null ? 0 : logEvents.hashCode())) * 1000003;
        // The last field is XORed in without a final multiply.
        return h ^ (qosTier != null ? qosTier.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs
                + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName
                + ", logEvents=" + logEvents + ", qosTier=" + qosTier + "}";
    }

    /**
     * Mutable builder; the boxed Long timestamps stay null until set, which lets build tell a
     * missing timestamp apart from zero.
     */
    public static final class Builder extends LogRequestBase.Builder {
        public Long requestTimeMs;
        public Long requestUptimeMs;
        public ClientInfo2 clientInfo;
        public Integer logSource;
        public List<LogEvent> logEvents;
        public String logSourceName;
        public QosTier qosTier;

        @Override
        public LogRequestBase.Builder setRequestTimeMs(long requestTimeMs) {
            this.requestTimeMs = requestTimeMs;
            return this;
        }

        @Override
        public LogRequestBase.Builder setRequestUptimeMs(long requestUptimeMs) {
            this.requestUptimeMs = requestUptimeMs;
            return this;
        }

        /** Sets the optional {@link ClientInfo2} for this request. */
        @Override
        public LogRequestBase.Builder setClientInfo(@Nullable ClientInfo2 clientInfo2) {
            this.clientInfo = clientInfo2;
            return this;
        }

        @Override
        public LogRequestBase.Builder setLogSource(@Nullable Integer logSource) {
            this.logSource = logSource;
            return this;
        }

        @Override
        public LogRequestBase.Builder setLogSourceName(@Nullable String logSourceName) {
            this.logSourceName = logSourceName;
            return this;
        }

        @Override
        public LogRequestBase.Builder setLogEvents(@Nullable List<LogEvent> logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        @Override
        public LogRequestBase.Builder setQosTier(@Nullable QosTier qosTier) {
            this.qosTier = qosTier;
            return this;
        }

        @Override
        public LogRequestBase build() {
            // Collects the names of all unset required fields so a single exception reports them
            // together; with neither timestamp set the message is "Missing required properties:
            // requestTimeMs requestUptimeMs".
            String missing = "";
            if (requestTimeMs == null) {
                missing = missing + " requestTimeMs";
            }
            if (requestUptimeMs == null) {
                missing = missing + " requestUptimeMs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot throw here because both timestamps were checked non-null above; the
            // optional fields pass through as given, null included.
            return new LogRequest2(requestTimeMs.longValue(), requestUptimeMs.longValue(), clientInfo,
                    logSource, logSourceName, logEvents, qosTier);
        }
    }
}
