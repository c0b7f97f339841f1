/*
 * Converts cache-mode codes 0 to 2 to constants and back, as an int or a decimal string.
 */
package unnamed;

public enum CacheMode
{
	NOCACHE(0),
	NORMAL(1),
	FORCE(2);

	private final int type;

	CacheMode(int type)
	{
		this.type = type;
	}

	public static CacheMode fromInt(int type)
	{
		switch (type)
		{
			case 1:
				return NORMAL;
			case 2:
				return FORCE;
			// Any other code, negatives included, yields NOCACHE.
			default:
				return NOCACHE;
		}
	}

	public int getType()
	{
		return type;
	}

	public String getTypeString()
	{
		return String.valueOf(type);
	}
}
