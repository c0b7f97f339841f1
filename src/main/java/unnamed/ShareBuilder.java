/*
 * Collects share settings through chainable with* setters, then either shares directly to one
 * channel through IGShareManager or shows a share dialog chosen by border type. withShareParams
 * also adjusts the params' H5 proxy settings by share type: it sets the chat and poster API names
 * and a value read from remote configuration. Defaults are the WeChat channel, the poster dialog
 * and a do-nothing result callback, while shareParams and shareListener start null. A static
 * ShareListener2 slot, also reachable through the Companion, is shared by all builders.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zendador.max.share.bean.H5proxyGrassObj;
import com.zendador.max.share.bean.H5proxyObj;
import com.zendador.max.share.bean.H5proxyParams;
import com.zendador.max.share.bean.H5proxyVoucherObj;
import com.zendador.max.share.bean.ShareKind;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.manager.IGShareManager;
import com.zendador.max.share.manager.ShareChannel;
import com.zendador.max.share.ui.dialog.NormalShareDialog;
import com.zendador.max.share.ui.dialog.PosterShareDialog;
import com.zendador.max.share.ui.dialog.ShareBorderType;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class ShareBuilder {
  public final Context context;
  public ShareChannel shareChannel;
  public ShareBorderType borderType;
  /**
   * Passed to the dialogs' setDismissCallback; starts as NoopCallback.INSTANCE.
   */
  public ResultProducer<Unit> resultCallback;
  /**
   * Takes a map and is passed to setTrackCallback or setResultCallback on the dialogs; it starts
   * null.
   */
  public kotlin.jvm.functions.Function1<? super Map<String, ? extends Object>, Unit> dismissCallback;
  public ShareParams shareParams;
  public ShareListener shareListener;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  /**
   * One process-wide slot shared by every builder; within this class it is only read and written
   * through the accessors.
   */
  public static ShareListener2 instance;

  public ShareBuilder(Context context) {
    this.context = context;
    this.shareChannel = ShareChannel.WECHAT;
    this.borderType = ShareBorderType.SHAREBORD_POSTER;
    this.resultCallback = NoopCallback.INSTANCE;
  }

  public static final ShareListener2 getInstance() {
        return instance;
  }

  public static final void setInstance(ShareListener2 listener) {
        instance = listener;
  }

  /**
   * Each call builds a fresh IGShareManager from the builder's current fields, so reassigning
   * those fields afterwards does not affect a share already started.
   */
  public final void share() {
    IGShareManager manager = new IGShareManager();
    manager.init(this.context, this.shareParams);
    manager.setShareListener(this.shareListener);
    manager.shareToPlatform(this.shareChannel);
  }

  public final void shareDownloadToMoment(String image, String title, String content, String desc, String sourceId) {
        // A null or empty image shows a toast from ResourceIdsC.resId40 and shares nothing;
        // otherwise a download-only share to Moments is built and sent.
        if(image == null || image.length() == 0) {
            ToastUtils.show(ResourceIdsC.resId40);
        } else {
         ShareKind kind = ShareKind.ONLY_DOWNLOAD;
         if(image == null) {
            image = "";
         }

            // Params are built with an empty list and an empty map, with content, image, desc and
            // title in their fixed positions. withShareParams then applies the type-specific H5
            // proxy settings before the channel is set.
            ShareParams params = new ShareParams(kind, sourceId, new java.util.ArrayList<>(), null, true, true, false, null, new java.util.HashMap<>(), content, null, null, null, image, desc, title, true, null);
            this.withShareParams(params);
            this.withShareChannel(ShareChannel.MOMENT).share();
        }
  }

  public final void shareDownloadToWechat(String title, String image, String content, String desc, String sourceId) {
      // Unlike the Moments variant, this never refuses to share. A null image, title or desc
      // becomes an empty string, content and sourceId pass through as given, and the share goes to
      // WeChat.
      ShareKind kind = ShareKind.ONLY_DOWNLOAD;
      if(image == null) {
         image = "";
      }
      if(title == null) {
         title = "";
      }

      if(desc == null) {
         desc = "";
      }

      this.withShareParams(new ShareParams(kind, sourceId, new java.util.ArrayList<>(), null, true, true, false, null, new java.util.HashMap<>(), content, null, null, null, image, desc, title, true, null)).withShareChannel(ShareChannel.WECHAT).share();
   }

  public final DialogFragment createDialog(@NonNull FragmentManager manager) {
      // The switch throws NullPointerException if borderType is null, and any border type other
      // than the two handled throws NoWhenBranchMatchedException.
      switch(this.borderType) {
      case SHAREBORD_NORMAL: {
          // Both dialogs get the same params and listener and are shown under the same tag; only
          // the setters they receive differ.
          NormalShareDialog dialog = new NormalShareDialog();
          dialog.setShareParams(this.shareParams);
          dialog.setPosterCache(this.shareListener);
          // the map callback reports the share's results, the no-argument one the dismissal
          dialog.setTrackCallback(this.dismissCallback);
          // The field named dismissCallback is the map callback given to setTrackCallback, while
          // resultCallback is the one given to setDismissCallback.
          dialog.setDismissCallback(this.resultCallback);
          dialog.show(manager, "IGPosterShareBoard");
          return dialog;
      }
      case SHAREBORD_POSTER: {
          PosterShareDialog dialog = new PosterShareDialog();
          dialog.setShareParams(this.shareParams);
          dialog.setPosterInfo(this.shareListener);
          // As in the normal dialog, the map callback goes to setResultCallback and resultCallback
          // goes to setDismissCallback.
          dialog.setResultCallback(this.dismissCallback);
          dialog.setDismissCallback(this.resultCallback);
          dialog.show(manager, "IGPosterShareBoard");
          return dialog;
      }
      default:
          throw new kotlin.NoWhenBranchMatchedException();
      }
  }

  public final ShareBuilder withCallback(@Nullable ShareListener listener) {
        this.shareListener = listener;
        return this;
    }

  public final ShareBuilder withDismissCallback(kotlin.jvm.functions.Function1<? super Map<String, ? extends Object>, Unit> callback) {
        this.dismissCallback = callback;
        return this;
    }

  public final ShareBuilder withResultCallback(ResultProducer<Unit> callback) {
        this.resultCallback = callback;
        return this;
    }

  /**
   * A null channel is accepted and stored as is, and share then passes null on to IGShareManager.
   */
  public final ShareBuilder withShareChannel(@Nullable ShareChannel channel) {
        this.shareChannel = channel;
        return this;
    }

  public final ShareBuilder withShareParams(@NonNull ShareParams params) {
        this.shareParams = params;
        // Read once before the switch, so every share type uses the same "isMiniGuangMax" value;
        // the int is written to whichever H5 proxy object the type selects.
        int guangMax = ParseUtils.parseInt(RemoteConfigReader.INSTANCE.getString(ConfigScope.INSTANCE, null, "isMiniGuangMax", "1", 1, null), 1);
        H5proxyParams h5Params;
        H5proxyObj proxyObj = null;
        H5proxyGrassObj grassObj = null;
        H5proxyVoucherObj voucherObj = null;
        // Switching on the share type throws NullPointerException if params or its type is null,
        // after shareParams has already been stored.
        switch(params.getShareType()) {
        // Any type without its own case gets the goods-share chat and poster API names, and
        // guangMax is set on the general H5proxyObj.
        default:
            // shareParams was just set to params, so these null checks pass; only a missing
            // H5proxyParams or proxy object skips a step.
            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setChatApiName("guang-max-goods-share-v2");
                  }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setPosterApiName("guang-max-goods-poster-v2");
         }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            proxyObj = h5Params.getH5proxyObj();
         }

            if(proxyObj != null) {
            proxyObj.setGuangMax(guangMax);
         }
            break;
        // Grass shares use the grass-list API names and set guangMax on the H5proxyGrassObj
        // instead.
        case Grass:
            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setChatApiName("grass-list-share");
                  }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setPosterApiName("grass-list-poster");
         }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            grassObj = h5Params.getH5proxyGrassObj();
         }

            if(grassObj != null) {
            grassObj.setGuangMax(guangMax);
         }
            break;
        // Voucher shares use the coupon API names and set guangMax on the H5proxyVoucherObj.
        case Voucher:
            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setChatApiName("coupon-share");
                  }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            h5Params.setPosterApiName("coupon-poster");
         }

            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }
 else {
         h5Params = null;
        }

            if(h5Params != null) {
            voucherObj = h5Params.getH5proxyVoucherObj();
         }

            if(voucherObj != null) {
                  voucherObj.setGuangMax(guangMax);
               }
            break;
        // Voucher_Goods uses the same voucher object as Voucher but the single-goods coupon API
        // names.
        case Voucher_Goods:
        h5Params = null;
         if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }

            if(h5Params != null) {
            h5Params.setChatApiName("single-goods-coupon-share");
                  }

            h5Params = null;
            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }

            if(h5Params != null) {
            h5Params.setPosterApiName("single-goods-coupon-poster");
                  }

            h5Params = null;
            if(this.shareParams != null) {
            h5Params = this.shareParams.getH5proxyParams();
         }

            if(h5Params != null) {
            voucherObj = h5Params.getH5proxyVoucherObj();
         }

         if(voucherObj != null) {
            voucherObj.setGuangMax(guangMax);
         }
            break;
      }

      // Returns this so the call can be chained, as in the share helpers above.
      return this;
  }

  /**
   * Gives static-style access to the shared ShareListener2 slot; both methods forward to
   * ShareBuilder's static accessors.
   */
  public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

   public final ShareListener2 getInstance() {
      return ShareBuilder.getInstance();
   }

   public final void setInstance(ShareListener2 listener) {
         ShareBuilder.setInstance(listener);
   }
   }
}
