/*
 * Exposes named int, boolean and id-set settings by delegating each getter and setter to one of
 * four backing objects created with the facade: most ints and both booleans go to intStore, id
 * sets and the config and filter objects to setStore, and one int each to counterStore and
 * ceStore. The facade keeps no state of its own. A getter and setter sharing a name do not always
 * reach the same backing field, so a value written under one name may be read back under another.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsFacade {
    public final DecoderState intStore = new DecoderState();
    public final CounterHolder counterStore = new CounterHolder();
    public final IdTracker setStore = new IdTracker();
    public final MutableInt ceStore = new MutableInt();

    static {
        // Builds a Defaults instance at class load and discards it.
        new Defaults(null);
    }

    public int getMaxRetry() {
        // Reads dx, which setThreadCount writes.
        return this.intStore.getDx();
    }

    public int getMinDelay() {
        // Reads columnStart, which setRetryCount writes.
        return this.intStore.getColumnStart();
    }

    public int getBatchSize() {
        // Reads threshold, which setFlushInterval writes.
        return this.intStore.getThreshold();
    }

    public int getTimeout() {
        // Reads bottomPadding, which setRank writes.
        return this.intStore.getBottomPadding();
    }

    public int getRetryCount() {
        // Reads leftPadding, which setDepth writes.
        return this.intStore.getLeftPadding();
    }

    public EventDayMarker getConfig() {
        // No setter in this class writes this value.
        return this.setStore.getStore();
    }

    public int getFlushInterval() {
        // Reads topPadding, which setLimit writes.
        return this.intStore.getTopPadding();
    }

    public int getMaxSize() {
        // Reads dy, which setMode writes.
        return this.intStore.getDy();
    }

    public int getPollInterval() {
        // Reads rightPadding, which setCapacity writes.
        return this.intStore.getRightPadding();
    }

    public int getPort() {
        // Reads blackCount, which setOffset writes.
        return this.intStore.getBlackCount();
    }

    public int getThreadCount() {
        // Reads lineHeight, which setPort writes.
        return this.intStore.getLineHeight();
    }

    public Set<Long> getIds() {
        return this.setStore.getIds();
    }

    public int getCounter() {
        // Reads counterStore, which setQuota writes.
        return this.counterStore.getValue();
    }

    public FilterConfig getFilter() {
        return this.setStore.getConfig();
    }

    public int getQuota() {
        // Reads rowEnd, which setEnabled writes.
        return this.intStore.getRowEnd();
    }

    public int getLimit() {
        // Reads patternStart, which setPollInterval writes.
        return this.intStore.getPatternStart();
    }

    public int getOffset() {
        // Reads moduleSize, which setWindow writes.
        return this.intStore.getModuleSize();
    }

    public int getWindow() {
        // Reads columnEnd, which setBatchSize writes.
        return this.intStore.getColumnEnd();
    }

    public int getCapacity() {
        // Reads x, which setMaxRetry writes.
        return this.intStore.getX();
    }

    public int getTotal() {
        return this.ceStore.getValue();
    }

    public int getMode() {
        // Reads rowStart, which setAmount writes.
        return this.intStore.getRowStart();
    }

    public int getDepth() {
        // Reads y, which setMaxSize writes.
        return this.intStore.getY();
    }

    public int getRank() {
        // Reads height, which setHeight writes.
        return this.intStore.getHeight();
    }

    public int getScale() {
        // Reads lineWidth, which no setter in this class writes.
        return this.intStore.getLineWidth();
    }

    public int getIndex() {
        return this.intStore.getWidth();
    }

    public int getHeight() {
        // Reads whiteCount, which setScale writes.
        return this.intStore.getWhiteCount();
    }

    public Set<Long> getSelectedIds() {
        return this.setStore.getPendingIds();
    }

    public boolean isActive() {
        // Reads the mirrored flag, which setVisible writes.
        return this.intStore.isMirrored();
    }

    public boolean isVisible() {
        // Reads the inverted flag, which setActive writes.
        return this.intStore.isInverted();
    }

    public void setRetryCount(int value) {
        this.intStore.setColumnStart(value);
    }

    public void setFlushInterval(int value) {
        this.intStore.setThreshold(value);
    }

    public void setQuota(int value) {
        this.counterStore.setValue(value);
    }

    public void setMode(int value) {
        this.intStore.setDy(value);
    }

    public void setRank(int value) {
        this.intStore.setBottomPadding(value);
    }

    public void setDepth(int value) {
        this.intStore.setLeftPadding(value);
    }

    public void setLimit(int value) {
        this.intStore.setTopPadding(value);
    }

    public void setCapacity(int value) {
        this.intStore.setRightPadding(value);
    }

    public void setThreadCount(int value) {
        this.intStore.setDx(value);
    }

    public void setPort(int value) {
        this.intStore.setLineHeight(value);
    }

    public void setOffset(int value) {
        this.intStore.setBlackCount(value);
    }

    public void setIds(Set<Long> set) {
        this.setStore.setIds(set);
    }

    public void setFilter(FilterConfig value) {
        this.setStore.setConfig(value);
    }

    public void setWindow(int value) {
        this.intStore.setModuleSize(value);
    }

    public void setPollInterval(int value) {
        this.intStore.setPatternStart(value);
    }

    public void setEnabled(int value) {
        this.intStore.setRowEnd(value);
    }

    public void setMaxRetry(int value) {
        this.intStore.setX(value);
    }

    public void setAmount(int value) {
        this.intStore.setRowStart(value);
    }

    public void setTimeout(int value) {
        // Writes columnCount, which no getter in this class reads.
        this.intStore.setColumnCount(value);
    }

    public void setHeight(int value) {
        this.intStore.setHeight(value);
    }

    public void setBatchSize(int value) {
        this.intStore.setColumnEnd(value);
    }

    public void setTotal(int value) {
        this.ceStore.setValue(value);
    }

    public void setActive(boolean value) {
        this.intStore.setInverted(value);
    }

    public void setVisible(boolean value) {
        this.intStore.setMirrored(value);
    }

    public void setScale(int value) {
        this.intStore.setWhiteCount(value);
    }

    public void setIndex(int value) {
        this.intStore.setWidth(value);
    }

    public void setSelectedIds(Set<Long> set) {
        this.setStore.setPendingIds(set);
    }

    public void setMaxSize(int value) {
        this.intStore.setY(value);
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }
}
