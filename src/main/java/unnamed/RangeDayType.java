package unnamed;

/**
 * 开始日期：STARTRANGEDAYWITHOUTEND
 *  结束日期：ENDRANGEDAY
 *  区间中间：RANGEDAY
 *  区间开始日期：STARTRANGEDAY
 *  单日：SINGLEDAY
 */
public enum RangeDayType {
    /**
     * 开始日期
     */
    START_RANGE_DAY_WITHOUT_END,

    /**
     * 区间开始日期
     */
    START_RANGE_DAY,

    /**
     * 结束日期
     */
    END_RANGE_DAY,

    /**
     * 区间中间
     */
    RANGE_DAY,

    /**
     * 单日
     */
    SINGLE_DAY;
}
