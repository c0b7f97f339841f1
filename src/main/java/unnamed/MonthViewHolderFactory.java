/*
 * Creates and binds month view holders for a days adapter, giving each holder the shared
 * SettingsFacade.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youzan.wantui.widget.calendar.adapter.DaysAdapter;
import com.youzan.wantui.widget.calendar.adapter.viewholder.MonthHolder;

public final class MonthViewHolderFactory {

    public final SettingsFacade config;

    public MonthViewHolderFactory(SettingsFacade settings) {
        this.config = settings;
    }

    /**
     * Binding depends only on the section; the position is ignored.
     */
    public final void bindViewHolder(MonthSection section, MonthHolder holder, int position) {
        holder.bind(section);
    }

    public final MonthHolder createViewHolder(DaysAdapter adapter, ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, while attachToRoot false leaves attaching the
        // view to the caller.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_month_holder, parent, false);
        MonthHolder holder = new MonthHolder(inflate, this.config);
        holder.setAdapter(adapter);
        return holder;
    }
}
