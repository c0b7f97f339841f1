/*
 * Bottom-sheet dialog offering a booklet export choice with three tappable views. initViewBinding
 * inflates the layout, and initView wires the clicks. The cancel text only closes the dialog, the
 * primary option closes it and calls onConfirm, and the secondary option closes it and calls
 * onCancel. Companion.show creates the fragment, attaches the listener and shows it under a fixed
 * tag.
 */
package com.zendador.max.goods.manager.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.goods.databinding.GoodsDialogExportBookletBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExportBookletDialog extends GuangBaseBottomDialogFragment<GoodsDialogExportBookletBinding> {
   public static final ExportBookletDialog.Companion Companion = new ExportBookletDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Set only through setListener; when it is null, every button simply closes the dialog.
    */
   public ExportBookletDialog.ExportBookletListener listener;

   public static final void setListener(ExportBookletDialog dialog, ExportBookletDialog.ExportBookletListener listener) {
      dialog.listener = listener;
   }

   public static final void onDismissClick(ExportBookletDialog dialog, View view) {
      dialog.dismiss();
   }

   /**
    * Dismisses first, then notifies the listener. The listener is read from the field, so it is
    * still available after dismiss.
    */
   public static final void onConfirmClick(ExportBookletDialog dialog, View view) {
      dialog.dismiss();
      ExportBookletDialog.ExportBookletListener dialogListener = dialog.listener;
      if (dialogListener != null) {
         dialogListener.onConfirm();
      }

   }

   /**
    * Runs for the secondary option and, unlike onDismissClick, reports onCancel to the listener.
    */
   public static final void onCancelClick(ExportBookletDialog dialog, View view) {
      dialog.dismiss();
      ExportBookletDialog.ExportBookletListener dialogListener = dialog.listener;
      if (dialogListener != null) {
         dialogListener.onCancel();
      }

   }

   @Override
   public GoodsDialogExportBookletBinding initViewBinding() {
      return GoodsDialogExportBookletBinding.inflate(this.getLayoutInflater());
   }

   @Override
   public void initData() {
   }

   @Override
   public void initView() {
      // textCancel closes without a callback, primaryOption maps to onConfirm and secondaryOption
      // maps to onCancel.
      this.getViewBinding().textCancel.setOnClickListener((view) -> onDismissClick(this, view));
      this.getViewBinding().primaryOption.setOnClickListener((view) -> onConfirmClick(this, view));
      this.getViewBinding().secondaryOption.setOnClickListener((view) -> onCancelClick(this, view));
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The listener is set before show, so it is already in place by the time any click handler
       * can run.
       */
      public final ExportBookletDialog show(FragmentManager fragmentManager, ExportBookletDialog.ExportBookletListener listener) {
         ExportBookletDialog fragment = new ExportBookletDialog();
         ExportBookletDialog.setListener(fragment, listener);
         // The tag "ExportBookletDialog" identifies this fragment in the given FragmentManager.
         fragment.show(fragmentManager, "ExportBookletDialog");
         return fragment;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public interface ExportBookletListener {
      void onCancel();

      void onConfirm();
   }
}
