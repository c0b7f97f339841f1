/*
 * Computes a 64-bit hash of a byte array by choosing a routine by length. Short inputs mix a few
 * overlapping little-endian words, and inputs over 64 bytes run a loop over 64-byte blocks. Every
 * routine reads words through fetch64 or fetch32 and folds them with hashLen16 and shiftMix under
 * a length-dependent multiplier. No state is kept between calls.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CityHash {

    /**
     * Empty input returns K2 without reading any bytes. Lengths 1–3, 4–7, 8–16, 17–32, 33–64 and
     * above 64 each go to their own routine; for example, length 20 goes to hashLen17to32.
     */
    public static long cityHash64(byte[] byteArray) {
        int byteLength = byteArray.length;
        if (byteLength < 0 || byteLength > byteArray.length) {
            throw new IndexOutOfBoundsException("Out of bound index with offput: 0 and length: " + byteLength);
        } else {
            if (byteLength <= 32) {
                if (byteLength > 16) {
                    return hashLen17to32(byteArray, byteLength);
                }

                if (byteLength >= 8) {
                    return hashLen8to16(byteArray, byteLength);
                }

                if (byteLength >= 4) {
                    return hashLen4to7(byteArray, byteLength);
                }

                return byteLength > 0 ? hashLen1to3(byteArray, byteLength) : K2;
            }

            if (byteLength <= 64) {
                return hashLen33to64(byteArray, byteLength);
            }
            return hashLen65to256(byteArray, byteLength);
        }
    }

    /**
     * Handles every length above 64, not only up to 256. The loop consumes whole 64-byte blocks
     * from offset 0, carrying x, y, z and the pair arrays e and f as running state. One final
     * round then reads the last 64 bytes, which may overlap the last block. For l = 100, last64 is
     * 64, so the loop runs once, and last64offset is 64 + 35 - 63 = 36, so the final round covers
     * bytes 36 to 99.
     */
    private static long hashLen65to256(byte[] bytes, int l) {
        int offset = 0;

        long c = 1390051526045402406L, d = 2480279821605975764L;
        long e[] = new long[2], f[] = new long[2];
        long x = fetch64(bytes, offset) + 95310865018149119L;
        long y = d;
        long z = c;

        int s = offset;
        int last64 = offset + ((l - 1) / 64 * 64);
        int last64offset = last64 + ((l - 1) & 63) - 63;
        do {
            x = rotate(x + y + e[0] + fetch64(bytes, s + 8), 37) * K1;
            y = rotate(y + e[1] + fetch64(bytes, s + 48), 42) * K1;
            x ^= f[1];
            y += e[0] + fetch64(bytes, s + 40);
            z = rotate(z + f[0], 33) * K1;
            // e and f are output arrays: each call overwrites both entries, so the next round sees
            // the new values.
            weakHashLen32WithSeeds(bytes, s, e[1] * K1, x + f[0], e);
            weakHashLen32WithSeeds(bytes, s + 32, z + f[1], y + fetch64(bytes, s + 16), f);
            long t = z;
            z = x;
            x = t;
            s += 64;
        } while (s != last64);

        // The final multiplier depends on the low byte of z, so it varies with the input.
        long mul = K1 + ((z & 0xFF) << 1);
        s = last64offset;

        f[0] += ((l - 1) & 63);
        e[0] += f[0];
        f[0] += e[0];

        x = rotate(x + y + e[0] + fetch64(bytes, s + 8), 37) * mul;
        y = rotate(y + e[1] + fetch64(bytes, s + 48), 42) * mul;
        x ^= f[1] * 9;
        y += e[0] * 9 + fetch64(bytes, s + 40);
        z = rotate(z + f[0], 33) * mul;
        weakHashLen32WithSeeds(bytes, s, e[1] * mul, x + f[0], e);
        weakHashLen32WithSeeds(bytes, s + 32, z + f[1], y + fetch64(bytes, s + 16), f);

        long t = z;
        z = x;
        x = t;

        return hashLen16(hashLen16(e[0], f[0], mul) + shiftMix(y) * K0 + z,
                hashLen16(e[1], f[1], mul) + x, mul);
    }

    /**
     * Mixes four consecutive 8-byte words from offset with the seeds a and b, and writes the two
     * results into e[0] and e[1] rather than returning them.
     */
    public static void weakHashLen32WithSeeds(byte[] bytes, int offset, long a, long b, long[] e) {
        final long n0 = fetch64(bytes, offset);
        final long n1 = fetch64(bytes, offset + 8);
        final long n2 = fetch64(bytes, offset + 16);
        final long n3 = fetch64(bytes, offset + 24);

        a += n0;
        long h = rotate(b + a + n3, 21);
        long c = a + n1 + n2;
        h += rotate(c, 44);

        e[0] = c + n3;
        e[1] = h + a;
    }

    /**
     * Reads the first 16 and the last 16 bytes, which overlap when l is under 32; for l = 17 the
     * words start at 0, 8, 9 and 1.
     */
    private static long hashLen17to32(byte[] bytes, int l) {
        int offset = 0;
        long mul = K2 + l * 2;
        long a = fetch64(bytes, offset) * K1;
        long b = fetch64(bytes, offset + 8);
        long c = fetch64(bytes, offset + l - 8) * mul;
        long d = fetch64(bytes, offset + l - 16) * K2;
        return hashLen16(rotate(a + b, 43) + rotate(c, 30) + d, a + rotate(b + K2, 18) + c, mul);
    }

    private static long hashLen33to64(byte[] bytes, int l) {
        int offset = 0;
        long mul = K2 + (l << 1);
        long a = fetch64(bytes, offset) * K2;
        long z1 = fetch64(bytes, offset + 8);

        long z = fetch64(bytes, offset + (l - 8)) * mul;
        long e = fetch64(bytes, offset + (l - 16)) * K2;

        long f = rotate(a + z1, 43) + rotate(z, 30) + e;
        long g = hashLen16(f, rotate(K2 + z1, 18) + a + z, mul);

        long h = fetch64(bytes, offset + 16) * mul;
        long n1 = fetch64(bytes, offset + 24);
        long u = (f + fetch64(bytes, offset + (l - 32))) * mul;
        long v = (g + fetch64(bytes, offset + (l - 24))) * mul;

        return hashLen16(rotate(h + n1, 43) + rotate(u, 30) + v, h + rotate(n1 + a, 18) + u, mul);
    }

    /**
     * Uses the first, middle and last byte: for l = 1 all three are the same byte, and for l = 3
     * they are bytes 0, 1 and 2.
     */
    private static long hashLen1to3(byte[] bytes, int l) {
        int offset = 0;
        int a = bytes[offset] & 0xff;
        int b = bytes[offset + (l >> 1)] & 0xff;
        int c = bytes[offset + (l - 1)] & 0xff;
        long y = a + (b << 8);
        long z = l + (c << 2);

        return shiftMix(y * K2 ^ z * K0) * K2;
    }

    private static long hashLen8to16(byte[] bytes, int l) {
        int offset = 0;
        long mul = K2 + (l << 1);
        long a = fetch64(bytes, offset) + K2;
        long b = fetch64(bytes, offset + l - 8);

        long c = rotate(b, 37) * mul + a;
        long d = (rotate(a, 25) + b) * mul;

        return hashLen16(c, d, mul);
    }

    /**
     * Combines the first and last 4-byte words, which overlap when l is under 8. Masking with
     * 0xffffffffL keeps the sign bit of fetch32's int from spreading into the upper 32 bits.
     */
    private static long hashLen4to7(byte[] bytes, int l) {
        int offset = 0;
        long a = (long) fetch32(bytes, offset) & 0xffffffffL;
        long mul = K2 + (l << 1);

        return hashLen16(l + (a << 3), (long) (fetch32(bytes, offset + l - 4)) & 0xffffffffL, mul);
    }

    public static int fetch32(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | ((bytes[offset + 1] & 0xff) << 8) | ((bytes[offset + 2] & 0xff) << 16)
                | ((bytes[offset + 3] & 0xff) << 24);
    }

    private static long shiftMix(long val) {
        return val ^ (val >>> 47);
    }

    public static long hashLen16(long u, long v, long mul) {
        long a = shiftMix((u ^ v) * mul);
        return shiftMix((a ^ v) * mul) * mul;
    }

    private static long rotate(long val, int shift) {
        return Long.rotateRight(val, shift);
    }

    /**
     * ByteBuffer.wrap throws IndexOutOfBoundsException when fewer than 8 bytes remain from s.
     */
    public static long fetch64(byte[] p, int s) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(p, s, 8);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getLong();
    }

    private static final long K0 = 0xC3A5C85C97CB3127L;
    private static final long K1 = 0xB492B66FBE98F273L;
    private static final long K2 = 0x9AE16A3B2F90404FL;
}
