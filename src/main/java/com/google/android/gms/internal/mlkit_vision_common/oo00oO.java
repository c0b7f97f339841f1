/*
 * Immutable hash set base type plus the static factories that build it. OooOO0o sizes an
 * open-addressing table with OooO0oo, drops duplicates by linear probing, and picks a form by
 * unique count: the shared empty o0O0o.OooOO0o, an o0 built from the one element, or an o0O0o
 * holding elements, table, mask and hash sum. Iteration comes from the subclass hook OooO0o_4, and
 * a derived view is cached lazily in OooO0o. equals and hashCode follow the java.util.Set
 * contract, so an instance can equal any Set with the same members.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import unnamed.Hashing;
import unnamed.Preconditions;

public abstract class oo00oO<E> extends o00Oo00<E> implements Set<E> {
    /**
     * Cached result of OooOO0O; being transient, it is null after deserialization and is rebuilt
     * on the next OooOO0 call.
     */
    @NullableDecl
    public transient o0O00o0<E> OooO0o;

    public abstract o0O00000<E> OooO0o_4();

    @Override
    public Iterator iterator() {
        return OooO0o_4();
    }

    public o0O00o0<E> OooOO0O() {
        throw null;
    }

    /**
     * There is no locking, so concurrent first callers may each call OooOO0O, and the last write
     * is kept.
     */
    public final o0O00o0<E> OooOO0() {
        o0O00o0<E> list = this.OooO0o;

        if (list == null) {
            list = this.OooOO0O();
            this.OooO0o = list;
        }

        return list;
    }

    public boolean OooO() {
        throw null;
    }

    @Override
    public final boolean equals(@NullableDecl Object other) {
        if (other == this) {
            return true;
        }
        // A hash mismatch proves inequality only when both sides report OooO() true; otherwise the
        // code falls through to the full member comparison.
        if (other instanceof oo00oO && this.OooO() && ((oo00oO) other).OooO() && this.hashCode() != other.hashCode()) {
            return false;
        }
        if (other instanceof Set) {
            Set set = (Set) other;

            // Equal sizes plus this set containing every member of the other mean the sets match;
            // if containsAll throws, for example on a null or incompatible element, the result is
            // false instead.
            try {
                return this.size() == set.size() && this.containsAll(set);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums member hashes with int overflow wrapping and null counting as 0; OooOO0o
        // accumulates the same sum as hashCodeSum.
        Iterator<E> iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            E element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    // Builds the set from fixed component names followed by the first two extra elements.
    @SafeVarargs
    public static <E> oo00oO<E> OooO0oO(E e1, E e2, E e3, E e4, E e5, E e6, E ...rest) {
        // Eight slots: six fixed names, then rest[0] and rest[1]; System.arraycopy throws
        // IndexOutOfBoundsException when rest has fewer than two elements.
        Object[] elements = new Object[8];
        elements[0] = "common";
        elements[1] = "vision-common";
        elements[2] = "play-services-mlkit-barcode-scanning";
        elements[3] = "barcode-scanning";
        elements[4] = "play-services-mlkit-face-detection";
        elements[5] = "face-detection";
        System.arraycopy(rest, 0, elements, 6, 2);
        return OooOO0o(8, elements);
    }

    // Smallest power of two that keeps the load factor below 0.7.
    public static int OooO0oo(int setSize) {
        // Counts below 2 are treated as 2, so the smallest result is 4. Example: setSize 6 gives
        // highestOneBit(5) = 4, doubled to 8; 8 × 0.7 = 5.6 < 6, so it doubles again to 16.
        int minSize = Math.max(setSize, 2);
        if (minSize < 751619276) {
            int tableSize = Integer.highestOneBit(minSize - 1);

            do {
                tableSize += tableSize;
            } while ((double)tableSize * 0.7 < (double)minSize);

            return tableSize;
        } else if (minSize < 1073741824) {
            return 1073741824;
        } else {
            throw new IllegalArgumentException("collection too large");
        }
    }

    public static <E> oo00oO<E> OooOO0o(int n, Object... elements) {
        oo00oO subject;
        // n, not elements.length, sets how many leading entries are read.
        switch (n) {
            case 0:
                subject = o0O0o.OooOO0o;
                break;
            case 1:
                // A single element gets no null check or hashing here.
                Object element = elements[0];
                subject = new o0(element);
                break;
            default:
                int tableSize = OooO0oo(n);
                Object[] table = new Object[tableSize];
                // tableSize is a power of two, so masking with tableSize - 1 maps any probe into
                // range; the load bound leaves a free slot, so probing always ends.
                int mask = tableSize - 1;
                int hashCodeSum = 0;
                int uniqueCount = 0;

                for(int i = 0; i < n; ++i) {
                    Object current = elements[i];
                    Preconditions.checkElementNotNull(current, i);
                    int hash = current.hashCode();
                    int probe = Hashing.mix(hash);

                    // Linear probing; duplicates are skipped.
                    while(true) {
                        int index = probe & mask;
                        Object existing = table[index];
                        if (existing == null) {
                            // Unique elements are compacted to the front of the caller's elements
                            // array, which is modified in place.
                            elements[uniqueCount++] = current;
                            table[index] = current;
                            hashCodeSum += hash;
                            break;
                        }

                        if (existing.equals(current)) {
                            break;
                        }

                        ++probe;
                    }
                }

                // Example: n = 3 with a, b, a uses a table of 8, leaves elements as a, b, null,
                // and gives uniqueCount 2.
                Arrays.fill(elements, uniqueCount, n, null);
                if (uniqueCount == 1) {
                    Object single = elements[0];
                    subject = new o0(single, hashCodeSum);
                } else if (OooO0oo(uniqueCount) < tableSize / 2) {
                    subject = OooOO0o(uniqueCount, elements);
                } else {
                    // Under six unique elements the array is trimmed to that length; otherwise the
                    // caller's array is kept, with null entries after uniqueCount.
                    Object[] uniqueElements = uniqueCount < 6 ? Arrays.copyOf(elements, uniqueCount) : elements;
                    subject = new o0O0o(uniqueElements, hashCodeSum, table, mask, uniqueCount);
                }
        }

        return subject;
    }
}
