/*
 * Wraps the barcode entry list taken from an OptionsBuilder3 and returns it unchanged from
 * getItems; equality and hash code both rest on that one list, so two instances match exactly when
 * Objects2.equal matches their lists.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.BarcodeEntry;
import com.google.android.gms.internal.mlkit_vision_barcode.EntryList;
import com.google.android.gms.internal.mlkit_vision_barcode.FieldMarker;

/**
 * 条码扫描选项。
 */
public final class BarcodeScannerOptions {

  public final EntryList<BarcodeEntry> items;
  /**
   * 由构建器创建扫描选项。
   *
   */
  public BarcodeScannerOptions(OptionsBuilder3 b, BuilderAccess access) {
    // Fetched once at construction through the static OptionsBuilder3.getTask and held in a final
    // field.
    this.items = OptionsBuilder3.getTask(b);
  }

  @Nullable
  @FieldMarker(zza = 1)
  public final EntryList<BarcodeEntry> getItems() {
    return this.items;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BarcodeScannerOptions)) {
      return false;
    }
    BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) obj;
    return Objects2.equal(this.items, barcodeScannerOptions.items);
  }

  @Override
  public final int hashCode() {
    return Objects2.hash(this.items);
  }
}
