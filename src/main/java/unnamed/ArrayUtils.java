/*
 * Equality and hash helpers for arrays where a null array, an empty one and, in the
 * two-dimensional and object forms, one holding only null entries all count as the same, with each
 * hash method kept in step with its equals method. A clone-based copy of one field between two
 * o000O000 instances sits alongside them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ArrayUtils {
    /**
     * Public monitor object, created once when the class initializes.
     */
    public static final Object LOCK;

    static {
        Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        LOCK = new Object();
    }

    // null entries are skipped on both sides before comparing
    public static boolean equalsBytes2D(byte[][] arr1, byte[][] arr2) {
        // A null array counts as length zero, so null, {} and {null, null} all compare equal to
        // each other.
        int i = arr1 == null ? 0 : arr1.length;
        int i2 = arr2 == null ? 0 : arr2.length;
        int i3 = 0;
        int i4 = 0;
        // Each pass either skips one null in arr1 or, once arr1 sits on a non-null entry or its
        // end, skips arr2's nulls and compares the pair; for {null, a} and {a} both cursors land
        // on a, then both run out and the result is true.
        while (true) {
            if (i3 < i && arr1[i3] == null) {
                i3++;
            } else {
                while (i4 < i2 && arr2[i4] == null) {
                    i4++;
                }
                boolean z = i3 >= i;
                boolean z2 = i4 >= i2;
                if (z && z2) {
                    return true;
                }
                if (z != z2) {
                    return false;
                }
                if (!Arrays.equals(arr1[i3], arr2[i4])) {
                    return false;
                }
                i3++;
                i4++;
            }
        }
    }

    public static boolean equalsIntArray(int[] iArr, int[] iArr2) {
        // Null and empty match each other; a non-empty first array against a null second one falls
        // to Arrays.equals, which gives false.
        if (iArr == null || iArr.length == 0) {
            return iArr2 == null || iArr2.length == 0;
        }
        return Arrays.equals(iArr, iArr2);
    }

    public static boolean equalsLongArray(long[] jArr, long[] jArr2) {
        if (jArr == null || jArr.length == 0) {
            return jArr2 == null || jArr2.length == 0;
        }
        return Arrays.equals(jArr, jArr2);
    }

    // null entries are skipped on both sides before comparing
    public static boolean equalsObjectArray(Object[] objArr, Object[] objArr2) {
        // Same cursor walk as equalsBytes2D, but entries are compared with their own equals
        // instead of Arrays.equals.
        int i = objArr == null ? 0 : objArr.length;
        int i2 = objArr2 == null ? 0 : objArr2.length;
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i3 < i && objArr[i3] == null) {
                i3++;
            } else {
                while (i4 < i2 && objArr2[i4] == null) {
                    i4++;
                }
                boolean z = i3 >= i;
                boolean z2 = i4 >= i2;
                if (z && z2) {
                    return true;
                }
                if (z != z2) {
                    return false;
                }
                if (!objArr[i3].equals(objArr2[i4])) {
                    return false;
                }
                i3++;
                i4++;
            }
        }
    }

    public static int hashIntArray(int[] iArr) {
        // Arrays.hashCode gives 0 for null but 1 for an empty array, so returning 0 for both keeps
        // this hash in step with equalsIntArray.
        if (iArr == null || iArr.length == 0) {
            return 0;
        }
        return Arrays.hashCode(iArr);
    }

    public static int hashLongArray(long[] jArr) {
        if (jArr == null || jArr.length == 0) {
            return 0;
        }
        return Arrays.hashCode(jArr);
    }

    public static int hashObjectArray(Object[] objArr) {
        int i = objArr == null ? 0 : objArr.length;
        int i2 = 0;
        // Null entries are skipped, so {null, x} and {x} hash alike, as equalsObjectArray
        // requires; an all-null array hashes to 0 like an empty one.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != null) {
                i2 = (i2 * 31) + obj.hashCode();
            }
        }
        return i2;
    }

    public static int hashBytes2D(byte[][] bArr) {
        int i = bArr == null ? 0 : bArr.length;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            byte[] bArr2 = bArr[i3];
            if (bArr2 != null) {
                i2 = (i2 * 31) + Arrays.hashCode(bArr2);
            }
        }
        return i2;
    }

    public static void copyExtension(com.google.android.gms.internal.clearcut.o000O000 source,
            com.google.android.gms.internal.clearcut.o000O000 target) throws CloneNotSupportedException {
        // When the source has no OooO0o value, the target's current value is left as it is rather
        // than cleared.
        com.google.android.gms.internal.clearcut.o000O0o fieldData = source.OooO0o;
        if (fieldData != null) {
            target.OooO0o = (com.google.android.gms.internal.clearcut.o000O0o) fieldData.clone();
        }
    }
}
