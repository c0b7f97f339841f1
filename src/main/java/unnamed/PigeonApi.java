/*
 * Defines the messages and codecs that carry page and route data between native Android code and
 * Flutter over platform message channels. Each message class converts itself to and from a map
 * with string keys. Each codec marks those maps with a type byte, 128 or 129, so the receiving
 * side knows which class to rebuild, and hands every other value to StandardMessageCodec.
 * FlutterPagesApi and HostCallHandlerApi open a BasicMessageChannel for each call and pass
 * Flutter's answer to a Reply supplied by the caller. HostRouterApi and PigeonRequest only declare
 * operations.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Generated class from Pigeon. */
public class PigeonApi {

  /**
   * Builds a three-entry error map. "message" holds the throwable's toString and "code" holds its
   * simple class name. For example, an IllegalStateException with message "x" gives code
   * "IllegalStateException" and message "java.lang.IllegalStateException: x".
   */
  public static Map<String, Object> buildErrorMap(Throwable error) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", error.toString());
    errorMap.put("code", error.getClass().getSimpleName());
    // When the error has no cause, string concatenation makes this entry read "Cause: null,
    // Stacktrace: ...".
    errorMap.put("details", "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    return errorMap;
  }

  /**
   * Delegates to buildErrorMap. The error must not be null, because toString and getClass are
   * called on it.
   */
  @NonNull public static Map<String, Object> errorToMap(@NonNull Throwable error) {
      return buildErrorMap(error);
  }

  /**
   * Argument sent to the Flutter call handler. Every field is nullable and has a setter but no
   * getter, so readers use the public fields.
   */
  public static class PushPageMessage {

    public @Nullable String name;

    public void setName(@Nullable String setterArg) {
      this.name = setterArg;
    }

    public @Nullable String pageTag;

    public void setPageTag(@Nullable String setterArg) {
      this.pageTag = setterArg;
    }

    public @Nullable Map<Object, Object> data;

    public void setData(@Nullable Map<Object, Object> setterArg) {
      this.data = setterArg;
    }

    public @Nullable Boolean keep;

    public void setKeep(@Nullable Boolean setterArg) {
      this.keep = setterArg;
    }

    /**
     * Uses the same keys that fromMap reads, so fromMap(toMap()) gives back the same field values.
     * Null fields are stored as null entries rather than left out.
     */
    @NonNull
    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("name", name);
      toMapResult.put("pageTag", pageTag);
      toMapResult.put("data", data);
      toMapResult.put("keep", keep);
      return toMapResult;
    }

    /**
     * A missing key leaves that field null. A value of the wrong type throws ClassCastException.
     */
    @NonNull
    public static PushPageMessage fromMap(@NonNull Map<String, Object> map) {
      PushPageMessage pigeonResult = new PushPageMessage();
      pigeonResult.setName((String) map.get("name"));
      pigeonResult.setPageTag((String) map.get("pageTag"));
      pigeonResult.setData((Map<Object, Object>) map.get("data"));
      pigeonResult.setKeep((Boolean) map.get("keep"));
      return pigeonResult;
    }
  }

  /**
   * Route request handed to HostRouterApi. Of all the message fields, only route has a setter that
   * rejects null.
   */
  public static class RouteMessage {

    public @Nullable Map<Object, Object> data;

    public @Nullable Map<Object, Object> getData() {
      return data;
    }

    public void setData(@Nullable Map<Object, Object> setterArg) {
      this.data = setterArg;
    }

    public @NonNull String route;

    public @NonNull String getRoute() {
      return route;
    }

    /**
     * Because fromMap goes through this setter, decoding a map that lacks "route", or holds null
     * under it, throws instead of returning a message.
     */
    public void setRoute(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"route\" is null.");
      }
      this.route = setterArg;
    }

    public @Nullable Map<String, Object> containerParams;

    public @Nullable Map<String, Object> getContainerParams() {
      return containerParams;
    }

    public void setContainerParams(@Nullable Map<String, Object> setterArg) {
      this.containerParams = setterArg;
    }

    @NonNull
    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("data", data);
      toMapResult.put("route", route);
      toMapResult.put("containerParams", containerParams);
      return toMapResult;
    }

    /**
     * data is set before route is checked, but when the route check throws, the partly built
     * message is never returned.
     */
    @NonNull
    public static RouteMessage fromMap(@NonNull Map<String, Object> map) {
      RouteMessage pigeonResult = new RouteMessage();
      pigeonResult.setData((Map<Object, Object>) map.get("data"));
      pigeonResult.setRoute((String) map.get("route"));
      pigeonResult.setContainerParams((Map<String, Object>) map.get("containerParams"));
      return pigeonResult;
    }
  }

  /**
   * Wraps one nullable data map. It is the reply payload of the push methods and of the call
   * handler.
   */
  public static class PageDataMessage {

    public @Nullable Map<Object, Object> data;

    public @Nullable Map<Object, Object> getData() {
      return data;
    }

    public void setData(@Nullable Map<Object, Object> setterArg) {
      this.data = setterArg;
    }

    @NonNull
    public Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("data", data);
      return toMapResult;
    }

    @NonNull
    public static PageDataMessage fromMap(@NonNull Map<String, Object> map) {
      PageDataMessage pigeonResult = new PageDataMessage();
      pigeonResult.setData((Map<Object, Object>) map.get("data"));
      return pigeonResult;
    }
  }

  public interface PigeonRequest {

    PageDataMessage getData();

    PageDataMessage getDefaultData();
  }

  /**
   * Codec that knows only PageDataMessage, marked with type byte 128.
   */
  public static class ResultMessageCodec extends StandardMessageCodec {
    public static final ResultMessageCodec INSTANCE = new ResultMessageCodec();

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        // After the type byte comes an ordinary encoded map, which readValue decodes before
        // fromMap rebuilds the message.
        case (byte) 128:
          return PageDataMessage.fromMap((Map<String, Object>) readValue(buffer));

        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      // The tag byte is written first and the map is then written through writeValue, so the map
      // uses the standard encoding. This order mirrors readValueOfType.
      if (value instanceof PageDataMessage) {
        stream.write(128);
        writeValue(stream, ((PageDataMessage) value).toMap());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Here 128 stands for PageDataMessage and 129 for RouteMessage. In PageMessageCodec the same
   * bytes mean PushPageMessage and PageDataMessage. A value must therefore be decoded with the
   * codec that encoded it.
   */
  public static class RouterMessageCodec extends StandardMessageCodec {
    public static final RouterMessageCodec INSTANCE = new RouterMessageCodec();

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        case (byte) 128:
          return PageDataMessage.fromMap((Map<String, Object>) readValue(buffer));

        case (byte) 129:
          return RouteMessage.fromMap((Map<String, Object>) readValue(buffer));

        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      if (value instanceof PageDataMessage) {
        stream.write(128);
        writeValue(stream, ((PageDataMessage) value).toMap());
      } else if (value instanceof RouteMessage) {
        stream.write(129);
        writeValue(stream, ((RouteMessage) value).toMap());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  public static class PageMessageCodec extends StandardMessageCodec {
    public static final PageMessageCodec INSTANCE = new PageMessageCodec();

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        case (byte) 128:
          return PushPageMessage.fromMap((Map<String, Object>) readValue(buffer));

        case (byte) 129:
          return PageDataMessage.fromMap((Map<String, Object>) readValue(buffer));

        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      if (value instanceof PushPageMessage) {
        stream.write(128);
        writeValue(stream, ((PushPageMessage) value).toMap());
      } else if (value instanceof PageDataMessage) {
        stream.write(129);
        writeValue(stream, ((PageDataMessage) value).toMap());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Adds no custom types, so it encodes exactly like StandardMessageCodec. The lifecycle calls
   * below send only null.
   */
  public static class FlutterPagesApiCodec extends StandardMessageCodec {
    public static final FlutterPagesApiCodec INSTANCE = new FlutterPagesApiCodec();
  }

  /** Callback for an asynchronous result or error. */
  public interface ApiResult<T> {
    /** Success case callback method for handling returns. */
    void success(T result);

    /** Failure case callback method for handling errors. */
    void error(@NonNull Throwable error);
  }

  /** Sends page lifecycle events from native to Flutter. */
  public static class FlutterPagesApi {
    /**
     * Every channel this instance creates uses this messenger.
     */
    public final BinaryMessenger binaryMessenger;
    public FlutterPagesApi(BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    public interface Reply<T> {
      void reply(T reply);
    }
    public static MessageCodec<Object> getCodec() {
      return FlutterPagesApiCodec.INSTANCE;
    }
    /**
     * Ignores Flutter's reply and always passes null, so the callback only signals that Flutter
     * answered.
     */
    public static void completeDidAppear(Reply<Void> callback, Object reply) {
      callback.reply(null);
    }
    /**
     * Creates a new channel on each call, under a fixed name that the Flutter side must register.
     * It sends null as the message and completes the callback when the reply arrives.
     */
    public void didAppear(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.FlutterPagesApi.didAppear",
              getCodec());
      channel.send(null, channelReply -> completeDidAppear(callback, channelReply));
    }
    public static void completeDidDisappear(Reply<Void> callback, Object reply) {
      callback.reply(null);
    }
    /**
     * Same pattern as didAppear, with its own channel name. willAppear and willDisappear follow it
     * as well.
     */
    public void didDisappear(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.FlutterPagesApi.didDisappear",
              getCodec());
      channel.send(null, channelReply -> completeDidDisappear(callback, channelReply));
    }
    public static void completeWillAppear(Reply<Void> callback, Object reply) {
      callback.reply(null);
    }
    public void willAppear(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.FlutterPagesApi.willAppear",
              getCodec());
      channel.send(null, channelReply -> completeWillAppear(callback, channelReply));
    }
    public static void completeWillDisappear(Reply<Void> callback, Object reply) {
      callback.reply(null);
    }
    public void willDisappear(Reply<Void> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.FlutterPagesApi.willDisappear",
              getCodec());
      channel.send(null, channelReply -> completeWillDisappear(callback, channelReply));
    }
  }
  /** Route operations implemented on the native side. */
  public interface HostRouterApi {

    /**
     * Both push methods report their PageDataMessage through ApiResult, so an implementation may
     * answer after the call returns.
     */
    void pushRouteWithResult(@NonNull RouteMessage route, @NonNull ApiResult<PageDataMessage> result);

    void pushRoute(@NonNull RouteMessage route, @NonNull ApiResult<PageDataMessage> result);

    /**
     * Unlike the push methods, popRoute returns its result directly, so an implementation must
     * have the value ready when it returns.
     */
    PageDataMessage popRoute(@NonNull RouteMessage pageData);

    /**
     * replaceRoute and removeRoute return nothing, so the caller gets no result from them.
     */
    void replaceRoute(@NonNull RouteMessage replaceData);

    void removeRoute(@NonNull RouteMessage data);
  }
  /** Sends a page message from native to the Flutter-side call handler. */
  public static class HostCallHandlerApi {
    /**
     * Every channel opened by callHandler uses this messenger.
     */
    public final BinaryMessenger binaryMessenger;
    public HostCallHandlerApi(BinaryMessenger argBinaryMessenger){
      this.binaryMessenger = argBinaryMessenger;
    }
    public interface Reply<T> {
      void reply(T reply);
    }
    /**
     * The cast succeeds only when the reply was decoded as type 129 or is null. Any other decoded
     * type throws ClassCastException before the callback runs.
     */
    public static void complete(Reply<PageDataMessage> callback, Object reply) {
      PageDataMessage output = (PageDataMessage) reply;
      callback.reply(output);
    }
    /**
     * PageMessageCodec is needed because the request carries a PushPageMessage and the reply a
     * PageDataMessage.
     */
    public static MessageCodec<Object> getCodec() {
      return PageMessageCodec.INSTANCE;
    }
    /**
     * The message is wrapped in a one-element list used as the argument list. PageMessageCodec
     * writes that element with tag 128.
     */
    public void callHandler(@NonNull PushPageMessage pageDataArg, Reply<PageDataMessage> callback) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(
              binaryMessenger,
              "dev.flutter.pigeon.HostCallHandlerApi.callHandler",
              getCodec());
      channel.send(
          new ArrayList<Object>(Arrays.asList(pageDataArg)),
          channelReply -> complete(callback, channelReply));
    }
  }
}
