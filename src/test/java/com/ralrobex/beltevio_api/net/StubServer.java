package com.ralrobex.beltevio_api.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Starts stubs/server (the backend replacement) once per class loader on a free loopback port and
 * points the system property app.baseUrl, which AppConfig.initUrls reads, at it.
 */
public final class StubServer {

    private static String baseUrl;

    public static synchronized String start() throws Exception {
        if (baseUrl == null) {
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/src/backend/Server.java", "0", "stubs/server/data.json")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            if (line == null || !line.startsWith("listening on ")) {
                throw new IllegalStateException("server did not start: " + line);
            }
            baseUrl = "http://127.0.0.1:" + line.substring("listening on ".length()) + "/";
            Thread drain = new Thread(() -> {
                try {
                    while (reader.readLine() != null) {
                    }
                } catch (Exception ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
        }
        System.setProperty("app.baseUrl", baseUrl);
        return baseUrl;
    }
}
