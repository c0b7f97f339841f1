/*
 * Immutable pair of boxed prices. Either one may be null, so callers should unbox only after a
 * null check.
 */
package unnamed;

/** The prices a coin or sample purchase shows: the price paid and the line (original) price, in cents. */
public final class CoinPrice {
    public final Long price;
    public final Long linePrice;

    public CoinPrice(Long price, Long linePrice) {
        this.price = price;
        this.linePrice = linePrice;
    }

    public Long getPrice() {
        return price;
    }

    public Long getLinePrice() {
        return linePrice;
    }
}
