package unnamed

/**
 * An app event posted on the EventBus: code tells what happened (e.g. 19 refresh the message
 * badge, 24 a message was read), data carries its value.
 */
class EventMessage<T>(val code: Int, val data: T)
