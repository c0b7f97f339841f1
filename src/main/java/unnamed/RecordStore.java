package unnamed;

public final class RecordStore extends BasicDataResource<AddressApi> {

  public RecordStore(LoadingHost host) {
    // The base resource of the address API (AddressDataSource's); a null base URL is the default one.
    super(host, AddressApi.class, null);
  }
}
