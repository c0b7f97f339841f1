/*
 * Binds the sh_share_guangb layout, whose root must be a ConstraintLayout, to typed view
 * references. The static entry points inflate the layout through LayoutIds2 and hand the inflated
 * root to bind. bind looks up twenty-five child views by their ViewIds4 ids in a fixed order and
 * throws at the first one that is absent. When every lookup succeeds, the constructor keeps the
 * root plus eleven of those children in public final fields, and getRoot returns the root to
 * ViewBinding callers. Instances share no state; each call builds a new binding over its own view
 * tree.
 */
package com.zendador.max.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds2;
import unnamed.ViewIds4;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the view
 * tree it was built from; a reinflated view needs a new instance.
 */
public final class ShShareGuangbBinding implements ViewBinding {
    /**
     * Root of the inflated tree: the view passed to bind, cast to ConstraintLayout, and the value
     * getRoot hands back.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView mainImage;

    /**
     * Typed as YzImgView; if the layout places another view class under this id, the assignment in
     * bind fails with a ClassCastException rather than the NullPointerException used for a missing
     * view.
     */
    @NonNull
    public final YzImgView logoImage;

    @NonNull
    public final YzImgView avatarImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView labelText;

    /**
     * priceText, soldText and shopText are the three children that bind requires to be
     * AppCompatTextView rather than plain TextView.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView soldText;

    @NonNull
    public final AppCompatTextView shopText;

    /**
     * Receives the root followed by all twenty-five looked-up children, in bind's lookup order,
     * but assigns only rootLayout and eleven children to fields. The guideline and the other
     * layouts, images, dividers and texts are only checked for presence in bind and are not kept
     * here, so they can be reached later only through findViewById on the root. Argument positions
     * matter: bannerLayout comes from the second argument, infoLayout from the seventh and
     * labelText from the twentieth.
     */
    public ShShareGuangbBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull YzImgView yzImgView, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull YzImgView yzImgView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootLayout = constraintLayout;
        this.bannerLayout = constraintLayout2;
        // Takes constraintLayout6, not constraintLayout3: the contentLayout, bottomLayout and
        // cardLayout arguments (constraintLayout3 to constraintLayout5) and the guideline are
        // skipped.
        this.infoLayout = constraintLayout6;
        this.mainImage = imageView;
        this.logoImage = yzImgView;
        this.avatarImage = yzImgView2;
        this.descText = textView;
        this.tipText = textView2;
        // textView4 matches the labelText lookup; textView3, the hintText lookup, is skipped
        // between tipText and labelText.
        this.labelText = textView4;
        this.priceText = appCompatTextView;
        this.soldText = appCompatTextView2;
        this.shopText = appCompatTextView3;
    }

    /**
     * Inflates a fresh sh_share_guangb tree and binds it. When attachToParent is true the parent
     * must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static ShShareGuangbBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater still builds layout params
        // for the root from the parent, yet returns the inflated root rather than the parent.
        // Attaching manually afterwards keeps the returned view the root that bind expects.
        View inflate = layoutInflater.inflate(LayoutIds2.sh_share_guangb, viewGroup, false);
        // Attaching happens before binding, so if bind then throws for a missing view, the partly
        // bound tree stays in the parent.
        if (attachToParent) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @NonNull
    public static ShShareGuangbBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so when a check fails the exception
        // below reports exactly that id. The ids are tried in the same order as the constructor
        // arguments.
        int i = ViewIds4.bannerLayout;

        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null when nothing carries the id. The generic result is cast to the variable's
        // type on assignment.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);

        // Each nested null check lets control fall through to the throw at the end. For example,
        // if bannerLayout and contentLayout are found but bottomLayout is absent, i equals
        // ViewIds4.bottomLayout when the throw runs, and no later lookup is attempted.
        if (constraintLayout != null) {
            i = ViewIds4.contentLayout;

            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);

            if (constraintLayout2 != null) {
                i = ViewIds4.bottomLayout;

                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, i);

                if (constraintLayout3 != null) {
                    i = ViewIds4.cardLayout;

                    ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, i);

                    if (constraintLayout4 != null) {
                        i = ViewIds4.guideline;

                        Guideline guideline = ViewBindings.findChildViewById(view, i);

                        if (guideline != null) {
                            i = ViewIds4.infoLayout;

                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(view, i);

                            if (constraintLayout5 != null) {
                                i = ViewIds4.mainImage;

                                ImageView imageView = ViewBindings.findChildViewById(view, i);

                                if (imageView != null) {
                                    i = ViewIds4.backgroundImage;

                                    ImageView imageView2 = ViewBindings.findChildViewById(view, i);

                                    if (imageView2 != null) {
                                        i = ViewIds4.logoImage;

                                        YzImgView yzImgView = ViewBindings.findChildViewById(view, i);

                                        if (yzImgView != null) {
                                            i = ViewIds4.arrowImage;

                                            ImageView imageView3 = ViewBindings.findChildViewById(view, i);

                                            if (imageView3 != null) {
                                                i = ViewIds4.badgeImage;

                                                ImageView imageView4 = ViewBindings.findChildViewById(view, i);

                                                if (imageView4 != null) {
                                                    i = ViewIds4.avatarImage;

                                                    YzImgView yzImgView2 = ViewBindings.findChildViewById(view, i);

                                                    if (yzImgView2 != null) {
                                                        i = ViewIds4.topDivider;

                                                        View topDivider = ViewBindings.findChildViewById(view, i);

                                                        if (topDivider != null) {
                                                            i = ViewIds4.divider1;

                                                            View divider1 = ViewBindings.findChildViewById(view, i);

                                                            if (divider1 != null) {
                                                                i = ViewIds4.divider2;

                                                                View divider2 = ViewBindings.findChildViewById(view, i);

                                                                if (divider2 != null) {
                                                                    i = ViewIds4.descText;

                                                                    TextView textView = ViewBindings.findChildViewById(view, i);

                                                                    if (textView != null) {
                                                                        i = ViewIds4.tipText;

                                                                        TextView textView2 = ViewBindings.findChildViewById(view, i);

                                                                        if (textView2 != null) {
                                                                            i = ViewIds4.hintText;

                                                                            TextView textView3 = ViewBindings.findChildViewById(view, i);

                                                                            if (textView3 != null) {
                                                                                i = ViewIds4.labelText;

                                                                                TextView textView4 = ViewBindings.findChildViewById(view, i);

                                                                                if (textView4 != null) {
                                                                                    i = ViewIds4.subtitleText;

                                                                                    TextView textView5 = ViewBindings.findChildViewById(view, i);

                                                                                    if (textView5 != null) {
                                                                                        i = ViewIds4.priceText;

                                                                                        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);

                                                                                        if (appCompatTextView != null) {
                                                                                            i = ViewIds4.soldText;

                                                                                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i);

                                                                                            if (appCompatTextView2 != null) {
                                                                                                i = ViewIds4.unitText;

                                                                                                TextView textView6 = ViewBindings.findChildViewById(view, i);

                                                                                                if (textView6 != null) {
                                                                                                    i = ViewIds4.symbolText;

                                                                                                    TextView textView7 = ViewBindings.findChildViewById(view, i);

                                                                                                    if (textView7 != null) {
                                                                                                        i = ViewIds4.shopText;

                                                                                                        AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, i);

                                                                                                        if (appCompatTextView3 != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. The cast of view to ConstraintLayout
                                                                                                            // happens here, so a root of another class fails
                                                                                                            // with ClassCastException after all children were
                                                                                                            // found.
                                                                                                            return new ShShareGuangbBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, guideline, constraintLayout5, imageView, imageView2, yzImgView, imageView3, imageView4, yzImgView2, topDivider, divider1, divider2, textView, textView2, textView3, textView4, textView5, appCompatTextView, appCompatTextView2, textView6, textView7, appCompatTextView3);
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

        // Resources.getResourceName turns the failed id into a package:type/entry string for the
        // message. Only the first missing view is named; later ones surface only once it exists.
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
     * view is left unattached; the caller must add it somewhere itself.
     */
    @NonNull
    public static ShShareGuangbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    /**
     * Returns the same rootLayout instance on every call.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
