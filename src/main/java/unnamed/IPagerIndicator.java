/*
 * The navigator relays the pager's scroll callbacks and hands over one PositionData per title,
 * which the indicator uses to place its mark.
 */
package unnamed;

import java.util.List;

/**
 * The mark a CommonNavigator draws under its titles: it follows the pager and is given where each
 * title sits.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);

    /** Where one title sits in the title strip: its bounds and those of its content. */
    final class PositionData {
        /**
         * These fields are filled in by whoever supplies the positions; the methods below only
         * derive values from them.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int contentLeft;
        public int contentTop;
        public int contentRight;
        public int contentBottom;

        public int width() {
            return right - left;
        }

        public int contentWidth() {
            return contentRight - contentLeft;
        }

        public int horizontalCenter() {
            // Integer division: left 100 and right 181 give a width of 81 and a centre of 100 + 40
            // = 140.
            return left + width() / 2;
        }
    }
}
