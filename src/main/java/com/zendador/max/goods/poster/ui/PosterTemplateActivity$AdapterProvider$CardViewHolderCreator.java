/*
 * A stateless one-argument function that builds a PosterTemplateCardVH for a given parent
 * ViewGroup. PosterTemplateActivity registers the shared INSTANCE with its adapter for
 * PosterTemplate items.
 */
package com.zendador.max.goods.poster.ui;

import android.view.ViewGroup;

import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.max.goods.poster.ui.vh.PosterTemplateCardVH;
import com.zendador.mobile.adapter.BindingViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PosterTemplateActivity$AdapterProvider$CardViewHolderCreator
        extends Lambda<BindingViewHolder<PosterToolsModel.PosterTemplate>>
        implements Function1<ViewGroup, BindingViewHolder<PosterToolsModel.PosterTemplate>> {
    public static final PosterTemplateActivity$AdapterProvider$CardViewHolderCreator INSTANCE = new PosterTemplateActivity$AdapterProvider$CardViewHolderCreator();
    
    public PosterTemplateActivity$AdapterProvider$CardViewHolderCreator() {
        // The 1 is the function's arity, matching Function1.
        super(1);
    }
    
    @Override
    public final BindingViewHolder<PosterToolsModel.PosterTemplate> invoke(ViewGroup it) {
        // Each call returns a new holder built against the given parent.
        return new PosterTemplateCardVH(it);
    }
}
