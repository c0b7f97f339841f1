/*
 * Callbacks for choosing a SKU and for selecting or unselecting one of its attributes.
 */
package unnamed;

import com.zendador.max.payment.widget.AttributeVo;
import com.zendador.max.payment.widget.SkuVo;

/**
 * 商品规格选择监听器
 */
public interface SkuSelectionListener {

    /**
     * 选择商品
     */
    void onSkuSelected(SkuVo sku);

    /**
     * 选择商品属性
     */
    void onAttributeSelected(AttributeVo attribute);

    void onAttributeUnselected(AttributeVo attribute);
}
