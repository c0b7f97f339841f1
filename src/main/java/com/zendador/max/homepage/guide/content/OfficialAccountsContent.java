/*
 * A guide-dialog content view that inflates its layout into itself and is then driven through the
 * GuideDialogContent methods. setData fills the two text views and the image from a GuideModel.
 * setAction shows or hides the action button and sends its clicks to the caller's callback.
 * setOnDismissCallback wires the close image. The binding field is set after the FrameLayout super
 * constructor returns and before initViews runs.
 */
package com.zendador.max.homepage.guide.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zendador.max.homepage.databinding.HomeDialogOfficalAccountsBinding;
import com.zendador.max.homepage.guide.model.DoAction;
import com.zendador.max.homepage.guide.model.GuideModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.GuideDialogContent;
import unnamed.ImageLoader2;
import unnamed.ResultProducer;
import unnamed.StringUtils2;
import kotlin.Unit;

public final class OfficialAccountsContent extends FrameLayout implements GuideDialogContent {
    /**
     * Inflating with this as the parent and attach true makes the layout's root a child of this
     * FrameLayout. getContext() is already valid because the super constructor has run.
     */
    public final HomeDialogOfficalAccountsBinding binding = HomeDialogOfficalAccountsBinding.inflate(LayoutInflater.from(getContext()), this, true);

    // Default-arguments constructor: bit 2 of the mask leaves out attrs.
    public OfficialAccountsContent(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public void setAction(DoAction action, Function1<? super DoAction, Unit> callback) {
        String actionName = action == null ? null : action.getAction();
        // The button is hidden when there is no action, no action name, or a name
        // StringUtils2.isBlank accepts.
        binding.button.setVisibility(actionName == null || StringUtils2.isBlank(actionName) ? GONE : VISIBLE);
        // Text and listener are set only when the button is visible.
        if (binding.button.getVisibility() == VISIBLE) {
            // A missing button label shows as empty text.
            binding.button.setText(action == null || action.getActionBtn() == null ? "" : action.getActionBtn());
            binding.button.setOnClickListener(view -> {
                // The action passed is the one captured by this setAction call; with a null
                // callback a click does nothing.
                if (callback != null) {
                    callback.invoke(action);
                }
            });
        }
    }

    @Override
    public void setData(GuideModel data) {
        // Null data leaves whatever the views already show.
        if (data != null) {
            binding.textView2.setText(data.getTitle());
            binding.textView.setText(data.getDesc());
            // The image's own aspect ratio is used when present, otherwise 0.71; for example, a
            // ratio of 1.5 gives 1.5, and no image gives 0.71.
            binding.imgView.setAspectRatio(data.getImage() != null && data.getImage().getAspectRatio() != null ? data.getImage().getAspectRatio() : Float.valueOf(0.71f));
            ImageLoader2.DefaultImpls.loadResource(binding.imgView, data.getImage() == null ? null : data.getImage().getImageUri(),0,0,null,false, 30,null);

        }
    }

    @Override
    public void setOnDismissCallback(ResultProducer<Unit> callback) {
        // Each call replaces the close image's listener, so only the latest callback runs on a
        // click.
        binding.imageView.setOnClickListener(view -> {
            callback.invoke();
        });
    }

    public OfficialAccountsContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews has an empty body, so construction ends once the layout is inflated.
        initViews();
    }

    public final void initViews() {

    }
}
