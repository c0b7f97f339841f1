package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SupportErrorDialogFragment;
import com.google.android.gms.common.api.GoogleApiActivity;

public class PlayServicesAvailability extends BasePlayServicesAvailability {

    public static final Object LOCK = new Object();
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();
    /** The channel id used for availability notifications. */
    @GuardedBy("mLock")
    public String channelId;

    /**
     * Returns the singleton instance of this class.
     */
    @NonNull
    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Create a standard error {@link Dialog} for the given Google Play services failure code.
     *
     * <p>This is the dialog created by {@link #buildErrorDialog}.
     *
     * @param context         used to resolve the dialog theme and localized strings
     * @param errorCode       the error code as returned by {@link
     *                        #getGooglePlayServicesAvailability(Context)}
     * @param listener        called when the dialog is canceled
     * @return a new dialog or {@code null} if no dialog is applicable
     */
    @Nullable
    public static Dialog createErrorDialog(@NonNull Context context, int errorCode,
                                           BaseTask2 fragment,
                                           @Nullable DialogInterface.OnCancelListener listener) {
        // Zero means no error, so there is nothing to show and callers get null instead of a
        // dialog.
        if (errorCode == 0) {
            // Nothing to do
            return null;
        }

        AlertDialog.Builder builder = null;

        // Use the device default light theme when the context's alert dialog theme is the platform one.
        TypedValue typedValue = new TypedValue();
        // The platform alert theme is mapped to the device default light theme; any other resolved
        // theme is passed through by building with the plain context.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        String name = context.getResources().getResourceEntryName(typedValue.resourceId);
        if ("Theme.Dialog.Alert".equals(name)) {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        builder.setMessage(com.google.android.gms.common.internal.zac.zac(context, errorCode));

        if (listener != null) {
            builder.setOnCancelListener(listener);
        }

        final String positiveButtonLabel = com.google.android.gms.common.internal.zac.zae(context, errorCode);
        if (positiveButtonLabel != null) {
            // The positive button is added only when a label exists for this error code, so some
            // errors produce a dialog with no action button.
            builder.setPositiveButton(positiveButtonLabel, fragment);
        }

        final String dialogTitle = com.google.android.gms.common.internal.zac.zaa(context, errorCode);
        if (dialogTitle != null) {
            builder.setTitle(dialogTitle);
        }

        String.format("Creating dialog for Google Play services availability issue. "
                + "ConnectionResult=%s", errorCode);
        // These two statements build values that are never used, so they have no effect on the
        // dialog.
        new IllegalArgumentException();

        return builder.create();
    }

    /**
     * Place a dialog in an Activity.
     *
     * <p>If the Activity is a {@link FragmentActivity} then the dialog will be placed in a {@link
     * SupportErrorDialogFragment} using support library Fragments. Otherwise the dialog will
     * be placed in a {@link PlatformErrorDialogFragment}.
     */
    public static void showDialogFragment(
            Activity activity, Dialog dialog, @Nullable String tag, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // FragmentActivity hosts get the support-library fragment; every other Activity falls back
        // to the platform fragment manager.
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialogFragment.OooOOO(dialog, cancelListener)
                    .show(manager, tag);
        } else {
            android.app.FragmentManager manager = activity.getFragmentManager();
            PlatformErrorDialogFragment.newInstance(dialog, cancelListener)
                    .show(manager, tag);
        }
    }

    @RecentlyNonNull
    @Override
    public final boolean isUserResolvableError(@RecentlyNonNull int errorCode) {
        return super.isUserResolvableError(errorCode);
    }

    @Override
    @RecentlyNullable
    public Intent getErrorResolutionIntent(@Nullable Context context, @RecentlyNonNull int i, @Nullable String str) {
        return super.getErrorResolutionIntent(context, i, str);
    }

    @Override
    @RecentlyNullable
    public PendingIntent getErrorResolutionPendingIntent(@RecentlyNonNull Context context, @RecentlyNonNull int i, @RecentlyNonNull int i2) {
        return super.getErrorResolutionPendingIntent(context, i, i2);
    }

    @NonNull
    @Override
    public final String getErrorString(@RecentlyNonNull int errorCode) {
        return super.getErrorString(errorCode);
    }

    @Override
    @RecentlyNonNull
    public int getGooglePlayServicesAvailability(@RecentlyNonNull Context context) {
        return super.getGooglePlayServicesAvailability(context);
    }

    @Override
    @RecentlyNonNull
    public int getClientVersionStatus(@RecentlyNonNull Context context, @RecentlyNonNull int i) {
        return super.getClientVersionStatus(context, i);
    }

    /**
     * Builds a dialog for the given error code using the provided Activity for styling and
     * resolving, and the given OnCancelListener for the dialog. It may return null if no error
     * dialog is appropriate.
     */
    @RecentlyNullable
    public Dialog buildErrorDialog(@RecentlyNonNull Activity activity, @RecentlyNonNull int errorCode,
                                   @RecentlyNonNull int requestCode, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The resolution intent is tagged "d" so it can be told apart from the notification path,
        // which uses "n".
        return createErrorDialog(
                activity,
                errorCode,
                BaseTask2.forActivity(
                        activity,
                        /** intent= */
                        getErrorResolutionIntent(activity, errorCode, "d"),
                        requestCode),
                cancelListener);
    }

    /**
     * Returns a {@link PendingIntent} that can be used to resolve {@code connectionResult}, or null
     * if no resolution is available.
     *
     * <p>This implementation returns the result's own resolution if it has one. Otherwise, it
     * delegates to {@link #getErrorResolutionPendingIntent(Context, int, int)} with the result's
     * error code and returns the result.
     */
    @RecentlyNullable
    public PendingIntent getResolutionPendingIntent(@RecentlyNonNull Context context,
                                                    @RecentlyNonNull ConnectionResult connectionResult) {
        // A resolution carried by the result takes priority; otherwise one is built from its error
        // code with request code 0.
        return connectionResult.o0OOO0o()
                ? connectionResult.o0ooOoO()
                : getErrorResolutionPendingIntent(context, connectionResult.OooooOo(), /* requestCode= */ 0);
    }

    /**
     * Display an error dialog.
     *
     * @param errorCode The error code from {@link #getGooglePlayServicesAvailability(Context)}.
     */
    @RecentlyNonNull
    public boolean showErrorDialog(
            @RecentlyNonNull Activity activity,
            @RecentlyNonNull int errorCode,
            @RecentlyNonNull int requestCode,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Returns false without showing anything when no dialog applies, for example for error
        // code 0.
        final Dialog errorDialog = buildErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (errorDialog == null) {
            return false;
        }
        // The same cancel listener is set on the dialog and passed to the hosting fragment.
        showDialogFragment(activity, errorDialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    /**
     * Displays a notification.
     */
    public void showErrorNotification(@RecentlyNonNull Context context, @RecentlyNonNull int errorCode) {
        // The package name is always null here, and the intent is tagged "n" to mark it as coming
        // from a notification.
        postNotification(context, errorCode, null, getTaggedErrorResolutionPendingIntent(
                context, errorCode, 0, "n"));
    }

    /**
     * Gets the channel ID to use for availability notifications, or null if none was set.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public final String getChannelId() {
        // Reads under LOCK so that a channel id written on another thread is seen here.
        synchronized (LOCK) {
            return channelId;
        }
    }

    public final void startDelayedCheck(Context appContext) {
        // Enqueue a check for 2 minutes in the future.
        final long DELAY_MS = 2 * 60 * 1000;
        // A new handler is made per call, so repeated calls queue independent checks rather than
        // replacing one another.
        new ServiceHandler(appContext)
                .sendEmptyMessageDelayed(
                        /* what= */ 1,
                        /* delayMillis= */ DELAY_MS);
    }

    @SuppressLint("HandlerLeak")
    public final class ServiceHandler extends LooperHandler {
        public final Context appContext;

        public ServiceHandler(Context appContext) {
            // Uses the calling thread's looper when it has one, otherwise the main looper, so this
            // can be built from threads without a looper.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            // Keeps only the application context so that a delayed message does not hold on to an
            // Activity.
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Runs two minutes after scheduling; availability is checked again and a
                    // notification is posted only if the user can resolve the error.
                    int errorCode = getGooglePlayServicesAvailability(this.appContext);
                    if (isUserResolvableError(errorCode)) {
                        showErrorNotification(this.appContext, errorCode);
                    }
                    break;
                default:
                    final int what = msg.what;
                    // Message codes other than 1 are ignored.
                    new StringBuilder(50).append("Don't know how to handle this message: ").append(what);
                    break;
            }
        }
    }

    /**
     * Posts a notification that resolves {@code result}.
     *
     * @param context the context
     * @param result the result containing a resolution
     * @param requestCode the request code passed to the resolution activity
     * @return {@code true} if the result has a resolution and a notification was posted; {@code false} otherwise.
     */
    public final boolean resolveError(
            @RecentlyNonNull Context context,
            @RecentlyNonNull ConnectionResult result,
            @RecentlyNonNull int requestCode) {
        // Returns false without posting anything when neither the result nor its error code yields
        // a resolution.
        PendingIntent pendingIntent = getResolutionPendingIntent(context, result);
        if (pendingIntent != null) {
            postNotification(
                    context,
                    result.OooooOo(),
                    null,
                    GoogleApiActivity.zaa(context, pendingIntent, requestCode));
            return true;
        }
        return false;
    }

    /**
     * Posts a notification about a particular error, or schedules a later check while services
     * are updating.
     *
     * @param context the context
     * @param errorCode the error to display
     * @param packageName not used
     * @param pendingIntent the intent to be fired when clicked
     */
    @TargetApi(20)
    public final void postNotification(
            Context context,
            int errorCode,
            @Nullable String packageName,
            @Nullable PendingIntent pendingIntent) {
        String.format(
                "GMS core API Availability. ConnectionResult=%s, tag=%s", errorCode, null);
        new IllegalArgumentException();

        // SERVICE_UPDATING posts nothing now and schedules a recheck two minutes later; that
        // recheck may call back into this method.
        if (errorCode == ConnectionResult.SERVICE_UPDATING) {
            // Services are updating; check again later.
            startDelayedCheck(context);
            return;
        }

        // This check comes after the updating case, so an updating state is still rescheduled even
        // when no intent is given.
        if (pendingIntent == null) {
            // Can't construct a message for the notification, so bail out.
            return;
        }

        final String title = com.google.android.gms.common.internal.zac.zab(context, errorCode);
        final String message = com.google.android.gms.common.internal.zac.zad(context, errorCode);
        final Resources resources = context.getResources();
        final NotificationManager notificationManager =
                (NotificationManager)
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(
                                context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setLocalOnly(true)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // With the app icon, the intent goes on an action button or on the content tap; otherwise
        // a generic warning icon with a ticker and the content intent is used.
        if (NotificationStyles.useAppIcon(context)) {
            com.google.android.gms.common.internal.Preconditions.checkState(SdkVersions.isAtLeastApi20());
            builder
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setPriority(Notification.PRIORITY_MAX);
            if (NotificationStyles.useActionButton(context)) {
                builder.addAction(
                        NotificationIcons.actionIcon,
                        resources.getString(NotificationStrings.actionLabel),
                        pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(resources.getString(NotificationStrings.ticker))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContentText(message);
        }

        // From API 26 a notification needs a channel, so one is always set before build.
        if (SdkVersions.isAtLeastApi26()) {
            com.google.android.gms.common.internal.Preconditions.checkState(SdkVersions.isAtLeastApi26());
            String channelId = getChannelId();
            // Without a configured channel, create or rename the default availability channel.
            if (channelId == null) {
                channelId = "com.google.android.gms.availability";
                final NotificationChannel notificationChannel =
                        notificationManager.getNotificationChannel("com.google.android.gms.availability");
                final String channelName = com.google.android.gms.common.internal.zac.zag(context);
                if (notificationChannel == null) {
                    notificationManager.createNotificationChannel(
                            new NotificationChannel("com.google.android.gms.availability",
                                    channelName,
                                    NotificationManager.IMPORTANCE_HIGH));
                } else {
                    CharSequence existingName = notificationChannel.getName();
                    // The channel is written back only when its name changed, so it is not
                    // recreated on every post.
                    if (!channelName.contentEquals(existingName)) {
                        notificationChannel.setName(channelName);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
            builder.setChannelId(channelId);
        }

        Notification notification = builder.build();
        final int notificationId;
        // Missing, update-required and disabled errors share id 10436, so a later post of any of
        // them replaces the earlier one; all other errors share 39789.
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                notificationId = 10436;
                // Records that the availability notification under id 10436 is now showing and has
                // not been canceled.
                PlayServicesState.notificationCanceled.set(false);
                break;
            default:
                notificationId = 39789;
        }
        notificationManager.notify(notificationId, notification);
    }
}
