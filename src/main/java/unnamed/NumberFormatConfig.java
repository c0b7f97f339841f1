package unnamed;

import java.math.BigDecimal;

/**
 * 数字输入配置类
 */
public interface NumberFormatConfig {


    void start();

    void stop();

    /**
     * 最小数值限制
     *
     * @return BigDecimal
     */
    BigDecimal getMinValue();

    /**
     * 最大数值限制
     *
     * @return BigDecimal
     */
    BigDecimal getMaxValue();

    /**
     * 最大小数位限制
     *
     * @return 位数
     */
    Integer getDigitsAfterZero();

}
