/*
 * Keeps two Gson instances that share a date format, identity field names, disabled HTML escaping
 * and an exclusion rule, and differ only in pretty printing. Parsing helpers return null or an
 * empty map when input is empty or a caught failure occurs, and log the failure. Writing helpers
 * return an empty string on a caught failure. The toJson, toPrettyJson and fromJsonToMap
 * extensions are members of this object, so callers need the object in scope or must import them.
 */
package unnamed

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.zendador.log.L
import java.lang.reflect.Type

object JsonTool {
    private val compactGson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .disableHtmlEscaping()
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            // Drops only fields marked @Expose with serialize = false; fields without @Expose are
            // still written, and reading is not affected by this rule.
            override fun shouldSkipField(f: FieldAttributes): Boolean =
                f.getAnnotation(Expose::class.java).let { it != null && !it.serialize }

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .create()

    private val prettyGson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .disableHtmlEscaping()
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean =
                f.getAnnotation(Expose::class.java).let { it != null && !it.serialize }

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        })
        .setPrettyPrinting()
        .create()

    /**
     * Built once, so every fromJsonToMap call reuses this generic type instead of creating a new
     * TypeToken.
     */
    private val hashMapType: Type = object : TypeToken<HashMap<String, String>>() {}.type

    /**
     * Catches Throwable rather than only Exception, so Error subclasses thrown while parsing also
     * come back as null; the JSON literal null parses to null as well.
     */
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty())
            null
        else
            try {
                compactGson.fromJson(json, type)
            } catch (throwable: Throwable) {
                L.e("JsonTool", "fromJson", throwable)
                null
            }

    /**
     * T is inferred by the caller and is not checked against type, so a mismatched pair fails only
     * when the result is used.
     */
    fun <T> fromJsonType(json: String?, type: Type): T? =
        if (json.isNullOrEmpty())
            null
        else
            try {
                compactGson.fromJson<T>(json, type)
            } catch (throwable: Throwable) {
                L.e("JsonTool", "fromJson", throwable)
                null
            }

    fun getGson(): Gson = compactGson

    /**
     * key和value不能是null，否则会转为"null"
     */
    fun Map<String, String>?.toJson(): String =
        if (!this.isNullOrEmpty())
            /**
             * When the static type is Map<String, String>, this overload is chosen over
             * Any?.toJson, so an empty or null map yields "" rather than "{}"; a map typed as Any
             * reaches the general overload and gives "{}".
             */
            try {
                compactGson.toJson(this) ?: ""
            } catch (exception: Exception) {
                L.e("JsonTool", "marshall", exception)
                ""
            }
        else
            ""

    fun Any?.toPrettyJson(): String =
        try {
            prettyGson.toJson(this) ?: ""
        } catch (exception: Exception) {
            L.e("JsonTool", "toJson", exception)
            ""
        }

    /**
     * A null receiver is handed to Gson as null, which writes the text null rather than an empty
     * string.
     */
    fun Any?.toJson(): String =
        try {
            compactGson.toJson(this) ?: ""
        } catch (exception: Exception) {
            L.e("JsonTool", "toJson", exception)
            ""
        }

    /**
     * Example: {"a":"1","b":2} yields a=1 and b=2, both as strings, but a nested object or array
     * value makes Gson throw, so the whole result is an empty map; the literal null also gives an
     * empty map through the elvis.
     */
    fun String?.fromJsonToMap(): HashMap<String, String> =
        if (isNullOrEmpty())
            hashMapOf()
        else
            try {
                compactGson.fromJson(this, hashMapType) ?: hashMapOf()
            } catch (exception: Exception) {
                L.e("JsonTool", "unMarshall", exception)
                hashMapOf()
            }
}
