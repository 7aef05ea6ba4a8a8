// Stand-in for the B4X AsyncStreams (reader thread, optional 4-byte length prefix, events on the FX thread).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AsyncStreams {
    InputStream in;
    OutputStream out;
    boolean prefix;
    ByteOrder order;
    volatile boolean closed;
    BA ba;
    String eventName;
    final java.util.concurrent.ExecutorService writer = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        start(ba, in, out, eventName, false, ByteOrder.BIG_ENDIAN);
    }

    public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
        start(ba, in, out, eventName, true, bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }

    void start(BA ba, InputStream in, OutputStream out, String eventName, boolean prefix, ByteOrder order) {
        this.in = in;
        this.out = out;
        this.prefix = prefix;
        this.order = order;
        this.ba = ba;
        this.eventName = eventName;
        closed = false;
        Thread t = new Thread(() -> {
            try {
                DataInputStream data = new DataInputStream(in);
                while (true) {
                    byte[] message;
                    if (prefix) {
                        byte[] len = new byte[4];
                        data.readFully(len);
                        message = new byte[ByteBuffer.wrap(len).order(order).getInt()];
                        data.readFully(message);
                    } else {
                        byte[] buffer = new byte[8192];
                        int n = in.read(buffer);
                        if (n < 0) throw new EOFException();
                        message = java.util.Arrays.copyOf(buffer, n);
                    }
                    ba.raiseEventFromUI(this, eventName + "_newdata", message);
                }
            } catch (EOFException e) {
                if (!closed && this.in == in) ba.raiseEventFromUI(this, eventName + "_terminated");
            } catch (Exception e) {
                if (this.in == in) error(e);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public boolean IsInitialized() {
        return in != null;
    }

    void error(Exception e) {
        if (closed) return;
        ba.setLastException(e);
        ba.raiseEventFromUI(this, eventName + "_error");
    }

    public boolean Write(byte[] data) {
        writer.execute(() -> {
            try {
                if (prefix) out.write(ByteBuffer.allocate(4).order(order).putInt(data.length).array());
                out.write(data);
                out.flush();
            } catch (IOException e) {
                error(e);
            }
        });
        // Always true in this stub, even once the stream is closed; the B4X AsyncStreams returns
        // False when its write queue is full and the data was not queued.
        return true;
    }

    public void Close() throws IOException {
        closed = true;
        in.close();
        out.close();
    }
}
