package unnamed;

/**
 * 用户基础信息
 */
public interface UserInfo2 {

    /**
     * 用户userid
     */
    String getYzUserId();

    /**
     * 用户令牌
     */
    String getToken();

    /**
     * 用户手机号
     */
    String getMobile();

    /**
     * 时间戳
     */
    long getTimestamp();
}
