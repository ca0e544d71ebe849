// Stand-in for the channel library's reader: reads the id-value pairs of an APK's v2 signing block and the channel in its zip comment.
package lib.channel;

import android.content.Context;

import com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApkChannelReader {
    /** The channel once read; null until then. */
    public static String cachedChannel;

    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    /** Path of the installed APK, or "" when the app has none. */
    public static String getApkPath(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        return path != null ? path : "";
    }

    /**
     * The whole APK Signing Block (little-endian, position 0), which sits just before the central
     * directory: size, id-value pairs, size again, magic.
     */
    public static ByteBuffer getApkSigningBlock(File apk) throws IOException, SignatureNotFoundException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer eocd = findEndOfCentralDirectory(file);
            if (eocd == null) {
                throw new SignatureNotFoundException("not a zip file: no End Of Central Directory");
            }
            long centralDirOffset = eocd.getInt(16) & 0xffffffffL;
            if (centralDirOffset < 32) {
                throw new SignatureNotFoundException("no room for an APK Signing Block before the central directory");
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirOffset - 24);
            file.readFully(footer.array());
            for (int i = 0; i < SIGNING_BLOCK_MAGIC.length; i++) {
                if (footer.get(8 + i) != SIGNING_BLOCK_MAGIC[i]) {
                    throw new SignatureNotFoundException("no APK Signing Block magic before the central directory");
                }
            }
            long sizeInFooter = footer.getLong(0);
            long totalSize = sizeInFooter + 8;
            if (sizeInFooter < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
                throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
            }
            ByteBuffer block = ByteBuffer.allocate((int) totalSize).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirOffset - totalSize);
            file.readFully(block.array());
            if (block.getLong(0) != sizeInFooter) {
                throw new SignatureNotFoundException("APK Signing Block sizes differ");
            }
            return block;
        }
    }

    /**
     * The id-value pairs of a signing block from getApkSigningBlock, in file order. Each value is a
     * slice of the block's array.
     */
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // The pairs lie between the leading size and the trailing size and magic.
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("truncated id-value pair");
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("id-value pair length out of range: " + length);
            }
            int id = pairs.getInt();
            int valueLength = (int) length - 4;
            ByteBuffer value = pairs.slice();
            value.limit(valueLength);
            idValues.put(id, value);
            pairs.position(pairs.position() + valueLength);
        }
        return idValues;
    }

    /** The zip comment as the channel, or null when the APK has no comment. */
    public static String readZipCommentChannel(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer eocd = findEndOfCentralDirectory(file);
            if (eocd == null) {
                throw new IOException("not a zip file: no End Of Central Directory");
            }
            int commentLength = eocd.getShort(20) & 0xffff;
            if (commentLength == 0) {
                return null;
            }
            String comment = new String(eocd.array(), eocd.arrayOffset() + EOCD_MIN_SIZE, commentLength,
                    StandardCharsets.UTF_8).trim();
            return comment.isEmpty() ? null : comment;
        }
    }

    /**
     * The End Of Central Directory record with its comment (little-endian, position 0), found by
     * scanning back from the end for the signature whose comment length reaches the end of the file.
     */
    private static ByteBuffer findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        if (fileLength < EOCD_MIN_SIZE) {
            return null;
        }
        int tailLength = (int) Math.min(fileLength, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(tailLength).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(fileLength - tailLength);
        file.readFully(tail.array());
        for (int start = tailLength - EOCD_MIN_SIZE; start >= 0; start--) {
            if (tail.getInt(start) == EOCD_SIGNATURE
                    && (tail.getShort(start + 20) & 0xffff) == tailLength - EOCD_MIN_SIZE - start) {
                tail.position(start);
                return tail.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        return null;
    }
}
