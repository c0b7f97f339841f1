/*
 * Finds the zip End of Central Directory record and reads the central directory offset from it. It
 * then checks the signing block footer just before that offset and walks the block's
 * length-id-value pairs for the requested id; readString decodes the found bytes as UTF-8. Every
 * read returns a little-endian buffer, as both formats store their numbers that way.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads one id-value entry of the APK Signing Block (the block just before the zip central
 * directory), where packaging writes the channel payload. Any missing part gives null.
 */
public final class ApkBlockReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String readString(File file, int id) {
        byte[] value = readValue(file, id);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public static byte[] readValue(File file, int id) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")) {
            long cdOffset = centralDirectoryOffset(apk);
            // The block needs room for at least its 8-byte leading size and its 24-byte footer
            // before the central directory.
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(apk, cdOffset - 24, 24);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // The size field counts everything after the leading size. For example, with the
            // directory at 1000 and a size of 100, the block starts at 892.
            long blockStart = cdOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            // The pairs run from after the leading size to the start of the footer; in the
            // example, that is 76 bytes from 900.
            ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int entryId = pairs.getInt();
                byte[] value = new byte[(int) length - 4];
                pairs.get(value);
                // The first pair with the id is returned, and later pairs with the same id are
                // never read.
                if (entryId == id) {
                    return value;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** The End of Central Directory record sits at the end, after a comment of up to 65535 bytes. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < 22) {
            return -1;
        }
        // Reads at most the largest record that has a full comment. The scan starts at the last
        // place where a 22-byte record fits and moves backward.
        int tail = (int) Math.min(length, 22 + 0xffff);
        ByteBuffer buffer = read(apk, length - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            if (buffer.getInt(i) == EOCD_SIGNATURE) {
                return buffer.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
