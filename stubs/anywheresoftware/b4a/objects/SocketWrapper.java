// Stand-in for the B4X Network library's Socket (connect on a background thread, Connected event on the FX thread).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper {
    Socket socket;
    String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName;
        socket = new Socket();
    }

    public boolean IsInitialized() {
        return socket != null;
    }

    public void Connect(BA ba, String host, int port, int timeout) {
        Socket s = socket;
        Thread t = new Thread(() -> {
            boolean success = true;
            try {
                s.connect(new InetSocketAddress(host, port), timeout);
            } catch (Exception e) {
                ba.setLastException(e);
                success = false;
            }
            ba.raiseEventFromUI(this, eventName + "_connected", success);
        });
        t.setDaemon(true);
        t.start();
    }

    public boolean getConnected() {
        return socket.isConnected() && !socket.isClosed();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() throws IOException {
        socket.close();
    }

    /**
     * Empty here, whereas the Network library's ServerSocket listens on a port and raises
     * NewConnection for each incoming client.
     */
    public static class ServerSocketWrapper {
    }
}
