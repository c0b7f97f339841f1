package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Each field is written as a header holding the id in the low 16 bits and the size in the high 16
 * bits, or 0xFFFF followed by a separate size int.
 */
public class ParcelWriter {
    public static void writeIBinder(
            Parcel parcel, int i, IBinder iBinder, boolean z) {
        // For null with z false nothing is written, so the field is absent; with z true a
        // zero-size header marks it as present but empty.
        if (iBinder == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        endSizedHeader(parcel, iStartSizedHeader);
    }


    public static int beginHeader(Parcel parcel) {
        // 20293 is the fixed header id used for the outer object; pair every call with endHeader.
        return startSizedHeader(parcel, 20293);
    }

    public static void endHeader(Parcel parcel, int i) {
        endSizedHeader(parcel, i);
    }


    public static void writeBoolean(Parcel parcel, int i, boolean z) {
        // Fixed-size fields use the short header with their size inline.
        writeHeader(parcel, i, 4);
        parcel.writeInt(z ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean z) {
        if (bundle == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeBundle(bundle);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeByteArrayArray(
            Parcel parcel,
            int i,
            byte[][] bArr,
            boolean z) {
        if (bArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        int length = bArr.length;
        parcel.writeInt(length);
        // Each inner array is written with its own length, so null entries are kept.
        for (byte[] bArr2 : bArr) {
            parcel.writeByteArray(bArr2);
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeByteArray(
            Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeByteArray(bArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeDouble(Parcel parcel, int i, double d) {
        writeHeader(parcel, i, 8);
        parcel.writeDouble(d);
    }

    public static void writeFloat(Parcel parcel, int i, float f) {
        writeHeader(parcel, i, 4);
        parcel.writeFloat(f);
    }

    public static void writeInt(Parcel parcel, int i, int i2) {
        writeHeader(parcel, i, 4);
        parcel.writeInt(i2);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] iArr, boolean z) {
        if (iArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeIntArray(iArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeLong(Parcel parcel, int i, long j) {
        writeHeader(parcel, i, 8);
        parcel.writeLong(j);
    }

    public static void writeParcelable(
            Parcel parcel,
            int i,
            Parcelable parcelable,
            int i2,
            boolean z) {
        if (parcelable == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeParcel(
            Parcel parcel,
            int i,
            Parcel parcel2, boolean z) {
        if (parcel2 == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        // Copies the whole source parcel, whatever its current position.
        parcel.appendFrom(parcel2, 0, parcel2.dataSize());
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeString(
            Parcel parcel, int i, String str, boolean z) {
        if (str == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeString(str);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeStringArray(strArr);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static <T extends Parcelable> void writeParcelableArray(
            Parcel parcel,
            int i,
            T[] tArr,
            int i2,
            boolean z) {
        if (tArr == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        int length = tArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            T t = tArr[i3];
            // A null element is written as a lone 0 int; a present one starts with 1 and its size.
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, t, i2);
            }
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static void writeStringList(
            Parcel parcel,
            int i,
            List<String> list,
            boolean z) {
        if (list == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        parcel.writeStringList(list);
        endSizedHeader(parcel, iStartSizedHeader);
    }

    public static <T extends Parcelable> void writeParcelableList(
            Parcel parcel,
            int i,
            List<T> list,
            boolean z) {
        if (list == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int iStartSizedHeader = startSizedHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            T t = list.get(i2);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                // List elements always use flags 0, unlike the array form, which passes i2.
                writeNestedParcelable(parcel, t, 0);
            }
        }
        endSizedHeader(parcel, iStartSizedHeader);
    }


    public static void writeHeader(Parcel parcel, int i, int i2) {
        // Sizes of 65535 and up do not fit in 16 bits, so the long form is used. Example: id 3,
        // size 4 gives 0x00040003.
        if (i2 >= 65535) {
            parcel.writeInt(i | -65536);
            parcel.writeInt(i2);
        } else {
            parcel.writeInt(i | (i2 << 16));
        }
    }

    public static int startSizedHeader(Parcel parcel, int i) {
        // Writes a long-form header with a size of 0 that endSizedHeader fills in later; returns
        // the position where the payload starts.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T t, int i) {
        int iDataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int iDataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, i);
        int iDataPosition3 = parcel.dataPosition();
        // Goes back to fill in the payload length in the place after the 1 flag, then returns to
        // the end.
        parcel.setDataPosition(iDataPosition);
        parcel.writeInt(iDataPosition3 - iDataPosition2);
        parcel.setDataPosition(iDataPosition3);
    }


    public static void endSizedHeader(Parcel parcel, int i) {
        int iDataPosition = parcel.dataPosition();
        // The size int sits 4 bytes before the payload start; the payload size is end minus start.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }
}
