/*
 * A single showTip call carries every part of the tip, including what the action runs.
 */
package unnamed;

import kotlin.Unit;

/**
 * A tip shown at the bottom of a page: icon URL, title, message and an action button.
 */
public interface BottomTipView {
    void showTip(String icon, String title, String message, String actionText, ResultProducer<Unit> actionCallback);
}
