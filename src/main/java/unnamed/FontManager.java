/*
 * Replaces the app's fonts with typefaces loaded from assets. init stores the Application and
 * overwrites Typeface's built-in defaults through reflection. It then installs a
 * FontInflaterFactory on the application's LayoutInflater and sets up InstrumentationHook and
 * FontLifecycleCallbacks so activities get one too. Loaded typefaces are cached per asset path
 * behind soft references, so a font whose memory was reclaimed is reloaded on the next request.
 * The static app field is shared state that the typeface getters read, so setApp must have run
 * before any getter except getRegularTypeface.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FontManager {

    public static final Map<String, SoftReference<Typeface>> fontCache = new HashMap<>();
    public static final FontManager INSTANCE = new FontManager();

    public static Application app;


    
    /**
     * Static, so setTextViewFilter changes the filter for every caller.
     */
    public static Function1<? super TextView, Boolean> textViewFilter = FalseTextViewPredicate.INSTANCE;


    /**
     * Installs the font inflater factory for the given context on the given manager.
     */
    public static final void setupInflater(FontManager manager, Context context) {
        manager.installFactory(context);
    }

    public final void init(Application ctx) {
        PluginInit.warmUp();

        setApp(ctx);

        // Depends on setApp above: while app is null, getRegularTypeface falls back to
        // Typeface.DEFAULT.
        installDefaultTypefaces();
        installFactory(getApp());
        InstrumentationHook.INSTANCE.hookInstrumentation();
        InstrumentationHook.INSTANCE.setOnActivityCreate(ActivityFontInstaller.INSTANCE);

        getApp().registerActivityLifecycleCallbacks(new FontLifecycleCallbacks());
    }

    public final Typeface loadTypeface(Context context, String fontPath) {
        SoftReference<Typeface> cached = fontCache.get(fontPath);
        // A soft reference that has been cleared yields null here, so the font is loaded again and
        // its cache entry replaced.
        Typeface font = cached == null ? null : cached.get();
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), fontPath);
            fontCache.put(fontPath, new SoftReference<>(font));
        }
        return font;
    }

    public final void installFactory(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutInflater.Factory2 existing = inflater.getFactory2();
        // Inflaters that already carry a FontInflaterFactory are skipped, so the repeated calls
        // for one context from init, the instrumentation hook and the lifecycle callback don't
        // wrap the factory twice.
        if (!(existing instanceof FontInflaterFactory)) {
            FontInflaterFactory factory = new FontInflaterFactory(inflater, existing);
            if (inflater.getFactory() == null) {
                inflater.setFactory2(factory);
            } else {
                forceSetFactory2(inflater, factory);
            }
        }
    }

    // Replaces the inflater's factories directly, since setFactory2 refuses an inflater that has one.
    private static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        // Both fields get the same object, which is possible because Factory2 extends Factory; any
        // exception is printed and not rethrown.
        try {
            Field factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
            factory2Field.setAccessible(true);
            factory2Field.set(inflater, factory);
            Field factoryField = LayoutInflater.class.getDeclaredField("mFactory");
            factoryField.setAccessible(true);
            factoryField.set(inflater, factory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setApp(Application application) {
        app = application;
    }

    public final Application getApp() {
        return app;
    }

    @SuppressWarnings("unchecked")
    public final Function1<TextView, Boolean> getTextViewFilter() {
        return (Function1<TextView, Boolean>) textViewFilter;
    }

    public final void setTextViewFilter(Function1<? super TextView, Boolean> filter) {
        textViewFilter = filter;
    }

    // Overwrites a static field of Typeface through reflection.
    @SuppressLint("DiscouragedPrivateApi")
    public final void replaceTypefaceField(Object value, String fieldName) {
        try {
            // getDeclaredField finds only fields declared on Typeface itself, and set(null, ...)
            // targets a static field; any failure is printed and the field keeps its value.
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            defaultField.set(null, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Typeface getRegularTypeface() {
        // Falls back to the platform default while no Application has been stored.
        return app != null ? loadTypeface(getApp(), "flutter_assets/assets/fonts/agfont_400.otf") : Typeface.DEFAULT;
    }

    public final Typeface getMediumTypeface() {
        return loadTypeface(getApp(), "flutter_assets/assets/fonts/agfont_500.otf");
    }

    public final Typeface getBoldTypeface() {
        return loadTypeface(getApp(), "flutter_assets/assets/fonts/agfont_700.otf");
    }

    public final Typeface getItalicTypeface() {
        return Typeface.create(getRegularTypeface(), Typeface.ITALIC);
    }

    public final Typeface getBoldItalicTypeface() {
        return Typeface.create(getBoldTypeface(), Typeface.ITALIC);
    }

    public final void installDefaultTypefaces() {
        replaceTypefaceField(getRegularTypeface(), "DEFAULT");
        replaceTypefaceField(getBoldTypeface(), "DEFAULT_BOLD");
        // The array order follows Typeface's style constants NORMAL, BOLD, ITALIC and BOLD_ITALIC.
        replaceTypefaceField(new Typeface[] { getRegularTypeface(), getBoldTypeface(), getItalicTypeface(), getBoldItalicTypeface() }, "sDefaults");
    }
}
