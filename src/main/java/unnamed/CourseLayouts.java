package unnamed;

/**
 * Layout resource ids for slots 0 to 11. Slot order does not follow id order, so never compute one
 * id from another.
 */
public final class CourseLayouts {
	public static final int idSlot0 = 2131492917;
	public static final int idSlot1 = 2131492909;
	public static final int idSlot2 = 2131492910;
	public static final int idSlot3 = 2131492911;
	public static final int idSlot4 = 2131492912;
	public static final int idSlot5 = 2131492914;
	public static final int idSlot6 = 2131492913;
	public static final int idSlot7 = 2131492915;
	public static final int idSlot8 = 2131492916;
	public static final int idSlot9 = 2131492918;
	public static final int idSlot10 = 2131492919;
	public static final int idSlot11 = 2131492920;
}
