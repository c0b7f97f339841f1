/*
 * Subclasses fill the three public id fields and return their fixed code from getMessageType.
 */
package unnamed;

/**
 * Base of the push SDK's messages; each subclass answers its fixed type code (4098, 4103, 4105).
 */
public abstract class Message2 {
    public String messageId;
    public String taskId;
    public String appPackage;

    public abstract int getMessageType();
}
