/*
 * Ties a ViewPager of emotion grid pages to a TabLayout with one tab per group. All groups' pages
 * are laid end to end into one flat page index, and helpers convert between that index and a group
 * plus a page within the group. Calls must come in this order: setUp builds the groups, icons, tab
 * array and inflater; setupGridViews builds each group's page views; setupTabs stores the pager
 * and wires the listeners. Grid clicks go to the OnEmotionSelectedListener, a page change selects
 * its group's tab, a tab selection jumps to that group's first page, and a group update rebuilds
 * only that group's pages.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import com.youzan.mobile.zanim.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The manager to manage emotion
 */

public class EmotionManager implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
        TabLayout.OnTabSelectedListener, EmotionUpdateListener {

    /**
     * 21 cells per page; with the delete slot that leaves 20 emotions, shown as three rows of
     * seven.
     */
    public static final int PAGE_EMOTION_COUNT = 21;

    /**
     * One list of page views per group, index-aligned with emotionGroups.
     */
    private List<List<View>> emotionViews = new CopyOnWriteArrayList<>();

    private TabLayout.Tab[] emotionTabs;
    private Context context;

    private LayoutInflater inflater;

    public List<EmotionGroup> emotionGroups = new CopyOnWriteArrayList<>();

    /**
     * Tab icon drawable ids, index-aligned with emotionGroups; every group needs one or setupTabs
     * fails on get(i).
     */
    public List<Integer> emotionIndicator = new CopyOnWriteArrayList<>();

    private OnEmotionSelectedListener emotionSelectedListener;

    private ViewPager emotionPager;

    /**
     * 设置要展示的组，修改系统emoji面板某个分组的图标，需要在本方法的调用前实现
     */
    public void beforeEmojiGroupCreated() {}


    public EmotionManager(Context context, OnEmotionSelectedListener listener) {
        this.context = context;
        this.emotionSelectedListener = listener;
    }


    public int getEmotionPageCount() {
        int count = 0;

        for (int i = 0; i < emotionGroups.size(); i++) {
            count += emotionGroups.get(i).getPageCount();
            // Besides summing, this registers the manager as each group's update listener, so
            // group updates reach onEmotionUpdate only once the page count has been requested.
            emotionGroups.get(i).setOnEmotionUpdateListener(this);
        }

        return count;
    }

    public int getEmotionPagesByGroup(int group) {
        return emotionGroups.get(group).getPageCount();
    }

    public View getPageView(ViewGroup container, int position) {
        int gPos = 0;

        // Walks the groups' page lists: with lists of 3 and 2 views, position 4 skips the first (0
        // + 3 - 1 = 2 < 4, gPos becomes 3), then matches the second and returns its view at index
        // 1. A position past the end gives null.
        for (List<View> views : emotionViews) {
            if (gPos + views.size() - 1 >= position) {
                return views.get(position - gPos);
            } else {
                gPos += views.size();
            }
        }

        return null;
    }

    public int findGroupByItem(int position) {
        int i = position;
        int j = 0;

        // Subtracts each group's page count until the remainder fits: with counts 3 and 2,
        // position 4 becomes 1 after group 0, fits group 1, and returns 1. A position beyond all
        // pages returns emotionGroups.size().
        for (; j < emotionGroups.size(); j++) {
            int pageCount = emotionGroups.get(j).getPageCount();

            if (pageCount > i) {
                break;
            } else {
                i -= pageCount;
            }
        }

        return j;
    }

    public int findRelativeIndexByItem(int position) {
        int i = position;
        int j = 0;

        for (; j < emotionGroups.size(); j++) {
            int pageCount = emotionGroups.get(j).getPageCount();

            if (pageCount > i) {
                break;
            } else {
                i -= pageCount;
            }
        }

        // Same walk as findGroupByItem, but returns the page within the group; position 4 with
        // counts 3 and 2 gives 1.
        return i;
    }

    @Override
    public void onEmotionUpdate(EmotionGroup emotionGroup) {
        // Updates arriving before the pager has an adapter are ignored, and this group's grids are
        // not rebuilt then.
        if (emotionPager.getAdapter() == null) {
            return;
        }

        int group = emotionGroups.indexOf(emotionGroup);
        updateGridViewForIndex(emotionPager, group);
        // The pager adapter reports POSITION_NONE for every page, so this re-creates all pages
        // from the rebuilt views.
        emotionPager.getAdapter().notifyDataSetChanged();
    }

    @AutoTrackInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoTrackHelper.trackListView(parent, view, position);
        // The delete cell yields Emotion.DELETE, and padding cells past the emotions yield null,
        // which is ignored.
        Emotion emotion = (Emotion) parent.getItemAtPosition(position);

        if (emotion == null) {
            return;
        }

        if (emotionSelectedListener != null) {
            if (emotion.getType() != Emotion.TYPE_DELETE) {
                emotionSelectedListener.onEmotionSelected(emotion);
            } else {
                emotionSelectedListener.onEmotionSelected(emotion);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int realGroup = findGroupByItem(position);

        // Selecting the tab triggers onTabSelected, whose group check keeps the pager on this page
        // instead of jumping to the group's first page.
        emotionTabs[realGroup].select();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int group = tab.getPosition();

        // Jumps only when the tab differs from the pager's current group, so a selection caused by
        // swiping does not reset the page.
        if (group != findGroupByItem(emotionPager.getCurrentItem())) {
            setCurrentEmotionPage(group, 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setCurrentEmotionPage(int group, int position) {
        int index = 0;

        // Sums the page counts of earlier groups: with counts 3 and 2, group 1, page 1 gives flat
        // index 4. The pager moves there without a scroll animation.
        for (int i = 0; i < group; i++) {
            index += emotionGroups.get(i).getPageCount();
        }

        emotionPager.setCurrentItem(index + position, false);
    }

    public void setUp() {
        emotionGroups.add(new EmotionGroup(QQ.DATA, PAGE_EMOTION_COUNT, true));
        emotionGroups.add(new EmotionGroup(People.DATA, PAGE_EMOTION_COUNT, true));
        emotionGroups.add(new EmotionGroup(Nature.DATA, PAGE_EMOTION_COUNT, true));
        emotionGroups.add(new EmotionGroup(Objects.DATA, PAGE_EMOTION_COUNT, true));

        emotionIndicator.add(R.drawable.zaninput_tab_qq);
        emotionIndicator.add(R.drawable.zaninput_tab_face);
        emotionIndicator.add(R.drawable.zaninput_tab_animal);
        emotionIndicator.add(R.drawable.zaninput_tab_other);

        // Runs after the four default groups and icons are added but before the tab array is
        // sized, so groups added here get tabs, provided matching icons are added too.
        beforeEmojiGroupCreated();

        emotionTabs = new TabLayout.Tab[emotionGroups.size()];
        // The inflater created here is used by setupGridViews, which therefore must run after
        // setUp.
        inflater = LayoutInflater.from(context);
    }

    public void setupGridViews(ViewGroup container) {
        for (int emotionGroup = 0; emotionGroup < emotionGroups.size(); ++emotionGroup) {
            // Appends one empty list per group so updateGridViewForIndex can fetch it by the same
            // index.
            emotionViews.add(new ArrayList<View>());
            updateGridViewForIndex(container, emotionGroup);
        }
    }

    public void setupTabs(final ViewPager pager, TabLayout tabLayout) {
        this.emotionPager = pager;

        for (int i = 0; i < emotionGroups.size(); i++) {
            emotionTabs[i] = tabLayout.newTab();
            emotionTabs[i].setIcon(emotionIndicator.get(i));
            // Only the first tab is selected as tabs are added.
            tabLayout.addTab(emotionTabs[i], i == 0);
        }

        tabLayout.addOnTabSelectedListener(this);
        pager.addOnPageChangeListener(this);
    }


    public void updateGridViewForIndex(ViewGroup container, int group) {
        List<View> groupViews = emotionViews.get(group);
        EmotionGroup emotions = emotionGroups.get(group);

        for (View subView : groupViews) {
            // The old grids are tagged false as stale before they are dropped.
            subView.setTag(false);
        }

        groupViews.clear();

        int groupCount = emotions.getPageCount();

        for (int page = 0; page < groupCount; page++) {
            // Uses the group's own click listener when it provides one, otherwise this manager.
            groupViews.add(emotions.getView(emotions, container, inflater,
                    emotions.itemClickListener() == null ? this : emotions.itemClickListener(), page));
        }
    }
}
