/*
 * Singleton observer that watches the MIUI or EMUI navigation-bar setting and tells registered
 * ToggleListeners when it changes. register picks the setting's URI by ROM and registers once;
 * onChange reads the same setting and passes false when it equals 1, true otherwise; unregister
 * detaches the observer and drops the context.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class NavBarObserver extends ContentObserver {

	public Context appContext;
	/**
	 * Guards against registering the same observer twice with the content resolver.
	 */
	public Boolean isRegistered = false;
	public ArrayList<ToggleListener> listeners;

	public static NavBarObserver getInstance() {
		return InstanceHolder.get();
	}

	public void addListener(ToggleListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void register(Context context) {
		// The singleton keeps only the application context, not the Context passed in.
		this.appContext = context.getApplicationContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
				&& context.getContentResolver() != null
				&& !isRegistered) {
			Uri navBarUri = null;
			// On ROMs other than MIUI and EMUI no URI is chosen, so nothing is registered.
			if (RomUtils.isMiui()) {
				navBarUri = Settings.Global.getUriFor("force_fsg_nav_bar");
			} else if (RomUtils.isEmui()) {
				if (RomUtils.isOldEmui()
						|| Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					// Old EMUI or pre-Lollipop devices keep the setting in the System table; newer
					// ones in Global.
					navBarUri = Settings.System.getUriFor("navigationbar_is_min");
				} else {
					navBarUri = Settings.Global.getUriFor("navigationbar_is_min");
				}
			}
			if (navBarUri != null) {
				context.getContentResolver().registerContentObserver(navBarUri, true, this);
				isRegistered = true;
			}
		}
	}

	/**
	 * Detaches the observer for every listener, not just the given one; remaining listeners hear
	 * nothing until register is called again.
	 */
	public void unregister(ToggleListener listener) {
		if (isRegistered) {
			appContext.getContentResolver().unregisterContentObserver(this);
			isRegistered = false;
		}
		appContext = null;
		if (listener != null && listeners != null) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
				&& appContext != null
				&& appContext.getContentResolver() != null) {
			if (listeners != null && !listeners.isEmpty()) {
				// A missing setting reads as 0, which reports true to the listeners.
				int navBarToggled = 0;
				if (RomUtils.isMiui()) {
					navBarToggled = Settings.Global.getInt(appContext.getContentResolver(), "force_fsg_nav_bar", 0);
				} else if (RomUtils.isEmui()) {
					if (RomUtils.isOldEmui()
							|| Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						navBarToggled = Settings.System.getInt(appContext.getContentResolver(), "navigationbar_is_min", 0);
					} else {
						navBarToggled = Settings.Global.getInt(appContext.getContentResolver(), "navigationbar_is_min", 0);
					}
				}
				for (ToggleListener listener : listeners) {
					if (navBarToggled == 1) {
						listener.onToggled(false);
					} else {
						listener.onToggled(true);
					}
				}
			}
		}
	}

	public NavBarObserver() {
		// The main-looper Handler makes onChange run on the main thread.
		super(new Handler(Looper.getMainLooper()));
	}

	/**
	 * The holder creates the instance on first access through getInstance.
	 */
	public static class InstanceHolder {
		public static final NavBarObserver instance = new NavBarObserver();

		public static NavBarObserver get() {
			return instance;
		}
	}
}
