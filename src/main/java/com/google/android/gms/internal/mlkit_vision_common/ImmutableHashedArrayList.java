/*
 * Immutable collection with an ordered elements array, whose first count slots are live, and a
 * separate open-addressed table used only by contains. contains smears the hash with zzi.zza,
 * masks it into the table and probes slot by slot. hashCode returns the value fixed at
 * construction.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;


public final class ImmutableHashedArrayList<E> extends zzq<E> {
    /**
     * The empty instance has a null table, so contains returns false for every argument.
     */
    public static final ImmutableHashedArrayList<Object> EMPTY = new ImmutableHashedArrayList<>(new Object[0], 0, null, 0, 0);
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int hash;
    public final transient int count;

    /**
     * The second parameter i is stored as hash. mask must be below table.length so every masked
     * index lands inside the table.
     */
    public ImmutableHashedArrayList(Object[] elements, int i, Object[] table, int mask, int count) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hash = i;
        this.count = count;
    }

    @Override
    public final zzw<E> zza() {
        zzw listIterator;
        listIterator = zzi().zzi(0);
        return listIterator;
    }

    @Override
    public final int zze(Object[] destinationArray, int offset) {
        System.arraycopy(this.elements, 0, destinationArray, 0, this.count);
        return this.count;
    }

    @Override
    public final zzp<E> zzj() {
        return zzp.zzh(this.elements, this.count);
    }

    @Override
    public final boolean contains(@NullableDecl Object object) {
        Object[] table = this.table;
        if (object != null && table != null) {
            int smear = zzi.zza(object.hashCode());
            while (true) {
                // Masking on each pass wraps the probe: with mask 7, a start of 7 next tries 8 & 7
                // = 0. An empty slot ends the search, so the table needs at least one null slot or
                // the loop never stops.
                smear &= this.mask;
                Object obj = table[smear];
                if (obj == null) {
                    break;
                } else if (obj.equals(object)) {
                    return true;
                } else {
                    smear++;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean zzh() {
        return true;
    }

    @Override
    public final Object[] zzb() {
        return this.elements;
    }

    @Override
    public final int zzc() {
        return 0;
    }

    @Override
    public final int zzd() {
        return this.count;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Iterator iterator() {
        return zza();
    }

    @Override
    public final int size() {
        return this.count;
    }
}
