package com.ixdemex.cpstest;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.network.ApiClient;
import com.ixdemex.cpstest.network.ApiInterface;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import stubs.ScoreServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in afresh for each test on the port that cpstest.server names, and
 * drives the app as a user does.
 */
public class StandIn extends ExternalResource {
    public final ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
    private ScoreServer server;
    private HttpServer failing;

    @Override
    protected void before() throws IOException {
        server = new ScoreServer(URI.create(ApiInterface.SERVER).getPort());
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /**
     * Puts a server that answers every request with status 500 in the stand-in's place.
     */
    public void fail() throws IOException {
        stop();
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ApiInterface.SERVER).getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    public static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper, where the app's replies arrive, until the condition holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Picks a duration, taps the clicker, and lets the round run out.
     */
    public static void play(Activity home, int durationButton, int taps, int seconds) {
        home.findViewById(durationButton).performClick();
        for (int i = 0; i < taps; i++) {
            home.findViewById(R.id.btn_cliker).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Each shown row of the list: the texts of the given views, joined by spaces.
     */
    public static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(text(list.getChildAt(i).findViewById(id)));
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }
}
