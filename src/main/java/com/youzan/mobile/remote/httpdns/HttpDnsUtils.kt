/*
 * Resolves a host name through an HTTP DNS endpoint. The name is DES-encrypted and hex-encoded
 * into the query, and the request goes out on the shared OkHttp client. The hex response body is
 * then decoded and decrypted into the result string. bytesToHex and hexToBytes are inverse
 * encodings, and both DES directions use the same key constant.
 */
package com.youzan.mobile.remote.httpdns

import com.youzan.mobile.remote.RxThreadManager
import com.youzan.mobile.remote.ZanRemote
import java.io.IOException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import io.reactivex.Observable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object HttpDnsUtils {
    /**
     * Sent as the id query parameter through getIdSecretByKey.
     */
    private val HTTP_DNS_IP = "YOUR_HTTP_DNS_ID"
    private val HTTP_DNS_SECRET_KEY = "YOUR_DES_KEY"

    private  fun bytesToHex(bs: ByteArray): String {
        val sb = StringBuilder("")
        var stmp = ""

        for (b in bs) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255 and prints as
            // ff; values below 16 get a leading 0, so 10 gives 0a.
            stmp = Integer.toHexString(b.toInt() and 0xFF)
            if (stmp.length < 2) {
                sb.append(0)
            }
            sb.append(stmp)
        }

        return sb.toString()
    }

    private fun charToByte(c: Char): Byte {
        // The position in the uppercase digit string is the nibble value; for example, 'A' gives
        // 10.
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    private fun hexToBytes(hexString: String): ByteArray {
        val s = hexString.toUpperCase(Locale.ROOT)
        // Each byte consumes two characters, and a trailing odd character is ignored.
        val len = s.length / 2
        val hex = s.toCharArray()
        val result = ByteArray(len)
        for (i in 0..len - 1) {
            val pos = i * 2
            // shl and or apply left to right, so "0A" gives (0 shl 4) or 10 = 10.
            result[i] = (charToByte(hex[pos]).toInt() shl 4 or charToByte(
                hex[pos + 1]
            ).toInt()).toByte()
        }
        return result
    }

    fun decryptUseDES(secretKey: String): String? {
        try {
            val key = SecretKeySpec(HTTP_DNS_SECRET_KEY.toByteArray(Charsets.UTF_8), "DES")
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            return String(cipher.doFinal(hexToBytes(secretKey)), Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }

    }

    fun encryptUseDES(origin: String): String? {
        try {
            val key = SecretKeySpec(HTTP_DNS_SECRET_KEY.toByteArray(Charsets.UTF_8), "DES")
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return bytesToHex(cipher.doFinal(origin.toByteArray(Charsets.UTF_8)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    fun getNetStrByHttpDnsAPI(hostName: String): Observable<String> {
        val dnsResultString = encryptUseDES(hostName)
        val url =
            RxThreadManager.httpDNSIP + "/d?dn=$dnsResultString&id=" + getIdSecretByKey()

        // The request is sent on each subscription, and OkHttp calls the callback on its own
        // thread, so the emitter is driven from there.
        return Observable.create<String> {
            ZanRemote.getHttpClient()
                .newCall(Request.Builder().url(url).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        it.onError(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (response.isSuccessful) {
                            val secretIP = response.body?.bytes()?.let{
                                String(it, Charsets.UTF_8)
                            }
                            // If the body is missing or decryption returns null, nothing is
                            // emitted and the stream simply completes.
                            secretIP?.let {secret ->
                                decryptUseDES(secret)?.let(it::onNext)
                            }
                            it.onComplete()
                        } else {
                            // A non-2xx response ends the stream with an error instead of
                            // completing it.
                            it.onError(Exception("http dns error"))
                        }
                    }
                })
        }

    }

    fun getIdSecretByKey(): String {
        return HTTP_DNS_IP
    }

}
