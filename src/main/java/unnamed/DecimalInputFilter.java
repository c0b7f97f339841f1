/*
 * Keeps an Android text field to a decimal number: digits and one dot only, a capped count of
 * digits typed after the dot, and a value no larger than maxValue. Each proposed edit is first
 * screened by character, then spliced into the current text and parsed to test the bound.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * EditText输入框的过滤器
 *
 */
public final class DecimalInputFilter implements InputFilter {

  public int maxValue;
  public int maxDecimalPlaces;
  public Pattern pattern;

  static {
    new Companion((DefaultConstructorMarker) null);
  }

  public DecimalInputFilter(int maxValue, int maxDecimalPlaces) {

    this.maxValue = maxValue;
    this.maxDecimalPlaces = maxDecimalPlaces;
    this.pattern = Pattern.compile("([0-9]|\\.)*");
  }


  /**
   * Returns "" to drop the typed text, the replaced part of dest to leave the field unchanged, or
   * sourceText to accept the edit.
   */
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String sourceText = source.toString();
    String destText = dest.toString();
    if (TextUtils.isEmpty(sourceText)) {
      // Deleting the digit in front of a dot at index 1 leaves a "0" in its place
      return dstart != 0 || StringsKt.indexOf(destText, ".", 0, false) != 1 ?
          "" : "0";
    } else {
      Matcher matcher = this.pattern.matcher(source);
      if (StringsKt.contains(destText, ".", false)) {
        if (!matcher.matches()) {
          return "";
        } else if (Intrinsics.areEqual(".", source)) {
          return "";
        } else {
          int dotIndex = StringsKt.indexOf(destText, ".", 0, false);
          // Trim characters up to and including the space from both ends
          int trimStart = 0;
          int trimEnd = destText.length() - 1;
          boolean startFound = false;
          while (trimStart <= trimEnd) {
            boolean isBlank = Intrinsics.compare(destText.charAt(startFound ? trimEnd : trimStart), 32) <= 0;
            if (!startFound) {
              if (!isBlank) {
                startFound = true;
              } else {
                trimStart++;
              }
            } else if (!isBlank) {
              break;
            } else {
              trimEnd--;
            }
          }
          String trimmed = destText.subSequence(trimStart, trimEnd + 1).toString();
          // Counts the fraction digits the edit would leave, and applies only when typing after
          // the dot: with two places, dest "1.23" and a digit at 4 give 4 - 0 - 1 = 3, rejected;
          // dest "1.2" at 3 gives 2, accepted.
          if (trimmed.length() - (dend - dstart) - dotIndex > this.maxDecimalPlaces && dstart > dotIndex) {
            return "";
          }
        }
      } else if (!matcher.matches()) {
        return "";
      } else if (dstart == 0) {
        if (Intrinsics.areEqual(".", source)) {
          return "0.";
        }

        if (Intrinsics.areEqual("0", source)) {
          return "";
        }
      }
    }

    // The inserted text replaces the dest range from dstart to dend before parsing.
    String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
    double newValue;
    try {
      newValue = Double.parseDouble(newText);
    } catch (NumberFormatException e) {
      // Unparsable results, such as "1.2.3" pasted into a field without a dot, keep the old text.
      return dest.subSequence(dstart, dend);
    }
    // A value exactly equal to maxValue is still accepted.
    if (newValue > (double) this.maxValue) {
      return dest.subSequence(dstart, dend);
    } else {
      return sourceText;
    }
  }

  /** No upper limit, two decimal places. */
  public DecimalInputFilter() {
    this(Integer.MAX_VALUE, 2);
  }

  /**
   * Bit 1 of the mask restores maxValue to Integer.MAX_VALUE and bit 2 restores two places, so
   * mask 3 equals the no-argument form.
   */
  public DecimalInputFilter(int maxValue, int maxDecimalPlaces, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? Integer.MAX_VALUE : maxValue, (defaultsMask & 2) != 0 ? 2 : maxDecimalPlaces);
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
