/*
 * Copies the R.string ids of the address add, edit and tag labels into named constants, each
 * holding the same int as its R entry.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class AddressStrings {
    public static final int addAddressAlternateTitle = R.string.addAddressAlternateTitle;
    public static final int addAddressTitle = R.string.addAddressTitle;
    public static final int addressTypeOtherTag = R.string.addressTypeOtherTag;
    public static final int addressTypeZeroTag = R.string.addressTypeZeroTag;
    public static final int editAddressTitle = R.string.editAddressTitle;
    public static final int loan_provide_address = R.string.loan_provide_address;
}
