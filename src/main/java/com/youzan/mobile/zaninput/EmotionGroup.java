/*
 * Holds an ordered list of emotions and cuts it into pages for a grid. When delete is enabled,
 * each page reserves one slot for the delete key, so a page holds perPage - 1 emotions. getView
 * inflates one grid per page and gives it an EmotionPadAdapter built from getItems. updateEmotions
 * refills the list in place and tells the registered listener, so the owner can rebuild this
 * group's pages.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.youzan.mobile.zanim.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The group of emoji
 */

public class EmotionGroup {

    /**
     * Seven columns; with the 21 cells per page that EmotionManager passes, a page is three rows.
     */
    private static int DEFAULT_COLUMNS = 7;

    private int perPage;
    private List<Emotion> emotions;
    private boolean deleteEnable;
    private EmotionUpdateListener emotionUpdateListener = null;

    public EmotionGroup(Collection<Emotion> emotions, int perPage, boolean deleteEnable) {
        // Copied into a private list, so updateEmotions clears this list rather than the caller's
        // collection.
        this.emotions = new ArrayList<>(emotions);
        this.perPage = perPage;
        this.deleteEnable = deleteEnable;
    }

    public EmotionGroup(Emotion[] examples, int perPage, boolean deleteEnable) {
        this.emotions = new ArrayList<>(Arrays.asList(examples));
        this.perPage = perPage;
        this.deleteEnable = deleteEnable;
    }

    public int columnNums() {
        return DEFAULT_COLUMNS;
    }

    public EmotionPadAdapter generatePadAdapter(int pageIndex) {
        return new EmotionPadAdapter(getItems(pageIndex), getEmotionCountPerpage(), isDeleteEnable());
    }

    public int getEmotionCountPerpage() {
        return perPage;
    }

    public List<Emotion> getItems(int pageIndex) {
        int deltaDeleteNum = deleteEnable ? 1 : 0;
        // Page stride excludes the delete slot: with perPage 21 and delete on, page 2 starts at 40
        // and ends at 60, clipped to the list size.
        int pos = pageIndex * (perPage - deltaDeleteNum);

        int end = pos + (perPage - deltaDeleteNum);

        if (end > emotions.size()) {
            end = emotions.size();
        }

        // pageIndex must be below getPageCount(), otherwise pos exceeds the size and subList
        // throws; the result is a read-only view over the internal list, not a copy.
        return Collections.unmodifiableList(emotions.subList(pos, end));
    }

    public int getPageCount() {
        // For example, 45 emotions at 20 per page gives ceil(2.25) = 3 pages; an empty list still
        // yields one page, so an empty grid is shown.
        return Math.max(1, (int) Math.ceil((emotions.size() * 1.0f / (perPage - (deleteEnable ? 1 : 0)))));
    }

    public View getView(EmotionGroup group, ViewGroup parent,
                           LayoutInflater inflater,
                           AdapterView.OnItemClickListener itemClickListener,
                           int pageIndex) {
        GridView grid = (AutoHeightGridView) inflater.inflate(R.layout.zaninput_emoji_grid, parent, false);
        grid.setOnItemClickListener(itemClickListener);
        grid.setNumColumns(group.columnNums());
        grid.setVerticalSpacing(30);
        grid.setGravity(Gravity.CENTER);
        // The spacing is converted from verticalSpacingDP() dp to pixels for the current screen
        // density.
        grid.setVerticalSpacing(dip2Px(parent.getContext(), group.verticalSpacingDP()));
        grid.setAdapter(group.generatePadAdapter(pageIndex));
        // A true tag marks this grid as live; EmotionManager sets it to false when it discards the
        // grid on rebuild.
        grid.setTag(true);

        return grid;
    }

    /**
     * Returning null makes EmotionManager use itself as the grid's click listener.
     */
    @Nullable
    public AdapterView.OnItemClickListener itemClickListener() {
        return null;
    }

    public int verticalSpacingDP() {
        return 8;
    }

    public boolean isDeleteEnable() {
        return deleteEnable;
    }

    public void setOnEmotionUpdateListener(EmotionUpdateListener emotionUpdateListener) {
        this.emotionUpdateListener = emotionUpdateListener;
    }

    private int dip2Px(Context context, float dpVal) {
        // Rounds to the nearest pixel: 8 dp at density 1.33 gives 10.64 + 0.5, truncated to 11.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void updateEmotions(Collection<Emotion> emotions) {
        // The same list instance is cleared and refilled rather than replaced.
        this.emotions.clear();
        this.emotions.addAll(emotions);
        if (emotionUpdateListener != null) {
            emotionUpdateListener.onEmotionUpdate(this);
        }
    }
}
