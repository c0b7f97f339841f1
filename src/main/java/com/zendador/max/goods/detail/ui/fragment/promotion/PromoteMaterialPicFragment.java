/*
 * Shows promotion pictures in a three-column grid whose check boxes add or remove materials in the
 * shared selection and post an OnCheckMaterialEvent after every change. FACTORY.newInstance hands
 * the material list to a new fragment. initView builds the adapter and its listeners. initData
 * fills the grid and builds one preview entry per material in the same order, so a tapped position
 * indexes its matching entry. initView has to run first, because initData fills the grid only when
 * picAdapter is set. submitMaterials resets the check boxes and empties the selection, and
 * fetchMaterials returns that selection.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import kotlin.Pair;

import unnamed.AppEventBus;

import kotlin.TuplesKt;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.data.GuangPreviewTrack;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsFragmentPromoteMaterialListBinding;
import com.zendador.max.goods.detail.adapter.PromoteMaterialCheckPicAdapter;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionMaterial;
import com.zendador.max.goods.detail.data.event.OnCheckMaterialEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import unnamed.DensityUtils;
import unnamed.GoodsDetailTracker;

public final class PromoteMaterialPicFragment extends PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> {
    /**
     * The single shared factory; its constructor ignores the marker argument and just delegates.
     */
    public static final PicFragmentFactory FACTORY = new PicFragmentFactory(null);
    /**
     * Null until initView creates it, which is why initData and submitMaterials check it before
     * use.
     */
    public PromoteMaterialCheckPicAdapter picAdapter;
    /**
     * Filled by initData with one entry per material in list order and read by onItemClick to open
     * the previewer.
     */
    public ArrayList<GuangPreviewEntry> previewEntries = new ArrayList<>();

    public static final class PicFragmentFactory {
        public PicFragmentFactory() {
        }

        public PicFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the materials on the fragment before it is attached, so initData can read them
         * later when it fills the grid.
         */
        public final PromoteMaterialBaseFragment<?> newInstance(List<GoodsPromotionMaterial> materials) {
            PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> promoteMaterialPicFragment = new PromoteMaterialPicFragment();
            promoteMaterialPicFragment.setMaterials(materials);
            return promoteMaterialPicFragment;
        }
    }

    @Override
    public GoodsFragmentPromoteMaterialListBinding initViewBinding() {
        return GoodsFragmentPromoteMaterialListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        this.picAdapter = new PromoteMaterialCheckPicAdapter();
        getViewBinding().recyclerView.setAdapter(this.picAdapter);
        // Three pictures per row.
        getViewBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Spacing is converted from dp to pixels: 9dp between cells, 20dp on the outer edges and
        // no extra header gap.
        AGDecoration agDecoration = new AGDecoration.DecorationBuilder().itemSpacing(DensityUtils.dp2px(9)).edgeSpacing(DensityUtils.dp2px(20)).headerSpacing(0).build();
        getViewBinding().recyclerView.addItemDecoration(agDecoration);
        PromoteMaterialCheckPicAdapter promoteMaterialCheckPicAdapter = this.picAdapter;
        if (promoteMaterialCheckPicAdapter == null) {
            return;
        }
        promoteMaterialCheckPicAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        // Keeps the selected materials in sync with the check boxes and announces the change
        promoteMaterialCheckPicAdapter.setCheckListener(new PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener() {
            @Override
            public void onCheckedChanged(GoodsPromotionMaterial material, boolean checked) {
                if (checked) {
                    PromoteMaterialPicFragment.this.getAllMaterials().add(material);
                } else {
                    PromoteMaterialPicFragment.this.getAllMaterials().remove(material);
                }
                // Posts the whole current selection after each toggle, with 1 as the first
                // argument, where the video fragment posts 0.
                AppEventBus.INSTANCE.post(new OnCheckMaterialEvent(1, PromoteMaterialPicFragment.this.getAllMaterials()));
            }
        });
    }

    public static final void onItemClick(PromoteMaterialPicFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes every preview entry and uses the tapped position as the start index, so the
        // viewer can move on to the other pictures.
        GuangPreviewActivity.Companion.start(fragment.requireContext(), fragment.previewEntries, GuangPreviewActivity.HORIZONTAL, position, true, true, 1, null, null);
        // The play is tracked with the url of the first preview entry, whatever position was
        // tapped; Kotlin's first() throws NoSuchElementException on an empty list.
        GoodsDetailTracker.trackMaterialPlay$default(GoodsDetailTracker.INSTANCE, false, false, CollectionsKt.first(fragment.previewEntries).getUrl(), 1, null);
    }

    @Override
    public void initData() {
        PromoteMaterialCheckPicAdapter adapter = this.picAdapter;
        if (adapter != null) {
            // Skipped when initView has not created the adapter yet, but the preview entries below
            // are still built.
            adapter.setList(getMaterials());
        }
        // One preview entry per picture, tracked when downloaded from the picker
        Iterable<GoodsPromotionMaterial> materials = getMaterials();
        PromoteMaterialPicFragment fragment = this;
        if (materials != null) {
            for (GoodsPromotionMaterial material : materials) {
                GoodsPromotionMaterial it = material;
                ArrayList<GuangPreviewEntry> entries = fragment.previewEntries;
                // The entry keeps the raw url, which may be null, while the tracking map below
                // gets an empty string in its place.
                String materialUrl = it.getMaterialUrl();
                Pair[] pairs = new Pair[2];
                String imgKey = "img_url";
                String rawImgUrl = it.getMaterialUrl();
                String imgUrl = rawImgUrl;
                if (rawImgUrl == null) {
                    imgUrl = "";
                }
                pairs[0] = TuplesKt.to(imgKey, imgUrl);
                String aliasKey = "goods_alias";
                // The goods alias comes from the tracker's shared params under the key alias; a
                // missing map or key gives an empty string.
                Map<String, String> goodsParams = GoodsDetailTracker.INSTANCE.getSharedParams();
                String alias = "";
                if (goodsParams != null) {
                    String paramAlias = goodsParams.get("alias");
                    if (paramAlias != null) {
                        alias = paramAlias;
                    }
                }
                pairs[1] = TuplesKt.to(aliasKey, alias);
                // Each entry carries a download track with the picker event name, the page name
                // and a two-pair map of img_url and goods_alias.
                entries.add(new GuangPreviewEntry(materialUrl, GuangPreviewEntry.ITEM_PIC, null, null, false, new GuangPreviewTrack(GuangPreviewTrack.TRACK_TYPE_DOWNLOAD, "download_img_from_picker", "PromoteMaterialDetailPage", MapsKt.mapOf(pairs)), true));
            }
        }
    }

    @Override
    public List<GoodsPromotionMaterial> fetchMaterials() {
        // Returns the selection that the check listener set up in initView builds.
        return getAllMaterials();
    }

    @Override
    public void submitMaterials() {
        // Does nothing while the fragment is not attached, leaving both check state and selection
        // unchanged.
        if (isAdded()) {
            PromoteMaterialCheckPicAdapter adapter = this.picAdapter;
            if (adapter != null) {
                // Clears the adapter's checked set and rebinds every row so the boxes show it; no
                // OnCheckMaterialEvent is posted for the emptied selection.
                adapter.checkedItems.clear();
                adapter.notifyDataSetChanged();
            }
            getAllMaterials().clear();
        }
    }
}
