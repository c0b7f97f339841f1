/*
 * Getui push service that can promote itself to a foreground service with a notification whose
 * title, content and on/off switch are read from MMKV. On the Getui initialize start it
 * initializes MMKV once per process, reads the stored values and, when notifications are enabled
 * and title and content are non-empty, creates a low-importance channel and calls startForeground.
 * A later start carrying a bundle whose action is "stopService" removes the foreground
 * notification. Every path ends by delegating to PushService.onStartCommand.
 */
package com.youzan.mobile.push.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.igexin.sdk.PushService;
import com.tencent.mmkv.MMKV;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.ext.InitialExtKt;
import com.youzan.mobile.pushlib.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@Keep
public final class GetuiPushService extends PushService {
   public static final int FOREGROUND_CHANNEL_ID = 12330;
   public static final String FOREGROUND_CHANNEL = "爱逛前台服务";
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * MMKV keys read in onStartCommand; whatever writes the title, content and enable flag must use
    * these same strings in the default MMKV instance.
    */
   public static final String KEY_TITLE = "com.youzan.mobile.push.receiver.GetuiPushService.title";
   public static final String KEY_CONTENT = "com.youzan.mobile.push.receiver.GetuiPushService.content";
   public static final String KEY_ICON = "com.youzan.mobile.push.receiver.GetuiPushService.icon";
   public static final String KEY_ENABLE_NOTIFICATION = "com.youzan.mobile.push.receiver.GetuiPushService.enable_notification";

   /**
    * Channels exist only from Android O, so older versions skip this and the builder's channel id
    * is ignored there. The channel id equals the id passed to the NotificationCompat builder, and
    * importance 2 is IMPORTANCE_LOW, with lights and vibration turned off.
    */
   private final void createNotificationChannel() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String boundaryText = "爱逛前台服务";
         NotificationChannel serviceChannel = new NotificationChannel(boundaryText, boundaryText, 2);
         serviceChannel.enableLights(false);
         serviceChannel.enableVibration(false);
         NotificationManager manager = this.getSystemService(NotificationManager.class);
         if (manager != null) {
            manager.createNotificationChannel(serviceChannel);
         }
      }

   }

   @Override
   public void onCreate() {
      super.onCreate();
      ZanPushLogger.INSTANCE.appendlog("Getui oncreate");
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      if (intent != null) {
         String action = intent.getStringExtra("action");
         // Only the Getui initialize action takes the foreground path; any other start, including
         // one with no action extra, falls to the stop check.
         if (!TextUtils.isEmpty(action) && Intrinsics.areEqual(action, "com.igexin.action.initialize")) {
            // MMKV must be initialized before defaultMMKV is read just below; runOnlyOnce keeps
            // repeated initialize starts from initializing it again.
            InitialExtKt.runOnlyOnce("mmkv", new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  MMKV.initialize(GetuiPushService.this);
                  return Unit.INSTANCE;
               }
            });

            String title = MMKV.defaultMMKV().decodeString("com.youzan.mobile.push.receiver.GetuiPushService.title");
            String content = MMKV.defaultMMKV().decodeString("com.youzan.mobile.push.receiver.GetuiPushService.content");
            // With no stored flag this defaults to false, so the foreground notification is
            // opt-in.
            boolean enableNotification = MMKV.defaultMMKV().decodeBool("com.youzan.mobile.push.receiver.GetuiPushService.enable_notification", false);
            // If notifications are disabled, or title or content is null or empty, the service
            // starts normally without going to the foreground.
            if (!enableNotification || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
               return super.onStartCommand(intent, flags, startId);
            }

            this.createNotificationChannel();
            // The launch intent can be null when the package has no launcher activity; the
            // notification then has no content intent.
            Intent notificationIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());

            try {
               // The built notification keeps the service in the foreground until a "stopService"
               // start ends it. Any failure here is caught and printed, so the service start goes
               // ahead.
               PendingIntent contentIntent = notificationIntent == null ? null : PendingIntent.getActivity(this, 0, notificationIntent, 0);
               Notification notifiction = (new NotificationCompat.Builder(this, "爱逛前台服务")).setContentIntent(contentIntent).setTicker(title).setContentTitle(title).setContentText(content).setSmallIcon(R.drawable.ic_push_youzan_logo).setColor(ContextCompat.getColor(this, R.color.zanpush_youzan_color)).build();
               // Notification id 1 is the id of the foreground notification that stopForeground
               // removes.
               this.startForeground(1, notifiction);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            Bundle bundle = intent.getBundleExtra("bundle");
            // The stop request comes inside a "bundle" extra, not in the top-level "action" extra
            // checked above.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("action")) && Intrinsics.areEqual(bundle.getString("action"), "stopService")) {
               // Passing true removes the notification as well as leaving the foreground state.
               this.stopForeground(true);
            }
         }
      }

      // Reached for a null intent, for non-initialize starts and after the foreground path, so
      // PushService always handles the start.
      return super.onStartCommand(intent, flags, startId);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
