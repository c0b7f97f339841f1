/*
 * Maps a throwable to a user-facing Chinese message. Network failures and certificate handshake
 * failures get fixed texts, and coded exceptions keep their own message. Other errors keep
 * getMessage.
 */
package unnamed;

import android.text.TextUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessages {
    public static final String getErrorMessage(Throwable e) {
        String message = e.getMessage();
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof SocketException) {
            message = "网络连接异常，请检查网络后重试";
        } else if (e instanceof CodedException) {
            String it = ((CodedException) e).getMessage();
            message = it != null ? it : "";
        } else if (e instanceof SSLHandshakeException) {
            message = "检测到不安全的证书，请关闭连接代理或VPN后重试";
        }
        // Catches a null or empty message, including a CodedException whose null message became
        // empty, and replaces it with the generic unknown-error text.
        if (TextUtils.isEmpty(message)) {
            message = "未知异常";
        }
        Intrinsics.checkNotNull(message);
        return message;
    }
}
