/*
 * Layout inflater factory that creates views and calls FontHelper.applyFont on each one that is a
 * TextView. The delegate factory gets the first chance; when it returns null, createView2 builds
 * fully qualified names through the inflater, asks an AppCompatActivity's delegate for short
 * names, then tries four android package prefixes. Around that fallback, the first slot of the
 * inflater's private constructor-argument array is swapped for the parent's context and put back
 * afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import kotlin.text.StringsKt;

/**
 * Layout inflater factory that applies the app font to every inflated TextView.
 */
public final class FontInflaterFactory implements LayoutInflater.Factory2 {

  public final LayoutInflater inflater;

  /**
   * May be null; when set it is asked first for every view.
   */
  public final LayoutInflater.Factory2 delegateFactory;

  public FontInflaterFactory(LayoutInflater inflater, LayoutInflater.Factory2 delegateFactory) {
    this.inflater = inflater;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Reads LayoutInflater's private mConstructorArgs array by reflection; a missing field, denied
   * access or a non-array value yields null after logging.
   */
  @SuppressLint("SoonBlockedPrivateApi")
  public final Object[] getConstructorArgs() {
     Object[] constructorArgs;
    try {
      Field field = LayoutInflater.class.getDeclaredField("mConstructorArgs");
      field.setAccessible(true);
      Object value = field.get(inflater);
      // The live array comes back, so writes to it change the inflater's own state.
      constructorArgs = value instanceof Object[] ? (Object[]) value : null;
    } catch (Exception e) {
      DebugLogger.INSTANCE.e("hookCtx\uff1a" + e);
      constructorArgs = null;
    }
    return constructorArgs;
  }

  public final View createView2(View parent,
      String name,
      Context context,
      final AttributeSet attrs) {
    try {
      // A dot marks a fully qualified class name, created with no prefix; a null result falls
      // through to the final return null.
      if (StringsKt.indexOf((CharSequence) name, ".", 0, false) != -1) {
        View inflateView = inflater.createView(name, null, attrs);
        if (inflateView != null) {
          if (inflateView instanceof TextView) {
            FontHelper.applyFont((TextView) inflateView, attrs);
          }
          return inflateView;
        }
      } else {
        // Short names go first to the activity's AppCompat delegate; a null result continues to
        // the prefix loop.
        if (context instanceof AppCompatActivity) {
          AppCompatDelegate delegate = ((AppCompatActivity) context).getDelegate();
          View createView = delegate.createView(parent, name, context, attrs);
          if (createView != null) {
            if (createView instanceof TextView) {
              FontHelper.applyFont((TextView) createView, attrs);
            }
            return createView;
          }
        }

        final String[] ARG_PACKAGE = new String[]{
            "android.widget.", "android.webkit.", "android.app.", "android.view."
        };
        // Prefixes are tried in order and the first class found is returned, e.g. "TextView" with
        // "android.widget." gives android.widget.TextView. A missing class is logged and the next
        // prefix tried; if all four fail, null is returned.
        for (String prefix : ARG_PACKAGE) {
          try {
            View view = inflater.createView(name, prefix, attrs);
            if (view instanceof TextView) {
              FontHelper.applyFont((TextView) view, attrs);
            }
            return view;
          } catch (ClassNotFoundException e) {
            DebugLogger.INSTANCE.e(
                "AGFontLayoutFactory2 name: " + name + "\uFF0Cparent: " + parent + ". exp: "
                    + e);
          }
        }
      }
      return null;
    } catch (Throwable throwable) {
      // createView declares the checked ClassNotFoundException; pass it on unchecked.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * A non-null delegate result wins; otherwise the fallback runs with the constructor context
   * temporarily replaced.
   */
  @Override
  public View onCreateView(View parent,
      String name,
      Context context,
      AttributeSet attrs) {
    if (delegateFactory != null) {
      View view = delegateFactory.onCreateView(parent, name, context, attrs);
      if (view != null) {
        if (view instanceof TextView) {
          FontHelper.applyFont((TextView) view, attrs);
        }
        return view;
      }
    }
     Object[] mConstructorArgs = getConstructorArgs();
     // Saves the original first slot so the finally block can restore it even if creation throws.
     Object tmpContext = mConstructorArgs == null ? null : mConstructorArgs[0];
    if (mConstructorArgs != null) {
      final Context context2 = parent == null ? null : parent.getContext();
      // New views get the parent's context, or the inflater's own when there is no parent or it
      // has no context.
      mConstructorArgs[0] = context2 == null ? inflater.getContext() : context2;
    }
    try {
      return createView2(parent, name, context, attrs);
    } finally {
      if (mConstructorArgs != null) {
        mConstructorArgs[0] = tmpContext;
      }
    }
  }

  @Override
  public View onCreateView(String name, Context context,
      AttributeSet attrs) {
    // The parentless form shares the same path with a null parent, so the inflater's context is
    // used.
    return onCreateView(null, name, context, attrs);
  }

  /**
   * The unchecked cast lets a checked Throwable leave without a throws clause; the method always
   * throws, so no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
