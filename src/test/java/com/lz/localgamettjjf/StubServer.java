package com.lz.localgamettjjf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lz.localgamettjjf.activity.BaseActivity;
import com.lz.localgamettjjf.activity.IndexActivity;
import com.lz.localgamettjjf.utils.CacheUtis.SharedPreferencesUtil;
import com.lz.localgamettjjf.utils.HTTPUtils.HttpUtil;
import com.lz.localgamettjjf.utils.db.DbService;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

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

    /**
     * Waits until the app has no request in flight first: the server loads and saves the state
     * around each request, and one in flight would save over this write.
     */
    public void writeState(String json) throws Exception {
        OkHttpClient client = ReflectionHelpers.getField(HttpUtil.getInstance(), "mClient");
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        Files.write(stateFile.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the app from its launcher as a new run, and waits until it has its user id and its
     * configuration from the server. The splash page started over it is taken off the list of
     * started activities.
     */
    public static ActivityController<IndexActivity> startApp() throws InterruptedException {
        // what a previous test's run left in static fields
        ReflectionHelpers.setStaticField(DbService.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseActivity.class, "sBooleanVersionChecked", false);
        ReflectionHelpers.setStaticField(BaseActivity.class, "sBooleanVersionChecking", false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, launch).setup();
        IndexActivity index = controller.get();
        shadowOf(index).clearNextStartedActivities();
        idleUntil(() -> !SharedPreferencesUtil.getInstance(app).getUserid().isEmpty()
                && index.getUnLockBean("jia_20") != null && index.getTiliBean("tl_jjf") != null);
        return controller;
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
