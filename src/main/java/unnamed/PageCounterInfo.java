/*
 * Mutable record of one page's load timings: page code, name, config item, start time, first and
 * final draw end times, total cost and other time. The no-argument constructor goes through the
 * mask constructor to give code 0, null name and config, and -1 for every time. toMap flattens the
 * record for reporting, equals and hashCode compare all eight fields, and toString lists them in
 * constructor order.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageCounterInfo {
	public int pageCode;
	public String pageName;
	public PageConfigItem pageConfigItem;
	public long pageStartTime;
	public long initialDrawEndTime;
	public long finalDrawEndTime;
	public long allCostTime;
	public long otherTime;

	public PageCounterInfo(int pageCode, String pageName, PageConfigItem pageConfigItem, long pageStartTime, long initialDrawEndTime,
			long finalDrawEndTime, long allCostTime, long otherTime) {
		this.pageCode = pageCode;
		this.pageName = pageName;
		this.pageConfigItem = pageConfigItem;
		this.pageStartTime = pageStartTime;
		this.initialDrawEndTime = initialDrawEndTime;
		this.finalDrawEndTime = finalDrawEndTime;
		this.allCostTime = allCostTime;
		this.otherTime = otherTime;
	}

	/**
	 * Default-argument constructor: each set bit of mask replaces one parameter with its default,
	 * bit 1 code to 0, bits 2 and 4 name and config to null, bits 8 to 128 the five times to -1.
	 * For example mask 24 (8 + 16) resets only pageStartTime and initialDrawEndTime. marker is not
	 * read.
	 */
	public PageCounterInfo(int pageCode, String pageName, PageConfigItem pageConfigItem, long pageStartTime, long initialDrawEndTime,
			long finalDrawEndTime, long allCostTime, long otherTime, int mask,
			DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : pageCode, (mask & 2) != 0 ? null : pageName, (mask & 4) != 0 ? null : pageConfigItem, (mask & 8) != 0 ? -1 : pageStartTime,
				(mask & 16) != 0 ? -1 : initialDrawEndTime, (mask & 32) != 0 ? -1 : finalDrawEndTime, (mask & 64) != 0 ? -1 : allCostTime, (mask & 128) == 0 ? otherTime : -1);
	}

	public PageCounterInfo() {
		// Mask 255 sets all eight bits, so the passed zeros and nulls are all replaced by the
		// defaults.
		this(0, null, null, 0, 0, 0, 0, 0, 255, null);
	}

	public final int getPageCode() {
		return this.pageCode;
	}

	public final void setPageCode(int pageCode) {
		this.pageCode = pageCode;
	}

	public final void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public final PageConfigItem getPageConfigItem() {
		return this.pageConfigItem;
	}

	public final void setPageConfigItem(PageConfigItem pageConfigItem) {
		this.pageConfigItem = pageConfigItem;
	}

	public final long getPageStartTime() {
		return this.pageStartTime;
	}

	public final void setPageStartTime(long pageStartTime) {
		this.pageStartTime = pageStartTime;
	}

	public final long getInitialDrawEndTime() {
		return this.initialDrawEndTime;
	}

	public final void setInitialDrawEndTime(long initialDrawEndTime) {
		this.initialDrawEndTime = initialDrawEndTime;
	}

	public final long getFinalDrawEndTime() {
		return this.finalDrawEndTime;
	}

	public final void setFinalDrawEndTime(long finalDrawEndTime) {
		this.finalDrawEndTime = finalDrawEndTime;
	}

	public final long getAllCostTime() {
		return this.allCostTime;
	}

	public final void setAllCostTime(long allCostTime) {
		this.allCostTime = allCostTime;
	}

	public final long getOtherTime() {
		return this.otherTime;
	}

	public final void setOtherTime(long otherTime) {
		this.otherTime = otherTime;
	}

	/**
	 * pageCode is not put in the map; a null name or config item becomes an empty string, and the
	 * five times are stored boxed as Long, so defaulted ones appear as -1.
	 */
	public final HashMap<String, Object> toMap() {
		HashMap<String, Object> map = new HashMap<>();
		String name = this.pageName;
		String configText = "";
		if (name == null) {
			name = "";
		}
		map.put("pageName", name);

		PageConfigItem configItem = this.pageConfigItem;
		// configText starts empty, so a null config item leaves it empty; otherwise its toString
		// is used, with empty text if that returns null.
		if (configItem != null && (configText = configItem.toString()) == null) {
			configText = "";
		}
		map.put("pageConfigItem", configText);

		map.put("pageStartTime", this.pageStartTime);
		map.put("initialDrawEndTime", this.initialDrawEndTime);
		map.put("finalDrawEndTime", this.finalDrawEndTime);
		map.put("allCostTime", this.allCostTime);
		map.put("otherTime", this.otherTime);
		return map;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PageCounterInfo)) {
			return false;
		}
		PageCounterInfo pageCounterInfo = (PageCounterInfo)other;
		// Name and config item are compared with Intrinsics.areEqual, which treats two nulls as
		// equal and otherwise uses equals.
		return this.pageCode == pageCounterInfo.pageCode &&

				Intrinsics.areEqual(this.pageName, pageCounterInfo.pageName) &&
				Intrinsics.areEqual(this.pageConfigItem, pageCounterInfo.pageConfigItem) &&
				this.pageStartTime == pageCounterInfo.pageStartTime &&
				this.initialDrawEndTime == pageCounterInfo.initialDrawEndTime &&
				this.finalDrawEndTime == pageCounterInfo.finalDrawEndTime &&
				this.allCostTime == pageCounterInfo.allCostTime &&
				this.otherTime == pageCounterInfo.otherTime;
	}

	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31, nulls adding 0. The default
		// instance hashes to 0: code 0, two nulls, and Long.hashCode(-1) is 0 because the high and
		// low halves of -1 cancel in the XOR.
		int codeHash = Integer.hashCode(this.pageCode) * 31;
		String name = this.pageName;
		int nameHash = (codeHash + (name == null ? 0 : name.hashCode())) * 31;
		PageConfigItem configItem = this.pageConfigItem;
		return ((((((((((nameHash + (configItem != null ? configItem.hashCode() : 0)) * 31) + Long.hashCode(this.pageStartTime)) * 31) +
				Long.hashCode(this.initialDrawEndTime)) * 31) + Long.hashCode(this.finalDrawEndTime)) * 31) +
				Long.hashCode(this.allCostTime)) * 31) +
				Long.hashCode(this.otherTime);
	}

	public String toString() {
		return "PageCounterInfo(pageCode=" + this.pageCode + ", pageName=" + this.pageName + ", pageConfigItem=" + this.pageConfigItem + ", pageStartTime=" + this.pageStartTime + ", initialDrawEndTime=" + this.initialDrawEndTime + ", finalDrawEndTime=" + this.finalDrawEndTime
				+ ", allCostTime=" + this.allCostTime + ", otherTime=" + this.otherTime + ')';
	}
}
