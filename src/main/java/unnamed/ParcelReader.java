package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

public class ParcelReader {

  /**
   * Read a typed List of Strings from an Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The ArrayList&lt;String&gt; that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static ArrayList<String> readStringArrayList(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    // The size comes from the header word, or from the next int when the header's top 16 bits are
    // all ones, so it must be read before the position is captured.
    int spaceCursor = readSize(parcel, fieldId);
    // The position after the size is the start of the payload, and every skip below is measured
    // from it.
    int cursor = parcel.dataPosition();

    // A zero-size field stands for null, and nothing is consumed past the size.
    if (spaceCursor == 0) {
      return null;
    }

    ArrayList<String> result = parcel.createStringArrayList();

    // Jump to the declared end rather than trusting how far the read went, so padding or extra
    // data written by a newer writer is skipped.
    parcel.setDataPosition(cursor + spaceCursor);
    return result;
  }

  /**
   * Read a String array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The String array, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static String[] readStringArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    int spaceCursor = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();

    if (spaceCursor == 0) {
      return null;
    }

    String[] result = parcel.createStringArray();

    parcel.setDataPosition(cursor + spaceCursor);

    return result;
  }

  /**
   * Read an array of objects using the given creator.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @param creator The Parcelable.Creator used for the type being read.
   * @param <T> The type to read.
   * @return A T[] from the given Parcel, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static <T> T[] readTypedArray(
      @RecentlyNonNull Parcel parcel,
      @RecentlyNonNull int fieldId,
      @RecentlyNonNull Parcelable.Creator<T> creator) {

    // The same rule as the list readers applies here: size first, then payload start, zero means
    // null, and the end is taken from the declared size.
    int spaceCursor = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();

    if (spaceCursor == 0) {
      return null;
    }

    T[] result = parcel.createTypedArray(creator);

    parcel.setDataPosition(cursor + spaceCursor);

    return result;
  }
  /**
   * Read a List from the Parcel, setting the size information from a fieldId.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @param creator The Parcelable.Creator used for the type being read.
   * @param <T> The type of the object to read.
   * @return The List&lt;T&gt; that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static <T> ArrayList<T> readTypedArrayList(
      @RecentlyNonNull Parcel parcel,
      @RecentlyNonNull int fieldId,
      @RecentlyNonNull Parcelable.Creator<T> creator) {

    int spaceCursor = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();

    if (spaceCursor == 0) {
      return null;
    }

    ArrayList<T> result = parcel.createTypedArrayList(creator);

    parcel.setDataPosition(cursor + spaceCursor);

    return result;
  }

  /** Reads the object header and returns the end position of the object. */
  @RecentlyNonNull
  public static int readHeader(@RecentlyNonNull Parcel parcel) {
    // Header is 0xNNNNSSSS where SSSS is the field id
    // and 0xNNNN is the payload size.
    int firstToken = readInt(parcel);
    // A long header reads one more int here, so the start position is taken after this call.
    int headerSize = readSize(parcel, firstToken);
    int start = parcel.dataPosition();
    // field id that marks an object header
    if (getFieldId(firstToken) != 20293) {
      int len = String.valueOf(Integer.toHexString(firstToken)).length();
      throw new ParcelReadException(len != 0
              ? "Expected object header. Got 0x".concat(Integer.toHexString(firstToken))
              : new String("Expected object header. Got 0x"),
          parcel);
    }

    // Example: with start 100 and size 40, the object ends at 140; a size that wraps the int makes
    // end fall below start and is rejected.
    int end = start + headerSize;
    if (end < start || end > parcel.dataSize()) {
      throw new ParcelReadException(
          "Size read is invalid start=" + start + " end=" + end, parcel);
    }
    return end;
  }

  /** Return the field id of a queried header. */
  @RecentlyNonNull
  public static int getFieldId(@RecentlyNonNull int header) {
    // The field id is the low 16 bits; for example, 0x00280005 gives 5.
    return (header & 0xFFFF);
  }
  /** Return the available space in the queried header. */
  @RecentlyNonNull
  public static int readSize(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int header) {
    // Top 16 bits equal to 0xFFFF mark a long header. For example, 0x00080003 is a short header
    // with size 8, while 0xFFFF0003 means the size follows as an int. Short sizes are limited to
    // 0xFFFE.
    if ((header & 0xFFFF0000) != 0xFFFF0000) {
      // It is short header with size
      return (header >> 16) & 0xFFFF;
    } else {
      // It is long header, size is written as int after first token
      return parcel.readInt();
    }
  }

  /**
   * Reads a float value from a parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read.
   */
  @RecentlyNonNull
  public static float readFloat(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    // Fixed-width values must declare exactly their width, so a mismatched field fails instead of
    // desynchronising later reads.
    enforceSize(parcel, fieldId, 4);
    return parcel.readFloat();
  }

  /**
   * Reads a double value from a parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read.
   */
  @RecentlyNonNull
  public static double readDouble(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    enforceSize(parcel, fieldId, 8);
    return parcel.readDouble();
  }

  /**
   * Read an int.
   *
   * @param parcel The Parcel to read the data from.
   * @return int value.
   */
  @RecentlyNonNull
  public static int readInt(@RecentlyNonNull Parcel parcel) {
    // This reads a raw int with no size prefix, as used for header tokens.
    return parcel.readInt();
  }

  /**
   * Asserts that we are at declared ending.
   *
   * @param parcel The parcel to read the data from.
   * @param end The size of the parcel field.
   * @throws ParcelReadException if data is overread.
   */
  public static void enforceSizeEnd(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int end) {
    // Both an overread and an underread fail, since any position other than the end counts.
    if (parcel.dataPosition() != end) {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }
  }

  /** Exception thrown when reading from Parcel fails. */
  public static class ParcelReadException extends RuntimeException {
    public ParcelReadException(@RecentlyNonNull String msg, @RecentlyNonNull Parcel parcel) {
      super(
          msg + " Parcel: " + "pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
  }

  /** Extract the size from the parcel and ensure it matches the expected size. */
  public static void enforceSize(
      Parcel parcel,
      int unsafeFieldId,
      int unsafeMandatorySize) {
    // This consumes the size, and also the extra int for a long header, before the value is read.
    int unsafeRealSize = readSize(parcel, unsafeFieldId);
    if (unsafeRealSize != unsafeMandatorySize) {
      String unsafeHexSize = Integer.toHexString(unsafeRealSize);
      throw new ParcelReadException(
          new StringBuilder(46 + String.valueOf(unsafeHexSize).length())
              .append("Expected size ")
              .append(unsafeMandatorySize)
              .append(" got ")
              .append(unsafeRealSize)
              .append(" (0x")
              .append(unsafeHexSize)
              .append(")")
              .toString(),
          parcel);
    }
  }


  /**
   * This returns null for a zero-size field; otherwise it reads the string and skips to the
   * declared end of the field.
   */
  @RecentlyNonNull
  public static String readString(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int unsafeFieldId) {
    int size = readSize(parcel, unsafeFieldId);
    int pos = parcel.dataPosition();
    if (size == 0) {
      return null;
    } else {
      String result = parcel.readString();
      parcel.setDataPosition(pos + size);
      return result;
    }
  }

  /** Read an IBinder. */
  @RecentlyNonNull
  public static IBinder readStrongBinder(
          @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    // A null binder is written as a zero-size field.
    if (size == 0) {
      return null;
    }
    IBinder res = parcel.readStrongBinder();
    parcel.setDataPosition(cursor + size);
    return res;
  }

  /** Read an long. */
  @RecentlyNonNull
  public static long readLong(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    enforceSize(parcel, fieldId, 8);
    return parcel.readLong();
  }

  /** Read an int that has embedded size. */
  @RecentlyNonNull
  public static int readSizedInt(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    enforceSize(parcel, fieldId, 4);
    return parcel.readInt();
  }

  /**
   * Reads a boolean value from a parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read.
   */
  @RecentlyNonNull
  public static boolean readBoolean(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    // Booleans take a full 4-byte int, and any non-zero value reads as true.
    enforceSize(parcel, fieldId, 4);
    return (parcel.readInt() != 0);
  }

  /**
   * Read a bundle from the parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static Bundle readBundle(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    Bundle result = parcel.readBundle();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Read an array of Parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return the Parcel[] that was read.
   */
  @RecentlyNonNull
  public static Parcel[] readParcelArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    // The payload is a count followed by, for each element, a byte length and then that many
    // bytes; a length of 0 gives a null entry.
    final int count = parcel.readInt();
    final Parcel[] objects = new Parcel[count];
    for (int i = 0; i < count; i++) {
      final int parcelableSize = parcel.readInt();
      if (parcelableSize != 0) {
        final int startPosition = parcel.dataPosition();
        // Each element is copied into a new Parcel that the caller owns and should recycle.
        Parcel p = Parcel.obtain();
        p.appendFrom(parcel, startPosition, parcelableSize);
        objects[i] = p;
        // This skips over the copied bytes, because appendFrom does not move the source's
        // position.
        parcel.setDataPosition(startPosition + parcelableSize);
      } else {
        objects[i] = null;
      }
    }
    // After the loop, the position is reset to the declared field end regardless of the
    // per-element sizes.
    parcel.setDataPosition(cursor + size);
    return objects;
  }

  /**
   * Reads a Parcel from the Parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The Parcel that was read.
   */
  @RecentlyNonNull
  public static Parcel readParcel(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    // The returned Parcel holds a copy of the field's raw bytes, and the caller must recycle it.
    Parcel obj = Parcel.obtain();
    obj.appendFrom(parcel, cursor, size);
    // appendFrom leaves the source position unchanged, so the field is skipped explicitly.
    parcel.setDataPosition(cursor + size);
    return obj;
  }

  /**
   * Skips an unknown parcel field.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to skip.
   */
  public static void skipField(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    final int fieldSize = readSize(parcel, fieldId);
    // Skipping relies only on the declared size, which lets unknown fields be passed over safely
    // in order.
    parcel.setDataPosition(parcel.dataPosition() + fieldSize);
  }

  /**
   * Reads a BigDecimal field from a parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static BigDecimal readBigDecimal(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    final int fieldSize = readSize(parcel, fieldId);
    final int pos = parcel.dataPosition();
    if (fieldSize == 0) {
      return null;
    }

    // The layout is the two's-complement unscaled bytes followed by the scale. For example, bytes
    // {0x04, 0xD2} and scale 2 give 12.34.
    final byte[] unscaledValue = parcel.createByteArray();
    final int scale = parcel.readInt();
    parcel.setDataPosition(pos + fieldSize);

    // The BigDecimal is built after repositioning, so a decoding exception leaves the parcel at
    // the field end.
    final BigInteger object = new BigInteger(unscaledValue);
    return new BigDecimal(object, scale);
  }

  /**
   * Reads a BigDecimal array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The BigDecimal[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static BigDecimal[] readBigDecimalArray(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    final int fieldSize = readSize(parcel, fieldId);
    final int pos = parcel.dataPosition();
    if (fieldSize == 0) {
      return null;
    }

    BigDecimal[] result;
    // The element count is read from the payload, while the declared field size bounds only the
    // final position.
    final int N = parcel.readInt();
    result = new BigDecimal[N];
    for (int i = 0; i < N; i++) {
      final byte[] unscaledValue = parcel.createByteArray();
      final int scale = parcel.readInt();
      final BigInteger object = new BigInteger(unscaledValue);
      final BigDecimal parcelableObj = new BigDecimal(object, scale);
      result[i] = parcelableObj;
    }
    parcel.setDataPosition(pos + fieldSize);

    return result;
  }

  /**
   * Reads a BigInteger field from a parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static BigInteger readBigInteger(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    final int fieldSize = readSize(parcel, fieldId);
    final int pos = parcel.dataPosition();
    if (fieldSize == 0) {
      return null;
    }

    // The bytes are the two's-complement big-endian value, so {0xFF} reads as -1.
    final byte[] unscaledValue = parcel.createByteArray();
    parcel.setDataPosition(pos + fieldSize);
    return new BigInteger(unscaledValue);
  }

  /**
   * Reads a BigInteger array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The BigInteger[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static BigInteger[] readBigIntegerArray(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {

    final int fieldSize = readSize(parcel, fieldId);
    final int pos = parcel.dataPosition();
    if (fieldSize == 0) {
      return null;
    }

    BigInteger[] result;
    // Each element is a length-prefixed byte array holding a two's-complement value.
    final int N = parcel.readInt();
    result = new BigInteger[N];
    for (int i = 0; i < N; i++) {
      final byte[] unscaledValue = parcel.createByteArray();
      final BigInteger parcelableObj = new BigInteger(unscaledValue);
      result[i] = parcelableObj;
    }
    parcel.setDataPosition(pos + fieldSize);

    return result;
  }

  /**
   * Read a byte[] from the parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static byte[] readByteArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    byte[] result = parcel.createByteArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Read a byte[][] from the parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static byte[][] readByteArrayArray(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    final byte[][] result;
    final int N = parcel.readInt();
    // A null sub-array that was written as a -1 length comes back as a null element.
    result = new byte[N][];
    for (int i = 0; i < N; i++) {
      result[i] = parcel.createByteArray();
    }
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Read a boolean[] from the parcel.
   *
   * @param parcel The parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static boolean[] readBooleanArray(
      @RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    boolean[] result = parcel.createBooleanArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Reads an long array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The long[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static long[] readLongArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    long[] result = parcel.createLongArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Reads a float array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The float[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static float[] readFloatArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    float[] result = parcel.createFloatArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Reads a double array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The double[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static double[] readDoubleArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    double[] result = parcel.createDoubleArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Reads an int array from the Parcel.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @return The int[] that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static int[] readIntArray(@RecentlyNonNull Parcel parcel, @RecentlyNonNull int fieldId) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    int[] result = parcel.createIntArray();
    parcel.setDataPosition(cursor + size);
    return result;
  }

  /**
   * Read a single valued Parcelable using given creator.
   *
   * @param parcel The Parcel to read the data from.
   * @param fieldId The field identifier of the field to read.
   * @param creator The Parcelable.Creator used for the type being read.
   * @param <T> The type that is being read.
   * @return The object that was read, or null if the field size is 0.
   */
  @RecentlyNonNull
  public static <T extends Parcelable> T readParcelable(
      @RecentlyNonNull Parcel parcel,
      @RecentlyNonNull int fieldId,
      @RecentlyNonNull Parcelable.Creator<T> creator) {
    int size = readSize(parcel, fieldId);
    int cursor = parcel.dataPosition();
    if (size == 0) {
      return null;
    }
    // The creator reads from the current position, and the position is then forced to the declared
    // end even if it read less.
    T result = creator.createFromParcel(parcel);
    parcel.setDataPosition(cursor + size);
    return result;
  }
}
