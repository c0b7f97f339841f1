package unnamed;

/**
 * Each constant's value equals the number in its name, so a changed entry must keep both in step.
 * Being static final ints set to literals, they are compile-time constants that Java copies into
 * the code reading them, so a new value only takes effect once that code is recompiled as well.
 */
public final class IdRes {
	
	/**
	 * Declaration order is not numeric and nothing here depends on it. Every value is distinct, so
	 * a new entry must not reuse an existing number or two names would stand for one value.
	 */
	public static final int resId_2131296332 = 2131296332;
	public static final int resId_2131296488 = 2131296488;
	public static final int resId_2131296704 = 2131296704;
	public static final int resId_2131296793 = 2131296793;
	public static final int resId_2131296916 = 2131296916;
	public static final int resId_2131296834 = 2131296834;
	public static final int resId_2131296918 = 2131296918;
	public static final int resId_2131297057 = 2131297057;
	public static final int resId_2131297058 = 2131297058;
	public static final int resId_2131297060 = 2131297060;
	public static final int resId_2131297061 = 2131297061;
	public static final int resId_2131297082 = 2131297082;
	public static final int resId_2131297148 = 2131297148;
	public static final int resId_2131297101 = 2131297101;
	public static final int resId_2131297149 = 2131297149;
	public static final int resId_2131297182 = 2131297182;
	public static final int resId_2131297355 = 2131297355;
	public static final int resId_2131297212 = 2131297212;
	public static final int resId_2131297381 = 2131297381;
	public static final int resId_2131297676 = 2131297676;
	public static final int resId_2131297527 = 2131297527;
	public static final int resId_2131297505 = 2131297505;
	public static final int resId_2131297669 = 2131297669;
	public static final int resId_2131297673 = 2131297673;
	public static final int resId_2131297678 = 2131297678;
	public static final int resId_2131297677 = 2131297677;
	public static final int resId_2131297679 = 2131297679;
	public static final int resId_2131297681 = 2131297681;
	public static final int resId_2131297680 = 2131297680;
	public static final int resId_2131297682 = 2131297682;
	public static final int resId_2131297683 = 2131297683;
	public static final int resId_2131297721 = 2131297721;
	public static final int resId_2131297714 = 2131297714;
	public static final int resId_2131297684 = 2131297684;
	public static final int resId_2131297690 = 2131297690;
	public static final int resId_2131297713 = 2131297713;
	public static final int resId_2131297715 = 2131297715;
	public static final int resId_2131297716 = 2131297716;
	public static final int resId_2131297718 = 2131297718;
	public static final int resId_2131297717 = 2131297717;
	public static final int resId_2131297719 = 2131297719;
	public static final int resId_2131297720 = 2131297720;
	public static final int resId_2131297751 = 2131297751;
	public static final int resId_2131297723 = 2131297723;
	public static final int resId_2131297722 = 2131297722;
	public static final int resId_2131297724 = 2131297724;
	public static final int resId_2131297787 = 2131297787;
	public static final int resId_2131297826 = 2131297826;
	public static final int resId_2131298001 = 2131298001;
	public static final int resId_2131298002 = 2131298002;
	public static final int resId_2131298011 = 2131298011;
	public static final int resId_2131298024 = 2131298024;
	public static final int resId_2131298025 = 2131298025;
	public static final int resId_2131298044 = 2131298044;
	public static final int resId_2131298090 = 2131298090;
	public static final int resId_2131298508 = 2131298508;
	public static final int resId_2131298542 = 2131298542;
	public static final int resId_2131298615 = 2131298615;
	public static final int resId_2131298571 = 2131298571;
	public static final int resId_2131298691 = 2131298691;
	public static final int resId_2131298693 = 2131298693;
	/**
	 * Listed out of numeric order like several others; its position carries no meaning, so entries
	 * may be moved freely.
	 */
	public static final int resId_2131297788 = 2131297788;
	public static final int resId_2131298904 = 2131298904;
	public static final int resId_2131298946 = 2131298946;
	public static final int resId_2131298947 = 2131298947;
	public static final int resId_2131299001 = 2131299001;
	public static final int resId_2131299004 = 2131299004;
	public static final int resId_2131298830 = 2131298830;
	public static final int resId_2131299007 = 2131299007;
	public static final int resId_2131298835 = 2131298835;
};
