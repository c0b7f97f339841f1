/*
 * Model factory whose createItem override builds a fresh DefaultItem on every call.
 */
package unnamed;

public class DefaultItemCreator extends ModelBase {
    @Override
    public DefaultItem createItem() {
        return new DefaultItem();
    }
}
