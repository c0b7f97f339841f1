/*
 * ViewPager2 adapter that turns a list of preview entries into one page fragment per entry. Video
 * entries get a video fragment and every other entry gets a picture fragment. setList replaces the
 * backing list and tells the pager to rebuild all pages.
 */
package com.zendador.max.common.media.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.video.GuangVideoFragmentV2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GuangPreviewAdapter extends FragmentStateAdapter {

    /**
     * Starts from the list returned by CollectionsKt.emptyList() until setList is called.
     */
    @NonNull
    public List<GuangPreviewEntry> list = CollectionsKt.emptyList();

    public GuangPreviewAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Entries with item type 2 become video pages and any other type becomes a picture page. For a
     * list of a picture entry then a video entry, position 1 yields the video fragment.
     */
    @NonNull
    public final Fragment createItemFragment(int position) {
        Fragment fragment;
        GuangPreviewEntry entity = this.list.get(position);
        if (entity.getItemType() == 2) {
            GuangVideoFragmentV2.Companion videoCompanion = GuangVideoFragmentV2.Companion;
            fragment = videoCompanion.newInstance(entity);
        } else {
            GuangPicFragment.Companion picCompanion = GuangPicFragment.Companion;
            fragment = picCompanion.newInstance(entity);
        }

        return fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        return createItemFragment(position);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @NonNull
    public final List<GuangPreviewEntry> getList() {
        return this.list;
    }

    /**
     * Keeps the caller's list by reference and notifies a full data change, because no finer
     * change information is computed.
     */
    public final void setList(List<GuangPreviewEntry> value) {

        this.list = value;
        this.notifyDataSetChanged();
    }

}
