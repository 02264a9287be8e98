package com.lz.localgamettjjf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in for the app's server (stubs/server/app_server.py) on a free port with a
 * fresh state file, and points HttpUtil at it (system property ttjjf.host).
 */
public class StubServer {

    private final Process process;
    private final File stateFile;

    public StubServer() throws IOException {
        stateFile = File.createTempFile("ttjjf-state", ".json");
        ProcessBuilder builder = new ProcessBuilder("python3", "stubs/server/app_server.py",
                "--port", "0", "--state", stateFile.getAbsolutePath());
        builder.redirectError(ProcessBuilder.Redirect.INHERIT);
        process = builder.start();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = reader.readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("app_server.py did not start: " + line);
        }
        int port = Integer.parseInt(line.substring("listening on ".length()).trim());
        System.setProperty("ttjjf.host", "http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.clearProperty("ttjjf.host");
        stateFile.delete();
    }

    public String readState() throws IOException {
        return new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8);
    }

    public void writeState(String json) throws IOException {
        Files.write(stateFile.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
