package unnamed;

public interface DemandRequester {
    void request(long n);
}
