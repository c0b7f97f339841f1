/*
 * Registers UpdateCheckResponse as the response class for "client.updateCheck".
 */
package unnamed;

public class UpdateChecker {
    public static void register() {
        ResponseBeanRegistry.register("client.updateCheck", UpdateCheckResponse.class);
    }
}
