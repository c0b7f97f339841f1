/*
 * Drives the album picker screen. It binds the activity's header, grid and bottom bar views,
 * forwards clicks and adapter callbacks to the presenter returned by getPresenter(), and redraws
 * views when the presenter reports changes. setupAlbum must run first, because it creates
 * layoutManager and adapter. onFolderSelected, onItemInserted, onItemChanged and onConfigChanged
 * use those without a null check. The header text is shared state: onFolderSelected stores
 * folderTitle, and updateFolderIcon rebuilds the header from it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.Contract;
import com.yanzhenjie.album.app.album.AlbumAdapter;
import com.yanzhenjie.album.widget.divider.Api21ItemDivider;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

public class AlbumPickerView extends AlbumViewBase implements View.OnClickListener {
    public final Activity activity;
    /**
     * Last folder name shown in the header. It stays null until onFolderSelected runs, and until
     * then updateFolderIcon falls back to the defaultFolderTitle string.
     */
    public String folderTitle;

    /**
     * Selection limit. A value of 1 means single choice, which hides the folder arrow and drops
     * the counter from the complete button.
     */
    public final int maxCount;
    /**
     * Created in setupAlbum; onConfigChanged switches its orientation when the device rotates.
     */
    public GridLayoutManager layoutManager;

    public final AppCompatImageView cancelView;
    public final AppCompatTextView folderSwitchView;
    public final RecyclerView recyclerView;
    public final Button completeButton;
    public final LinearLayout bottomBar;
    /**
     * Null until setupAlbum runs; only notifyDataChanged checks for that.
     */
    public AlbumAdapter adapter;

    public AlbumPickerView(Activity activity, Contract.AlbumPresenter presenter, int maxCount) {
        super(activity, presenter);

        this.activity = activity;
        this.maxCount = maxCount;

        this.cancelView = activity.findViewById(ViewIds10.cancelView);
        this.folderSwitchView = activity.findViewById(ViewIds10.folderSwitchView);
        this.recyclerView = activity.findViewById(ViewIds10.albumList);
        View folderArrow = activity.findViewById(ViewIds10.folderArrow);
        this.completeButton = activity.findViewById(ViewIds10.completeButton);
        this.bottomBar = activity.findViewById(ViewIds10.bottomBar);
        this.folderSwitchView.setOnClickListener(this);
        this.completeButton.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        // The folder arrow shows only when more than one item may be chosen. With maxCount 1 or
        // less it is GONE and takes no layout space.
        if (maxCount > 1) {
            folderArrow.setVisibility(View.VISIBLE);
        } else {
            folderArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter preview callback: the clicked view is ignored and only the position reaches the
     * presenter.
     */
    private void previewItem(View view, int position) {
        getPresenter().tryPreviewItem(position);
    }

    /**
     * Camera tile callback: the view is passed on and the position is dropped.
     */
    private void onCameraClick(View view, int position) {
        getPresenter().clickCamera(view);
    }

    /**
     * Passes both the check box and its adapter position to tryCheckItem.
     */
    private void onCheckChanged(CompoundButton button, int position) {
        getPresenter().tryCheckItem(button, position);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        // The click is reported to the analytics helper before dispatch. Views are matched by
        // identity against the three that registered this listener, and any other view does
        // nothing.
        AutoTrackHelper.trackViewOnClick(v);
        if (v == folderSwitchView) {
            getPresenter().clickFolderSwitch();
        } else if (v == completeButton) {
            getPresenter().complete();
        }  else if (v == cancelView) {
            getPresenter().cancelChoose();
        }

    }

    @Override
    public void updateFolderIcon(boolean isOpen) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence title = folderTitle;
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(ResIds2.defaultFolderTitle);
        }
        builder.append(title);
        builder.append("  ");
        // The header is the title, two spaces, then one "." placeholder that carries the icon
        // span. For example, "Camera" gives "Camera  .", startIndex 8, and a span over [8, 9).
        int startIndex = builder.length();
        builder.append(".");

        // An open folder list shows the checked icon; otherwise the normal icon is used.
        int resId = isOpen ? ColorIds3.iconChecked : ColorIds3.iconNormal;
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        // Bounds are a 20 dp square converted to pixels; a drawable with default bounds would draw
        // at zero size.
        int px = DisplayUtils.dp2px(activity, 20.0F);
        // If the drawable can't be loaded, the "." stays as plain text.
        if (drawable != null) {
            drawable.setBounds(0, 0, px, px);
            builder.setSpan(new DrawableSpan2(drawable), startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // BufferType.SPANNABLE keeps the text as a Spannable inside the view, so the icon span
        // stays attached.
        folderSwitchView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onFolderSelected(AlbumFolder folder, boolean changed) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty name from folder.OooO0OO() is replaced by the default title. The chosen
        // name is cached so updateFolderIcon can redraw the header later.
        String folderName = folder.OooO0OO();
        if (TextUtils.isEmpty(folderName)) {
            folderName = activity.getString(ResIds2.defaultFolderTitle);
        }
        folderTitle = folderName;
        builder.append(folderName);
        builder.append("  ");

        int startIndex = builder.length();
        builder.append(".");
        // Here the changed flag, not an open state, selects the icon.
        int resId = changed ? ColorIds3.iconChecked : ColorIds3.iconNormal;
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        int px = DisplayUtils.dp2px(activity, 20.0F);
        if (drawable != null) {
            drawable.setBounds(0, 0, px, px);
            builder.setSpan(new DrawableSpan2(drawable), startIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        folderSwitchView.setText(builder, TextView.BufferType.SPANNABLE);

        // Hands the folder's OooO0O0() value to the adapter, redraws the whole grid, and jumps
        // back to the first cell.
        adapter.OooO0oO(folder.OooO0O0());
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void notifyDataChanged() {
        // Before setupAlbum the adapter is null and this call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSwitchChanged(boolean isMultiMode) {
        // no-op
    }

    @Override
    public void onItemInserted(int position) {
        // Requires setupAlbum to have run; position is an adapter index.
        adapter.notifyItemInserted(position);
    }

    @Override
    public void onItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        // The first visible position is captured before the orientation change so the list can
        // return to it. Setting the same adapter again makes RecyclerView rebind every view for
        // the new orientation.
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        layoutManager.setOrientation(resolveOrientation(newConfig));
        recyclerView.setAdapter(adapter);
        layoutManager.scrollToPosition(firstVisiblePosition);
    }

    @Override
    public void updateCompleteButton(int checkedCount) {
        // In single-choice mode the label is just the complete text, with no counter.
        if (maxCount == 1) {
            completeButton.setText(activity.getString(ResIds2.completeText));
            completeButton.setEnabled(checkedCount == 1);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(activity.getString(ResIds2.completeText));
            // In multi-choice mode the counter is appended only once something is checked. For
            // example, 3 checked of 9 gives the text followed by "(3/9)", and 0 checked gives the
            // bare text.
            if (checkedCount > 0) {
                builder.append('(');
                builder.append(checkedCount);
                builder.append('/');
                builder.append(maxCount);
                builder.append(')');
            }
            completeButton.setText(builder.toString());
        }
        // This last call sets the final enabled state in both modes: enabled once at least one
        // item is checked.
        completeButton.setEnabled(checkedCount > 0);
    }

    @Override
    public void setupAlbum(Widget widget, int columnCount, boolean multiMode, int filterMaxSize) {
        // Status and navigation bar colors come from the widget's OooO0Oo() and OooO0OO() values.
        int statusBarColor = widget.OooO0Oo();
        WindowUtils.setActivityStatusBarColor(activity, statusBarColor);
        WindowUtils.setActivityNavigationBarColor(activity, widget.OooO0OO());

        Configuration newConfig = activity.getResources().getConfiguration();
        // The grid spans columnCount cells, scrolls vertically in portrait and horizontally in
        // landscape, and is not reversed.
        layoutManager = new GridLayoutManager(getContext(), columnCount, resolveOrientation(newConfig), false);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelSize(DimenIds4.itemSpacing);
        // The same spacing dimension is used horizontally and vertically, drawn in black.
        recyclerView.addItemDecoration(new Api21ItemDivider(Color.BLACK, spacing, spacing));

        // The three adapter callbacks route camera, check and preview events back into this view,
        // which forwards them to the presenter.
        adapter = new AlbumAdapter(getContext(), multiMode, filterMaxSize, maxCount);
        adapter.OooO0o(this::onCameraClick);
        adapter.OooO0oo(this::onCheckChanged);
        adapter.OooO(this::previewItem);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setBottomBarVisible(boolean isVisible) {
        // Hiding uses GONE, so the bar also gives up its layout space.
        bottomBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * Maps portrait to vertical and landscape to horizontal scrolling. Any other orientation
     * value, such as undefined, throws AssertionError, so setupAlbum and onConfigChanged would
     * fail on it.
     */
    public final int resolveOrientation(Configuration configuration) {
        int orientation;
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = OrientationHelper.VERTICAL;
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = OrientationHelper.HORIZONTAL;
        } else {
            throw new AssertionError("This should not be the case.");
        }
        return orientation;
    }
}
