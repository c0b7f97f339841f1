/*
 * Turns incoming push Intents into command objects and hands handler and fragment creation for a
 * command to PacketFactory's static methods. parseIntent reads an integer code from the "command"
 * extra, falling back to "method", picks the matching command class and fills it from the Intent's
 * extras through Bundle2.
 */
package unnamed;

import android.content.Intent;

public final class PushCommandFactory implements ChatRouter {
    public PushCommandFactory() {
        new PacketFactory();
    }

    @Override
    public final RouteHandler createHandler(ChatRoute e) {
        return PacketFactory.createPacket(e);
    }

    @Override
    public final RouteFragment createFragment(ChatRoute e) {
        return PacketFactory.createSimplePacket(e);
    }

    @Override
    public final ChatRoute parseIntent(Intent intent) {
        // -1 marks a missing extra; any negative value, not only a missing one, makes the code
        // come from "method" instead.
        int method = intent.getIntExtra("command", -1);
        if (method < 0) {
            method = intent.getIntExtra("method", -1);
        }
        ChatRoute command = null;
        // Codes 1 and 2 share SetTagsCommand and 10 and 11 share ClientInfoCommand, each given the
        // code itself; 0, 13 to 19 and any value above 20 leave command null, and null is
        // returned.
        switch (method) {
            case 1:
            case 2:
                command = new SetTagsCommand(method);
                break;
            case 3:
                command = new ClearNotifyCommand();
                break;
            case 4:
                command = new NotifyArrivedCommand();
                break;
            case 5:
                command = new PushStatusCommand();
                break;
            case 6:
                command = new OnPublishCommand();
                break;
            case 7:
                command = new ShowMessageCommand();
                break;
            case 8:
                command = new ListTagCommand();
                break;
            case 9:
                command = new ClickReportCommand();
                break;
            case 10:
            case 11:
                command = new ClientInfoCommand(method);
                break;
            case 12:
                command = new UpdateTokenCommand();
                break;
            case 20:
                command = new UndoMsgCommand();
                break;
        }
        // If no bundle can be built the command is still returned, just without reading any fields
        // into it.
        if (command != null) {
            Bundle2 bundle = Bundle2.fromIntent(intent);
            if (bundle == null) {
                Logger2.info("PushCommand", "bundleWapper is null");
            } else {
                command.readFromBundle(bundle);
            }
        }
        return command;
    }
}
