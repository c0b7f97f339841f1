/*
 * Lets an implementing object report one integer item type.
 */
package unnamed;

public interface ItemTypeProvider {
  public int getItemType();
}
