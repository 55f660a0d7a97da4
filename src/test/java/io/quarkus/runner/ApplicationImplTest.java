/*
 * Runs the service in a daemon thread on a free port, waits until the health route answers, and
 * then checks the health, OpenAPI, redirect, index page and CORS routes. The port-in-use case runs
 * in a separate JVM. The shutdown test is ordered last because it leaves the shared service
 * refusing requests.
 */
package io.quarkus.runner;

import io.quarkus.runtime.shutdown.ShutdownRecorder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the service once, as its main class does, and requests every route the startup steps
 * register. Configuration is read once per JVM, so all settings are given before the start.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static int port;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 makes the operating system pick a free port, and the socket is closed
        // right away so that the service can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.shutdown.timeout", "5");
        // A daemon thread keeps a service that is still running from holding the test JVM open
        // after the tests end.
        Thread main = new Thread(() -> GeneratedMain.main());
        main.setDaemon(true);
        main.start();
        // Polls up to 300 times with 100 ms pauses, about 30 seconds in all, and treats only an
        // IOException as "not yet listening"; any other exception ends the wait at once.
        for (int i = 0; i < 300; i++) {
            try {
                get("/q/health");
                return;
            } catch (java.io.IOException notYetListening) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the service did not start on port " + port);
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // HttpRequest.Builder.headers takes name and value pairs, so callers pass an even number
        // of strings; with no headers the builder is sent unchanged.
        return send(headers.length == 0 ? request : request.headers(headers));
    }

    @Test
    void healthRoutesReportUp() throws Exception {
        // The empty suffix checks /q/health itself, and the path is passed as the assertion
        // message so a failure names the route.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
        }
    }

    @Test
    void openApiDocumentInBothFormats() throws Exception {
        for (String path : new String[] { "/q/openapi", "/q/openapi.yaml", "/q/openapi.yml" }) {
            // Without a format the document is YAML, while the format query, the .json suffix or
            // an Accept header of application/json each give JSON.
            assertTrue(get(path).body().startsWith("---\nopenapi: 3.0.3"), path);
        }
        assertTrue(get("/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi.json").body().contains("\"openapi\" : \"3.0.3\""));
        assertTrue(get("/q/openapi", "Accept", "application/json").body().startsWith("{"));
        HttpResponse<String> options = send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/q/openapi"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()));
        assertEquals("GET, HEAD, OPTIONS", options.headers().firstValue("Allow").orElse(null));
    }

    @Test
    void mainRouterPathsRedirectToFrameworkRouter() throws Exception {
        HttpResponse<String> response = get("/health");
        assertEquals(301, response.statusCode());
        assertEquals("/q/health", response.headers().firstValue("Location").orElse(null));
        assertEquals("/q/health/live?a=1", get("/health/live?a=1").headers().firstValue("Location").orElse(null));
    }

    @Test
    void indexPageIsServed() throws Exception {
        for (String path : new String[] { "/", "/index.html" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("<h1>http-service</h1>"), path);
        }
    }

    @Test
    void corsFilterAnswersTheOrigin() throws Exception {
        // quarkus.http.cors was set to true before startup, so the CORS filter echoes the
        // request's Origin back.
        HttpResponse<String> response = get("/q/health", "Origin", "http://a.example");
        assertEquals("http://a.example", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void startOnAPortInUseNamesItAndFails() throws Exception {
        // A second JVM with the same classpath tries the port that the running service already
        // holds, so its failure and exit stay out of this JVM.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Dquarkus.http.port=" + port, "-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName())
                .redirectErrorStream(true).start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        // Stderr was merged into stdout, so the port message is found whichever stream it was
        // written to.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertNotEquals(0, process.exitValue());
        assertTrue(output.contains("Port " + port + " seems to be in use"), output);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void requestsAfterShutdownBeganAreRefused() throws Exception {
        // Ordered last because shutdown of the shared service makes later requests get 503, which
        // would fail any test that ran after it.
        ShutdownRecorder.runShutdown();
        assertEquals(503, get("/q/health").statusCode());
    }
}
