/*
 * Abstract type that combines BaseDelegate's inherited behaviour with the Delegate interface and
 * adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate extends BaseDelegate implements Delegate {
}
