package unnamed;

import android.app.Dialog;

public interface PosterTextEditListener {
   void onPosterTextEdit(Dialog dialog, CharSequence text, boolean confirm);

    final class DefaultImpls {
      // Applies the default value of the third argument when its bit is set in the mask.
      public static void onPosterTextEdit(PosterTextEditListener listener, Dialog dialog, CharSequence text, boolean confirm, int mask, Object superHandler) {
         // Any non-null super handler is rejected; only direct calls with default arguments are
         // supported.
         if(superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPosterTextEdit");
         } else {
            // Bit 4 marks confirm as omitted by the caller, so it defaults to true.
            if((mask & 4) != 0) {
               confirm = true;
            }

            listener.onPosterTextEdit(dialog, text, confirm);
         }
      }
   }
}
