/*
 * Holds the limits used when publishing goods, such as image, SKU and text-input counts, split by
 * goods type. A static initializer installs a default config built from two items, and setConfig
 * replaces it for every caller through the static field. Each getter picks an item through
 * getConfigItem. When that item or the requested value is null, the getter falls back to a
 * hard-coded number.
 */
package unnamed;

import com.zendador.max.goods.publish.data.GoodsType;
import com.zendador.max.goods.publish.data.GuangShopConfig;
import com.zendador.max.goods.publish.data.GuangShopConfigItem;

/**
 * 商品发布限制
 */
public final class GoodsPublishLimits {

    public static final GoodsPublishLimits INSTANCE = new GoodsPublishLimits();

    /**
     * This field is static and mutable, and every getter reads it on each call, so a setConfig
     * takes effect immediately everywhere.
     */
    public static GuangShopConfig config;

    static {
        int actBannerImgCount = 9;
        int actGoodsDetailImgCount = 20;
        int actGoodsDetailInputCount = 300;
        int actGoodsSkuImgCount = 1;
        int actSkuCount = 3;
        int actSkuSpecInputCount = 30;
        // The two default items are identical apart from the sixth argument, 9999999 versus 100.
        // Argument order follows the GuangShopConfigItem constructor.
        GuangShopConfig defaultGuangShopConfig = new GuangShopConfig(
                new GuangShopConfigItem(
                        actGoodsDetailImgCount, actBannerImgCount, actGoodsSkuImgCount,
                        actSkuCount, actGoodsDetailImgCount,
                        9999999,
                        actGoodsDetailInputCount,
                        actSkuSpecInputCount
                ),
                new GuangShopConfigItem(
                        actGoodsDetailImgCount, actBannerImgCount, actGoodsSkuImgCount,
                        actSkuCount, actGoodsDetailImgCount,
                        100,
                        actGoodsDetailInputCount,
                        actSkuSpecInputCount)
        );
        config = defaultGuangShopConfig;
    }

    public final void setConfig(GuangShopConfig config) {
        // Passing null makes every later getter throw NullPointerException inside getConfigItem.
        GoodsPublishLimits.config = config;
    }

    public final GuangShopConfigItem getConfigItem(int goodsType) {
        // Any type other than GOODS_OWN, including unknown values, gets the act-goods item.
        return goodsType == GoodsType.GOODS_OWN.getType()
                ? config.getOwnGoods() : config.getActGoods();
    }

    public final int getMaxBannerImageCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        // The result is 9 when the chosen item is null or leaves this limit unset. The same
        // pattern holds for every getter below, each with its own fallback.
        return configItem != null && configItem.getMaxBannerImageCount() != null
                ? configItem.getMaxBannerImageCount() : 9;
    }

    public final int getMaxDetailImageCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxDetailImageCount() != null
                ? configItem.getMaxDetailImageCount() : 20;
    }

    public final int getMaxDetailInputCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxDetailInputCount() != null
                ? configItem.getMaxDetailInputCount() : 300;
    }

    public final int getMaxSkuImageCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxSkuImageCount() != null
                ? configItem.getMaxSkuImageCount() : 1;
    }

    public final int getMaxSkuCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxSkuCount() != null ? configItem.getMaxSkuCount() : 3;
    }

    public final int getMaxSkuPrice(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxSkuPrice() != null ? configItem.getMaxSkuPrice() : 9999999;
    }

    public final int getMaxSkuSpecInputCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxSkuSpecInputCount() != null
                ? configItem.getMaxSkuSpecInputCount() : 20;
    }

    /**
     * The fallback of 30 applies only when no item or no title value is present.
     */
    public final int getMaxTitleInputCount(int goodsType) {
        GuangShopConfigItem configItem = getConfigItem(goodsType);
        return configItem != null && configItem.getMaxTitleInputCount() != null ? configItem.getMaxTitleInputCount() : 30;
    }
}
