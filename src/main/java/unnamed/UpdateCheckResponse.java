package unnamed;

/**
 * The response bean UpdateChecker registers for the update SDK's "client.updateCheck" call.
 */
public class UpdateCheckResponse extends BaseResponse2 {
}
