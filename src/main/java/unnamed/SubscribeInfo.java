/*
 * Holds a subscription id and its content in public mutable fields, with setters and a toString
 * that prints both, showing null for any unset field.
 */
package unnamed;

public class SubscribeInfo {

    public String subscribeId;
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    @Override
    public String toString() {
        return "subscribeId:" + subscribeId + ",content:" + content;
    }
}
