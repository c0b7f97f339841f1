/*
 * Opens UpdateDownloadActivity using settings collected in a Builder. build wraps the builder, and
 * launch turns toBundle's values into Intent extras. FLAG_ACTIVITY_NEW_TASK lets a non-activity
 * context start it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.youzan.apub.updatelib.updater.UpdateDownloadActivity;

import java.util.ArrayList;

public class UpdateLauncher {
    /**
     * Held by reference, so launch reads the builder's fields at call time, including any changes
     * made after build.
     */
    public Builder builder;

    public UpdateLauncher(Builder builder) {
        this.builder = builder;
    }

    public void launch() {
        Intent intent = new Intent(builder.context, UpdateDownloadActivity.class);
        intent.putExtras(builder.toBundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.context.startActivity(intent);
    }
    
    public static class Builder {

        public Context context;
        public int packageId;
        public String url;
        public String appName;
        public ArrayList<String> messages;
        public String title;
        public boolean force;
        /**
         * There is no setter for this field, so it stays null in the extras unless the public
         * field is assigned directly.
         */
        public String downloadDescription;
        public String versionName;
        /** 手动检查更新 */
        public boolean manual;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public UpdateLauncher build() {
            return new UpdateLauncher(this);
        }

        public Builder setMessages(ArrayList<String> messages) {
            this.messages = messages;
            return this;
        }

        public Builder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public Builder setPackageId(int id) {
            this.packageId = id;
            return this;
        }

        public Builder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Fields that were never set go in as null, 0 or false. Renaming a key changes the extra
         * that the launched screen receives.
         */
        @NonNull
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("extra_download_app_name", this.appName);
            bundle.putString("extra_url", this.url);
            bundle.putString("extra_title", this.title);
            bundle.putStringArrayList("extra_message", this.messages);
            bundle.putString("extra_download_description", this.downloadDescription);
            bundle.putInt("extra_package_id", this.packageId);
            bundle.putBoolean("extra_force", this.force);
            bundle.putString("extra_version_name", this.versionName);
            bundle.putBoolean("extra_manual", this.manual);
            return bundle;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }
    }

}
