/*
 * Claims two kinds of deep-link content for an ActivityListener. Content with the publish scheme
 * prefix opens a publish confirmation dialog at once. Text with the shop prefix is resolved
 * through a lazily created ShortLinkService on a background coroutine. Its result then either
 * navigates straight away or shows a dialog on whichever activity is resumed at that moment. Small
 * button listeners dismiss the dialog and navigate where a target is given.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import com.zendador.max.launcher.async.tasks.clipboard.processor.ShortLinkResult
import com.zendador.max.widget.dialog.SweetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortLinkProcessor : ActivityListener {

    /**
     * Created on first use, so the API factory is untouched until a short link needs resolving.
     */
    private val service: ShortLinkService by lazy { ApiFactory2.instance.create(ShortLinkService::class.java) }

    /**
     * Returns true when one of the two prefixes matched and was handled; any other content returns
     * false.
     */
    override fun handleDeepLink(activity: Activity, content: String): Boolean {
        when {
            content.startsWith("demoapp://groupon/publish") -> {
                showPublishDialog(content, activity)
                return true
            }
            // This prefix is plain text rather than a URI, so it goes to the service for
            // resolution instead of being parsed here.
            content.startsWith("复制打开示例商城") -> {
                shortLink(content)
                return true
            }
            else -> return false
        }
    }

    override fun onActivityPause(activity: Activity) { }

    override fun onActivityDestroy(activity: Activity) { }

    private fun showResultDialog(result: ShortLinkResult) {
        // Looks up the resumed activity at display time, since the resolve finishes
        // asynchronously; with none resumed the result is dropped.
        val activity = ActivityMonitor.getResumedActivity() ?: return

        if (activity.isFinishing) {
            return
        }

        // For example, directOpen true with a non-empty confirmTargetKey skips the dialog and
        // navigates straight to that key.
        if (result.directOpen && result.confirmTargetKey.isNullOrEmpty().not()) {
            Navigator2.navigate(
                activity,
                result.confirmTargetKey
            )
            return
        }

        // Empty or null button texts from the result fall back to the local cancel and confirm
        // strings.
        val builder = SweetDialog.factory.create(
            activity,
            SweetDialog.DialogType.TIP
        )
            .setTitle(result.title)
            .setMessage(result.message)
            // The builder's two-argument setPositiveButton fills the negative button, the one
            // with a delay the positive one.
            .setPositiveButton(
                result.cancel.takeUnless { it.isNullOrEmpty() } ?: getString(DialogText.CANCEL),
                CancelTargetListener(result, activity)
            )
            .setPositiveButton(
                result.confirm.takeUnless { it.isNullOrEmpty() } ?: getString(DialogText.CONFIRM),
                ConfirmTargetListener(result, activity),
                null
            )
        builder.show()
    }

    private fun showPublishDialog(content: String, activity: Activity) {
        if (activity.isFinishing) {
            return
        }

        val uri = Uri.parse(content) ?: return

        val title = uri.getQueryParameter("title").orEmpty()
        // Example: a 25-character title becomes its first 20 characters plus "..." in quotes after
        // the prefix; a missing title leaves the prefix alone.
        val dialogTitle: String = if (title.length > 0) {
            // 只是用前面的20个字符，避免过长
            val titleSub = if (title.length > 20)
                title.substring(0, 20) + "..."
            else
                title
            getString(DialogText.PUBLISH_PREFIX) + "\"" + titleSub + "\""
        } else {
            getString(DialogText.PUBLISH_PREFIX)
        }

        val builder = SweetDialog.factory.create(
            activity,
            SweetDialog.DialogType.TIP
        )
            .setMessage(dialogTitle)
            .setPositiveButton(
                getString(DialogText.CANCEL),
                DismissListener()
            )
            .setPositiveButton(
                getString(DialogText.PUBLISH_TITLE),
                OpenLinkListener(activity, content),
                null
            )

        builder.show()
    }

    private fun shortLink(text: String) {
        // GlobalScope ties the request to no activity's lifetime; only the dialog step switches to
        // Main, where UI must run.
        GlobalScope.launch {
            try {
                // A null data payload shows nothing, and any exception is swallowed, so a failed
                // resolve ends silently.
                service.resolve(text)
                    .data
                    ?.let { resp ->
                        withContext(Dispatchers.Main) {
                            showResultDialog(resp)
                        }
                    }
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    class OpenLinkListener(
        private val activity: Activity,
        private val content: String
    ) : ButtonListener {
        /**
         * Navigates with the whole original deep-link string as the target.
         */
        override fun onClick(dialogInterface: DialogInterface, clickedItemIndex: Int, clickItemText: CharSequence?) {
            dialogInterface.dismiss()
            Navigator2.navigate(
                activity,
                content
            )
        }
    }

    class DismissListener : ButtonListener {
        override fun onClick(dialogInterface: DialogInterface, clickedItemIndex: Int, clickItemText: CharSequence?) {
            dialogInterface.dismiss()
        }
    }

    class ConfirmTargetListener(
        private val result: ShortLinkResult,
        private val activity: Activity
    ) : ButtonListener {
        override fun onClick(dialogInterface: DialogInterface, clickedItemIndex: Int, clickItemText: CharSequence?) {
            // Navigates only when a confirm key exists; the dialog is dismissed either way.
            if (result.confirmTargetKey.isNullOrEmpty().not()) {
                Navigator2.navigate(
                    activity,
                    result.confirmTargetKey
                )
            }
            dialogInterface.dismiss()
        }
    }

    class CancelTargetListener(
        private val result: ShortLinkResult,
        private val activity: Activity
    ) : ButtonListener {
        override fun onClick(dialogInterface: DialogInterface, clickedItemIndex: Int, clickItemText: CharSequence?) {
            // Same as the confirm listener but driven by cancelTargetKey.
            if (result.cancelTargetKey.isNullOrEmpty().not()) {
                Navigator2.navigate(
                    activity,
                    result.cancelTargetKey
                )
            }
            dialogInterface.dismiss()
        }
    }

    companion object
}
