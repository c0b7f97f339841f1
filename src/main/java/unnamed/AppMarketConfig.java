/*
 * Holds a package name, a string list, two strings and two flags. They are filled either by
 * writing the public fields directly or through the nested Builder, whose build() passes itself to
 * the constructor that copies its fields across. Both classes default the package name to the same
 * string, so a built object keeps that value unless the builder's field is reassigned.
 */
package unnamed;

import java.util.List;

public class AppMarketConfig {
  public String packageName = "com.huawei.appmarket";
  public List<String> fieldList;
  public String fieldOne;
  public String fieldTwo;

  public boolean flagOne = false;
  public boolean flagTwo = false;

  public String getPackageName() {
    return packageName;
  }

  public List<String> getFieldList() {
    return fieldList;
  }

  public String getFieldOne() {
    return fieldOne;
  }

  public String getFieldTwo() {
    return fieldTwo;
  }

  public boolean isFlagOne() {
    return flagOne;
  }

  public boolean isFlagTwo() {
    return flagTwo;
  }

  /**
   * Each setter assigns one field and returns this, so calls can be chained before build(). Fields
   * that are never set stay null, false or zero.
   */
  public static final class Builder {
    public List<String> fieldList;
    public String fieldOne;
    public String fieldTwo;
    public int level;

    public boolean flagOne;
    public boolean flagTwo;
    public String packageName = "com.huawei.appmarket";

    public AppMarketConfig.Builder setFieldTwo(String fieldTwo) {
      this.fieldTwo = fieldTwo;
      return this;
    }

    public AppMarketConfig.Builder setFlagOne(boolean flagOne) {
      this.flagOne = flagOne;
      return this;
    }

    public AppMarketConfig.Builder setLevel(int level) {
      this.level = level;
      return this;
    }

    public AppMarketConfig.Builder setFlagTwo(boolean flagTwo) {
      this.flagTwo = flagTwo;
      return this;
    }

    public AppMarketConfig build() {
      return new AppMarketConfig(this);
    }
  }


  public AppMarketConfig(Builder builder) {
    this.fieldOne = builder.fieldOne;
    this.packageName = builder.packageName;
    this.fieldTwo = builder.fieldTwo;
    this.flagOne = builder.flagOne;
    this.flagTwo = builder.flagTwo;
    // The list reference is assigned directly, so the built object and the builder share one list
    // instance.
    this.fieldList = builder.fieldList;
  }
}
