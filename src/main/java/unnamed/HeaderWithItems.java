package unnamed;

public class HeaderWithItems {

    public final HeaderModel header;

    public final ItemModel[] items;

    /**
     * Stores the array as given, so changes the caller makes later show through getItems.
     */
    public HeaderWithItems(HeaderModel header, ItemModel[] items) {
        this.header = header;
        this.items = items;
    }

    public final HeaderModel getHeader() {
        return header;
    }

    public final ItemModel[] getItems() {
        return items;
    }
}
