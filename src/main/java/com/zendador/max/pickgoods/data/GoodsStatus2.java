/*
 * Maps each goods status to an int code and a display label; OFF_SHELF and OFF_SHELF_OWN carry the
 * same label but different codes, 1 and 2.
 */
package com.zendador.max.pickgoods.data;

public enum GoodsStatus2 {
   SELL(0, "\u51fa\u552e\u4e2d"),
   OFF_SHELF(1, "\u5df2\u4e0b\u67b6"),
   OFF_SHELF_OWN(2, "\u5df2\u4e0b\u67b6"),
   ALL(3, "\u5168\u90e8\u72b6\u6001");

   private final String desc;
   private final int status;

   private GoodsStatus2(int status, String desc) {
      this.status = status;
      this.desc = desc;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final int getStatus() {
      return this.status;
   }
}
