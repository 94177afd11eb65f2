package com.dramerio.huidian;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.domain.DomainManager;
import com.dramerio.model.thridpart.http.manager.domain.entity.DomainEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.CUser;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in cloud service (stubs/server) with its sample data on a free port of this machine for one test
 * class, and points the app at it through the one setting the app reads (the "domain" entry of the domain list).
 */
public class StandIn extends ExternalResource {

    private Process process;
    private int port;
    private final String[] edits;

    /** The sample data, each text of {@code edits} (pairs: a text of sample-data.json, its replacement) replaced. */
    public StandIn(String... edits) {
        this.edits = edits;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    @Override
    protected void before() throws Throwable {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String data = Files.readString(new File("stubs/server/sample-data.json").toPath());
        for (int i = 0; i < edits.length; i += 2) {
            data = data.replace(edits[i], edits[i + 1]);
        }
        File file = new File("target/sample-data-" + port + ".json");
        Files.writeString(file.toPath(), data);
        File log = new File("target/stand-in-" + port + ".log");
        process = new ProcessBuilder("java", "stubs/server/StandInServer.java", file.getPath(), String.valueOf(port),
                "stubs/server/parts").redirectErrorStream(true).redirectOutput(log).start();
        // ready once it says it listens: a connection tried while it starts may take its port (a socket connected to itself)
        long end = System.currentTimeMillis() + 60000;
        while (!new String(Files.readAllBytes(log.toPath())).contains("stand-in server on port")) {
            if (System.currentTimeMillis() > end || !process.isAlive()) {
                throw new IllegalStateException("the stand-in server did not start:\n" + new String(Files.readAllBytes(log.toPath())));
            }
            Thread.sleep(100);
        }
    }

    @Override
    protected void after() {
        process.destroy();
    }

    /** The setting: the domain host; the domain answer then fills every service's host. */
    public void pointApp(Context context) {
        SharedPreferencesUtils.saveData(context, SharedPreferencesUtils.FILE_NAME_DOMAIN_HTTP_LIST, "domain", url());
    }

    /** Points the app at the stand-in and loads the domain list, as MainActivity does before anything else. */
    public void loadDomains(Context context) {
        pointApp(context);
        AtomicBoolean done = new AtomicBoolean();
        NameValueUtils params = new NameValueUtils();
        params.put("qt", "2");
        DomainManager.instance.getDomainList(params, new BaseIF<DomainEntity>() {
            @Override
            public void onSuccess(DomainEntity entity) {
                done.set(true);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("domain list: " + error);
            }
        });
        await(done::get);
    }

    /** Signs demo@demo in (see signIn). */
    public void signInDemo(Context context) {
        signIn(context, "demo@demo", "1001", "demo-link-token");
    }

    /** Signs a sample account in the way MainActivity's deep link does: the user with its token. */
    public void signIn(Context context, String userName, String userId, String token) {
        loadDomains(context);
        CUser user = new CUser();
        user.setToken(token);
        user.setUserName(userName);
        user.setUser_id(userId);
        AppMgrUtils.getInstance().setUser(user);
        SharedPreferencesUtils.saveUser(user);
    }

    /** Waits until the view draws a picture the stand-in has served from this path (its log shows it). */
    public void awaitPicture(ImageView view, String path) {
        try {
            await(() -> view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null
                    && log().contains("GET " + path));
        } catch (AssertionError notDrawn) {
            throw new AssertionError(path + " not drawn: " + view.getDrawable() + " in " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /** What the stand-in has logged so far, a line a request. */
    public String log() {
        try {
            return Files.readString(new File("target/stand-in-" + port + ".log").toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it), at most 20 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
