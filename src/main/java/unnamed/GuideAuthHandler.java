/*
 * A singleton that shows a WeChat authorisation guide dialog and acts on its button. dispatchGuide
 * reloads channelConfig from StateHolder, takes the commerce auth for WECHAT_CHANNEL_AUTH and
 * passes it to showAuthDialog. showAuthDialog builds the dialog from the auth's image and action
 * and keeps it in currentDialog. Pressing the action runs AuthActionLambda, which calls
 * performAuth and then handleAction. handleAction runs the named action and then dismisses
 * currentDialog, so the static dialog and config fields are shared across these calls.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.zendador.max.common.wxvideowindow.guide.DoAction;
import com.zendador.max.common.wxvideowindow.guide.GuideCode;
import com.zendador.max.common.wxvideowindow.guide.Image;
import com.zendador.max.common.wxvideowindow.guide.Params;
import com.zendador.max.common.wxvideowindow.guide.WechatChannelConfigDTO;
import com.zendador.max.common.wxvideowindow.guide.WxAuth;
import com.zendador.max.wxapi.BindWechatHelper;

public final class GuideAuthHandler {
    public static final GuideAuthHandler INSTANCE;
    /**
     * Set by showAuthDialog to the newest dialog, which is null if the builder returned none;
     * dismissDialog closes only this one.
     */
    public static GuideDialog currentDialog;
    /**
     * Refreshed from StateHolder at the start of every dispatchGuide call.
     */
    public static WechatChannelConfigDTO channelConfig;

    public static final void performAuth(GuideAuthHandler handler, Context context, WxAuth wxAuth) {
        handler.handleAction(context, wxAuth);
    }

    /**
     * Reads the action name from doAction and runs the matching branch. It then always dismisses
     * the current dialog, even when doAction or the name is null or matches no branch.
     */
    public final void handleAction(Context context, WxAuth wxAuth) {
        DoAction doAction = wxAuth.getDoAction();
        if (doAction != null) {
            String action = doAction.getAction();
            if (action != null) {
                // The switch picks a case by the string's hash, and each case's equals check
                // confirms the exact name before acting.
                switch(action.hashCode()) {
                    case 546220714:
                        // "launchMini" is recognised but has no handler here
                        action.equals("launchMini");
                        break;
                    case 991277311:
                        if (action.equals("bindWeixin")) {
                            // NoOpAction is the completion callback, so nothing more happens after
                            // registration.
                            new BindWechatHelper(context).register(NoOpAction.INSTANCE);
                        }
                        break;
                    case 1862666772:
                        if (action.equals("navigation")) {
                            Navigator2 navigator = Navigator2.instance;
                            Params params = doAction.getParams();
                            String targetKey = params != null ? params.getTargetKey() : null;
                            // A missing params or targetKey becomes an empty string rather than
                            // null.
                            if (targetKey == null) {
                                targetKey = "";
                            }

                            Navigator2.navigate$default(navigator, context, targetKey, null, 0, 0, 0, 0, 124, null);
                        }
                        break;
                }
            }
        }

        this.dismissDialog();
    }

    public final void loadChannelConfig() {
        channelConfig = StateHolder.INSTANCE.getChannelConfig();
    }

    public static void dispatchGuide(Context context, GuideCode code) {
        INSTANCE.loadChannelConfig();
        // Only WECHAT_CHANNEL_AUTH shows a dialog; every other code does nothing.
        switch(code) {
            case WECHAT_CHANNEL_AUTH:
                WechatChannelConfigDTO config = channelConfig;
                WxAuth wxAuth;
                if (config != null) {
                    WxAuth commerceAuth = config.getWxCommerceAuth();
                    if (commerceAuth != null) {
                        wxAuth = commerceAuth;
                        INSTANCE.showAuthDialog(context, wxAuth);
                        return;
                    }
                }

                // With no config or no commerce auth, the dialog is still shown, just with no
                // image, aspect ratio or action.
                wxAuth = (WxAuth)null;
                INSTANCE.showAuthDialog(context, wxAuth);
                return;
            default:
        }
    }

    public final void dismissDialog() {
        if (currentDialog != null) {
            Dialog dialog = currentDialog;
            dialog.dismiss();
        }

    }

    /**
     * The image URI, aspect ratio and action each fall back to null when wxAuth or the nested
     * value is missing. The action callback is still attached, and AuthActionLambda ignores it
     * when wxAuth is null.
     */
    public final void showAuthDialog(final Context context, final WxAuth wxAuth) {
        GuideDialog.GuideDialogBuilder builder = new GuideDialog.GuideDialogBuilder(context);
        String action = null;
        Image image;
        String imageUri;
        if (wxAuth != null && (image = wxAuth.getImage()) != null) {
            imageUri = image.getImageUri();
        } else {
            imageUri = null;
        }
        GuideDialog.GuideDialogBuilder withImage = builder.setImageUri(imageUri);
        Image ratioImage;
        Float aspectRatio;
        if (wxAuth != null && (ratioImage = wxAuth.getImage()) != null) {
            aspectRatio = ratioImage.getAspectRatio();
        } else {
            aspectRatio = null;
        }
        GuideDialog.GuideDialogBuilder withRatio = withImage.setAspectRatio(aspectRatio);
        if (wxAuth != null) {
            DoAction doAction = wxAuth.getDoAction();
            if (doAction != null) {
                action = doAction.getAction();
            }
        }
        GuideDialog dialog = withRatio.setAction(action, new AuthActionLambda(wxAuth, context)).build();
        // Replaces any earlier reference without dismissing that dialog.
        currentDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    static {
        GuideAuthHandler handler = new GuideAuthHandler();
        INSTANCE = handler;
    }
}
