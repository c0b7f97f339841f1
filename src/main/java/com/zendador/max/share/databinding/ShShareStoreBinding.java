/*
 * Binds the sh_share_store layout to typed references for a banner, a logo, two dividers and the
 * name, price, sold and shop texts. inflate and inflateAndAttach produce the view tree from
 * LayoutIds2 and hand its root to bind. bind fetches fourteen children by ViewIds4 id in a fixed
 * order and throws a NullPointerException naming the first id not found. Once all are present, the
 * constructor keeps the ConstraintLayout root and ten of those children in final fields, and
 * getRoot returns the root.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class ShShareStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    /**
     * Both bannerImage and logoImage are YzImgView; a plain ImageView under either id would make
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final YzImgView bannerImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final YzImgView logoImage;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView soldText;

    @NonNull
    public final AppCompatTextView shopText;

    /**
     * Argument order follows bind's lookups. spaceStart and spaceEnd arrive as view and view2 and
     * are not stored, so the divider fields come from the third and fourth View arguments.
     * summaryText and tagText are likewise passed in but not kept.
     */
    public ShShareStoreBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull YzImgView yzImgView, @NonNull ConstraintLayout constraintLayout3, @NonNull YzImgView yzImgView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootLayout = constraintLayout;
        this.bannerLayout = constraintLayout2;
        this.bannerImage = yzImgView;
        this.infoLayout = constraintLayout3;
        this.logoImage = yzImgView2;
        // view3 is the divider1 lookup; taking view or view2 here would bind a spacer instead.
        this.divider1 = view3;
        this.divider2 = view4;
        this.nameText = textView;
        this.priceText = appCompatTextView;
        this.soldText = appCompatTextView2;
        this.shopText = appCompatTextView3;
    }

    @NonNull
    public static ShShareStoreBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds2.sh_share_store, viewGroup, false);
        // Attaching precedes bind, so if bind throws, the inflated tree remains a child of the
        // parent. A null parent with attachToParent true throws here.
        if (attachToParent) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ShShareStoreBinding bind(@NonNull View view) {
        // i always names the lookup in progress. If everything up to logoImage exists but
        // spaceStart does not, i is ViewIds4.spaceStart at the throw and the message reports that
        // resource.
        int i = ViewIds4.bannerLayout;

        // findChildViewById searches the root's descendants and returns null on a miss, which
        // sends control straight to the throw.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);

        if (constraintLayout != null) {
            i = ViewIds4.bannerImage;

            YzImgView yzImgView = ViewBindings.findChildViewById(view, i);

            if (yzImgView != null) {
                i = ViewIds4.infoLayout;

                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);

                if (constraintLayout2 != null) {
                    i = ViewIds4.logoImage;

                    YzImgView yzImgView2 = ViewBindings.findChildViewById(view, i);

                    if (yzImgView2 != null) {
                        // The spacer and divider views are fetched as plain View, so any view
                        // class satisfies these four checks.
                        i = ViewIds4.spaceStart;

                        View spaceStart = ViewBindings.findChildViewById(view, i);

                        if (spaceStart != null) {
                            i = ViewIds4.spaceEnd;

                            View spaceEnd = ViewBindings.findChildViewById(view, i);

                            if (spaceEnd != null) {
                                i = ViewIds4.divider1;

                                View divider1 = ViewBindings.findChildViewById(view, i);

                                if (divider1 != null) {
                                    i = ViewIds4.divider2;

                                    View divider2 = ViewBindings.findChildViewById(view, i);

                                    if (divider2 != null) {
                                        i = ViewIds4.nameText;

                                        TextView textView = ViewBindings.findChildViewById(view, i);

                                        if (textView != null) {
                                            i = ViewIds4.summaryText;

                                            TextView textView2 = ViewBindings.findChildViewById(view, i);

                                            if (textView2 != null) {
                                                i = ViewIds4.tagText;

                                                TextView textView3 = ViewBindings.findChildViewById(view, i);

                                                if (textView3 != null) {
                                                    i = ViewIds4.priceText;

                                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);

                                                    if (appCompatTextView != null) {
                                                        i = ViewIds4.soldText;

                                                        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i);

                                                        if (appCompatTextView2 != null) {
                                                            i = ViewIds4.shopText;

                                                            AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, i);

                                                            if (appCompatTextView3 != null) {
                                                                // All fourteen children were found. The root is cast
                                                                // to ConstraintLayout here, and a root of a
                                                                // different class fails with ClassCastException.
                                                                return new ShShareStoreBinding((ConstraintLayout) view, constraintLayout, yzImgView, constraintLayout2, yzImgView2, spaceStart, spaceEnd, divider1, divider2, textView, textView2, textView3, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName renders the failing id as a package:type/entry string; only the first
        // missing view is reported.
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ShShareStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the root is inflated without parent layout params and comes
        // back unattached.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
