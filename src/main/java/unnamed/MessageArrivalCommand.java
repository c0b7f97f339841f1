/*
 * Command with code 2013 carrying one tag, which writeToBundle and readFromBundle move through the
 * same Bundle2 key so a round trip restores it.
 */
package unnamed;

public final class MessageArrivalCommand extends ChatRoute {
    public String tag;

    @Override
    public final void writeToBundle(Bundle2 bundle) {
        bundle.putString("MsgArriveCommand.MSG_TAG", this.tag);
    }

    public MessageArrivalCommand() {
        super(2013);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle) {
        this.tag = bundle.getString("MsgArriveCommand.MSG_TAG");
    }

    public MessageArrivalCommand(String str) {
        this();
        this.tag = str;
    }
}
