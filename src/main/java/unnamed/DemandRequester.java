/*
 * Re-declares the RxJava producer contract, where request asks for n more items.
 */
package unnamed;

public interface DemandRequester extends rx.Producer {
    void request(long n);
}
