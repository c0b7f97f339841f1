/*
 * Exposes four string getters: getYzToken, getYzAvatar, getYzNickname and getYzUserId.
 */
package unnamed;

public interface UserIdentity {
    String getYzToken();
    String getYzAvatar();
    String getYzNickname();
    String getYzUserId();
}
