/*
 * Pairs a value for the multiple case with one for single.
 */
package unnamed;

public interface MultiSinglePair<Multiple, Single> {
    Multiple getMultiple();

    Single getSingle();
}
