package unnamed;

import com.zendador.max.common.webview.js.common.JsCallUploadImage;
import com.zendador.max.launcher.async.tasks.webview.js.JsCallShareWeixinMessage;

public final class JsHandlerRegistrar {
   public static final JsHandlerRegistrar INSTANCE = new JsHandlerRegistrar();

   /**
    * Registers the JS bridge handlers with the shared dispatcher. Most use the default for the
    * second argument; the mini-program handler is registered async under an explicit path, and
    * ThirdPartyHandler goes through the shared-handler variant.
    */
   public final void registerHandlers() {
      RemoteCallDispatcher dispatcher = RemoteCallDispatcher.instance;
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, new WechatPayRouter(), null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, WechatAuthHandler.instance, null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, VoucherShareHandler.INSTANCE, null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, new ShareDialogHandler(), null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, JsCallShareWeixinMessage.INSTANCE, null, 2, null);
      dispatcher.registerAsyncHandler(LaunchMiniProgramHandler.INSTANCE, "thirdplatform/launchMiniProgram");
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, LaunchWeixinHandler.INSTANCE, null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, new WeChatBindHandler(), null, 2, null);
      RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, JsCallUploadImage.INSTANCE, null, 2, null);
   }
}
