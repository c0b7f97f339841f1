/*
 * A static layer over the play-services SafeParcelReader with renamed methods. A creator calls
 * readHeader once to get the end position, then loops while the parcel position is below it. In
 * each pass, readInt gets the next field header, getFieldId picks the field, and a typed reader
 * consumes it or skipField passes over it. Finally enforceSizeEnd checks that the read stopped
 * exactly at the end. The names differ from the library's: readHeader here validates the object
 * header, while readInt reads a field header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The safe-parcel reader under the names the tree's parcel creators call it by; each member hands
 * on to play-services-basement's served reader. readHeader checks the object header and answers
 * where the object ends; readInt reads the next field's header; readSizedInt reads an int field.
 */
public final class SafeParcelReader {

    private SafeParcelReader() {}

    /**
     * Returns the absolute parcel position where this object's data ends; pass it to
     * enforceSizeEnd.
     */
    public static int readHeader(Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Despite its name, this returns a field header, with id and size packed together, not a field
     * value; pass it to getFieldId and the typed readers.
     */
    public static int readInt(Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
    }

    /**
     * Extracts the field id from a header returned by readInt, for choosing which reader to call.
     */
    public static int getFieldId(int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
    }

    /**
     * Reads the int value of the field whose header is given; the header must come from readInt
     * for this field.
     */
    public static int readSizedInt(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    /**
     * Maps to the library's createString, using the given field header.
     */
    public static String readString(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringArray(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /**
     * Moves past a field by the size stored in its header, so an unexpected field id does not stop
     * the read.
     */
    public static void skipField(Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Takes the end position from readHeader and runs after the field loop.
     */
    public static void enforceSizeEnd(Parcel parcel, int end) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
