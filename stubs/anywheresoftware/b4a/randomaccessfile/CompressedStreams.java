// Stand-in for the B4X CompressedStreams (zlib / gzip compression of byte arrays).
package anywheresoftware.b4a.randomaccessfile;

import java.io.*;
import java.util.zip.*;

/**
 * Unlike B4X's CompressedStreams, this stub has no WrapInputStream or WrapOutputStream.
 */
public class CompressedStreams {

    public byte[] CompressBytes(byte[] data, String method) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = method.equalsIgnoreCase("gzip") ? new GZIPOutputStream(bytes) : new DeflaterOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    public byte[] DecompressBytes(byte[] data, String method) throws IOException {
        InputStream bytes = new ByteArrayInputStream(data);
        try (InputStream in = method.equalsIgnoreCase("gzip") ? new GZIPInputStream(bytes) : new InflaterInputStream(bytes)) {
            return in.readAllBytes();
        }
    }
}
