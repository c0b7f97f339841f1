/*
 * Three callbacks with no defaults, so every implementer must answer all three. The two attribute
 * calls take the same AttributeVo type and are told apart only by which method runs.
 */
package unnamed;

import com.zendador.max.payment.widget.AttributeVo;
import com.zendador.max.payment.widget.SkuVo;

/**
 * What the SKU attribute view (SkuView) reports: a whole SKU picked, or, while the pick is not
 * complete, one attribute value picked or let go.
 */
public interface SkuChangeListener {

    void onSkuSelected(SkuVo sku);

    void onAttributeSelected(AttributeVo attribute);

    void onAttributeDeselected(AttributeVo attribute);
}
