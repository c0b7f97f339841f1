/*
 * Turns a list of CountryDTO groups into flat list rows and renders them. setData turns each
 * non-empty group into an optional header row followed by one row per country. getView inflates or
 * reuses one of two layouts according to each row's kind. selectItem keeps a single highlighted
 * row, and getPositionForLetter finds the header closest to a given letter.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendador.log.L;
import com.zendador.mobile.logincore.repo.data.CountryDTO;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    /**
     * The first value of each pair is the row kind: 0 for a country, where the second value is a
     * CountryDTO.Item, and 1 for a group header, where the second value is the category String.
     */
    public List<Pair<Integer, Object>> items = null;

    /**
     * The row that selectItem marked most recently, or null when no row is marked.
     */
    public ViewGroup highlightedView = null;
    public int highlightColor;

    public boolean loading = false;

    public static class ViewHolder2 {
        public TextView nameView;
        public TextView codeView;
    }

    public CountryCodeAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        items = new ArrayList<Pair<Integer, Object>>();
        highlightColor = Color.parseColor("#ffffff");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows map to view type 1, matching the count of 2 above, so the list only hands
        // back a recycled view built from the same layout.
        return items.get(position).first == 0 ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This flag is false only when this call inflated a fresh view.
        boolean isview = true;
        Pair item = items.get(i);

        CountryDTO.Item a = null;

        if (view == null) {
            isview = false;
            ViewHolder2 holder = new ViewHolder2();

            // A header's holder leaves codeView null; the view-type pairing keeps a header view
            // from being reused for a country row.
            if ((Integer) item.first == 0) {
                a = (CountryDTO.Item) item.second;
                view = inflater.inflate(LayoutIds5.layoutCountryItem, null);
                holder.nameView = (TextView) view.findViewById(ViewIds6.countryName);
                holder.codeView = (TextView) view.findViewById(ViewIds6.countryCode);
                holder.nameView.setText(a.getName());
                holder.codeView.setText(a.getCode());
            } else {
                view = inflater.inflate(LayoutIds5.layoutCountryGroup, null);
                holder.nameView = (TextView) view.findViewById(ViewIds6.groupTitle);
                holder.nameView.setText((String) item.second);
            }
            view.setTag(holder);
        } else {
            ViewHolder2 tieredViewHolder2 = (ViewHolder2) view.getTag();
            if ((Integer) item.first == 0) {
                a = (CountryDTO.Item) item.second;
                tieredViewHolder2.nameView.setText(a.getName());
                tieredViewHolder2.codeView.setText(a.getCode());
            } else {
                tieredViewHolder2.nameView.setText((String) item.second);
            }
        }
        // This runs only for a country row drawn into a recycled view. If that view was the
        // highlighted one, it now shows another row, so its second child is hidden and the
        // reference is dropped.
        if (a != null && isview) {
            if (view == highlightedView) {
                highlightedView.getChildAt(1).setVisibility(View.GONE);
                highlightedView = null;
            }
        }

        return view;

    }

    @Override
    public boolean isEnabled(int i) {
        // Header rows cannot be clicked or selected.
        if (items.get(i).first == 1)
            return false;

        return true;
    }

    /**
     * For a ViewGroup, the previous row's highlight is removed (second child hidden, background
     * transparent) and the new row gets highlightColor with its second child shown. The return
     * value comes from position alone: the country item, or null for a header.
     */
    public CountryDTO.Item selectItem(View view, int position) {
        if (view instanceof ViewGroup) {
            if (highlightedView != null) {
                TextView v = (TextView) highlightedView.getChildAt(1);
                if (v == null) {
                    L.e("CountryCodeAdapter", "item click get imageview return null");
                } else {
                    v.setVisibility(View.GONE);
                }
                highlightedView.setBackgroundColor(Color.TRANSPARENT);
            }
            view.setBackgroundColor(highlightColor);
            TextView view2 = (TextView) ((ViewGroup) view).getChildAt(1);
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            } else {
                L.e("CountryCodeAdapter", "item click item image is null");
            }
            highlightedView = (ViewGroup) view;
        }

        CountryDTO.Item item = null;
        if (items.get(position).second instanceof CountryDTO.Item) {
            item = (CountryDTO.Item) items.get(position).second;
        }
        return item;
    }

    /**
     * 得到该首字母的第一个位置
     */
    public int getPositionForLetter(char letter) {
        // The best distance starts at 25 and a header only wins with a strictly smaller distance,
        // so headers 25 or more characters away are never picked. For letter 'D' with headers 'A'
        // and 'F', the distances are 3 and 2, so F's index is returned. An exact match returns at
        // once, ties keep the earlier header, and -1 means no header is close enough.
        int tmp = 25;
        int position = -1;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Pair item = items.get(i);
            if ((Integer) item.first == 1) {
                // Rows built by setData always have a non-empty category here, because empty
                // categories are skipped there.
                char group = ((String) item.second).charAt(0);
                int t = Math.abs(letter - group);
                if (t == 0) {
                    return i;
                }
                if (t < tmp) {
                    tmp = t;
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * A null list leaves the current rows unchanged. Groups that are null, have an empty category
     * or have no items add nothing. The "default" category adds its countries without a header
     * row.
     */
    public void setData(List<CountryDTO> data) {
        if (data == null)
            return;

        loading = false;

        items.clear();
        CountryDTO group;
        int size = data.size();
        CountryDTO.Item item;
        for (int i = 0 ;i < size; i++) {
            group = data.get(i);
            if (group == null || TextUtils.isEmpty(group.getCategory())) {
                continue;
            }
            group.getData();

            int s = group.getData().size();
            if (s == 0) {
                continue;
            }
            if (!group.getCategory().equals("default"))
                items.add(Pair.<Integer, Object>create(1, group.getCategory()));
            for(int j = 0; j < s; j++) {
                item = group.getData().get(j);
                items.add(Pair.<Integer, Object>create(0, item));
            }
        }
    }

}
