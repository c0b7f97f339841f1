/*
 * Screen that uploads logs when its upload button is pressed, once write access to external
 * storage is held. The upload reads the log ID and account from the launching Intent. It builds a
 * ZanLogUploader around a QiNiUploader that reports byte progress back to this activity, then
 * shows a toast from the single Boolean result. onCreate must have found the status and loading
 * views before any upload or progress callback touches them.
 */
package com.youzan.mobile.zanlog.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.mobile.zanlog.Log;
import com.youzan.mobile.zanlog.R;
import com.youzan.mobile.zanlog.upload.ProgressListener;
import com.youzan.mobile.zanlog.upload.QiNiUploader;
import com.youzan.mobile.zanlog.upload.ZanLogUploader;
import com.youzan.mobile.zanloggercpp.backup.BackupFileInfo;
import com.youzan.mobile.zanpermissions.AfterPermissionGranted;
import com.youzan.mobile.zanpermissions.PermissionCallbacks;
import com.youzan.mobile.zanpermissions.ZanPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class QiNiuUploadActivity extends AppCompatActivity
    implements View.OnClickListener, PermissionCallbacks, ProgressListener {

  private static final int WRITE_EXTERNAL_STATE = 1001;
  private TextView mStatusView;
  private View mLoadingView;

  /**
   * Runs the whole upload; onClick calls it directly when the permission is already held.
   */
  @AfterPermissionGranted(WRITE_EXTERNAL_STATE) private void permissionGood() {
    showLoading();
    List<String> logPathList = null;
    String account = "";
    String logId = "";
    Intent intent = getIntent();
    // A missing extra leaves account or logId null, not empty; only a null Intent keeps the
    // empty-string defaults.
    if (intent != null) {
      logPathList = intent.getStringArrayListExtra(IntentConstant.ExtralKey.LOG_PATH);
      account = intent.getStringExtra(IntentConstant.ExtralKey.UPLOAD_ACCOUNT);
      logId = intent.getStringExtra(IntentConstant.ExtralKey.UPLOAD_LOG_ID);
    }
    // With no paths supplied, the list falls back to the single default log path.
    if (logPathList == null || logPathList.isEmpty()) {
      logPathList = new ArrayList<>();
      logPathList.add(Log.getDefaultLogPath());
    }
    BackupFileInfo backupFileInfo = BackupFileInfo.getDefault(this);
    ZanLogUploader zanLogUploader =
        ZanLogUploader.newBuilder(this).backupFileInfo(backupFileInfo)
            .logId(logId)
            .account(account)
            .uploader(new QiNiUploader(this, this))
            .build();

    // The loading layout is hidden on completion or on error; onNext only picks the toast from the
    // Boolean result.
    zanLogUploader.uploadLogFile().subscribe(new Subscriber<Boolean>() {
      @Override public void onCompleted() {
        mLoadingView.setVisibility(View.GONE);
      }

      @Override public void onError(Throwable e) {
        mLoadingView.setVisibility(View.GONE);
        Toast.makeText(QiNiuUploadActivity.this, getString(R.string.zanlog_upload_failure),
            Toast.LENGTH_LONG).show();
      }

      @Override public void onNext(Boolean uploadSuccess) {
        if (uploadSuccess) {
          Toast.makeText(QiNiuUploadActivity.this, getString(R.string.zanlog_upload_success),
              Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(QiNiuUploadActivity.this, getString(R.string.zanlog_upload_failure),
              Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  private void showLoading() {
    mLoadingView.setVisibility(View.VISIBLE);
    // Resets the status text to 0 percent so a previous run's progress is not left showing.
    mStatusView.setText(getString(R.string.zanlog_uploading, 0));
  }

  @AutoTrackInstrumented @Override public void onClick(View v) {
    AutoTrackHelper.trackViewOnClick(v);
    int id = v.getId();
    if (id == R.id.zanlog_upload_btn) {
      // Upload starts at once only if the permission is already held; otherwise a request is made
      // with WRITE_EXTERNAL_STATE, the code permissionGood is tagged with.
      if (ZanPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        permissionGood();
      } else {
        ZanPermissions.requestPermissions((Object) this, WRITE_EXTERNAL_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
    } else if (id == R.id.back_btn) {
      finish();
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.upload_activity);
    mStatusView = findViewById(R.id.upload_status);
    findViewById(R.id.zanlog_upload_btn).setOnClickListener(this);
    mLoadingView = findViewById(R.id.loading_layout);
    ActionBar actionBar = getSupportActionBar();
    // With an action bar, the home arrow acts as back via onOptionsItemSelected; without one, the
    // layout's own back button is shown and routed to onClick.
    if(actionBar != null){
      actionBar.setDisplayHomeAsUpEnabled(true);
    }else{
      View backBtn = findViewById(R.id.back_btn);
      backBtn.setVisibility(View.VISIBLE);
      backBtn.setOnClickListener(this);
    }
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if(item.getItemId() == android.R.id.home){
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {

  }

  /**
   * Turns bytes sent into a whole percentage: 512 of 1024 bytes gives 0.5 and shows 50. A full
   * transfer is capped at 0.99, so the text reads 99 rather than 100.
   */
  @Override public void update(long bytesRead, long contentLength, boolean done) {
    float progress = (float) bytesRead / contentLength;
    if(progress == 1){
      progress = 0.99f;
    }
    mStatusView.setText(getString(R.string.zanlog_uploading, (int) (progress * 100)));
  }
}
