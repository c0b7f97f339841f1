/*
 * Shows promotion videos in a vertical list whose check boxes add or remove materials in the
 * selection and post an OnCheckMaterialEvent after each change. initData fills the list and builds
 * one preview entry per material in the same order, preferring the transcoded url, so a tap
 * position indexes the matching entry. A tap previews only that one video. initView has to run
 * before initData, because the list is filled only once videoAdapter exists. submitMaterials
 * resets the check marks and the selection, and fetchMaterials returns the selection.
 */
package com.zendador.max.goods.detail.ui.fragment.promotion;

import kotlin.Pair;

import unnamed.AppEventBus;

import kotlin.TuplesKt;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.data.GuangPreviewTrack;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.goods.databinding.GoodsFragmentPromoteMaterialListBinding;
import com.zendador.max.goods.detail.adapter.PromoteMaterialCheckPicAdapter;
import com.zendador.max.goods.detail.adapter.PromoteMaterialCheckVideoAdapter;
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

public final class PromoteMaterialVideoFragment extends PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> {
    public static final VideoFragmentFactory FACTORY = new VideoFragmentFactory(null);
    /**
     * Null until initView runs; initData and submitMaterials skip the adapter work while it is
     * null.
     */
    public PromoteMaterialCheckVideoAdapter videoAdapter;
    /**
     * Holds one entry per material in adapter order, built by initData; onItemClick picks one by
     * its position.
     */
    public ArrayList<GuangPreviewEntry> previewEntries = new ArrayList<>();

    public static final class VideoFragmentFactory {
        public VideoFragmentFactory() {
        }

        public VideoFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the materials on the new fragment for initData to read later.
         */
        public final PromoteMaterialBaseFragment<?> newInstance(List<GoodsPromotionMaterial> materials) {
            PromoteMaterialBaseFragment<GoodsFragmentPromoteMaterialListBinding> promoteMaterialVideoFragment = new PromoteMaterialVideoFragment();
            promoteMaterialVideoFragment.setMaterials(materials);
            return promoteMaterialVideoFragment;
        }
    }

    @Override
    public GoodsFragmentPromoteMaterialListBinding initViewBinding() {
        return GoodsFragmentPromoteMaterialListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        this.videoAdapter = new PromoteMaterialCheckVideoAdapter();
        getViewBinding().recyclerView.setAdapter(this.videoAdapter);
        // One video per row; the decoration adds 12dp between rows and 20dp at the edges,
        // converted to pixels by dp2px.
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        AGDecoration agDecoration = new AGDecoration.DecorationBuilder().itemSpacing(DensityUtils.dp2px(12)).edgeSpacing(DensityUtils.dp2px(20)).headerSpacing(0).build();
        getViewBinding().recyclerView.addItemDecoration(agDecoration);
        PromoteMaterialCheckVideoAdapter promoteMaterialCheckVideoAdapter = this.videoAdapter;
        if (promoteMaterialCheckVideoAdapter == null) {
            return;
        }
        promoteMaterialCheckVideoAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        // Keeps the selected materials in sync with the check boxes and announces the change
        promoteMaterialCheckVideoAdapter.setCheckListener(new PromoteMaterialCheckPicAdapter.PromoteMaterialCheckListener() {
            @Override
            public void onCheckedChanged(GoodsPromotionMaterial material, boolean checked) {
                if (checked) {
                    PromoteMaterialVideoFragment.this.getAllMaterials().add(material);
                } else {
                    PromoteMaterialVideoFragment.this.getAllMaterials().remove(material);
                }
                // Posts the whole current selection after every toggle, with 0 as the first
                // argument, where the picture fragment posts 1.
                AppEventBus.INSTANCE.post(new OnCheckMaterialEvent(0, PromoteMaterialVideoFragment.this.getAllMaterials()));
            }
        });
    }

    // Previews only the tapped video
    public static final void onItemClick(PromoteMaterialVideoFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Wraps the tapped entry in a one-item list and starts at index 0, so the viewer cannot
        // move to other videos; unlike the picture fragment, it passes false as the sixth
        // argument.
        GuangPreviewActivity.Companion.start(fragment.requireContext(), CollectionsKt.arrayListOf(fragment.previewEntries.get(position)), GuangPreviewActivity.HORIZONTAL, 0, true, false, 1, null, null);
        // Tracks the url of the first preview entry, whatever position was tapped.
        GoodsDetailTracker.INSTANCE.trackMaterialPlay(false, false, CollectionsKt.first(fragment.previewEntries).getUrl());
    }

    @Override
    public void initData() {
        PromoteMaterialCheckVideoAdapter adapter = this.videoAdapter;
        if (adapter != null) {
            // Skipped when initView has not created the adapter, but the preview entries below are
            // still built.
            adapter.setList(getMaterials());
        }
        // One preview entry per video, preferring the transcoded url, tracked when downloaded from the picker
        Iterable<GoodsPromotionMaterial> materials = getMaterials();
        PromoteMaterialVideoFragment fragment = this;
        if (materials != null) {
            for (GoodsPromotionMaterial material : materials) {
                GoodsPromotionMaterial it = material;
                ArrayList<GuangPreviewEntry> entries = fragment.previewEntries;
                // Falls back to the original url when no transcoded one exists; for example, a
                // null transcoded url and original url A give A for both the entry and the
                // tracking map.
                String materialTransUrl = it.getMaterialTransUrl();
                if (materialTransUrl == null) {
                    materialTransUrl = it.getMaterialUrl();
                }
                Pair[] pairs = new Pair[2];
                String videoKey = "video_url";
                String videoUrl = materialTransUrl;
                // If both urls are null, the entry url stays null but the tracking map gets an
                // empty string.
                if (materialTransUrl == null) {
                    videoUrl = "";
                }
                pairs[0] = TuplesKt.to(videoKey, videoUrl);
                String aliasKey = "goods_alias";
                // The goods alias comes from the tracker's shared params under the key alias, and
                // defaults to an empty string when the map or key is missing.
                Map<String, String> goodsParams = GoodsDetailTracker.INSTANCE.getSharedParams();
                String alias = "";
                if (goodsParams != null) {
                    String paramAlias = goodsParams.get("alias");
                    if (paramAlias != null) {
                        alias = paramAlias;
                    }
                }
                pairs[1] = TuplesKt.to(aliasKey, alias);
                // Type 2 marks a video entry, where pictures use type 1.
                entries.add(new GuangPreviewEntry(materialTransUrl, GuangPreviewEntry.ITEM_VIDEO, null, null, false, new GuangPreviewTrack(GuangPreviewTrack.TRACK_TYPE_DOWNLOAD, "download_video_from_picker", "PromoteMaterialDetailPage", MapsKt.mapOf(pairs)), true));
            }
        }
    }

    @Override
    public List<GoodsPromotionMaterial> fetchMaterials() {
        // Returns the selection kept up to date by the check listener from initView.
        return getAllMaterials();
    }

    @Override
    public void submitMaterials() {
        // Acts only while the fragment is attached; otherwise its check state and selection stay
        // as they are.
        if (isAdded()) {
            PromoteMaterialCheckVideoAdapter adapter = this.videoAdapter;
            if (adapter != null) {
                // Clears the check state and rebinds every row so the boxes show unchecked, then
                // empties the selection without posting an event.
                adapter.checkedItems.clear();
                adapter.notifyDataSetChanged();
            }
            getAllMaterials().clear();
        }
    }
}
