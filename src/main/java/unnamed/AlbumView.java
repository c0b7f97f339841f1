/*
 * Declares an abstract album screen view tied to a null presenter, leaving camera enabling, item
 * checkability, grid span count and widget styling to subclasses.
 */
package unnamed;

import android.app.Activity;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.Contract;
import com.yanzhenjie.album.mvp.BaseView;

public abstract class AlbumView
extends BaseView<Contract.NullPresenter> {
    public AlbumView(Activity activity, Contract.NullPresenter nullPresenter) {
        super(activity, nullPresenter);
    }

    public abstract void setCameraEnabled(boolean bl);

    public abstract void setCheckable(boolean bl);

    public abstract void setSpanCount(int n);

    public abstract void setWidget(Widget widget);
}
