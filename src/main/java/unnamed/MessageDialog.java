/*
 * Builds a message dialog from a layout: bindView looks up the title, message, input, icon, close
 * and button views, then renderDialog fills them from this dialog's fields, skipping views the
 * layout lacks and hiding title or message sections whose text is empty. Buttons are rebuilt on
 * each render, either the built-in confirm, neutral and cancel buttons or up to three extra
 * buttons. Keyed buttons get a ButtonClickListener that routes clicks to the listeners held here,
 * while keyless ones only dismiss. The Companion factories build on create, fill title, message,
 * button titles, icon and optionally listeners, then call show, all under a lock on
 * MessageDialog.class.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.zendador.max.agfont.proxy.FontTextView;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.wantui.dialog.utils.BaseDialog;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import java.util.List;

public class MessageDialog extends BaseDialog {
    public static final Companion Companion = new Companion();
    /**
     * Passed straight to LinearLayout.setOrientation on the button row, as 0 (the default,
     * horizontal) or 1 (vertical); it also decides button order and divider shape.
     */
    public int orientation;
    /**
     * Click listeners for the three built-in keys: a listener returning true keeps the dialog
     * open, and false dismisses it. The cancel listener also handles the close icon.
     */
    public DialogClickListener confirmListener;
    public InputClickListener neutralInputListener;
    public DialogClickListener neutralListener;
    public DialogClickListener cancelListener;
    /**
     * Input listeners are used instead of the click listeners while inputEnabled is true, and they
     * receive the current input text.
     */
    public InputClickListener confirmInputListener;
    public InputClickListener cancelInputListener;
    /**
     * When set, handles every keyed button click in place of all six per-key listeners.
     */
    public OnDialogActionListener itemClickListener;
    /**
     * Shows the input section in renderDialog and switches button clicks to the input listeners.
     */
    public boolean inputEnabled;
    public LinearLayout titleContainer;
    public LinearLayout buttonContainer;
    public TextView titleView;
    public TextView messageView;
    public EditText inputView;
    public ImageView iconView;
    public ImageView closeView;
    public RelativeLayout iconContainer;
    public Drawable iconDrawable;
    public LinearLayout messageContainer;
    public LinearLayout inputContainer;
    public View rootView;
    public AlertDialog dialog;
    /**
     * An empty title hides the title section; an empty message hides the message section.
     */
    public String defaultTitle = "提示";
    public String messageText = "提示信息";
    /**
     * Initial text written into the EditText on render; after that, getInputText reads the view,
     * not this field.
     */
    public String inputText = "";
    public String inputHint = "";
    /**
     * When non-empty, replaces the three built-in buttons; only the first three entries are shown.
     */
    public List<DialogButton> extraButtons = new ArrayList<>();
    public DialogButton confirmButton;
    public DialogButton cancelButton;
    public DialogButton neutralButton;

    /**
     * Confirm starts with a title and the MAJOR type, while cancel and neutral start with empty
     * titles. Because renderDialog skips empty-titled buttons, only confirm shows until the others
     * get titles, as long as no extra buttons are set.
     */
    public MessageDialog() {
        DialogButton.Companion.Builder confirmBuilder = new DialogButton.Companion.Builder().setTitle("确定").setType(ButtonType.MAJOR);
        ButtonKeys keys = ButtonKeys.INSTANCE;
        confirmButton = confirmBuilder.setClickSign(keys.getConfirmKey()).build();
        DialogButton.Companion.Builder cancelBuilder = new DialogButton.Companion.Builder().setTitle("");
        ButtonType minorType = ButtonType.MINOR;
        cancelButton = cancelBuilder.setType(minorType).setClickSign(keys.getCancelKey()).build();
        neutralButton = new DialogButton.Companion.Builder().setTitle("").setType(minorType).setClickSign(keys.getNeutralKey()).build();
    }

    public final InputClickListener getNeutralInputListener() {
        return neutralInputListener;
    }

    /**
     * Same style object as getMessageStyle.
     */
    public TextStyle getDialogHost() {
        return getMessageStyle();
    }

    /**
     * Reads the live EditText once bindView has found it; before that, or when the layout has no
     * input field, it falls back to the stored inputText.
     */
    public final String getInputText() {
        EditText editText = inputView;
        String text;
        if (editText == null) {
            text = inputText;
        } else {
            text = editText.getText().toString();
        }
        return text;
    }

    public final InputClickListener getCancelInputListener() {
        return cancelInputListener;
    }

    public final InputClickListener getConfirmInputListener() {
        return confirmInputListener;
    }

    public final void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    /**
     * Either style may be null, in which case refreshViews leaves that view as the layout styled
     * it.
     */
    public TextStyle titleStyle;
    public TextStyle messageStyle;

    public TextStyle getTitleStyle() {
        return titleStyle;
    }

    public TextStyle getMessageStyle() {
        return messageStyle;
    }

    /**
     * Applies a style's size, colour and weight to the view; a null view or style leaves the
     * view as the layout made it.
     */
    public void bindTextStyle(TextView textView, TextStyle style) {
        if (textView == null || style == null) {
            return;
        }
        // A size of zero or less and a colour of 0 both mean "keep the layout value", so a fully
        // transparent colour is never applied. Bold is always set, so a style with bold false
        // clears fake bold.
        if (style.textSize > 0) {
            textView.setTextSize(style.textSize);
        }
        if (style.textColor != 0) {
            textView.setTextColor(style.textColor);
        }
        textView.getPaint().setFakeBoldText(style.bold);
    }

    /**
     * Runs once the input field holds its text: the cursor goes to the end of it.
     */
    public void onInputBound() {
        // Requires inputView to be non-null; renderDialog only calls it after checking that.
        inputView.setSelection(inputView.getText().length());
    }

    public void refreshViews() {
        bindTextStyle(titleView, getTitleStyle());
        bindTextStyle(messageView, getMessageStyle());
    }

    /**
     * Overridable: renderDialog shows this text, but the show-or-hide decision reads defaultTitle
     * directly.
     */
    public String getTitleText() {
        return defaultTitle;
    }

    /**
     * Pushes the dialog's fields into the bound views, null-checking each because bindView may
     * find no such id in the layout. The steps run as input, title, message, styles, buttons,
     * close icon, then icon.
     */
    public void renderDialog() {
        if (inputEnabled) {
            LinearLayout layout = inputContainer;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout layout = inputContainer;
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        // Text and hint are copied only when both the EditText and its container exist, and the
        // cursor is then moved to the end by onInputBound.
        if (inputText != null) {
            EditText editText = inputView;
            if (editText != null && inputContainer != null) {
                editText.setText(inputText);
                EditText hintView = inputView;
                hintView.setHint(inputHint);
                onInputBound();
            }
        }

        // Without a title view, the title container's visibility is left unchanged.
        if (titleView != null) {
            if (TextUtils.isEmpty(defaultTitle)) {
                LinearLayout layout = titleContainer;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            } else {
                TextView title = titleView;
                if (title != null) {
                    title.setText(getTitleText());
                }
                LinearLayout layout = titleContainer;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }

        TextView message = messageView;
        if (message != null) {
            // Scrolling movement lets a long message scroll inside the TextView, since the line
            // limit is lifted below.
            message.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (TextUtils.isEmpty(messageText)) {
                LinearLayout layout = messageContainer;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            } else {
                LinearLayout layout = messageContainer;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                message.setText(messageText);
            }
            getDialogHost();
            message.setGravity(Gravity.CENTER);
            message.setMaxLines(Integer.MAX_VALUE);
        }

        // rootView is set by bindView, so after binding this always restyles the title and
        // message.
        if (rootView != null || dialog != null) {
            refreshViews();
        }

        LinearLayout container = buttonContainer;
        if (container != null) {
            List buttons = new ArrayList<>();
            // The row is cleared first, so a second render does not duplicate buttons or dividers.
            container.removeAllViews();
            container.setOrientation(orientation);
            if (extraButtons.isEmpty()) {
                // Built-in order puts confirm first when vertical (top) and last when horizontal
                // (right): orientation 1 gives confirm, neutral, cancel, and 0 gives cancel,
                // neutral, confirm.
                if (orientation == 1) {
                    buttons.add(confirmButton);
                    buttons.add(neutralButton);
                    buttons.add(cancelButton);
                } else {
                    buttons.add(cancelButton);
                    buttons.add(neutralButton);
                    buttons.add(confirmButton);
                }
            } else {
                // at most three buttons are shown
                List shownButtons = new ArrayList<>();
                if (extraButtons.size() > 3) {
                    shownButtons.addAll(extraButtons.subList(0, 3));
                } else {
                    shownButtons.addAll(extraButtons);
                }
                // Horizontal rows reverse the extras: extras [A, B, C, D] are cut to [A, B, C] and
                // laid out as C, B, A, so the first extra ends up rightmost.
                if (orientation == 0) {
                    buttons.addAll(CollectionsKt.reversed(shownButtons));
                } else {
                    buttons.addAll(shownButtons);
                }
            }

            int size = buttons.size();
            for (int i = 0; i < size; i++) {
                // A fresh ObjectRef per iteration is handed to this button's listener.
                Ref.ObjectRef itemRef = new Ref.ObjectRef<>();
                itemRef.element = (DialogButton) buttons.get(i);
                // Buttons with an empty title get no view, no divider and no listener.
                if (!TextUtils.isEmpty(((DialogButton) itemRef.element).getDialogBtnTitle())) {
                    Ref.ObjectRef textRef = new Ref.ObjectRef<>();
                    textRef.element = new FontTextView(getActivity());
                    Activity activity = getActivity();
                    // Without an activity, the button is not added at all.
                    if (activity != null) {
                        // A divider goes before every shown button except the first one actually
                        // added. For example, with the cancel and neutral titles empty in a
                        // horizontal row, confirm at i = 2 finds no children and gets no divider.
                        if (i > 0 && container.getChildCount() > 0) {
                            // Vertical rows get a full-width line one pixel high; horizontal rows
                            // get a full-height line one pixel wide.
                            if (orientation == 1) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                View divider = new View(activity);
                                divider.setBackgroundColor(ContextCompat.getColor(activity, ColorResourceIds2.colorRes13));
                                container.addView(divider);
                                divider.setLayoutParams(params);
                            } else {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                                View divider = new View(activity);
                                divider.setBackgroundColor(ContextCompat.getColor(activity, ColorResourceIds2.colorRes13));
                                container.addView(divider);
                                divider.setLayoutParams(params);
                            }
                        }

                        ((TextView) textRef.element).setGravity(Gravity.CENTER);
                        ((TextView) textRef.element).setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(ResourceIdTable.resourceId47));
                        // Only the button type chooses the text colour.
                        if (((DialogButton) itemRef.element).getDialogBtnType() == ButtonType.MAJOR) {
                            ((TextView) textRef.element).setTextColor(ContextCompat.getColor(activity, ColorResourceIds2.colorRes07));
                        } else {
                            ((TextView) textRef.element).setTextColor(ContextCompat.getColor(activity, ColorResourceIds2.colorRes17));
                        }

                        ((TextView) textRef.element).setText(((DialogButton) itemRef.element).getDialogBtnTitle());
                        // View.setBackground exists only from API 16 (JELLY_BEAN); older releases
                        // use the deprecated setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ((TextView) textRef.element).setBackground(ContextCompat.getDrawable(activity, ResourceIdGroupA.drawable122));
                        } else {
                            ((TextView) textRef.element).setBackgroundDrawable(ContextCompat.getDrawable(activity, ResourceIdGroupA.drawable122));
                        }

                        // A button without a key gets a click handler that only dismisses the
                        // dialog.
                        if (!TextUtils.isEmpty(((DialogButton) itemRef.element).getDialogBtnClickSign())) {
                            ((TextView) textRef.element).setOnClickListener(new ButtonClickListener(i, container, textRef, itemRef, this));
                        } else {
                            ((TextView) textRef.element).setOnClickListener(new View.OnClickListener() {
                                @Override
                                @AutoTrackInstrumented
                                public final void onClick(View view) {
                                    AutoTrackHelper.trackViewOnClick(view);
                                    dismissDialog();
                                }
                            });
                        }

                        container.addView((TextView) textRef.element);
                        // Vertical buttons fill the width at a fixed height; horizontal buttons
                        // take weight 1, so the row's free width is split evenly among them.
                        if (orientation == 1) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    activity.getResources().getDimensionPixelSize(ResourceIdTable.buttonHeight));
                            ((TextView) textRef.element).setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    activity.getResources().getDimensionPixelSize(ResourceIdTable.buttonWidth),
                                    activity.getResources().getDimensionPixelSize(ResourceIdTable.buttonHeight));
                            params.weight = 1.0F;
                            ((TextView) textRef.element).setLayoutParams(params);
                        }
                    }
                }
            }
        }

        ImageView close = closeView;
        if (close != null) {
            // The close icon follows the cancel listener's contract, where true keeps the dialog
            // open. It never consults cancelInputListener, even with input enabled.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackInstrumented
                public final void onClick(View view) {
                    AutoTrackHelper.trackViewOnClick(view);
                    if (cancelListener != null) {
                        DialogClickListener listener = cancelListener;
                        if (!listener.onClick(MessageDialog.this, view)) {
                            dismissDialog();
                        }
                    } else {
                        dismissDialog();
                    }
                }
            });
        }

        // The icon section needs both a drawable and an icon view; without them the close icon is
        // hidden too, whatever DialogSettings says.
        if (iconDrawable != null && iconView != null) {
            RelativeLayout layout = iconContainer;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
            ImageView icon = iconView;
            Glide.with(icon.getContext()).load(iconDrawable).into(iconView);
            ImageView image = iconView;
            if (image != null) {
                image.setImageDrawable(iconDrawable);
            }

            // With an icon shown, the close icon's visibility follows the global DialogSettings
            // flag.
            if (DialogSettings.INSTANCE.isCloseButtonEnabled()) {
                ImageView closeImage = closeView;
                if (closeImage != null) {
                    closeImage.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView closeImage = closeView;
                if (closeImage != null) {
                    closeImage.setVisibility(View.GONE);
                }
            }
        } else {
            RelativeLayout layout = iconContainer;
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            ImageView closeImage = closeView;
            if (closeImage != null) {
                closeImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void bindView(View rootView) {
        this.rootView = rootView;
        RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(ViewIds.rootLayout);
        this.titleView = (TextView) rootView.findViewById(ViewIds.titleText);
        this.messageView = (TextView) rootView.findViewById(ViewIds.messageText);
        this.inputView = (EditText) rootView.findViewById(ViewIds.inputEdit);
        this.inputContainer = (LinearLayout) rootView.findViewById(ViewIds.inputLayout);
        ImageView topImage = (ImageView) rootView.findViewById(ViewIds.topImage);
        this.buttonContainer = (LinearLayout) rootView.findViewById(ViewIds.buttonLayout);
        this.iconView = (ImageView) rootView.findViewById(ViewIds.iconImage);
        rootView.findViewById(ViewIds.confirmText);
        rootView.findViewById(ViewIds.cancelText);
        rootView.findViewById(ViewIds.neutralText);
        this.closeView = (ImageView) rootView.findViewById(ViewIds.closeImage);
        this.iconContainer = (RelativeLayout) rootView.findViewById(ViewIds.iconLayout);
        this.messageContainer = (LinearLayout) rootView.findViewById(ViewIds.messageLayout);
        this.titleContainer = (LinearLayout) rootView.findViewById(ViewIds.titleLayout);
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(ViewIds.contentLayout);
        this.renderDialog();
    }

    /**
     * Factory methods all lock MessageDialog.class; the nested calls re-enter the same lock, which
     * Java monitors allow.
     */
    public static final class Companion {

        /**
         * Two buttons plus an icon: the neutral title is passed as null, which becomes empty and
         * is skipped on render.
         */
        public final MessageDialog createWithIcon(FragmentActivity activity, String title, String contentText, String positiveText, String negativeText, Drawable iconDrawable) {
            MessageDialog dialog;
            synchronized (MessageDialog.class) {
                dialog = MessageDialog.Companion.createWithAllText(activity, title, contentText, positiveText, negativeText, null, iconDrawable);
            }
            return dialog;
        }

        /**
         * Fields are filled after create and before show. A null positiveText keeps the default
         * confirm title, while null negative or neutral text becomes an empty title, so that
         * button is not drawn.
         */
        public final MessageDialog createWithAllText(FragmentActivity activity, String title, String contentText, String positiveText, String negativeText, String neutralText, Drawable iconDrawable) {
            MessageDialog dialog;
            synchronized (MessageDialog.class) {
                dialog = MessageDialog.Companion.create(activity);
                dialog.defaultTitle = title;
                if (positiveText != null) {
                    dialog.confirmButton.setDialogBtnTitle(positiveText);
                }
                dialog.messageText = contentText;
                dialog.cancelButton.setDialogBtnTitle(negativeText == null ? "" : negativeText);
                dialog.neutralButton.setDialogBtnTitle(neutralText == null ? "" : neutralText);
                dialog.setIconDrawable(iconDrawable);
                dialog.show();
            }
            return dialog;
        }

        /**
         * Builds the dialog, gives it the activity and attaches the message-dialog layout without
         * showing it; the other factories fill fields and then call show.
         */
        public final MessageDialog create(FragmentActivity activity) {
            MessageDialog dialog;
            synchronized (MessageDialog.class) {
                dialog = new MessageDialog();
                dialog.setActivity(activity);
                dialog.attach(dialog, LayoutIds.messageDialog);
            }
            return dialog;
        }

        /**
         * Single-button form: for example, createWithTitle(a, t, m, null) keeps confirm's default
         * title and leaves cancel and neutral empty, so one button is drawn and there is no icon.
         */
        public final MessageDialog createWithTitle(FragmentActivity activity, String title, String contentText, String btnText) {
            MessageDialog dialog;
            synchronized (MessageDialog.class) {
                dialog = MessageDialog.Companion.createWithIcon(activity, title, contentText, btnText, null, null);
            }
            return dialog;
        }

        /**
         * Same as createWithAllText, but it also installs the three click listeners before show.
         * With input off and no item listener, a null listener leaves that button on the plain
         * dismiss path.
         */
        public final MessageDialog createFull(FragmentActivity activity, String title, String contentText, String positiveText, DialogClickListener positiveListener, String negativeText, DialogClickListener negativeListener, String neutralText, DialogClickListener neutralListener, Drawable iconDrawable) {
            MessageDialog dialog;
            synchronized (MessageDialog.class) {
                dialog = MessageDialog.Companion.create(activity);
                dialog.defaultTitle = title;
                if (positiveText != null) {
                    dialog.confirmButton.setDialogBtnTitle(positiveText);
                }
                dialog.messageText = contentText;
                dialog.cancelButton.setDialogBtnTitle(negativeText == null ? "" : negativeText);
                dialog.neutralButton.setDialogBtnTitle(neutralText == null ? "" : neutralText);
                dialog.setIconDrawable(iconDrawable);
                dialog.confirmListener = positiveListener;
                dialog.cancelListener = negativeListener;
                dialog.neutralListener = neutralListener;
                dialog.show();
            }
            return dialog;
        }

        public Companion() {
        }
    }
}
