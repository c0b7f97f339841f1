/*
 * Contract for turning data, with a JsonParseContext, into an instance of a reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonConverter {
  public <T> T fromJson(JsonParseContext json, Type type, Object data);
}
