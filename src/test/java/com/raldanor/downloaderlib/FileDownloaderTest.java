/*
 * Tests the downloader against two local HTTP servers, waiting on a Recorder that notes each
 * listener callback by name. The slow server streams a fixed 240 KB pattern in timed chunks and
 * logs every Range header. That lets a test stop or cancel a download mid-body, then check the
 * saved FileInfo, the partial file and the byte range asked for on resume. The saved FileInfo for
 * a URL outlives the stopped download, and the resume relies on it for the offset the next start
 * sends.
 */
package com.raldanor.downloaderlib;

import com.raldanor.downloaderlib.entity.FileInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yx19196.yllive.TestApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * FileDownloader as the app sets it up (AndroidApplication's init and config), calling back on the
 * main thread as the app's DownloaderWrapper has it: a game's APK from the server stand-in, and a
 * larger body from a slow local server that honours Range, stopped half-way, resumed and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /**
     * 245,760 bytes, sent as 60 chunks of 4096.
     */
    private static final int BIG_SIZE = 240 * 1024;
    private static final byte[] BIG = new byte[BIG_SIZE];
    private static HttpServer slowServer;
    /** The Range header of each request the slow server got ("" for none). */
    private static final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());

    @BeforeClass
    public static void startServers() throws IOException {
        TestApp.server();
        for (int i = 0; i < BIG_SIZE; i++) {
            // Fills the body with a pattern that changes from byte to byte, so a resumed download
            // that appends at the wrong offset fails the byte-for-byte comparison.
            BIG[i] = (byte) (i * 31 + i / 251);
        }
        // Port 0 lets the system pick a free port, which the tests read back through getAddress.
        slowServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slowServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String range = ex.getRequestHeaders().getFirst("Range");
                ranges.add(range == null ? "" : range);
                int from = 0;
                if (range != null && range.startsWith("bytes=")) {
                    // Takes the start offset from a header such as "bytes=8192-": the digits
                    // between the six-character prefix and the dash. Any end offset is ignored,
                    // and the rest of the body is always sent.
                    from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    // For from = 8192 this sends "bytes 8192-245759/245760" with status 206 and a
                    // length of 237,568.
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (BIG_SIZE - 1) + "/" + BIG_SIZE);
                    ex.sendResponseHeaders(206, BIG_SIZE - from);
                } else {
                    ex.sendResponseHeaders(200, BIG_SIZE);
                }
                OutputStream out = ex.getResponseBody();
                // A write fails once the client has closed the connection; that ends the loop
                // quietly, and finally still closes the exchange.
                try {
                    // 4 KB every 15 ms: the whole body takes about a second
                    for (int pos = from; pos < BIG_SIZE; pos += 4096) {
                        out.write(BIG, pos, Math.min(4096, BIG_SIZE - pos));
                        out.flush();
                        Thread.sleep(15);
                    }
                    out.close();
                } catch (IOException | InterruptedException e) {
                    // the downloader hung up (stopped or cancelled)
                } finally {
                    ex.close();
                }
            }
        });
        slowServer.start();
    }

    @AfterClass
    public static void stopSlowServer() {
        slowServer.stop(0);
    }

    @Test
    public void downloadsGameApkFromServer() throws Exception {
        String url = TestApp.server().getBaseUrl() + "apk/game_1.apk";
        final Recorder recorder = new Recorder();
        FileDownloader.start(url, "game_1.apk", recorder);
        recorder.await("complete");

        // Fetches the same URL directly, so the saved file is compared with exactly what the
        // server sends.
        byte[] expected = fetch(url);
        File file = new File(FileDownloader.getDownloadDir(), "game_1.apk");
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // The first callback must be onStart, before any update or completion.
        assertEquals("start", recorder.events.get(0));
        FileInfo saved = FileDownloader.getFileInfo(url);
        assertEquals(FileInfo.STATUS_COMPLETE, saved.getStatus());
        assertEquals(expected.length, saved.getTotalBytes());
        assertFalse(FileDownloader.isDownloading(url));

        // an unknown game is an error, and nothing is left as downloaded
        String missing = TestApp.server().getBaseUrl() + "apk/game_999.apk";
        // A missing APK must end in onError with a message containing the 404 status, a saved
        // FileInfo marked STATUS_ERROR, and no running download.
        Recorder failed = new Recorder();
        FileDownloader.start(missing, "game_999.apk", failed);
        failed.await("error");
        assertTrue(failed.error, failed.error.contains("404"));
        assertEquals(FileInfo.STATUS_ERROR, FileDownloader.getFileInfo(missing).getStatus());
        assertFalse(FileDownloader.isDownloading(missing));
    }

    @Test
    public void stopsAndResumesFromWhereItStopped() throws Exception {
        final String url = "http://127.0.0.1:" + slowServer.getAddress().getPort() + "/resume.apk";
        final Recorder recorder = new Recorder();
        FileDownloader.start(url, "resume.apk", recorder);
        // Waiting for the first update ensures some bytes are on disk before the stop, so the
        // saved offset lies strictly inside the body.
        recorder.await("update");
        FileDownloader.stop(url);
        recorder.await("stop");

        FileInfo stopped = FileDownloader.getFileInfo(url);
        long stoppedAt = stopped.getLoadBytes();
        File file = new File(FileDownloader.getDownloadDir(), "resume.apk");
        assertEquals(FileInfo.STATUS_STOP, stopped.getStatus());
        assertTrue("stopped part-way at " + stoppedAt, stoppedAt > 0 && stoppedAt < BIG_SIZE);
        assertEquals(BIG_SIZE, stopped.getTotalBytes());
        // The file's length must equal the saved loaded-byte count, because the resume asks the
        // server for bytes from that count on and appends them.
        assertEquals(stoppedAt, file.length());
        assertFalse(FileDownloader.isDownloading(url));

        final Recorder resumed = new Recorder();
        // The four-argument start must report true. The last Range header the server logged must
        // then begin at the stopped offset, and the finished file must equal the whole pattern.
        assertTrue(FileDownloader.start(url, "resume.apk", resumed, true));
        resumed.await("complete");
        assertEquals("bytes=" + stoppedAt + "-", ranges.get(ranges.size() - 1));
        assertArrayEquals(BIG, Files.readAllBytes(file.toPath()));
        assertEquals(FileInfo.STATUS_COMPLETE, FileDownloader.getFileInfo(url).getStatus());

        // starting a finished download again completes from what is saved, without asking the server
        int requests = ranges.size();
        // The request count is taken first, so the test can check that starting a completed
        // download finishes again with no new request to the slow server.
        Recorder again = new Recorder();
        FileDownloader.start(url, "resume.apk", again);
        again.await("complete");
        assertEquals(requests, ranges.size());
    }

    @Test
    public void cancelRemovesFileAndProgress() throws Exception {
        String url = "http://127.0.0.1:" + slowServer.getAddress().getPort() + "/cancel.apk";
        Recorder recorder = new Recorder();
        FileDownloader.start(url, "cancel.apk", recorder);
        // Waits for progress so there is a partial file for cancel to remove.
        recorder.await("update");
        File file = new File(FileDownloader.getDownloadDir(), "cancel.apk");
        assertTrue(file.length() > 0);

        // Cancel must delete the partial file and the saved FileInfo, and onComplete must never
        // follow it.
        FileDownloader.cancel(url);
        recorder.await("cancel");
        assertFalse(file.exists());
        assertNull(FileDownloader.getFileInfo(url));
        assertFalse(FileDownloader.isDownloading(url));
        assertFalse(recorder.events.contains("complete"));
    }

    /**
     * Reads the whole response body into memory in 8 KB reads; disconnect runs even when reading
     * throws.
     */
    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /** Records the callbacks, which come on the main thread. */
    private static class Recorder implements DownloadListener {
        /**
         * Synchronized because the callbacks append to it while await searches it.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Holds the message of the last onError for the 404 check; volatile because it is written
         * in a callback and read by the test.
         */
        volatile String error;

        /**
         * Hands TestApp.waitFor a condition that holds once a callback of this name has been
         * recorded. Earlier events count too, so an event already seen satisfies it at once.
         */
        void await(final String event) {
            TestApp.waitFor(event + " of a download", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return events.contains(event);
                }
            });
        }

        /**
         * Only the event name is kept; the FileInfo is not stored.
         */
        private void add(String event, FileInfo fileInfo) {
            events.add(event);
        }

        @Override
        public void onStart(FileInfo fileInfo) {
            add("start", fileInfo);
        }

        @Override
        public void onUpdate(FileInfo fileInfo) {
            add("update", fileInfo);
        }

        @Override
        public void onStop(FileInfo fileInfo) {
            add("stop", fileInfo);
        }

        @Override
        public void onComplete(FileInfo fileInfo) {
            add("complete", fileInfo);
        }

        @Override
        public void onCancel(FileInfo fileInfo) {
            add("cancel", fileInfo);
        }

        @Override
        public void onError(FileInfo fileInfo, String errorMsg) {
            error = errorMsg;
            add("error", fileInfo);
        }
    }
}
