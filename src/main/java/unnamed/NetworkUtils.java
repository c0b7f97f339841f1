package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public class NetworkUtils {

	/**
	 * Exceptions after which a request can be retried.
	 */
	public static final Class[] RETRYABLE_EXCEPTIONS = {
			EOFException.class,
			InterruptedIOException.class, // SocketTimeoutException.class is a subclass of InterruptedIOException.class
			SocketException.class,
			UnknownHostException.class,
			RejectedExecutionException.class
	};
	/**
	 * Matcher for ssl exception we want to retry.
	 */
	public static final Pattern SSL_RETRY_PATTERN = Pattern.compile("connection (time|reset|abort)|failure in ssl library, usually a protocol error|anchor for certification path not found");


	/**
	 * Telemetry is always enabled on this path.
	 */
	public static HttpClientApi createHttpClient(@NonNull Context context) {
		boolean enableTelemetry = true;
		return createRetryingHttpClient(context, enableTelemetry);
	}

	public static HttpClientApi createRetryingHttpClient(@NonNull Context context, boolean enableTelemetry) {
		// Retries wrap the base client, so each attempt goes through the same call manager and
		// device identifier.
		return new RetryingHttpClient(NetworkUtils.createBaseHttpClient(context, enableTelemetry));
	}

	public static HttpClientApi createBaseHttpClient(@NonNull Context context, boolean enableTelemetry) {

		NetworkCallManager networkCallManager = new NetworkCallManager(enableTelemetry);
		DeviceIdentifier deviceIdentifier = DeviceIdentifier.get(context);
		return new HttpClientImpl(networkCallManager, deviceIdentifier);
	}

	/**
	 * Open a connection with HTTPS.
	 *
	 * @param requestUrl URL.
	 * @return an opened connection.
	 * @throws IOException if cannot open connection.
	 */
	@NonNull
	public static HttpsURLConnection openHttpsConnection(@NonNull URL requestUrl) throws IOException {

		/* Only HTTPS is supported. */
		if (!"https".equals(requestUrl.getProtocol())) {
			throw new IOException("App Center support only HTTPS connection.");
		}

		// Passing the protocol check does not guarantee the connection type, so the class is
		// checked again.
		URLConnection connection = requestUrl.openConnection();
		if (!(connection instanceof HttpsURLConnection)) {
			throw new IOException("App Center supports only HTTPS connection.");
		}

		/* Cast. */
		HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;

		/* Custom socket factory on API 21 and lower. */
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
			// The custom TLS socket factory is installed only on SDK 21 and lower.
			httpsConnection.setSSLSocketFactory(new TlsSocketFactory());
		}

		/* Setup timeouts. */
		int timeOutInMillis = 10 * 1000; /* 10 seconds. */
		// Connect and read each get the same 10-second limit.
		httpsConnection.setConnectTimeout(timeOutInMillis);
		httpsConnection.setReadTimeout(timeOutInMillis);

		/* Return configured connection. */
		return httpsConnection;
	}

	/**
	 * Mask all but endpart of given secret value with asterisk '*' symbols.
	 * Useful to hide secret values before logging them to clients log.
	 *
	 * @param secretValue Secret value to mask.
	 * @return Masked value.
	 */
	public static String maskSecret(@NonNull String secretValue) {
		final int numberOfEndSymbols = 8;
		int secretLength = secretValue.length();
		// Values shorter than 8 characters are fully masked, and exactly 8 are shown whole. For
		// example, "abc" becomes "***" and "abcdefghij" becomes "**cdefghij".
		int unmaskedPartSize = secretLength < numberOfEndSymbols ? 0 : numberOfEndSymbols;
		int maskedPartSize = secretLength - unmaskedPartSize;

		char[] maskedArray = new char[maskedPartSize];
		Arrays.fill(maskedArray, '*');
		String maskedString = new String(maskedArray);
		String unmaskedString = secretValue.substring(maskedPartSize);
		return maskedString + unmaskedString;
	}

	/**
	 * Mask values in given string that start with dash. Example: <code>key-secret,next</code> becomes <code>key-***,next</code>.
	 * Useful to hide secrets values in content to log.
	 *
	 * @param content String containing secrets values to mask.
	 * @return String with masked secret values.
	 */
	public static String maskDashValues(@NonNull String content) {
		StringBuilder logBuilder = new StringBuilder();
		Matcher m = DASH_VALUE_PATTERN.matcher(content);
		int start = 0;
		// Each dash and the text after it, up to a comma, becomes "-***" followed by the captured
		// comma or nothing at the end. For example, "a-x,b-y" becomes "a-***,b-***".
		while (m.find()) {
			logBuilder.append(content.substring(start, m.start()));
			logBuilder.append("-***");
			logBuilder.append(m.group(1));
			start = m.end();
		}
		// Copies the text after the last match; without this the tail would be lost.
		if (start < content.length()) {
			logBuilder.append(content.substring(start));
		}
		return logBuilder.toString();
	}

	public static final Pattern DASH_VALUE_PATTERN = Pattern.compile("-[^,]+(,|$)");

	/**
	 * Mask values in given string after colon. Example: <code>key:value</code> becomes <code>key:***</code>.
	 * Useful to hide secrets values in content to log.
	 *
	 * @param content String containing secrets values to mask.
	 * @return String with masked secret values.
	 */
	public static String maskColonValues(@NonNull String content) {
		// Text from a colon up to the next double quote is replaced. A colon directly followed by
		// a quote is left unchanged.
		return COLON_VALUE_PATTERN.matcher(content).replaceAll(":***");
	}

	public static final Pattern COLON_VALUE_PATTERN = Pattern.compile(":[^\"]+");

	public static boolean isRetryable(Throwable throwable) {
		if (throwable instanceof HttpException) {
			// For HTTP errors only the status counts: 5xx, 408 and 429 are retried, and others
			// such as 404 are not, whatever the cause.
			int statusCode = ((HttpException) throwable).OooO0O0().OooO0OO();
			return statusCode >= 500 ||
					statusCode == 408 /* Request timeout */ ||
					statusCode == 429 /* Too many requests. */;
		} else {
			// Matching uses isAssignableFrom, so subclasses of the listed types also count.
			for (Class exceptionClass : RETRYABLE_EXCEPTIONS) {
				if (exceptionClass.isAssignableFrom(throwable.getClass())) {
					return true;
				}
			}
			// Only the direct cause is checked, not deeper causes.
			Throwable cause = throwable.getCause();
			if (cause != null) {
				for (Class exceptionClass : RETRYABLE_EXCEPTIONS) {
					if (exceptionClass.isAssignableFrom(cause.getClass())) {
						return true;
					}
				}
			}
			// An SSLException is retried when its lowercased message matches SSL_RETRY_PATTERN, or
			// earlier when its cause is retryable. A null message is not retried.
			if (throwable instanceof SSLException) {
				String message = throwable.getMessage();
				return message != null && SSL_RETRY_PATTERN.matcher(message.toLowerCase(Locale.US)).find();
			}
		}
		return false;
	}

}
