/*
 * Maps the numeric type of a ChatRoute to the object that handles it. createPacket covers types 0
 * to 12, 20, 100, 101 and 2000 to 2014, and sends type 0 and most of the 2000 range to
 * DefaultRoute. createSimplePacket returns a PushTask for a smaller set and null for the rest.
 * Both pass the same ChatRoute to the chosen constructor and return null for unknown types, so
 * callers must check for null.
 */
package unnamed;

/**
 * <p>PacketFactory class.</p>
 *
 */
public final class PacketFactory {

    /**
     * For example, a route of type 2006 yields TokenRouteHandler, 2007 yields FaultRoute, 2003
     * yields DefaultRoute and 15 yields null.
     */
    public static Packet createPacket(ChatRoute wapper) {
        switch (wapper.getType()) {
            case 0:
                return new DefaultRoute(wapper);
            case 1:
                return new PushService(wapper);
            case 2:
                return new TagAliasHandler2(wapper);
            case 3:
                return new ReportRoute(wapper);
            case 4:
                return new LogRoute(wapper);
            case 5:
                return new StatusRoute(wapper);
            case 6:
                return new EventHandler(wapper);
            case 7:
                return new HeartbeatRoute(wapper);
            case 8:
                return new TagManager(wapper);
            case 9:
                return new ClearPushCacheTask(wapper);
            case 10:
                return new PushMessageHandler(wapper);
            case 11:
                return new EventHandler2(wapper);
            case 12:
                return new NotifyRoute(wapper);
            // 2006 and 2007 are the only codes in the 2000 range that get their own handler here.
            case 2006:
                return new TokenRouteHandler(wapper);
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
            case 2014:
                return new DefaultRoute(wapper);
            case 20:
                return new RoomRoute(wapper);
            case 2007:
                return new FaultRoute(wapper);
            case 100:
                return new AliasRoute(wapper);
            case 101:
                return new SubscribeRoute(wapper);
            default:
                return null;
        }

    }

    /**
     * Types 0, 12, 100, 101 and every 2000-range code give null here. So a type 12 route yields a
     * NotifyRoute from createPacket but nothing from this method.
     */
    public static PushTask createSimplePacket(ChatRoute wapper) {
        switch (wapper.getType()) {
            case 1:
                return new PushService(wapper);
            case 2:
                return new TagAliasHandler2(wapper);
            case 3:
                return new ReportRoute(wapper);
            case 4:
                return new LogRoute(wapper);
            case 5:
                return new StatusRoute(wapper);
            case 6:
                return new EventHandler(wapper);
            case 7:
                return new HeartbeatRoute(wapper);
            case 8:
                return new TagManager(wapper);
            case 9:
                return new ClearPushCacheTask(wapper);
            case 10:
                return new PushMessageHandler(wapper);
            case 11:
                return new EventHandler2(wapper);
            case 12:
            // These codes are listed explicitly, but they end in the same null result as the
            // default branch.
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
            case 2008:
            case 2009:
            case 2010:
            case 2011:
            case 2012:
            case 2013:
                return null;
            case 20:
                return new RoomRoute(wapper);
            default:
                return null;
        }
    }
}
