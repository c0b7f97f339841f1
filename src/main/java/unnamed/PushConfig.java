package unnamed;

/**
 * Third-party part of the login SDK's config: where the SDK reads the current user from. The app
 * gives none.
 */
public interface PushConfig extends UserInfoProvider {
}
