/*
 * showMark is the one entry point. Callers pass the card's current selected and marked flags along
 * with the goods' alias and ids. They learn each outcome only through onAction, which gets the
 * event name and an Object value and returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zendador.mobile.component.IComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The goods-mark component (mark a card's goods, put it in or take it off one's own shop, recommend
 * it), reached through Router; it answers each action's event ("mark", "mark_cancel", "self_shop",
 * "self_shop_drop", "recommend") to onAction.
 */
public interface MarkService extends IComponent {

    void showMark(FragmentActivity activity, View anchor, boolean selected, boolean marked,
            String alias, long supplierId, String recommend, long itemId, FragmentManager manager,
            Function2<String, Object, Unit> onAction, Map<String, String> trackParams, String pageName);
}
