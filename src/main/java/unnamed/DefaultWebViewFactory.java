/*
 * A one-argument Kotlin function that builds an AgWebview. It wraps the given context in a
 * MutableContextWrapper, so the web view's base context can be replaced later through
 * setBaseContext.
 */
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.zendador.mobile.webview.impl.AgWebview;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultWebViewFactory extends Lambda<AgWebview> implements Function1<Context, AgWebview> {
   public static final DefaultWebViewFactory INSTANCE = new DefaultWebViewFactory();

   @Override
   public final AgWebview invoke(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Context mutableContext = new MutableContextWrapper(context);
      return new AgWebview(mutableContext);
   }

   public DefaultWebViewFactory() {
      // Arity 1 tells Kotlin's Lambda base class that this function takes one argument.
      super(1);
   }
}
