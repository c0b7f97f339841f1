/*
 * All three calls carry the row's position and its SelectSkuState, and onStepperChanged also
 * passes num. None has a default, so implementers answer each one.
 */
package unnamed;

/**
 * What a row of the SKU sheet's picked SKUs reports: a tap that picks it, a change of its
 * quantity, and its removal; position is the row's place in the sheet's list.
 */
public interface SkuStepperListener {

    void onSelected(int position, SelectSkuState item);

    void onStepperChanged(int position, int num, SelectSkuState item);

    void onRemoved(int position, SelectSkuState item);
}
