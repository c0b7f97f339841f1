/*
 * Declares how to create a web view of a numeric type. WebViewFactory is a mutable settings holder
 * for one kind of web view: its type, name, preload count, creation function and a list of
 * instances. Its defaults are type 1, preload count 1, an empty name and DefaultWebViewFactory.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.webview.impl.AgWebview;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface WebViewFactoryProvider {
   AgWebview createWebView(int type, Context context);

   public static final class WebViewFactory {
      public int preloadCount = 1;
      public int type = 1;
      public String name = "";
      public Function1<? super Context, ? extends AgWebview> factory = DefaultWebViewFactory.INSTANCE;
      /**
       * getWebViews returns this final list by reference, so callers add and remove views on this
       * same object.
       */
      public final ArrayList<AgWebview> webViews = new ArrayList<>();

      public final void setPreloadCount(int preloadCount) {
         this.preloadCount = preloadCount;
      }

      public final String getName() {
         return this.name;
      }

      public final Function1<Context, AgWebview> getFactory() {
         // Unchecked cast from the wildcard type. Any stored function takes a Context and returns
         // an AgWebview, so callers can use the result as typed.
         return (Function1)this.factory;
      }

      public final int getType() {
         return this.type;
      }

      public final ArrayList<AgWebview> getWebViews() {
         return this.webViews;
      }

      public final void setName(String name) {
         // The name and factory setters reject null, while the int setters accept any value,
         // including zero or negative ones.
         Intrinsics.checkNotNullParameter(name, "<set-?>");
         this.name = name;
      }

      public final int getPreloadCount() {
         return this.preloadCount;
      }

      public final void setFactory(Function1<? super Context, ? extends AgWebview> factory) {
         Intrinsics.checkNotNullParameter(factory, "<set-?>");
         this.factory = factory;
      }

      public final void setType(int type) {
         this.type = type;
      }
   }
}
