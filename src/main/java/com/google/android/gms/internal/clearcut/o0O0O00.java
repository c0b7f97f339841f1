/*
 * Implements the schema operations for a MessageSet-style message, whose content lives only in
 * extensions and unknown fields. It handles equality, hashing, merging, sizing, serialization,
 * parsing, the OooO0O0 step on both schemas and creating an instance from the default instance. A
 * flag that the extension schema computes from the default instance in the constructor decides
 * whether equality, hashing, merging and sizing include the extension part. Parsing stores each
 * item as an unknown length-delimited field keyed by the item's type id, so parsed items never
 * become extensions directly.
 */
package com.google.android.gms.internal.clearcut;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import unnamed.ExtensionDescriptor;
import unnamed.LazyExtensionEntry;
import unnamed.MessageParseException;
import unnamed.TimedValue2;

public final class o0O0O00<T> implements o000000<T> {
    public final o0Oo0oo OooO00o;
    public final o000oOoO<?> OooO0Oo;
    public final boolean OooO0OO;
    public final o00000OO<?, ?> OooO0O0;

    public o0O0O00(o00000OO<?, ?> unknownFieldSchema, o000oOoO<?> extensionSchema, o0Oo0oo defaultInstance) {
        this.OooO0O0 = unknownFieldSchema;
        this.OooO0OO = extensionSchema.OooO0oO(defaultInstance);
        this.OooO0Oo = extensionSchema;
        this.OooO00o = defaultInstance;
    }

    public static <T> o0O0O00<T> OooOO0(o00000OO<?, ?> unknownFieldSchema, o000oOoO<?> extensionSchema, o0Oo0oo defaultInstance) {
        return new o0O0O00<T>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final boolean OooO(T message, T other) {
        // Unknown fields are compared first. Extensions are compared only when the flag is set, so
        // with the flag false two messages that differ only in extensions compare equal.
        if (!(this.OooO0O0.OooOO0O(message).equals(this.OooO0O0.OooOO0O(other)))) {
            return false;
        }
        if (this.OooO0OO) {
            return this.OooO0Oo.OooO0O0(message).equals(this.OooO0Oo.OooO0O0(other));
        }
        return true;
    }

    @Override
    public final void OooO00o(T message, o0000OO0 writer) throws IOException {
        Iterator iterator = this.OooO0Oo.OooO0O0(message).OooO0o0();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ExtensionDescriptor key = (ExtensionDescriptor) entry.getKey();
            // Each item must be a single, non-repeated, non-packed message extension; anything
            // else aborts serialization with IllegalStateException.
            if (key.getType() != o0000O.MESSAGE || key.isRepeated() || key.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            } else if (entry instanceof LazyExtensionEntry) {
                writer.OooO0oo(key.getNumber(), ((LazyExtensionEntry) entry).getField().OooO0Oo());
            } else {
                writer.OooO0oo(key.getNumber(), entry.getValue());
            }
        }
        ((o00000OO) this.OooO0O0).OooO0o0(this.OooO0O0.OooOO0O(message), writer);
    }

    @Override
    public final void OooO0O0(T message) {
        this.OooO0O0.OooO0Oo(message);
        this.OooO0Oo.OooO0o(message);
    }

    @Override
    public final void OooO0OO(T message, byte[] data, int position, int limit, TimedValue2 tm) throws IOException {
        oo000o protoMessage = (oo000o) message;
        o0000Ooo unknownFields = protoMessage.zzjp;
        // A message that still holds the set returned by OooO0oo() gets its own new set before any
        // item is added, so items are never added to that returned instance.
        if (unknownFields == o0000Ooo.OooO0oo()) {
            unknownFields = o0000Ooo.OooO();
            protoMessage.zzjp = unknownFields;
        }
        int pos = position;
        while (pos < limit) {
            // OooO0o0 reads a varint into tm.count and returns the position just past it; here the
            // varint is the tag.
            pos = OooO.OooO0o0(data, pos, tm);
            int tag = tm.count;
            // tag 11 opens a MessageSet item group (field 1, start group), tag 12 closes it
            if (tag != 11) {
                // Outside an item, length-delimited fields go through the call that receives the
                // unknown-field set, and other wire types go through the skipping call.
                if ((tag & 7) == 2) {
                    pos = OooO.OooO00o(tag, data, pos, limit, unknownFields, tm);
                } else {
                    pos = OooO.OooO0O0(tag, data, pos, limit, tm);
                }
            } else {
                int typeId = 0;
                OooOOO0 payload = null;
                while (pos < limit) {
                    pos = OooO.OooO0o0(data, pos, tm);
                    int itemTag = tm.count;
                    int itemFieldNumber = itemTag >>> 3;
                    int wireType = itemTag & 7;
                    // Inside an item, a varint field 2 is the type id, a length-delimited field 3
                    // is the payload, tag 12 ends the item, and everything else is skipped.
                    if (itemFieldNumber != 2) {
                        if (itemFieldNumber == 3 && wireType == 2) {
                            pos = OooO.OooOOO0(data, pos, tm);
                            payload = (OooOOO0) tm.value;
                        } else if (itemTag == 12) {
                            break;
                        } else {
                            pos = OooO.OooO0O0(itemTag, data, pos, limit, tm);
                        }
                    } else if (wireType == 0) {
                        pos = OooO.OooO0o0(data, pos, tm);
                        typeId = tm.count;
                    } else {
                        pos = OooO.OooO0O0(itemTag, data, pos, limit, tm);
                    }
                }
                // An item without a payload is dropped. For type id 5 the payload is stored under
                // tag (5 << 3) | 2 = 42; if no type id was read, it is stored under tag 2.
                if (payload != null) {
                    unknownFields.OooO0o0((typeId << 3) | 2, payload);
                }
            }
        }
        // Reading past limit, for example on a truncated field, leaves pos unequal to limit, and
        // parsing fails.
        if (pos != limit) {
            throw MessageParseException.invalidData();
        }
    }

    @Override
    public final T OooO0Oo() {
        return (T) this.OooO00o.OooO0Oo().OooOoO();
    }

    @Override
    public final int OooO0o(T message) {
        int hashCode = this.OooO0O0.OooOO0O(message).hashCode();
        if (this.OooO0OO) {
            // Example: unknown-field hash 3 and extension hash 4 give 3 * 53 + 4 = 163.
            return (hashCode * 53) + this.OooO0Oo.OooO0O0(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final boolean OooO0o0(T message) {
        // Only the extensions decide the result; unknown fields are not checked.
        return this.OooO0Oo.OooO0O0(message).OooO0Oo();
    }

    @Override
    public final void OooO0oO(T message, T other) {
        o000000O.OooO0oo(this.OooO0O0, message, other);
        if (this.OooO0OO) {
            o000000O.OooO0oO(this.OooO0Oo, message, other);
        }
    }

    @Override
    public final int OooO0oo(T message) {
        // The size covers the unknown fields, plus the extension size when the flag is set.
        int size = ((o00000OO) this.OooO0O0).OooOO0o(this.OooO0O0.OooOO0O(message)) + 0;
        if (this.OooO0OO) {
            return size + this.OooO0Oo.OooO0O0(message).OooOOO0();
        }
        return size;
    }
}
