/*
 * Function object that, given an Activity, installs the font inflater factory on it through
 * FontManager.setupInflater; FontManager.init registers the shared INSTANCE as
 * InstrumentationHook's activity-create callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityFontInstaller extends Lambda implements Function1 {
	public static final ActivityFontInstaller INSTANCE;

	public final void applyFont(Activity it) {
		Intrinsics.checkNotNullParameter(it, "it");
		FontManager.setupInflater(FontManager.INSTANCE, it);
	}

	public ActivityFontInstaller() {
		super(1);
	}

	static {
		ActivityFontInstaller installer = new ActivityFontInstaller();
		INSTANCE = installer;
	}

	@Override
	public Object invoke(Object activity) {
		this.applyFont((Activity) activity);
		return Unit.INSTANCE;
	}
}
