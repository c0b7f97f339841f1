/*
 * Lists public promotion materials in a single vertical column with no check boxes.
 * FACTORY.newInstance passes the materials in, initView builds the adapter and click listener, and
 * initData hands the materials to the adapter once it exists. Tapping a row opens the material's
 * target key through Navigator2 and tracks an article check. This fragment never adds to the
 * selection, so fetchMaterials returns getAllMaterials as it stands and submitMaterials has
 * nothing to reset.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsFragmentPromoteMaterialListBinding;
import com.zendador.max.goods.detail.adapter.PromoteMaterialPublicAdapter;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.GoodsDetailTracker;
import unnamed.Navigator2;

public final class PromoteMaterialPublicFragment extends PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> {
    public static final PublicFragmentFactory FACTORY = new PublicFragmentFactory(null);
    /**
     * Null until initView runs; onItemClick and initData treat null as no data.
     */
    public PromoteMaterialPublicAdapter publicAdapter;

    public static final class PublicFragmentFactory {
        public PublicFragmentFactory() {
        }

        public PublicFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets the materials before the fragment is shown, so that initData can later pass them to
         * the adapter.
         */
        public final PromoteMaterialBaseFragment<?> newInstance(List<GoodsPromotionMaterial> materials) {
            PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> promoteMaterialPublicFragment = new PromoteMaterialPublicFragment();
            promoteMaterialPublicFragment.setMaterials(materials);
            return promoteMaterialPublicFragment;
        }
    }

    @Override
    public GoodsFragmentPromoteMaterialListBinding initViewBinding() {
        return GoodsFragmentPromoteMaterialListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        this.publicAdapter = new PromoteMaterialPublicAdapter();
        getViewBinding().recyclerView.setAdapter(this.publicAdapter);
        // One material per row; the decoration below leaves 12dp between rows and 20dp at the
        // edges, converted to pixels.
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        AGDecoration agDecoration = new AGDecoration.DecorationBuilder().itemSpacing(DensityUtils.dp2px(12)).edgeSpacing(DensityUtils.dp2px(20)).headerSpacing(0).build();
        getViewBinding().recyclerView.addItemDecoration(agDecoration);
        PromoteMaterialPublicAdapter promoteMaterialPublicAdapter = this.publicAdapter;
        if (promoteMaterialPublicAdapter == null) {
            return;
        }
        promoteMaterialPublicAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    // Opens the material's target, if it has one, and tracks the click
    public static final void onItemClick(PromoteMaterialPublicFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        GoodsPromotionMaterial data;
        PromoteMaterialPublicAdapter promoteMaterialPublicAdapter = fragment.publicAdapter;
        // Looks up the row in the adapter's current data by position; a null adapter gives no
        // material, and the tap is ignored.
        List list = promoteMaterialPublicAdapter == null ? null : promoteMaterialPublicAdapter.getData();
        if (list != null) {
            data = (GoodsPromotionMaterial) list.get(position);
        } else {
            data = null;
        }
        GoodsPromotionMaterial material = data;
        if (material != null) {
            GoodsPromotionMaterial it = material;
            // Rows with a null or empty target key are skipped, so neither navigation nor tracking
            // happens for them.
            if (!(it.getTargetKey() == null || it.getTargetKey().length() == 0)) {
                Navigator2.navigate$default(Navigator2.INSTANCE, fragment.requireContext(), it.getTargetKey(), null, 0, 0, 0, 0, 124, null);
                // Tracks with the material url, not the target key that was opened.
                GoodsDetailTracker.INSTANCE.trackArticleCheck(false, it.getMaterialUrl());
            }
        }
    }

    @Override
    public void initData() {
        PromoteMaterialPublicAdapter promoteMaterialPublicAdapter = this.publicAdapter;
        if (promoteMaterialPublicAdapter != null) {
            promoteMaterialPublicAdapter.setList(getMaterials());
        }
    }

    @Override
    public List<GoodsPromotionMaterial> fetchMaterials() {
        // Returns getAllMaterials unchanged, since no code in this fragment adds to it.
        return getAllMaterials();
    }

    @Override
    public void submitMaterials() {
    }
}
