/*
 * Mutable holder for one page's timing figures: launch, creation, render, pause, other and total
 * cost, plus a page name and a time value. It has plain setters and getters, a copy into another
 * instance, and a readable string form. None of the values are derived or checked. For example,
 * totalCost holds whatever was last set, not a sum of the other costs.
 */
package unnamed;

public final class CounterInfo
{

	public long launchCost;

	public long totalCost;

	public long creationCost;

	public long renderCost;

	public long pauseCost;

	public long otherCost;

	public String pageName;

	public long time;

	public final void setOtherCost(final long value) {
		this.otherCost = value;
	}

	// Copies every value except creationCost into the given instance.
	public final void copyTo(final CounterInfo counterInfo)
	{
		// The target must be non-null. Its creationCost keeps its previous value.
		counterInfo.pageName = this.pageName;
		counterInfo.totalCost = this.totalCost;
		counterInfo.pauseCost = this.pauseCost;
		counterInfo.renderCost = this.renderCost;
		counterInfo.otherCost = this.otherCost;
		counterInfo.launchCost = this.launchCost;
		counterInfo.time = this.time;
	}

	public final long getLaunchCost()
	{
		return this.launchCost;
	}
	public final long getOtherCost()
	{
		return this.otherCost;
	}

	public final long getPauseCost()
	{
		return this.pauseCost;
	}

	public final long getTotalCost()
	{
		return this.totalCost;
	}

	public final long getCreationCost()
	{
		return this.creationCost;
	}

	public final long getRenderCost()
	{
		return this.renderCost;
	}

	public final void setLaunchCost(final long value)
	{
		this.launchCost = value;
	}

	public final void setPageName(final String value)
	{
		this.pageName = value;
	}

	public final void setPauseCost(long value)
	{
		this.pauseCost = value;
	}

	public final void setRenderCost(long value)
	{
		this.renderCost = value;
	}

	public final void setTime(final long value)
	{
		this.time = value;
	}

	public final void setCreationCost(final long value)
	{
		this.creationCost = value;
	}
	/**
	 * Stored as given. Nothing here keeps it equal to, or at least, the sum of the separate costs.
	 */
	public final void setTotalCost(final long value)
	{
		this.totalCost = value;
	}
	@Override
	public String toString()
	{
		// Prints every field except creationCost, so two instances that differ only in that field
		// print the same.
		return "CounterInfo{time=" + this.time + ", pageName='" + this.pageName + "', totalCost=" + this.totalCost + ", pauseCost=" + this.pauseCost + ", launchCost=" + this.launchCost + ", renderCost=" + this.renderCost + ", otherCost=" + this.otherCost + "}";
	}
}
