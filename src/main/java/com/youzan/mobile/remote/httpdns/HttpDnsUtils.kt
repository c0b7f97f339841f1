package com.youzan.mobile.remote.httpdns

import com.youzan.mobile.remote.RxThreadManager
import com.youzan.mobile.remote.ZanRemote
import java.io.IOException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import io.reactivex.Observable as f02
import unnamed.ne
import unnamed.q43
import unnamed.rb
import unnamed.tb
import unnamed.y53

object HttpDnsUtils {
    private val HTTP_DNS_IP = "YOUR_HTTP_DNS_ID"
    private val HTTP_DNS_SECRET_KEY = "YOUR_DES_KEY"

    private  fun bytesToHex(bs: ByteArray): String {
        val sb = StringBuilder("")
        var stmp = ""

        for (b in bs) {
            stmp = Integer.toHexString(b.toInt() and 0xFF)
            if (stmp.length < 2) {
                sb.append(0)
            }
            sb.append(stmp)
        }

        return sb.toString()
    }

    private fun charToByte(c: Char): Byte {
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    private fun hexToBytes(hexString: String): ByteArray {
        val s = hexString.toUpperCase(Locale.ROOT)
        val len = s.length / 2
        val hex = s.toCharArray()
        val result = ByteArray(len)
        for (i in 0..len - 1) {
            val pos = i * 2
            result[i] = (charToByte(hex[pos]).toInt() shl 4 or charToByte(
                hex[pos + 1]
            ).toInt()).toByte()
        }
        return result
    }

    fun decryptUseDES(secretKey: String): String? {
        try {
            val key = SecretKeySpec(HTTP_DNS_SECRET_KEY.toByteArray(ne.OooO0O0), "DES")
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)
            return String(cipher.doFinal(hexToBytes(secretKey)), ne.OooO0O0)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }

    }

    fun encryptUseDES(origin: String): String? {
        try {
            val key = SecretKeySpec(HTTP_DNS_SECRET_KEY.toByteArray(ne.OooO0O0), "DES")
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return bytesToHex(cipher.doFinal(origin.toByteArray(ne.OooO0O0)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    fun getNetStrByHttpDnsAPI(hostName: String): f02<String> {
        val dnsResultString = encryptUseDES(hostName)
        val url =
            RxThreadManager.httpDNSIP + "/d?dn=$dnsResultString&id=" + getIdSecretByKey()

        return f02.create<String> {
            ZanRemote.getHttpClient()
                .OooO00o(q43.OooO00o().OooOOO0(url).OooO0O0())
                .OooOO0o(object : tb {
                    override fun onFailure(call: rb, e: IOException) {
                        it.onError(e)
                    }

                    override fun onResponse(call: rb, response: y53) {
                        if (response.OooOoo()) {
                            val secretIP = response.OooO0Oo()?.bytes()?.let{
                                String(it, ne.OooO0O0)
                            }
                            secretIP?.let {secret ->
                                decryptUseDES(secret)?.let(it::onNext)
                            }
                            it.onComplete()
                        } else {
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
