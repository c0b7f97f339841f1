/*
 * Binds a toolbar, a title text and two buttons from the activity's current layout, and turns
 * clicks on those buttons into takePicture or takeVideo calls on the presenter. The constructor
 * looks up all four views and registers itself as the click listener of both buttons, so the
 * activity's content view must already be set when it runs. The setters show or hide each button,
 * set the title from a string resource, and color the toolbar and system bars from a Widget.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.Contract;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

/**
 * View with buttons to take a picture or record a video.
 */

public class MediaCaptureView extends AlbumView implements View.OnClickListener {

    public Activity activity;
    public Toolbar  toolbar;
    public TextView titleText;
    public AppCompatButton takePictureButton;
    public AppCompatButton takeVideoButton;

    public MediaCaptureView(Activity activity, Contract.NullPresenter presenter) {
        super(activity, presenter);
        this.activity = activity;
        // findViewById gives null when the id is absent from the layout, which would surface as a
        // NullPointerException at the setOnClickListener calls below.
        toolbar = (Toolbar) activity.findViewById(CaptureViewIds.TOOLBAR);
        titleText = (TextView) activity.findViewById(CaptureViewIds.TITLE_TEXT);
        takePictureButton = (AppCompatButton) activity.findViewById(CaptureViewIds.TAKE_PICTURE_BUTTON);
        takeVideoButton = (AppCompatButton) activity.findViewById(CaptureViewIds.TAKE_VIDEO_BUTTON);
        takePictureButton.setOnClickListener(this);
        takeVideoButton.setOnClickListener(this);
    }

    @Override
    public void setCameraEnabled(boolean enable) {
        // GONE, not INVISIBLE, so a hidden button also gives up its space in the layout.
        takePictureButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoEnabled(boolean enable) {
        takeVideoButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessage(int message) {
        titleText.setText(message);
    }

    @Override
    public void setWidget(Widget widget) {
        toolbar.setBackgroundColor(widget.OooO0o());
        int color = widget.OooO0Oo();
        Drawable drawable = getDrawable(DrawableIds.TOOLBAR_ICON);
        SystemBarUtils.setStatusBarColor(activity, color);
        setHomeAsUpIndicator(drawable);
        SystemBarUtils.setNavigationBarColor(activity, widget.OooO0OO());
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Every click is reported to analytics first; a click from any other view id then does
        // nothing.
        if (id == CaptureViewIds.TAKE_PICTURE_BUTTON) {
            getPresenter().takePicture();
        } else if (id == CaptureViewIds.TAKE_VIDEO_BUTTON) {
            getPresenter().takeVideo();
        }
    }

}
