/*
 * Supplies one page of emotions to a grid as square image cells. With delete enabled, the grid
 * always has pageEmotionCount cells: the emotions first, then blank padding cells, then the delete
 * key in the last cell. Without delete, it has exactly one cell per emotion. getItem and getView
 * follow the same layout, so a click returns what the cell shows.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.youzan.mobile.zanim.R;
import java.util.List;

/**
 * The adapter to show emotion
 */

public class EmotionPadAdapter extends BaseAdapter {

    private List<Emotion> emotions;

    private boolean deleteEnable;
    private int pageEmotionCount;

    public LayoutInflater inflater;


    public EmotionPadAdapter(List<Emotion> emotions, int pageEmotionCount, boolean deleteEnable) {
        this.pageEmotionCount = pageEmotionCount;
        this.emotions = emotions;
        this.deleteEnable = deleteEnable;
    }

    @Override
    public int getCount() {
        // For example, 21 cells with 5 emotions gives indices 0-4 for emotions, 5-19 blank and 20
        // for delete.
        return deleteEnable ? pageEmotionCount : emotions.size();
    }

    @Override
    public Object getItem(int index) {
        // EmotionGroup passes at most pageEmotionCount - 1 items when delete is on, so the last
        // index never hides an emotion.
        if (deleteEnable && index == getCount() - 1) {
            return Emotion.DELETE;
        }
        return index < emotions.size() ? emotions.get(index) : null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        if (null == inflater) {
            inflater = LayoutInflater.from(context);
        }

        if (convertView == null) {
            // A new cell is a square ImageView sized from the emotion_size dimension; recycled
            // cells keep that size.
            convertView = new ImageView(context);

            int size = context.getResources().getDimensionPixelSize(R.dimen.emotion_size);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
            convertView.setLayoutParams(params);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
        }

        ImageView imageView = ((ImageView) convertView);

        // Reached only when delete is on, because otherwise the count equals the list size.
        if (position >= emotions.size()) {
            if (position == getCount() - 1) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(R.drawable.zaninput_del);
            } else {
                // Resource 0 clears any image left on a recycled view.
                imageView.setImageResource(0);
            }
        } else {
            Emotion emotionObject = emotions.get(position);
            imageView.setImageResource(emotionObject.getResource());
        }

        return convertView;
    }

    public void updateEmotions(List<Emotion> emotions) {
        // Replaces the reference rather than copying; with delete on, the cell count stays at
        // pageEmotionCount.
        this.emotions = emotions;
        notifyDataSetChanged();
    }
}
