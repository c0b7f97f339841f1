/*
 * Holds a header's int type and nullable text, with value equality and hashing over both fields,
 * in the manner of a Kotlin data class.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderVo {
  public int type;

  public String text;

  public HeaderVo(int type, String text) {
    this.type = type;
    this.text = text;
  }

  public final String getText() {
    return this.text;
  }

  public final int getType() {
    return this.type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof HeaderVo)) {
      return false;
    } else {
      HeaderVo other = (HeaderVo) o;
      if (this.type != other.type) {
        return false;
      } else if (!Intrinsics.areEqual(this.text, other.text)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    int result = this.type;
    String text = this.text;
    int textHash = text != null ? text.hashCode() : 0;
    // Example: type 2 with text null gives 2*31+0 = 62, matching equals, which also treats null
    // texts alike.
    return result * 31 + textHash;
  }

  @Override
  public String toString() {
    return "HeaderVo(type=" + this.type + ", text=" + this.text + ")";
  }
}
