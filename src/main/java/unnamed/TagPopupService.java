/*
 * Lets a caller open the popup for one item by passing its current take-up and mark state, alias,
 * supplier id, recommend text and item id together with a fragment manager. Outcomes come back
 * through a two-argument callback taking a String and an Object. Tracking params and the page type
 * are handed along with the request.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.mobile.component.IComponent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The goods card's "more" popup as a component (TagPopupPresenter): beside the anchor it offers
 * mark, take up or drop, and the recommend text of one goods item, and reports what was done to
 * the listener.
 */
public interface TagPopupService extends IComponent {
    void showPopup(Activity context, View anchor, boolean isTakeUp, boolean isMarked, String alias, long supplierId,
            String recommend, long itemId, FragmentManager fragmentManager, Function2<? super String, Object, Unit> resultListener,
            HashMap<String, String> trackParams, String pageType);
}
