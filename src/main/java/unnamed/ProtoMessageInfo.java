/*
 * Wraps a zzdo message together with a MessageInfoDecoder built from the message's class, an info
 * string and an object array. It answers schema queries by reading that decoder. Most getters pass
 * straight through to static MessageInfoDecoder accessors, while two of them test bits of the
 * decoded flags.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdo;

public final class ProtoMessageInfo implements MessageSchema {
    public final zzdo message;
    public final MessageInfoDecoder info;

    public ProtoMessageInfo(zzdo message, String infoString, Object[] objects) {
        this.message = message;
        this.info = new MessageInfoDecoder(message.getClass(), infoString, objects);
    }

    public final int getFieldCount() {
        return MessageInfoDecoder.getFieldCount(this.info);
    }

    /**
     * Bit 0 of the flags picks the constant: flags 3 gives zzcg.zzg.zzkl, and flags 2 gives
     * zzcg.zzg.zzkm.
     */
    @Override
    public final int getEventCount() {
        if ((MessageInfoDecoder.getFlags(this.info) & 1) == 1) {
            return com.google.android.gms.internal.clearcut.zzcg.zzg.zzkl;
        }
        return com.google.android.gms.internal.clearcut.zzcg.zzg.zzkm;
    }

    /**
     * Tests bit 1 of the flags, so flags 2 or 3 give true and flags 0 or 1 give false.
     */
    @Override
    public final boolean isEnabled() {
        return (MessageInfoDecoder.getFlags(this.info) & 2) == 2;
    }

    @Override
    public final zzdo getClientInfo() {
        return this.message;
    }

    public final int getMinFieldNumber() {
        return MessageInfoDecoder.getMinFieldNumber(this.info);
    }

    public final int getMaxFieldNumber() {
        return MessageInfoDecoder.getMaxFieldNumber(this.info);
    }

    public final MessageInfoDecoder getInfo() {
        return this.info;
    }

    public final int getRepeatedFieldCount() {
        return MessageInfoDecoder.getRepeatedFieldCount(this.info);
    }

    public final int getOneofCount() {
        return MessageInfoDecoder.getOneofCount(this.info);
    }

    public final int[] getIntArray() {
        return MessageInfoDecoder.getIntArray(this.info);
    }

    public final int getLongFieldCount() {
        return MessageInfoDecoder.getLongFieldCount(this.info);
    }

    public final int getMapFieldCount() {
        return MessageInfoDecoder.getMapFieldCount(this.info);
    }
}
