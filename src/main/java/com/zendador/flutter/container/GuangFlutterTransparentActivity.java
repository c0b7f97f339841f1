/*
 * Flutter container activity with a transparent background that drops the pause transition and,
 * except on API 26, sets an unspecified screen orientation.
 */
package com.zendador.flutter.container;

import android.os.Build;
import android.os.Bundle;

public final class GuangFlutterTransparentActivity extends GuangFlutterActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.getIntent().putExtra("background_mode", "transparent");
      super.onCreate(savedInstanceState);
      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
         this.setRequestedOrientation(-1);
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      this.overridePendingTransition(0, 0);
   }
}
