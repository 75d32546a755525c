package net.dalnevex.client.android.iocipher.media.streamer;

import static org.junit.Assert.assertEquals;

import info.briletia.iocipher.File;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpMediaStreamerTest {

    /**
     * A player that resets its connection (as it does when seeking) must not end the streamer: the next
     * connection is still taken and answered (here, one without the stream's token is closed unanswered).
     */
    @Test
    public void aResetConnectionLeavesTheStreamerServing() throws Exception {
        java.io.File media = java.io.File.createTempFile("media", ".mp3");
        try (FileOutputStream out = new FileOutputStream(media)) {
            out.write(new byte[]{1, 2, 3});
        }
        HttpMediaStreamer streamer = new HttpMediaStreamer(new File(media.getAbsolutePath()), "audio/mpeg");
        try {
            int port = Integer.parseInt(streamer.getUri().toString().split("/")[0]);

            Socket reset = new Socket(InetAddress.getLoopbackAddress(), port);
            reset.setSoLinger(true, 0);
            reset.close();

            try (Socket next = new Socket(InetAddress.getLoopbackAddress(), port)) {
                next.setSoTimeout(5000);
                next.getOutputStream().write("GET /other/ HTTP/1.1\r\n\r\n".getBytes());
                assertEquals(-1, next.getInputStream().read());
            }
        } finally {
            streamer.destroy();
            media.delete();
        }
    }
}
