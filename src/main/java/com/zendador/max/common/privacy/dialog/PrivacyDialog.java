/*
 * Shows a consent dialog that cannot be cancelled. Its body text turns two phrases into links to
 * web pages, and its two buttons record the user's choice. onCreateDialog inflates the layout and
 * fills the body through buildPolicyText. It wires agree and reject to static handlers that
 * dismiss the dialog and store true or false in PrivacyPreferences. Each link opens
 * AndroidWebViewActivity with a "url" extra. Instances come from Companion.newInstance, which
 * attaches an empty argument bundle.
 */
package com.zendador.max.common.privacy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zendador.max.common.webview.view.AndroidWebViewActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.LayoutIds;
import unnamed.MessageIds;
import unnamed.PrivacyPreferences;
import unnamed.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Attaches a clickable span covering exactly each label, at the label's first occurrence in
     * the content string. indexOf returns -1 when a label is absent, so the content resource is
     * expected to contain both labels.
     */
    public final SpannableStringBuilder buildPolicyText(int textRes) {
        String policyLabel = getString(MessageIds.PRIVACY_POLICY_LABEL);
        String agreementLabel = getString(MessageIds.USER_AGREEMENT_LABEL);
        String content = getString(textRes);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        int policyStart = content.indexOf(policyLabel);
        int agreementStart = content.indexOf(agreementLabel);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            @AutoTrackInstrumented
            public void onClick(View view) {
                AutoTrackHelper.trackViewOnClick(view);
                // AndroidWebViewActivity reads the page address from the "url" extra.
                // startActivity runs only while getActivity() is non-null, i.e. while the fragment
                // is attached.
                Intent intent = new Intent(PrivacyDialog.this.getActivity(), AndroidWebViewActivity.class);
                intent.putExtra("url", "https://app.example/h5/main/argument/privacy-policy");
                Activity activity = PrivacyDialog.this.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                // Keeps the base link styling, then recolours the text and drops the underline, so
                // links show as coloured plain text.
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#1989FA"));
                textPaint.setUnderlineText(false);
            }
        }, policyStart, policyLabel.length() + policyStart, 33);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            @AutoTrackInstrumented
            public void onClick(View view) {
                AutoTrackHelper.trackViewOnClick(view);
                Intent intent = new Intent(PrivacyDialog.this.getActivity(), AndroidWebViewActivity.class);
                intent.putExtra("url", "https://app.example/h5/main/argument/user-service-protocol");
                Activity activity = PrivacyDialog.this.getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#1989FA"));
                textPaint.setUnderlineText(false);
            }
        }, agreementStart, agreementLabel.length() + agreementStart, 33);
        return spannableStringBuilder;
    }

    /**
     * Dismisses and records consent as true. onRejectClick mirrors this with false, so either
     * button both closes the dialog and stores a decision.
     */
    public static final void onAgreeClick(PrivacyDialog dialog, View view) {
        dialog.dismiss();
        PrivacyPreferences.INSTANCE.setPrivacyAgreed(dialog.requireContext(), true);
    }

    public static final void onRejectClick(PrivacyDialog dialog, View view) {
        dialog.dismiss();
        PrivacyPreferences.INSTANCE.setPrivacyAgreed(dialog.requireContext(), false);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // Cancelling is disabled here on the fragment and again on the Dialog itself. Back presses
        // and outside touches cannot close it, so only the two buttons do.
        setCancelable(false);
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(LayoutIds.PRIVACY_DIALOG);
        TextView agreeView = (TextView) dialog.findViewById(ViewIds.AGREE_BUTTON);
        agreeView.setText(getString(MessageIds.AGREE_LABEL));
        TextView rejectView = (TextView) dialog.findViewById(ViewIds.REJECT_BUTTON);
        TextView contentView = (TextView) dialog.findViewById(ViewIds.CONTENT_TEXT);
        contentView.setText(buildPolicyText(MessageIds.PRIVACY_CONTENT));
        agreeView.setOnClickListener(view -> onAgreeClick(this, view));
        rejectView.setOnClickListener(view -> onRejectClick(this, view));
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the links
        // are drawn but do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A ColorDrawable of colour 0 is fully transparent, so the dialog's default window
            // background is not drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses an empty arguments bundle; the dialog reads no arguments.
         */
        public final PrivacyDialog newInstance() {
            Bundle bundle = new Bundle();
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.setArguments(bundle);
            return privacyDialog;
        }
    }
}
