/*
 * A notice dialog content view that shows either a list of text lines or a single message, and
 * reports to a ResultCallback when the confirm button is clicked. setContent switches it to list
 * mode by hiding the message and handing the lines to ContentListAdapter. onClick checks which of
 * the two is visible to decide what result to pass. It reaches the owning EditNoticeDialog through
 * getDialog, so setDialog must be called before a confirm click can fire the callback.
 */
package com.zendador.max.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.widget.databinding.IgItemEditNoticeTextBinding;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.EditNoticeDialog;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

public final class AGEditNoticeDialogView extends LinearLayout implements View.OnClickListener {

    public final TextView titleView;

    public final TextView messageView;

    public final RecyclerView contentList;

    public final TextView confirmButton;

    public EditNoticeDialog dialog;

    /**
     * Receives the confirm result; while it is null, confirm clicks do nothing.
     */
    public ResultCallback resultListener;

    public ContentListAdapter contentAdapter;

    public AGEditNoticeDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AGEditNoticeDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds3.ig_view_edit_notice_dialog, this, true);
        titleView = findViewById(ResourceIdsThree.dialog_title);
        messageView = findViewById(ResourceIdsThree.dialog_message);
        contentList = findViewById(ResourceIdsThree.content_list);
        confirmButton = findViewById(ResourceIdsThree.dialog_confirm_btn);
        confirmButton.setOnClickListener(this);
        // Runs after contentList is looked up, because setupContentList needs the RecyclerView.
        setupContentList();
    }

    public void setupContentList() {
        contentAdapter = new ContentListAdapter();
        contentList.setAdapter(contentAdapter);
        contentList.addItemDecoration(
                new AGDecoration.DecorationBuilder().size(DensityUtils.dp(12)).build()
        );
    }

    /**
     * The callback replaces any earlier one, and the text is shown as given even when empty, so
     * this button is never hidden here.
     */
    public void setConfirmButton(CharSequence text, ResultCallback callback) {
        confirmButton.setText(text);
        resultListener = callback;
    }

    public EditNoticeDialog getDialog() {
        EditNoticeDialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Throws: the dialog has to be set before it is read
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return null;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == ResourceIdsThree.dialog_confirm_btn) {
            // In list mode the result is always null, since there is no single entered text to
            // report.
            if (contentList.getVisibility() == View.VISIBLE) {
                if (resultListener != null) {
                    resultListener.onResult(getDialog(), DialogInterface.BUTTON_POSITIVE, null);
                }
            } else {
                // In message mode the callback needs non-empty message text; an empty message
                // makes the click do nothing.
                if (messageView.getText().length() > 0 && resultListener != null) {
                    resultListener.onResult(getDialog(), DialogInterface.BUTTON_POSITIVE, messageView.getText());
                }
            }
        }
    }

    public void setDialog(EditNoticeDialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(List<? extends CharSequence> data) {
        // Hiding the message and showing the list flips onClick into list mode, so later confirms
        // pass a null result.
        messageView.setVisibility(View.GONE);
        contentList.setVisibility(View.VISIBLE);
        if (contentAdapter != null) {
            contentAdapter.setList(data);
        }
    }

    /**
     * Called with the dialog, DialogInterface.BUTTON_POSITIVE and either the message text or null.
     */
    public interface ResultCallback {

        void onResult(DialogInterface dialog, int which, CharSequence result);
    }

    /**
     * Binds each CharSequence of the content list into one row inflated from
     * ig_item_edit_notice_text.
     */
    public static final class ContentListAdapter extends BaseQuickAdapter<CharSequence, ContentListAdapter.ContentListHolder> {

        public ContentListAdapter() {
            super(LayoutIds3.ig_item_edit_notice_text);
        }

        @Override
        public void convert(ContentListHolder holder, CharSequence text) {
            // Called per row by the adapter; the holder's binding was made when the holder was
            // created, so binding a row only sets its text.
            holder.getItemBinding().textView.setText(text);
        }

        public final class ContentListHolder extends BaseViewHolder {

            public final IgItemEditNoticeTextBinding binding;

            public ContentListHolder(View view) {
                super(view);
                // Binding the row view once here avoids looking up textView each time a row is
                // rebound.
                binding = IgItemEditNoticeTextBinding.bind(view);
            }

            public IgItemEditNoticeTextBinding getItemBinding() {
                return binding;
            }
        }
    }
}
