/*
 * Wraps one CodedException as its payload, passing null to the base constructor.
 */
package unnamed;

public final class PayloadHolder extends UtilityBase {
    public final CodedException payload;

    public final CodedException getPayload() {
        return this.payload;
    }

    public PayloadHolder(CodedException payload) {
        super(null);
        this.payload = payload;
    }
}
