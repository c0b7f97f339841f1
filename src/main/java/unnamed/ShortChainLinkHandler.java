/*
 * Handles a deep link opened in an activity by asking ShortChainDataSource for the link's popup
 * data and then showing the matching notification or dialog. handleDeepLink trims the URL, drops
 * it if it is empty or equal to lastUrl, records it and starts the request. The callback then
 * picks the action by result type. lastUrl and dialogFragment are shared by the handler, the
 * asynchronous callback and onActivityDestroy, which dismisses any dialog still held.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.goods.shortchain.data.ShortChainObj;
import com.zendador.max.goods.shortchain.ui.GoodsShortChainDialogFragment;
import com.zendador.max.goods.shortchain.ui.GrassPasswordDialogFragment;
import com.zendador.mobile.component.Router;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ShortChainLinkHandler implements ActivityListener {

    /**
     * Last link sent for lookup; a repeat of it is ignored until a callback branch resets this to
     * null.
     */
    public String lastUrl;

    /**
     * Dialog currently shown for a link; cleared when it is dismissed or when the activity is
     * destroyed.
     */
    public DialogFragment dialogFragment;

    static {
        new Companion(null);
    }

    @Override
    public boolean handleDeepLink(final Activity activity, final String url) {
        // Held in a Ref so the anonymous callback below can read the link value chosen in the
        // following steps.
        final Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        objectRef.element = url;
        if (StringsKt.contains(url, "?redirectCode=", false) && url.length() > 14) {
            objectRef.element = url;
        }
        // The length guard requires more than the 21-character prefix itself.
        if (StringsKt.contains(url, "https://link.example/", false) && url.length() > 21) {
            try {
                // Keep the short-link prefix and the six characters after it.
                final int indexOf = StringsKt.indexOf(url, "https://link.example/", 0, false);
                objectRef.element = url.substring(indexOf, indexOf + 21 + 6);
            } catch (final Exception e) {
            }
        }
        final CharSequence charSequence = (CharSequence) objectRef.element;
        if (charSequence == null || charSequence.length() == 0) {
            return false;
        }
        // Skipping a link equal to lastUrl stops the same link from starting a second request
        // while one is pending or its dialog is open.
        if (Intrinsics.areEqual(lastUrl, objectRef.element)) {
            return false;
        }
        lastUrl = objectRef.element;
        final ShortChainDataSource shortChainDataSource = new ShortChainDataSource();
        // The request runs asynchronously; handleDeepLink does not wait for it and returns false
        // on every path.
        shortChainDataSource.getLinkPopup(objectRef.element, new ResultCallback<ShortChainObj>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(final CodedException exception) {
                ResultCallback.DefaultImpls.onError(this, exception);
                lastUrl = null;
            }

            @Override
            public void onSuccess(final ShortChainObj result) {
                final Integer type = result != null ? result.getType() : null;
                // Type 3 shows a top notification through the router instead of a dialog, and this
                // runs even if the activity is finishing.
                if (type != null && type == 3) {
                    final Router router = Router.INSTANCE;
                    final UserStateComponent userStateComponent = router.getComponent(UserStateComponent.class);
                    if (userStateComponent != null) {
                        UserStateComponent.DefaultImpls.showTopNotificationView(userStateComponent, result.getTargetKey(), result.getImgUrl(), result.getTitle(), null, result.getTrackParams(), 8, null);
                    }
                    ClipboardHelper.INSTANCE.clear();
                    lastUrl = null;
                    return;
                }
                // Returning here, or on a null result, a non-FragmentActivity or an unknown type,
                // leaves lastUrl set, so the same link stays ignored until a different one
                // arrives.
                if (activity.isFinishing()) {
                    return;
                }
                if (result == null) {
                    return;
                }
                FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
                if (fragmentActivity == null) {
                    return;
                }
                final Integer type2 = result.getType();
                // Type 2 opens the password dialog and type 1 the goods dialog; both receive the
                // trimmed link.
                if (type2 != null && type2 == 2) {
                    dialogFragment = GrassPasswordDialogFragment.Companion.newInstance(fragmentActivity, result, objectRef.element);
                } else if (type2 == null || type2 != 1) {
                    return;
                } else {
                    dialogFragment = GoodsShortChainDialogFragment.Companion.newInstance(fragmentActivity, result, objectRef.element);
                }
                // Clearing the clipboard and lastUrl after a dialog is created lets the same link
                // be handled again later.
                ClipboardHelper.INSTANCE.clear();
                lastUrl = null;
                final DialogFragment dialogFragment = ShortChainLinkHandler.this.dialogFragment;
                if (dialogFragment != null) {
                    final Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        // The listener drops the reference once the dialog is closed, so
                        // onActivityDestroy does not try to dismiss it again.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(final DialogInterface dialog) {
                                ShortChainLinkHandler.this.dialogFragment = null;
                            }
                        });
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        final DialogFragment dialogFragment = this.dialogFragment;
        if (dialogFragment != null) {
            // dismissAllowingStateLoss avoids the exception a normal dismiss raises once the
            // activity has saved its state.
            dialogFragment.dismissAllowingStateLoss();
        }
        this.dialogFragment = null;
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
