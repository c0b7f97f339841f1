/*
 * Extends VectorDrawableCompat so that the fill colour of a named path can be changed after the
 * drawable is built from an XML resource. The companion's create moves the resource parser to the
 * first element and hands it to inflate. setPathColor then finds a target by name and calls its
 * fill-colour setter through reflection, so it only acts on paths the inflated drawable contains.
 */
package androidx.vectordrawable.graphics.drawable

import android.content.res.Resources
import android.util.AttributeSet
import android.util.Xml
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class HookDrawable : VectorDrawableCompat() {

    fun setPathColor(pathName: String, @ColorInt color: Int) {
        // An unknown path name makes the call return without any change.
        val drawableObj = super.getTargetByName(pathName) ?: return
        val c = drawableObj.javaClass
        try {
            // The path's fill colour setter is not public, so it is reached via reflection
            val method = c.getDeclaredMethod("setFillColor", Int::class.java)
            method.isAccessible = true
            method.invoke(drawableObj, color)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

    }

    companion object {

        fun create(res: Resources,@DrawableRes resId: Int, theme: Resources.Theme): HookDrawable? {
            return try {
                val parser = res.getXml(resId)
                val attrs = Xml.asAttributeSet(parser)
                val parseState = Ref.IntRef()
                var type: Int;
                // Skips text, comments and other events until a start tag or the end of the
                // document, so inflate begins at the root element.
                while (true) {
                    type = parser.next()
                    parseState.element = type;
                    if (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                        continue;
                    }
                    break;
                }
                // A document with no element ends here and the catch below turns it into null.
                if (type != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("No start tag found");
                }
                HookDrawable().apply {
                    inflate(res, parser, attrs, theme)
                }
            } catch (e: XmlPullParserException) {
                null
            } catch (e: IOException) {
                null
            }
        }
    }

}
