/*
 * Writes typed fields into a Parcel in a tagged layout. Each field starts with an int whose low 16
 * bits hold the field id and whose high 16 bits hold the payload size; alternatively the high bits
 * are all ones and the size follows as a separate int. Fixed-width values use writeHeader with a
 * known size. Variable-length values call startSizedHeader, write their payload, and then call
 * endSizedHeader to patch in the real byte count. beginHeader and endHeader wrap a whole object
 * the same way. Nullable writers either skip the field or, with writeNull true, write a header
 * with size zero.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    public static void writeIBinder(
            Parcel parcel, int id, IBinder iBinder, boolean writeNull) {
        // For null with writeNull false nothing is written, so the field is absent; with writeNull true a
        // zero-size header marks it as present but empty.
        if (iBinder == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        endSizedHeader(parcel, iStartSizedHeader);
    }


    /**
     * Opens the outer envelope of an object under a fixed tag; the returned position must be
     * passed to endHeader once all fields are written.
     */
    public static int beginHeader(Parcel parcel) {
        return startSizedHeader(parcel, 20293);
    }

    public static void endHeader(Parcel parcel, int i) {
        endSizedHeader(parcel, i);
    }


    /**
     * The flag is stored as an int 1 or 0 under a 4-byte header.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean writeNull) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(writeNull ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeBundle(bundle);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    /**
     * The payload is the element count followed by each inner array in order, all inside one sized
     * header.
     */
    public static void writeByteArrayArray(
            Parcel parcel,
            int id,
            byte[][] bArr,
            boolean writeNull) {
        if (bArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        int length = bArr.length;
        parcel.writeInt(length);
        for (byte[] bArr2 : bArr) {
            parcel.writeByteArray(bArr2);
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeByteArray(
            Parcel parcel, int id, byte[] bArr, boolean writeNull) {
        if (bArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeByteArray(bArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    /**
     * Doubles and longs use the short header form with size 8.
     */
    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] iArr, boolean writeNull) {
        if (iArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeIntArray(iArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeParcelable(
            Parcel parcel,
            int id,
            Parcelable parcelable,
            int flags,
            boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeParcel(
            Parcel parcel,
            int id,
            Parcel parcel2, boolean writeNull) {
        if (parcel2 == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        // Copies every byte of parcel2, from offset 0 up to its data size, onto the end of parcel.
        parcel.appendFrom(parcel2, 0, parcel2.dataSize());
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeString(
            Parcel parcel, int id, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeString(str);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strArr, boolean writeNull) {
        if (strArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeStringArray(strArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static <T extends Parcelable> void writeParcelableArray(
            Parcel parcel,
            int id,
            T[] tArr,
            int flags,
            boolean writeNull) {
        if (tArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        int length = tArr.length;
        parcel.writeInt(length);
        // Null elements are written as a single 0 int; all others go through writeNestedParcelable
        // with the caller's flags.
        for (int i3 = 0; i3 < length; i3++) {
            T t = tArr[i3];
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, t, flags);
            }
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeStringList(
            Parcel parcel,
            int id,
            List<String> list,
            boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        parcel.writeStringList(list);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static <T extends Parcelable> void writeParcelableList(
            Parcel parcel,
            int id,
            List<T> list,
            boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            T t = list.get(i2);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                // List elements always use flags 0, unlike the array form, which passes flags.
                writeNestedParcelable(parcel, t, 0);
            }
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }


    /**
     * The short form is used when size is below 65535. For example, id 3 and size 4 give 3 | (4 <<
     * 16) = 262147 in one int. Larger sizes set the high 16 bits to all ones, a value the short
     * form never produces, to mark that the size follows as its own int. The id must fit in 16
     * bits, or it mixes with the size bits.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(id | -65536);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /**
     * Always uses the long form with 0 as a placeholder size, and returns the position just after
     * it, where the payload begins.
     */
    public static int startSizedHeader(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes 1 as a placeholder, writes the object, then seeks back to replace the placeholder
     * with the object's byte length and returns to the end. For example, with the placeholder at
     * 200 and the object written from 204 to 236, 32 is stored at 200 and writing resumes at 236.
     */
    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T t, int flags) {
        int iDataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int iDataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, flags);
        int iDataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(iDataPosition);
        parcel.writeInt(iDataPosition3 - iDataPosition2);
        parcel.setDataPosition(iDataPosition3);
    }


    /**
     * i is the payload start returned by startSizedHeader, so the size slot is the 4 bytes just
     * before it. For example, a payload from 108 to 140 writes 32 at 104, then the position
     * returns to 140 so later writes append.
     */
    public static void endSizedHeader(Parcel parcel, int i) {
        int iDataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }
}
