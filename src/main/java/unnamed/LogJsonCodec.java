/*
 * Turns logs into JSON and back through a registry of per-type factories. Calls to register must
 * come first, because parseLog and buildItems look a log's type up in types. Serializing writes
 * each log inside its own JSON object, singly or in a "logs" array for a batch. Deserializing
 * takes the type from the argument or from the JSON and lets the matching factory fill the log.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.json.LogSerializer;

public class LogJsonCodec implements LogSerializer {

  /**
   * Maps each type string to its factory; registering the same type twice keeps only the later
   * factory.
   */
  public final Map<String, TargetResolver> types = new HashMap<>();

  @Override
  @NonNull
  public String serialize(@NonNull Account2 log) throws JSONException {
    JSONStringer jsonStringer = new JSONStringer();
    writeLog(jsonStringer, log);
    return jsonStringer.toString();
  }

  @Override
  @NonNull
  public Account2 deserialize(@NonNull String jsonString, String type) throws JSONException {
    JSONObject json = new JSONObject(jsonString);
    return parseLog(json, type);
  }

  @Override
  public Collection<AppRequest> buildItems(@NonNull Account2 log) {
    // Requires the log's type to be registered, since the looked-up factory is used without a null
    // check.
    TargetResolver request = types.get(log.getType());
    return request.resolve(log);
  }

  @Override
  public void register(@NonNull String type, @NonNull TargetResolver factory) {
    types.put(type, factory);
  }

  @NonNull
  public final Account2 parseLog(JSONObject json, String type) throws JSONException {
    // A null type argument means the JSON's own "type" field is used; org.json's getString throws
    // JSONException when that field is absent.
    if (type == null) {
      type = json.getString("type");
    }
    TargetResolver logFactory = types.get(type);
    if (logFactory == null) {
      throw new JSONException("Unknown log type: " + type);
    }
    Account2 log = logFactory.getRoot();
    log.readFromJson(json);
    return log;
  }

  @Override
  @NonNull
  public String serializeBatch(@NonNull ItemList batch) throws JSONException {
    JSONStringer jsonStringer = new JSONStringer();
    jsonStringer.object();
    // Produces {"logs":[{...},{...}]}, and an empty batch gives {"logs":[]}.
    jsonStringer.key("logs").array();

    for (Account2 log : batch.getItems()) {
      writeLog(jsonStringer, log);
    }

    jsonStringer.endArray();
    jsonStringer.endObject();
    return jsonStringer.toString();
  }

  @NonNull
  public final JSONStringer writeLog(JSONStringer stringer, Account2 log) throws JSONException {
    stringer.object();
    log.writeTo(stringer);
    stringer.endObject();
    return stringer;
  }
}
