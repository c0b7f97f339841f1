/*
 * Shows a tappable qualification entry on the goods publish form. When bound with show equal to
 * true, tapping it opens a web page whose query carries the category id, alias and qualification
 * key. The qualification key does not come from the bound parameter. It arrives in a
 * "goodsQualification" message on the event bus and is stored in goodsQualificationKey, which both
 * the click handler and getData read. The view starts hidden, bindData sets visibility and
 * installs the click handler, and CertParam is the immutable value holding the four optional
 * fields.
 */
package com.zendador.max.goods.publish.view;

import unnamed.BindEventBus;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.common.webview.event.JsEvent;
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishCertBinding;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import unnamed.WebviewManager;

@BindEventBus
public final class GuangShopPublishCertView extends GuangShopPublishBaseView<GuangShopPublishCertView.CertParam> {
   /**
    * Last key received in a goodsQualification event, or null until one arrives. The click handler
    * reads it when clicked rather than when bound, so a key delivered after bindData still reaches
    * the URL.
    */
   public String goodsQualificationKey;

   static {
      new Companion(null);
   }

   /**
    * Defaulting constructor. Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr
    * with 0, so mask 4 keeps attrs and uses style 0.
    */
   public GuangShopPublishCertView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GuangShopPublishCertView(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and falls back to defStyleAttr 0.
      this(context, attrs, 0, 4, null);
   }

   public GuangShopPublishCertView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflates with attachToRoot true, so the layout becomes a child of this view and the
      // binding result need not be kept.
      GoodsLayoutGuangShopPublishCertBinding.inflate(LayoutInflater.from(context), this, true);
      // Starts hidden; only bindData with show equal to true makes it visible.
      setVisibility(View.GONE);
   }

   @Override
   public CertParam getData() {
      // Mask 7 nulls show, alias and thirdCatId, so the result carries only the stored
      // qualification key.
      return new CertParam(null, null, null, this.goodsQualificationKey, 7, null);
   }

   @Override
   public boolean checkWithToast() {
      // Always false. isRequired below is also false, so this section never asks to be filled.
      return false;
   }

   @Override
   public boolean isRequired() {
      return false;
   }

   public void bindData(CertParam param) {
      // areEqual against true treats a null show the same as false, so a missing flag hides the
      // view.
      setVisibility(Intrinsics.areEqual(param.getShow(), true) ? View.VISIBLE : View.GONE);
      // The URL is rebuilt on every click from the captured param and the current key field.
      setOnClickListener((v) -> {
         StringBuilder url = new StringBuilder();
         url.append("https://h5.storefront.example/live/qualification-review");
         url.append("#/status");
         url.append("?");
         Long thirdCatId = param.getThirdCatId();
         // thirdCatId follows "?" directly, while alias and the key each add "&" before their
         // name. For example, id 12, alias "a" and key "k" give
         // ...?thirdCatId=12&alias=a&goodsQualificationKey=k.
         if (thirdCatId != null) {
            url.append("thirdCatId");
            url.append("=");
            url.append(thirdCatId);
         }
         String alias = param.getAlias();
         // A null alias and an empty alias are both skipped.
         if (!(alias == null || alias.length() == 0)) {
            url.append("&");
            url.append("alias");
            url.append("=");
            url.append(param.getAlias());
         }

         String goodsQualificationKey = this.goodsQualificationKey;
         if (!(goodsQualificationKey == null || goodsQualificationKey.length() == 0)) {
            url.append("&");
            url.append("goodsQualificationKey");
            url.append("=");
            url.append(this.goodsQualificationKey);
         }

         // Opens the composed URL in the app's web view, using this view's context.
         WebviewManager.openWebview$default(WebviewManager.instance, getContext(), url.toString(), false, null, 12, null);
      });
   }

   /**
    * Delivered on the main thread, the same thread that runs the click handler reading the field.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onJsEvent(JsEvent event) {
      // Events with any other what value are ignored and leave the stored key unchanged.
      if (Intrinsics.areEqual(event.getWhat(), "goodsQualification")) {
         Object payload = event.getObj();
         Map map;

         // Each lookup falls back to null: a non-Map payload, a missing entry or a non-String
         // value.
         if (payload instanceof Map) {
            map = (Map) payload;
         } else {
            map = null;
         }

         Object goodsQualification;

         if (map != null) {
            goodsQualification = map.get("goodsQualificationKey");
         } else {
            goodsQualification = null;
         }

         String goodsQualificationKey;

         if (goodsQualification instanceof String) {
            goodsQualificationKey = (String) goodsQualification;
         } else {
            goodsQualificationKey = null;
         }

         // Any of those fallbacks clears the key to null instead of keeping the previous one.
         this.goodsQualificationKey = goodsQualificationKey;
      }

   }

   /**
    * Immutable value of the section's four optional fields. Each field may be null, and equals and
    * hashCode cover all four.
    */
   public static final class CertParam {
      public final Boolean show;
      public final String alias;
      public final Long thirdCatId;
      public final String goodsQualificationKey;

      public CertParam(Boolean show, String alias, Long thirdCatId, String goodsQualificationKey) {
         this.show = show;
         this.alias = alias;
         this.thirdCatId = thirdCatId;
         this.goodsQualificationKey = goodsQualificationKey;
      }

      public final String getAlias() {
         return this.alias;
      }

      public final String getGoodsQualificationKey() {
         return this.goodsQualificationKey;
      }

      public final Boolean getShow() {
         return this.show;
      }

      public final Long getThirdCatId() {
         return this.thirdCatId;
      }

      /**
       * Mask bits 1, 2, 4 and 8 replace show, alias, thirdCatId and goodsQualificationKey with
       * null, in that order.
       */
      public CertParam(Boolean show, String alias, Long thirdCatId, String goodsQualificationKey, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? null : show, (mask & 2) != 0 ? null : alias,
            (mask & 4) != 0 ? null : thirdCatId, (mask & 8) != 0 ? null : goodsQualificationKey);
      }

      public CertParam() {
         // Mask 15 sets all four bits, so every field is null.
         this(null, null, null, null, 15, null);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CertParam)) {
            return false;
         } else {
            CertParam param = (CertParam) other;
            if (!Intrinsics.areEqual(this.show, param.show)) {
               return false;
            } else if (!Intrinsics.areEqual(this.alias, param.alias)) {
               return false;
            } else if (!Intrinsics.areEqual(this.thirdCatId, param.thirdCatId)) {
               return false;
            } else if (!Intrinsics.areEqual(this.goodsQualificationKey, param.goodsQualificationKey)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         byte none = 0;
         // Folds the fields in declaration order as ((h(show)*31 + h(alias))*31 +
         // h(thirdCatId))*31 + h(key), with a null field contributing 0. An all-null value
         // therefore hashes to 0.
         int result = (this.show == null ? 0 : this.show.hashCode()) * 31;
         int fieldHash;
         if (this.alias == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.alias.hashCode();
         }

         result = (result + fieldHash) * 31;
         if (this.thirdCatId == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.thirdCatId.hashCode();
         }

         result = (result + fieldHash) * 31;
         if (this.goodsQualificationKey == null) {
            fieldHash = none;
         } else {
            fieldHash = this.goodsQualificationKey.hashCode();
         }

         return result + fieldHash;
      }

      @Override
      public String toString() {
         return "Entry(show=" + this.show + ", alias=" + this.alias + ", thirdCatId=" + this.thirdCatId + ", goodsQualificationKey=" + this.goodsQualificationKey + ')';
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
