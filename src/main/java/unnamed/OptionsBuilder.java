/*
 * Fluent builder that collects a flags value and two handler objects, with each setter returning
 * the same builder. build passes the builder itself to BuiltOptions, and the static getters read
 * the fields back.
 */
package unnamed;

public final class OptionsBuilder {

  /**
   * 标识
   */
  public Integer flags;
  public DetectionData primary;
  public ErrorHandler2 secondary;

  public final OptionsBuilder setFlags(Integer value) {
      // 去掉符号位
      int masked = value & 2147483647;
      flags = masked;
      return this;
  }

  public final OptionsBuilder setPrimary(DetectionData value) {
    this.primary = value;
    return this;
  }

  public final OptionsBuilder setSecondary(ErrorHandler2 value) {
    this.secondary = value;
    return this;
  }

  public final BuiltOptions build() {
    return new BuiltOptions(this, null);
  }


  public static final Integer getFlags(OptionsBuilder builder) {
    return builder.flags;
  }

  public static final DetectionData getPrimary(OptionsBuilder builder) {
    return builder.primary;
  }

  public static final ErrorHandler2 getSecondary(OptionsBuilder builder) {
    return builder.secondary;
  }
}
