package unnamed;

/**
 * Marks a message model; the shared fields live in AbstractMessage.
 */
public interface MessageModel {
}
