/*
 * A Finding that groups kshark leak traces under one LeakPattern, together with a text
 * description. Its signature comes only from the pattern's string form through
 * UtilsKt.signatureOf, so reports whose patterns print the same share a signature even when their
 * traces differ. equals and hashCode cover the trace list, the pattern and the description.
 * toString puts the pattern and description ahead of the superclass text.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeakPatternReport extends Finding {

  private static final long serialVersionUID = 3943636164568681903L;
  private kshark.LeakTrace leakTrace;
  private Integer retainedHeapByteSize;
  private final List<kshark.LeakTrace> leakTraces;
  private final LeakPattern pattern;
  private final String description;

  static {
    new LeakPatternReport.DefaultsMarker(null);
  }

  public LeakPatternReport(List<kshark.LeakTrace> leakTraces, LeakPattern pattern,
      String description) {
    super(null);
    this.leakTraces = leakTraces;
    this.pattern = pattern;
    this.description = description;
  }

  @Override
  public List<kshark.LeakTrace> getLeakTraces() {
    return this.leakTraces;
  }

  /**
   * Neither the traces nor the description affect the signature.
   */
  @Override
  public String getSignature() {
    return UtilsKt.signatureOf(this.pattern.toString());
  }

  public final String getDescription() {
    return this.description;
  }

  public String getPatternText() {
    return this.pattern.toString();
  }

  public final LeakPattern getPattern() {
    return this.pattern;
  }

  @Override
  public String toString() {
    return "Leak pattern: " + this.pattern + "\nDescription: " + this.description + "\n" + super.toString() + "\n";
  }

  /**
   * An empty holder class; the constructor that takes a DefaultConstructorMarker only delegates to
   * the no-argument one.
   */
  public static final class DefaultsMarker {

    public DefaultsMarker() {}

    public DefaultsMarker(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Equal only when the trace lists, patterns and descriptions all match; Intrinsics.areEqual
   * counts two nulls as equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof LeakPatternReport)) {
      LeakPatternReport report = (LeakPatternReport) obj;
      if (Intrinsics.areEqual(getLeakTraces(), report.getLeakTraces()) && Intrinsics.areEqual(this.pattern, report.pattern)
          && Intrinsics.areEqual(this.description, report.description)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Combines traces, pattern and description in that order with multiplier 31, counting null as 0.
   * For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
   */
  @Override
  public int hashCode() {
    List<kshark.LeakTrace> list = getLeakTraces();
    int hash = (list != null ? list.hashCode() : 0) * 31;
    LeakPattern leakPattern = this.pattern;
    int hash2 = (hash + (leakPattern != null ? leakPattern.hashCode() : 0)) * 31;
    String str = this.description;
    return hash2 + (str != null ? str.hashCode() : 0);
  }
}
