/*
 * Translates integer barcode format flags and value-type codes into enum constants, and builds a
 * format-options object from a scanner's format bitmask. Three static tables are filled once when
 * the class loads. formatMap and typeMap back toFormat and toType, which fall back to the unknown
 * constant for any code not in the table. legacyFormatMap backs buildOptions. Its keys are single
 * bits from 1 to 4096, so a combined mask can be tested against each key with a bitwise AND.
 * getLibraryName works out a library name once and keeps it in sdkName for later calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o;
import com.google.android.gms.internal.mlkit_vision_barcode.oo0oO0;
import com.google.android.gms.internal.mlkit_vision_barcode.oo0ooO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeMappings {

  // Map from ML Kit barcode format flags to SDK barcode format values.
  public static final SparseArray<o0OO000o> formatMap =
          new SparseArray<>();

  // Map from ML Kit barcode value types to SDK ValueType values.
  public static final SparseArray<oo0oO0> typeMap =
          new SparseArray<>();

  /**
   * Null until getLibraryName first stores a value; once non-null, getLibraryName returns whatever
   * is held here without running its check again.
   */
  @VisibleForTesting public static final AtomicReference<String> sdkName = new AtomicReference<>();

  static {
    // The explicit -1 entry gives the same result that toFormat already returns for a missing key,
    // so toFormat(-1) and toFormat(3) both yield FORMAT_UNKNOWN.
    formatMap.put(-1, o0OO000o.FORMAT_UNKNOWN);
    formatMap.put(1, o0OO000o.FORMAT_CODE_128);
    formatMap.put(2, o0OO000o.FORMAT_CODE_39);
    formatMap.put(4, o0OO000o.FORMAT_CODE_93);
    formatMap.put(8, o0OO000o.FORMAT_CODABAR);
    formatMap.put(16, o0OO000o.FORMAT_DATA_MATRIX);
    formatMap.put(32, o0OO000o.FORMAT_EAN_13);
    formatMap.put(64, o0OO000o.FORMAT_EAN_8);
    formatMap.put(128, o0OO000o.FORMAT_ITF);
    formatMap.put(256, o0OO000o.FORMAT_QR_CODE);
    formatMap.put(512, o0OO000o.FORMAT_UPC_A);
    formatMap.put(1024, o0OO000o.FORMAT_UPC_E);
    formatMap.put(2048, o0OO000o.FORMAT_PDF417);
    formatMap.put(4096, o0OO000o.FORMAT_AZTEC);
  }

  static {
    typeMap.put(0, oo0oO0.TYPE_UNKNOWN);
    typeMap.put(1, oo0oO0.TYPE_CONTACT_INFO);
    typeMap.put(2, oo0oO0.TYPE_EMAIL);
    typeMap.put(3, oo0oO0.TYPE_ISBN);
    typeMap.put(4, oo0oO0.TYPE_PHONE);
    typeMap.put(5, oo0oO0.TYPE_PRODUCT);
    typeMap.put(6, oo0oO0.TYPE_SMS);
    typeMap.put(7, oo0oO0.TYPE_TEXT);
    typeMap.put(8, oo0oO0.TYPE_URL);
    typeMap.put(9, oo0oO0.TYPE_WIFI);
    typeMap.put(10, oo0oO0.TYPE_GEO);
    typeMap.put(11, oo0oO0.TYPE_CALENDAR_EVENT);
    typeMap.put(12, oo0oO0.TYPE_DRIVER_LICENSE);
  }

  /**
   * Uses the same bit keys as formatMap but has no -1 or unknown entry, so buildOptions can only
   * ever add real formats.
   */
  @SuppressLint("UseSparseArrays")
  public static final Map<Integer, oo0ooO> legacyFormatMap = new HashMap<>();

  static {
    legacyFormatMap.put(1, oo0ooO.CODE_128);
    legacyFormatMap.put(2, oo0ooO.CODE_39);
    legacyFormatMap.put(4, oo0ooO.CODE_93);
    legacyFormatMap.put(8, oo0ooO.CODABAR);
    legacyFormatMap.put(16, oo0ooO.DATA_MATRIX);
    legacyFormatMap.put(32, oo0ooO.EAN_13);
    legacyFormatMap.put(64, oo0ooO.EAN_8);
    legacyFormatMap.put(128, oo0ooO.ITF);
    legacyFormatMap.put(256, oo0ooO.QR_CODE);
    legacyFormatMap.put(512, oo0ooO.UPC_A);
    legacyFormatMap.put(1024, oo0ooO.UPC_E);
    legacyFormatMap.put(2048, oo0ooO.PDF417);
    legacyFormatMap.put(4096, oo0ooO.AZTEC);
  }

  /**
   * Only single-flag keys resolve: toFormat(256) gives FORMAT_QR_CODE, but a combined mask such as
   * 257 is not a key and falls through to FORMAT_UNKNOWN.
   */
  public static o0OO000o toFormat(int from) {
    o0OO000o format = formatMap.get(from);
    return format == null ? o0OO000o.FORMAT_UNKNOWN : format;
  }

  /**
   * Codes 0 through 12 map directly; any other value, including negatives, yields TYPE_UNKNOWN
   * rather than null.
   */
  public static oo0oO0 toType(int from) {
    oo0oO0 type = typeMap.get(from);
    return type == null ? oo0oO0.TYPE_UNKNOWN : type;
  }

  public static LegacyFormatOptions buildOptions(com.google.mlkit.vision.barcode.BarcodeScannerOptions options) {
      int legacyFormat = options.OooO00o();
      ListBuilder<oo0ooO> smallBarcodesOnly = new ListBuilder<oo0ooO>();
      // 0 means every known format
      if (legacyFormat == 0) {
        smallBarcodesOnly.addAll(legacyFormatMap.values());
      } else {
        for (Map.Entry<Integer, oo0ooO> entry : legacyFormatMap.entrySet()) {
          // Example: a mask of 257 (256 | 1) matches keys 1 and 256 and adds CODE_128 and QR_CODE;
          // set bits above 4096 match no key and are dropped without error.
          if ((entry.getKey() & legacyFormat) != 0) {
            smallBarcodesOnly.add(entry.getValue());
          }
        }
      }
      OptionsBuilder3 optionsBuilder =
              new OptionsBuilder3();
      // The collected list is built and handed over before the options are built, so the options
      // carry exactly the formats selected above.
      optionsBuilder.setItems(smallBarcodesOnly.build());
      return optionsBuilder.build();
  }

  public static String getLibraryName() {
    if (sdkName.get() != null) {
      return sdkName.get();
    }
    // The name is play-services-mlkit-barcode-scanning when OooO0OO.OooO0OO returns false for the
    // application context, and barcode-scanning when it returns true.
    String libraryName =
        !com.google.mlkit.vision.barcode.internal.OooO0OO.OooO0OO(AppContextHolder2.getInstance().getApplicationContext())
            ? "play-services-mlkit-barcode-scanning"
            : "barcode-scanning";
            sdkName.set(libraryName);
    return libraryName;
  }
}
