/*
 * Runs HttpsHelper against a JDK HttpServer on a free loopback port. It has one context for each
 * kind of answer: an echo, a gzip body, a two-line file, a 404, a 500 with an empty body and a 204
 * with no body. The static server and base address are shared by all the tests, so startServer
 * runs once before them and stopServer runs once after. Each test covers one area of the helper:
 * GET and POST bodies, gzip decoding, the handling of non-200 codes, download, read and
 * readStream, and the connect and URL checks.
 */
package kd.bos.mc.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HttpsHelperTest {

    private static HttpServer server;
    private static String base;

    /**
     * Sends the exact body length before writing, so the client reads a fixed-length body. The try
     * closes the stream, and closing it ends the exchange.
     */
    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the port is read back once the server has
        // started. A backlog of 0 keeps the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the method, the content type, the X-Test header and the body.
        server.createContext("/echo", exchange -> answer(exchange, 200, (exchange.getRequestMethod()
                + "|" + exchange.getRequestHeaders().getFirst("Content-Type")
                + "|" + exchange.getRequestHeaders().getFirst("X-Test")
                + "|" + IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8)));
        // Compresses the text in memory first, so the length passed to answer is the compressed
        // size. Closing the GZIPOutputStream writes the gzip trailer, so it must happen before
        // toByteArray.
        server.createContext("/gzip", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write("unzipped".getBytes(StandardCharsets.UTF_8));
            }
            // The header has to be added before answer calls sendResponseHeaders, or it would not
            // be sent.
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            answer(exchange, 200, zipped.toByteArray());
        });
        server.createContext("/file", exchange -> answer(exchange, 200, "line1\nline2".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/missing", exchange -> answer(exchange, 404, "nope".getBytes(StandardCharsets.UTF_8)));
        // A 500 with an empty body, used to see which calls throw IOException and which return an
        // empty string or null instead.
        server.createContext("/broken", exchange -> answer(exchange, 500, new byte[0]));
        server.createContext("/empty", exchange -> {
            // A length of -1 means there is no body at all. Because answer is not used here, the
            // exchange is closed by hand.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        base = "127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Adds one custom header, which the echo context returns, so a test can see that the caller's
     * headers reach the server.
     */
    private static Map<String, String> header() {
        return Collections.singletonMap("X-Test", "yes");
    }

    @Test
    public void getAcceptsAnAddressWithoutScheme() throws Exception {
        // A GET carries no Content-Type, so the echo shows "null" in that slot, and the body slot
        // is empty.
        assertEquals("GET|null|yes|", HttpsHelper.get(base + "/echo", header()));
    }

    @Test
    public void postSendsJsonFormAndMultipartBodies() throws Exception {
        // A String body is sent as JSON with a UTF-8 charset.
        assertEquals("POST|application/json; charset=UTF-8|yes|{\"a\":1}",
                HttpsHelper.post("http://" + base + "/echo", header(), "{\"a\":1}"));

        Map<String, Object> form = new LinkedHashMap<>();
        form.put("a", 1);
        form.put("b", "x y");
        // A map body becomes a URL-encoded form. Its fields follow the insertion order that
        // LinkedHashMap keeps, so the text is "a=1&b=x+y", with the space encoded as "+".
        assertEquals("POST|application/x-www-form-urlencoded; charset=UTF-8|yes|a=1&b=x+y",
                HttpsHelper.post(base + "/echo", header(), form, 1000, 0));

        File file = File.createTempFile("upload", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "file content".getBytes(StandardCharsets.UTF_8));
        // With a File, the request is multipart. The file goes in a part named "file" under its
        // own name, and the map entry goes in a separate part named "k". The test does not fix the
        // boundary, so only the prefix and some fragments are checked.
        String answer = HttpsHelper.post("http://" + base + "/echo", Collections.singletonMap("k", "v"), file);
        assertTrue(answer.startsWith("POST|multipart/form-data; boundary="));
        assertTrue(answer.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(answer.contains("file content"));
        assertTrue(answer.contains("name=\"k\""));
    }

    @Test
    public void aGzipAnswerIsDecoded() throws Exception {
        assertEquals("unzipped", HttpsHelper.get(base + "/gzip"));
    }

    @Test
    public void aNon200AnswerIsEmptyUnlessEveryCodeIsWanted() throws Exception {
        // execute(false) gives an empty string for a 404. execute(true) returns the 404 body
        // "nope", and a 204 without a body gives an empty string rather than null.
        assertEquals("", new HttpsHelper("http://" + base + "/missing").execute(false));
        assertEquals("nope", new HttpsHelper("http://" + base + "/missing").execute(true));
        assertEquals("", new HttpsHelper("http://" + base + "/empty").execute(true));
    }

    @Test
    public void downloadWritesTheFileOrGivesNullFor404() throws Exception {
        // The "sub" folder does not exist yet, so writing the target means the download has to
        // create it.
        File target = new File(Files.createTempDirectory("download").toFile(), "sub/got.txt");
        File got = new HttpsHelper("http://" + base + "/file").download(target.getPath());
        assertEquals("line1\nline2", new String(Files.readAllBytes(got.toPath()), StandardCharsets.UTF_8));
        // The two failure codes are treated differently: a 404 gives null, while a 500 throws
        // IOException.
        assertNull(new HttpsHelper("http://" + base + "/missing").download(target.getPath()));
        assertThrows(IOException.class, () -> new HttpsHelper("http://" + base + "/broken").download(target.getPath()));
    }

    @Test
    public void readAndReadStreamGiveTheContent() throws Exception {
        // read joins the lines without their line breaks, so "line1\nline2" comes back as
        // "line1line2". readStream, below, returns the raw bytes unchanged.
        assertEquals("line1line2", new HttpsHelper("http://" + base + "/file").read(header()));
        assertEquals("", new HttpsHelper("http://" + base + "/missing").read());
        assertThrows(IOException.class, () -> new HttpsHelper("http://" + base + "/broken").read());
        assertArrayEquals("line1\nline2".getBytes(StandardCharsets.UTF_8),
                new HttpsHelper("http://" + base + "/file").readStream());
        // On a 404, readStream gives null where read gives an empty string. On a 500, both throw
        // IOException.
        assertNull(new HttpsHelper("http://" + base + "/missing").readStream());
        assertThrows(IOException.class, () -> new HttpsHelper("http://" + base + "/broken").readStream());
    }

    @Test
    public void connectIsTrueOnlyFor200() throws Exception {
        assertTrue(HttpsHelper.connect("http://" + base + "/file"));
        assertFalse(HttpsHelper.connect("http://" + base + "/missing"));
        int closedPort;
        // Binds a socket to a free port on the server's address and closes it at once, leaving a
        // port with nothing listening. connect must then return false rather than throw.
        try (ServerSocket socket = new ServerSocket(0, 1, server.getAddress().getAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(HttpsHelper.connect("http://127.0.0.1:" + closedPort + "/file"));
        assertTrue(HttpsHelper.isValidHttpURL("https://" + base));
        // An https address passes even though only plain HTTP is served, so the check judges the
        // text alone. The bare host and port fail because they have no scheme.
        assertFalse(HttpsHelper.isValidHttpURL(base));
    }
}
