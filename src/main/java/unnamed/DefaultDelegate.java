/*
 * A final subclass of BaseDelegate that adds nothing and keeps all inherited behavior.
 */
package unnamed;

public final class DefaultDelegate extends BaseDelegate {

}
