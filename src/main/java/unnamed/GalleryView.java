/*
 * Drives a full-screen image preview screen inside an activity. The constructor looks up the
 * pager, title, counter, check box and bottom-bar views and routes their clicks to onClick, while
 * the presenter pushes state in through the setter methods. showPreviews builds an adapter that
 * turns each item into a preview view and installs it on the pager, and initWidget applies window
 * colours and forwards page changes to the presenter. User actions flow back out as presenter
 * calls, each keyed by the pager's current item rather than by the clicked view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.Contract$GalleryPresenter;
import com.yanzhenjie.album.app.gallery.PreviewAdapter;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.List;

public class GalleryView<Data> extends GalleryContractView<Data> implements View.OnClickListener {

    public final Activity activity;

    public final RelativeLayout bottomBar;
    public final TextView titleView;
    public final FrameLayout container;
    public final View backView;
    public final TextView countText;
    public final TextView completeButton;
    public final AppCompatCheckBox checkBox;
    public final ViewPager pager;

    /**
     * Every lookup assumes the activity's content view already holds these ids; if one of the four
     * clickable views is missing, its field is null and the listener calls below throw.
     */
    public GalleryView(Activity activity, Contract$GalleryPresenter presenter, boolean checkedList) {
        super(activity, presenter);

        this.activity = activity;

        this.pager = activity.findViewById(R.id.vp_gallery);

        this.bottomBar = activity.findViewById(R.id.rl_gallery_bottom);

        this.titleView = activity.findViewById(R.id.tv_gallery_title);
        this.container = activity.findViewById(R.id.fl_gallery_complete);
        this.checkBox = activity.findViewById(R.id.cb_gallery_complete);

        this.backView = activity.findViewById(R.id.iv_gallery_back);
        this.countText = activity.findViewById(R.id.tv_gallery_position);
        this.completeButton = activity.findViewById(R.id.tv_gallery_complete);

        // One listener object serves all four views, and onClick tells them apart by reference.
        this.checkBox.setOnClickListener(this);
        this.container.setOnClickListener(this);
        this.backView.setOnClickListener(this);
        this.completeButton.setOnClickListener(this);
    }

    @Override
    public void showPreviews(@NonNull List<Data> imageList) {
        // An anonymous adapter subclass supplies the per-item view factory; items are matched by
        // runtime type, so one list may mix Uri, String and AlbumFile entries.
        final PreviewAdapter<Data> adapter = new PreviewAdapter<Data>(getContext(), imageList) {
            @Override
            @NonNull
            public View OooO00o(Context context, Data data, int position, @Nullable View.OnClickListener clickListener,
                                   @Nullable View.OnClickListener longClickListener) {
                // Uri items, and String items after parsing into a Uri, share the URI loader path,
                // while AlbumFile items use the file loader.
                if (data instanceof Uri) {
                    return PreviewLoaders.getInstance().getLoader().loadUriPreview(context, (Uri) data, clickListener, longClickListener);
                } else if (data instanceof String) {
                    return PreviewLoaders.getInstance().getLoader().loadUriPreview(context, Uri.parse((String) data),
                            clickListener, longClickListener);
                } else if (data instanceof AlbumFile) {
                    return PreviewLoaders.getInstance().getLoader().loadFilePreview(context, (AlbumFile) data, clickListener, longClickListener);
                } else {
                    // 根本没有图片！
                    return new ImageView(context);
                }
            }
        };
        // Both handlers come from this view, so a click on any page reports the pager's current
        // item, not the adapter's own position.
        adapter.OooO0O0(this::onPreviewClick);
        adapter.OooO0OO(this::onPreviewLongClick);
        // Five items give a limit of 3, exactly three items give 2, and one or two items leave the
        // pager's default limit untouched.
        if (adapter.getCount() > 3) {
            pager.setOffscreenPageLimit(3);
        } else if (adapter.getCount() > 2) {
            pager.setOffscreenPageLimit(2);
        }
        // The limit is set before the adapter so the first population of pages already uses it.
        pager.setAdapter(adapter);
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPosition(int position, int count) {
        // Values are printed as passed, so (3, 10) shows "3 / 10".
        String pos = position + " / " + count;
        countText.setText(pos);
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setCompleteText(int checkedCount, int count) {
        StringBuilder builder = new StringBuilder(16);
        builder.append(activity.getString(R.string.album_menu_finish));
        // With 2 of 9 items checked the label is the finish string followed by "(2/9)"; with none
        // checked only the finish string appears.
        if (checkedCount > 0) {
            builder.append("(").append(checkedCount).append("/").append(count).append(")");
        }
        completeButton.setText(builder.toString());
    }

    @Override
    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initWidget(Widget widget, boolean checkedList) {
        // The widget's OooO0Oo and OooO0OO values become the activity's status-bar and
        // navigation-bar colours.
        WindowUtils.setActivityStatusBarColor(activity, widget.OooO0Oo());
        WindowUtils.setActivityNavigationBarColor(activity, widget.OooO0OO());
        setToolbarColor(ColorIds3.galleryToolbar);
        // Without a checkable list the check box is removed from the layout, so users cannot reach
        // its click branch.
        if (!checkedList) {
            checkBox.setVisibility(View.GONE);
        }
        // Each selected page index goes to the presenter, for swipes and for setCurrentItem calls
        // that change the item.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
                presenter.onCurrentChanged(position);
            }
        });
    }

    @Override
    public void setMenuVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @AutoTrackInstrumented
    private void onPreviewClick(View v) {
        // The click is reported to the tracking helper before the presenter sees it.
        AutoTrackHelper.trackViewOnClick(v);
        Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
        presenter.clickItem(pager.getCurrentItem());
    }

    @AutoTrackInstrumented
    private void onPreviewLongClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
        presenter.longClickItem(pager.getCurrentItem());
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        // Views are matched by identity; a click on the container registered in the constructor
        // matches no branch and is only tracked.
        if (v == checkBox) {
            Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
            presenter.onCheckedChanged();
        } else if (v == completeButton) {
            Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
            presenter.complete();
        } else if (v == backView) {
            Contract$GalleryPresenter presenter = (Contract$GalleryPresenter) getPresenter();
            presenter.bye();
        }
    }
}
