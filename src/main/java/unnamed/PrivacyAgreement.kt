/*
 * Builds one spannable text for both the login screen's checkbox line and the default dialog's
 * body: a fixed prefix followed by the two link titles, each a blue link without underline.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import java.net.URLEncoder

/**
 * The app's privacy config for the login SDK: the platform agreement and the privacy statement,
 * each a link that opens its H5 page in the app's web page (route common/webview). The SDK's default dialog asks for consent with the same text.
 */
class PrivacyAgreement : StorageConfig {
    /**
     * The list's order is the order the links appear in the text.
     */
    private val links = listOf(
        PrivacyLink("《示例平台协议》", "https://app.example/h5/main/argument/user-service-protocol"),
        PrivacyLink("《隐私声明》", "https://app.example/h5/main/argument/privacy-policy")
    )

    override fun buildPrivacyText(context: Context, checkBox: CheckBox): SpannableStringBuilder = buildText(context)

    override fun getCustomPrivacyDialog(): Configurator? = null

    override fun getDefaultPrivacyDialog(): PrivacyDialogSpec = object : PrivacyDialogSpec {
        override fun title(): String = "我已阅读并同意"

        // The cast makes this call the class's private buildText(Context); without it, the call
        // would pick this same method and recurse.
        override fun buildText(activity: FragmentActivity): SpannableStringBuilder = buildText(activity as Context)
    }

    private fun buildText(context: Context): SpannableStringBuilder {
        val text = SpannableStringBuilder("我已阅读并同意")
        links.forEach { link ->
            val start = text.length
            text.append(link.title)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The target is URL-encoded so its own ':', '/' and '?' stay inside the url
                    // parameter instead of breaking the route.
                    NavigationRouter.navigate(context, "agmax://common/webview?url=" + URLEncoder.encode(link.targetKey, "UTF-8"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#1989FA")
                    ds.isUnderlineText = false
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
