/*
 * An abstract command that carries a security content string and a notify ID. It writes them to a
 * Bundle2 and reads them back, each time after the base class handles its own fields.
 */
package unnamed;

public abstract class VerifyNotifyCommand extends Command2 {

    public String securityContent;

    public long notifyId;

    public VerifyNotifyCommand(int verifyCodeCmd) {
        super(verifyCodeCmd);
    }

    public final long getNotifyId() {
        return notifyId;
    }

    public final String getSecurityContent() {
        return securityContent;
    }

    @Override
    public void writeToBundle(Bundle2 bundle) {
        super.writeToBundle(bundle);
        // These keys must match those read in readFromBundle, or the values will not round-trip.
        bundle.putString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT", this.securityContent);
        bundle.putLong("notify_id", this.notifyId);
    }

    @Override
    public void readFromBundle(Bundle2 bundle) {
        super.readFromBundle(bundle);
        this.securityContent = bundle.getString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT");
        // A missing notify_id reads back as -1, and a missing security content as whatever
        // getString returns for an absent key.
        this.notifyId = bundle.getLong("notify_id", -1L);
    }
}
