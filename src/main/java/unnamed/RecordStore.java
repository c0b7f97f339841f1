package unnamed;

public final class RecordStore extends BasicDataResource<StoreRecord> {

  public RecordStore(LoadingHost host) {
    // Fixed arguments for the base resource of StoreRecord items.
    super(host, StoreRecord.class, null, 4, null);
  }
}
