/*
 * A single-method interface giving an item's display title.
 */
package unnamed;

/**
 * A picker item shown by its title.
 */
public interface TitledItem {
    String getTitle();
}
