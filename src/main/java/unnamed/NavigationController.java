/*
 * Keeps the selection state of a fixed list of tab views. The constructor unchecks every item and
 * wires its click to setSelect, so a tap and a call to setSelect behave alike. selected starts at
 * -1, so no tab is checked until the first setSelect, and the listener then receives -1 as the
 * previous index.
 */
package unnamed;

import com.zendador.max.bottomtab.item.BaseTabItem;

import java.util.List;

/**
 * Drives the tab items that PageNavigationView.Builder laid out: keeps which one is selected,
 * checks it, tells the listener and sets the message badges.
 */
public final class NavigationController {
    public final List<BaseTabItem> items;
    public TabSelectListener tabSelectListener;
    public int selected = -1;

    public NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so that each click lambda keeps its own position.
            final int index = i;
            items.get(i).setChecked(false);
            items.get(i).setOnClickListener(view -> setSelect(index));
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Selects the tab at index; an index outside the items is ignored.
     */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        int prevIndex = selected;
        // Selecting the current tab again changes nothing and is only reported as a reselection.
        if (prevIndex == index) {
            if (tabSelectListener != null) {
                tabSelectListener.onTabReselected(index);
            }
            return;
        }
        // selected is set before the listener runs, so getSelected inside onTabSelected already
        // gives the new index; for example, going from 0 to 2 unchecks item 0, checks item 2, then
        // calls onTabSelected(2, 0).
        selected = index;
        if (prevIndex >= 0) {
            items.get(prevIndex).setChecked(false);
        }
        items.get(index).setChecked(true);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(index, prevIndex);
        }
    }

    /**
     * Shows number on the tab at index; "0", an empty or a null number hides the badge.
     */
    public void setBadge(int index, String number) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.get(index).setMessageNumber(number);
    }
}
