/*
 * Maps each Retrofit Response to its body, turning failures into ErrorResponseException. check()
 * treats a non-2xx status or null body as a transport error, and a body carrying errorResponse as
 * a server error whose text whenCarmenFailed builds. For token-empty, token-invalid and kicked-off
 * codes it also sends a local login broadcast via tryLogin, with the response's toString as
 * detail. Localized text needs the weakly held Context.
 */
package com.youzan.mobile.remote.rx.transformer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.youzan.mobile.remote.ZanRemoteLog;
import com.youzan.mobile.remote.response.BaseResponse;
import com.youzan.mobile.remote.response.ErrorResponseException;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

/**
 * 错误检查转换器
 */
@Deprecated
public class ErrorCheckerTransformer<T extends Response<R>, R extends BaseResponse> implements Observable.Transformer<T, R> {

  public class ErrorMessage {
    public int code;
    public String message;

    public ErrorMessage(int code, String message) {
      this.code = code;
      this.message = message;
    }
  }

  public static final String EXTRA_DETAIL = "extra_detail";
  public static final String EXTRA_MESSAGE = "extra_message";
  /**
   * Action of the local broadcast sent by tryLogin; receivers read EXTRA_MESSAGE for user text and
   * EXTRA_DETAIL for the response description.
   */
  public static final String INTENT_ACTION_LOGIN = "com.dornevik.account.action.LOGIN";

  public static int CODE_TOKEN_EMPTY = 40009;

  public static int CODE_TOKEN_INVALID = 40010;

  /**
   * SUB_CODE_KICK_OFF together with CODE_TOKEN_INVALID means the session was taken by another
   * login; the message then names device and time.
   */
  public static int SUB_CODE_KICK_OFF = 10001;
  public static int SUB_CODE_TOKEN_INVALID = 10000;

  private WeakReference<Context> contextRef;
  private String defaultErrorMsg;

  /**
   * Formats the kick-off time as month-day and 24-hour time in the default time zone.
   */
  private SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

  public ErrorCheckerTransformer(Context context) {
    contextRef = new WeakReference<>(context);
    if(context != null){
      defaultErrorMsg = context.getString(com.youzan.mobile.remote.R.string.zan_remote_request_failed);
    }
  }

  /**
   * Falls back to the request-failed text for null or empty messages; that text is null when the
   * constructor got a null Context.
   */
  private String setDefaultIfEmpty(final String message) {
    return TextUtils.isEmpty(message) ? defaultErrorMsg : message;
  }

  /**
   * Builds the user message for a server error and fires the login broadcast for auth codes. The
   * returned code is always errorResponse.code, never the sub code.
   */
  private ErrorMessage whenCarmenFailed(String response, Context context, BaseResponse.ErrorResponse errorResponse) {
    String errorMessage;
    final int code = errorResponse.code;

    ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed error with code: " + errorResponse.code + " subcode: " + errorResponse.subCode, null);
    // Branch for a missing message or an unset code (-1, the field default): the server text is
    // used if any, and only CODE_TOKEN_EMPTY gets special handling here.
    if (TextUtils.isEmpty(errorResponse.msg) || errorResponse.code == -1) {
      errorMessage = setDefaultIfEmpty(errorResponse.msg);
      if (code == CODE_TOKEN_EMPTY) {
        ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed -> 在其它手机上登录(CODE_TOKEN_EMPTY): " + errorMessage, null);
        errorMessage = setDefaultIfEmpty(context == null ? null
            : context.getString(com.youzan.mobile.remote.R.string.zan_remote_token_valid));
        tryLogin(response, errorMessage);
      }
    } else {
      // Without a Context no localized text can be built, so the default text is returned and no
      // login broadcast is sent.
      if (context == null) {
        return new ErrorMessage(code, defaultErrorMsg);
      }

      if (errorResponse.subCode == SUB_CODE_KICK_OFF && errorResponse.code == CODE_TOKEN_INVALID) {
        String subData = errorResponse.subData;
        if (!TextUtils.isEmpty(subData)) {
          try {
            // sub_data must be a JSON string holding device_type and time; a missing key throws
            // JSONException and falls to the plain kick-off text.
            JSONObject jsonObject = new JSONObject(subData);
            String deviceType = jsonObject.getString("device_type");
            long time = jsonObject.getLong("time");
            // For example, time 0 or an empty device_type gives the generic kick-off message
            // instead of one with time and device.
            if (!TextUtils.isEmpty(deviceType) && time > 0) {
              errorMessage = context.getString(com.youzan.mobile.remote.R.string.zan_remote_kick_off_with_type,
                  sf.format(new Date(time)),
                  deviceType
              );
            } else {
              errorMessage = context.getString(com.youzan.mobile.remote.R.string.zan_remote_kick_off);
            }
          } catch (JSONException e) {
            errorMessage = context.getString(com.youzan.mobile.remote.R.string.zan_remote_kick_off);
          }

        } else {
          // Empty sub_data means no details, so the request-failed text is shown, yet login is
          // still requested.
          errorMessage = defaultErrorMsg;
        }
        ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed -> 在其它手机上登录: " + errorMessage, null);
        tryLogin(response, errorMessage);
      } else if (errorResponse.code == CODE_TOKEN_INVALID) {
        errorMessage = context.getString(com.youzan.mobile.remote.R.string.zan_remote_token_valid);
        ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed -> Token 过期: " + errorMessage, null);
        tryLogin(response, errorMessage);
      } else if (code == CODE_TOKEN_EMPTY) {
        errorMessage = context.getString(com.youzan.mobile.remote.R.string.zan_remote_token_valid);
        ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed -> Token 不存在: " + errorMessage, null);
        tryLogin(response, errorMessage);
      } else {
        errorMessage = setDefaultIfEmpty(errorResponse.msg);
        ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$whenCarmenFailed -> 其它错误: " + errorMessage, null);
      }
      errorMessage = setDefaultIfEmpty(errorMessage);
    }
    return new ErrorMessage(code, errorMessage);
  }

  /**
   * 发送需要重新登录的广播
   *
   * @param detail 详情
   */
  public void tryLogin(String detail, String message) {
    Context context = contextRef.get();
    if (context == null) {
      return;
    }
    ZanRemoteLog.logE("RxJava1ErrorCheckerTransformer$tryLogin -> " + message, null);

    Intent intent = new Intent(INTENT_ACTION_LOGIN);
    intent.putExtra(EXTRA_MESSAGE, message);
    intent.putExtra(EXTRA_DETAIL, detail);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  @Override
  public Observable<R> call(Observable<T> observable) {
    // map turns the ErrorResponseException thrown by check into onError, so a failure ends the
    // stream.
    return observable.map(new Func1<T, R>() {
      @Override
      public R call(T response) {
        return check(response);
      }
    });
  }

  /**
   * Returns the body of a successful response, or throws ErrorResponseException.
   */
  public R check(T response) {
        Context context = contextRef.get();
        R baseResponse = response.body();
        String errorMessage = null;
        int code = 0;
        // A 2xx with a body fails only if errorResponse is present; otherwise the HTTP status and
        // reason are used, e.g. 404 with Not Found.
        if (response.isSuccessful() && baseResponse != null) {
          if (baseResponse.errorResponse != null) {
            ErrorMessage errorMsg = whenCarmenFailed(response.toString(), context, baseResponse.errorResponse);
            // A null message becomes empty so the throw below still happens; a non-null
            // errorMessage is the failure signal.
            errorMessage = errorMsg.message != null ? errorMsg.message : "";
            code = errorMsg.code;
          }
        } else {
          errorMessage = response.message();
          code = response.code();
        }

        // Null errorMessage means success; only then is the body returned.
        if (errorMessage != null) {
          throw new ErrorResponseException(errorMessage, code);
        }
        return response.body();
  }
}
