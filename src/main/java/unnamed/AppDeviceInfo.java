/*
 * Implements UserIdentity from app session state: the token is the session's user id turned into
 * text, the user id is the account id string, the nickname is a fixed literal, and the avatar is
 * the app's channel name.
 */
package unnamed;

public final class AppDeviceInfo implements UserIdentity {

    @Override
    public String getYzToken() {
        return String.valueOf(UserSession.INSTANCE.getGuangUserId());
    }

    @Override
    public String getYzUserId() {
        return UserSession.INSTANCE.getAccountUserIdString();
    }

    @Override
    public String getYzNickname() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getYzAvatar() {
        return ChannelNameProvider.INSTANCE.getChannel(AppInfoProvider.getApp2());
    }
}
