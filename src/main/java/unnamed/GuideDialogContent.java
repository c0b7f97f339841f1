/*
 * The content learns the model through setData, hands an action back through the Function1 given
 * with it, and asks to close through a ResultProducer of Unit.
 */
package unnamed;

import com.zendador.max.homepage.guide.model.DoAction;
import com.zendador.max.homepage.guide.model.GuideModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The content view of a home guide dialog (GuideDialog2), such as the official-account or the
 * WeChat-channel upgrade guide: it shows the guide's data, offers its action and asks the dialog to
 * close through the dismiss callback.
 */
public interface GuideDialogContent {
    void setData(GuideModel data);

    void setAction(DoAction action, Function1<? super DoAction, Unit> callback);

    void setOnDismissCallback(ResultProducer<Unit> callback);
}
