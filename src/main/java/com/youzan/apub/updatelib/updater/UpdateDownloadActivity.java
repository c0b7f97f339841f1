/*
 * Shows an update prompt built from intent extras, lets the user start a download through
 * ReportManager, and offers installing once a file exists. onCreate reads the extras with
 * initData, may close at once when this version was dismissed before, binds views with initView,
 * then checks for an already downloaded file and registers a download listener under DOWN_TAG that
 * onDestroy removes. The shared downloadStatus field (0 available, 1 downloading, 2 downloaded, 3
 * error) decides what the button and close view show through updateStatus. That field is saved and
 * restored across recreation, and the version the user dismissed is kept under "version" in the
 * "setting_info" preferences.
 */
package com.youzan.apub.updatelib.updater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.io.File;
import java.util.ArrayList;

import unnamed.StringResourceIds;
import unnamed.UpdateIdRes;
import unnamed.AppConfig;
import unnamed.ReportManager;
import unnamed.DownloadListener2;
import unnamed.UpdateLayoutRes;
import unnamed.DownloadDirectories;

public class UpdateDownloadActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Registration and unregistration must use this same tag so onDestroy removes the listener
     * added in onCreate.
     */
    public static final String DOWN_TAG = "sdk_down_listener";

    public static final String EXTRA_BOOLEAN_FORCE = "extra_force";

    public static final String EXTRA_BOOLEAN_MANUAL = "extra_manual";

    public static final String EXTRA_INT_PACKAGE_ID = "extra_package_id";

    public static final String EXTRA_STRING_APP_NAME = "extra_download_app_name";

    public static final String EXTRA_STRING_CONTENT = "extra_message";

    public static final String EXTRA_STRING_DESCRIPTION = "extra_download_description";

    public static final String EXTRA_STRING_TITLE = "extra_title";

    public static final String EXTRA_STRING_URL = "extra_url";

    public static final String EXTRA_STRING_VERSION = "extra_version_name";

    public TextView actionButton;

    public boolean force;

    /**
     * Saved and restored with the instance state alongside downloadStatus.
     */
    public long downloadId;

    // 0: available, 1: downloading, 2: downloaded, 3: error
    public int downloadStatus;

    /**
     * Set once a finished file is found or reported; installing only proceeds when this is
     * non-empty.
     */
    public String filePath;

    public View closeView;

    public LinearLayout descriptionContainer;

    public ProgressBar progressBar;

    public View progressContainer;

    public TextView progressText;

    public NestedScrollView scrollView;

    public String downloadUrl;

    public boolean manual;

    public int packageId;

    public String title;

    public ArrayList<String> messageList;

    public String versionName;

    /**
     * Inflates one description row without attaching it; the caller adds it to
     * descriptionContainer.
     */
    public final View createDescriptionItem(String message) {
        View item = LayoutInflater.from(this).inflate(UpdateLayoutRes.descriptionItem, null);
        TextView descriptionText = item.findViewById(UpdateIdRes.descriptionText);
        descriptionText.setText(message);
        return item;
    }

    /**
     * True only when saveVersion stored exactly this versionName; a null versionName never matches
     * because equals(null) is false.
     */
    public final boolean isSameVersionRecorded() {
        SharedPreferences preferences =
            getSharedPreferences("setting_info", Context.MODE_PRIVATE);
        final String version = preferences.getString("version", "");
        return version.equals(versionName);
    }

    /**
     * Rebuilds the description rows from scratch, leaving the container empty for null or empty
     * input. The height check is posted so it runs after layout, when the scroll view has a
     * measured height. If the rows are taller than 112dp, the scroll area is capped at 112dp and
     * the content root set to 372dp, so long notes scroll inside a fixed-size prompt.
     */
    public final void fillDescriptions(ArrayList<String> messages) {
        descriptionContainer.removeAllViews();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            View item = createDescriptionItem(messages.get(i));
            descriptionContainer.addView(item);
        }
        // At density 2.0 this is 224px, and the root height below becomes 744px.
        final int heightThreshold = dp2px(112.0f);
        descriptionContainer.post(new Runnable() {
            @Override
            public void run() {
                final int actualHeight = scrollView.getMeasuredHeight();
                if (actualHeight > heightThreshold) {
                    ViewGroup.LayoutParams layoutParams =
                        ((NestedScrollView) descriptionContainer.getParent()).getLayoutParams();
                    layoutParams.height = heightThreshold;

                    findViewById(android.R.id.content).getLayoutParams().height = dp2px(372.0f);
                }
            }
        });
    }

    /**
     * commit writes synchronously, so the version is stored before the close handler finishes the
     * activity.
     */
    public final void saveVersion() {
        SharedPreferences prefs =
            getSharedPreferences("setting_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("version", versionName);
        editor.commit();
    }

    public final void setProgressVisible(boolean visible) {
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        actionButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 372dp at density 2.625 gives
     * 976.5 + 0.5 = 977px.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Must run before initView, which reads title, messageList and force. Missing string extras
     * come back null, the package id defaults to 0 and the flags to false.
     */
    public final void initData() {
        Intent intent = getIntent();

        @SuppressWarnings("unused") String appName = intent.getStringExtra(EXTRA_STRING_APP_NAME);
        downloadUrl = intent.getStringExtra(EXTRA_STRING_URL);
        force = intent.getBooleanExtra(EXTRA_BOOLEAN_FORCE, false);
        @SuppressWarnings("unused") boolean restart =
            intent.getBooleanExtra(EXTRA_BOOLEAN_FORCE, false);
        title = intent.getStringExtra(EXTRA_STRING_TITLE);
        messageList = intent.getStringArrayListExtra(EXTRA_STRING_CONTENT);
        versionName = intent.getStringExtra(EXTRA_STRING_VERSION);
        packageId = intent.getIntExtra(EXTRA_INT_PACKAGE_ID, 0);
        manual = intent.getBooleanExtra(EXTRA_BOOLEAN_MANUAL, false);
    }

    /**
     * Binds views and applies the extras; updateStatus uses actionButton and closeView, so this
     * must run before any status change. Forced updates hide the close view so the prompt cannot
     * be dismissed.
     */
    public void initView() {
        setContentView(UpdateLayoutRes.activityUpdateDownload);

        descriptionContainer = findViewById(UpdateIdRes.descriptionContainer);
        scrollView = findViewById(UpdateIdRes.scrollView);
        progressBar = findViewById(UpdateIdRes.progressBar);
        progressText = findViewById(UpdateIdRes.progressText);
        progressContainer = findViewById(UpdateIdRes.progressContainer);

        findViewById(UpdateIdRes.hiddenView).setVisibility(View.GONE);
        setTitle(title);
        fillDescriptions(messageList);

        closeView = findViewById(UpdateIdRes.closeView);
        closeView.setVisibility(force ? View.GONE : View.VISIBLE);
        closeView.setOnClickListener(this);

        actionButton = findViewById(UpdateIdRes.actionButton);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for forced updates and while a download is in progress.
        if (force || downloadStatus == 1) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        final int id = v.getId();
        if (id == UpdateIdRes.actionButton) {
            // From available or error, starting a download marks AppConfig as downloading, hands
            // the work to ReportManager and moves to status 1. A non-forced prompt then closes
            // right away with a toast, so only forced prompts stay open to show progress.
            if (downloadStatus == 0
                || downloadStatus == 3) {
                AppConfig.getInstance().setDownloading(true);

                ReportManager.getInstance()
                    .startDownload(this, packageId, versionName, downloadUrl);
                updateStatus(1);

                if (!force) {
                    setProgressVisible(false);
                    Toast.makeText(this,
                        getString(StringResourceIds.downloadStarted),
                        Toast.LENGTH_SHORT)
                        .show();
                    finish();
                }
            } else if (downloadStatus == 2) {
                if (!TextUtils.isEmpty(filePath)) {
                    ReportManager.getInstance().installApk(this, packageId, versionName, filePath);
                }
            }
        } else if (id == UpdateIdRes.closeView) {
            // Recording the version makes later non-manual, non-forced launches for it close
            // immediately; a cancel is reported unless the last attempt failed.
            saveVersion();
            if (downloadStatus != 3) {
                ReportManager.getInstance().reportCancel(this, packageId);
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        // finish() only schedules closing, so the rest of onCreate below still runs in this case.
        if (!manual && !force) {
            if (isSameVersionRecorded()) {
                finish();
            }
        }

        this.initView();

        if (AppConfig.getInstance().isCancelableOnTouchOutside()) {
            this.setFinishOnTouchOutside(true);
        }

        // A previously finished download skips straight to status 2, so the button offers
        // installing without downloading again.
        File finishedFile =
            DownloadDirectories.findDownloadedFile(this, downloadUrl, versionName);
        if (finishedFile != null) {
            updateStatus(2);
            filePath = finishedFile.getAbsolutePath();
        }

        ReportManager.getInstance()
            .registerDownloadListener(this, new DownloadListener2() {

                @Override
                public void onDownloaded(File file) {
                    updateStatus(2);
                    filePath = file.getAbsolutePath();
                }

                // Progress is drawn only when forced, since non-forced prompts close after
                // starting; 512 of 2048 bytes gives 25%.
                @Override
                public void onProgress(long downloaded, long total) {
                    if (force) {
                        int percent = (int) (downloaded * 100 / total);
                        progressBar.setProgress(percent);
                        progressText.setText(percent + "%");
                    }
                }

                // Moves to status 3, which relabels the button as retry and shows the close view
                // again for non-forced prompts.
                @Override
                public void onError(Throwable throwable) {
                    updateStatus(3);
                }
            }, DOWN_TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportManager.getInstance().unregisterDownloadListener(this, DOWN_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // This runs before onResume, which reapplies the restored status to the views through
        // updateStatus.
        super.onRestoreInstanceState(savedInstanceState);

        downloadId = savedInstanceState.getLong("state_download_id");
        downloadStatus = savedInstanceState.getInt("state_download_status");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current status so the views match it after creation or restore.
        updateStatus(downloadStatus);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong("state_download_id", downloadId);
        outState.putInt("state_download_status", downloadStatus);
    }

    /**
     * Stores the status first and then sets the views for it; values outside 0 to 3 only change
     * the stored field.
     */
    public void updateStatus(final int status) {
        downloadStatus = status;
        switch (downloadStatus) {
            case 2: // downloaded
                setProgressVisible(false);
                actionButton.setText(StringResourceIds.updateNow);
                actionButton.setEnabled(true);
                if (!force) {
                    closeView.setVisibility(View.VISIBLE);
                }
                break;
            case 1: // downloading
                // If background download is not allowed, the button is disabled and, for
                // non-forced prompts, the close view hidden, so the user waits on this screen.
                setProgressVisible(true);
                AppConfig.getInstance().setDownloading(true);
                if (!AppConfig.getInstance().allowsBackgroundDownload(this)) {
                    actionButton.setEnabled(false);
                    if (!force) {
                        closeView.setVisibility(View.GONE);
                    }
                }
                break;
            case 0: // available
                setProgressVisible(false);
                actionButton.setText(StringResourceIds.updateNow);
                actionButton.setEnabled(true);
                break;
            case 3: // error
                setProgressVisible(false);
                actionButton.setText(StringResourceIds.retry);
                actionButton.setEnabled(true);
                if (!force) {
                    closeView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // no-op
                break;
        }
    }
}
