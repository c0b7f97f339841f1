/*
 * Pairs each goods channel with an int type, 0 or 1, and a label read from string resources once,
 * when the enum class is first initialized.
 */
package com.zendador.max.pickgoods.data;

import androidx.annotation.Keep;

import unnamed.DensityUtils;
import unnamed.ResourceIdsTheme;

@Keep
public enum PickGoodsChannelType {
   COMMERCE(0, DensityUtils.getString(ResourceIdsTheme.pick_goods_channel_commerce)),
   OWN(1, DensityUtils.getString(ResourceIdsTheme.pick_goods_channel_own));

   private final String desc;
   private final int type;

   private PickGoodsChannelType(int type, String desc) {
      this.type = type;
      this.desc = desc;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final int getType() {
      return this.type;
   }
}
