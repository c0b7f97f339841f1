/*
 * show builds a NameDialog, sets its onPicked and shows it under a fixed tag. The fragment builds
 * the edit dialog in onCreateDialog. Both buttons dismiss the dialog, and only confirm passes the
 * typed text, as a String, to onPicked.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zendador.max.widget.dialog.SweetDialog

/**
 * From the goods tag pop's empty state: asks for the name of a new tag (the edit dialog the label
 * page uses) and hands the name typed to onPicked when confirmed.
 */
object SupplierPickerLauncher {

    fun show(fragmentManager: FragmentManager, onPicked: (String) -> Unit) {
        val dialog = NameDialog()
        dialog.onPicked = onPicked
        dialog.show(fragmentManager, "SupplierPickerLauncher")
    }

    class NameDialog : DialogFragment() {
        /**
         * A no-op until show replaces it. The value lives only in this fragment instance.
         */
        var onPicked: (String) -> Unit = {}

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The two-argument setPositiveButton fills the cancel slot, the one with a duration the
            // confirm slot.
            return SweetDialog.factory.create(requireContext(), SweetDialog.DialogType.EDIT)
                .setTitle(DensityUtils.getString(AppResourceIds.goods_label_new))
                .setNegativeButton("", AppResourceIds.goods_label_name_hint)
                .setPositiveButton(DensityUtils.getString(AppResourceIds.cancel), ButtonListener { d, _, _ -> d.dismiss() })
                .setPositiveButton(DensityUtils.getString(AppResourceIds.confirm), ButtonListener { d, _, text ->
                    d.dismiss()
                    // The text is passed without trimming, so an empty entry also reaches
                    // onPicked.
                    onPicked(text.toString())
                }, null)
                .create()
        }
    }
}
