/*
 * Combines several message factories into one by asking them in array order. The first factory
 * that accepts a type answers the support check and also supplies that type's schema.
 */
package unnamed;

/**
 * 聚合{@link MessageFactory}的实现。
 */
public final class CompositeMessageFactory implements MessageFactory {
  public MessageFactory[] delegates;

  public CompositeMessageFactory(MessageFactory... factories) {
    // The varargs array is stored as given, not copied, so its order is the lookup order.
    this.delegates = factories;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    MessageFactory[] factories = this.delegates;
    int count = factories.length;

    for (int index = 0; index < count; ++index) {
      MessageFactory factory = factories[index];
      if (factory.isSupported(messageType)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final MessageSchema schemaFor(Class<?> messageType) {
    MessageFactory[] factories = this.delegates;
    int count = factories.length;

    for (int index = 0; index < count; ++index) {
      MessageFactory factory = factories[index];
      if (factory.isSupported(messageType)) {
        return factory.schemaFor(messageType);
      }
    }


    // Reached when no delegate supports the type, and always reached when the array is empty.
    throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
  }
}
