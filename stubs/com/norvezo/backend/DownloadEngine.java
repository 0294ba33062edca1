// Stand-in for the app's local download engine (the loopback server at AppApplication.port: /control?msg=download_info, /download_control?resource=..&type=N): downloads media over HTTP into a folder.
package com.norvezo.backend;

import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * /download_control types: 1 = add and start (needs {@code url}), 3 = resume (optional {@code ck} replaces the URL's ck),
 * 4 = pause, 5 and 10 = delete with its file. /control?msg=download_info lists every task;
 * /play?resource=.. serves a task's downloaded bytes. Status: 1 waiting, 2 downloading, 3 paused, 4 done, 5 error.
 */
public final class DownloadEngine {
    static final class Task {
        String resource, url;
        int download_status = 1, download_percent;
        long download_size, download_rate, download_time;
        transient long done;
        transient File file;
    }

    private static HttpServer server;
    private static File dir;
    private static final Map<String, Task> tasks = new LinkedHashMap<>();

    /** Starts on the given port (0 picks a free one) with no tasks; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        tasks.clear();
        dir = Files.createTempDirectory("download-engine").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", DownloadEngine::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        tasks.values().forEach(t -> t.download_status = 3);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String path = ex.getRequestURI().getPath(), answer;
        synchronized (DownloadEngine.class) {
            Task t = tasks.get(q.getOrDefault("resource", ""));
            if (path.equals("/control") && "download_info".equals(q.get("msg"))) {
                answer = new GsonBuilder().disableHtmlEscaping().create().toJson(new ArrayList<>(tasks.values()));
            } else if (path.equals("/play") && t != null && t.download_status == 4) {
                Backend.send(ex, Files.readAllBytes(t.file.toPath()), "application/octet-stream");
                return;
            } else if (path.equals("/download_control") && q.containsKey("resource")) {
                answer = control(q, t);
            } else {
                answer = "{\"code\":404,\"msg\":\"unknown request\"}";
            }
        }
        byte[] data = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    private static String control(Map<String, String> q, Task t) {
        String type = q.getOrDefault("type", "");
        if (type.equals("1") && q.containsKey("url")) {
            if (t == null) {
                t = new Task();
                t.resource = q.get("resource");
                t.url = q.get("url");
                t.file = new File(dir, t.resource.replaceAll("[^A-Za-z0-9._-]", "_"));
                t.download_time = System.currentTimeMillis();
                tasks.put(t.resource, t);
            }
            run(t);
        } else if (t == null) {
            return "{\"code\":404,\"msg\":\"no such resource\"}";
        } else if (type.equals("3")) {
            if (q.containsKey("ck")) t.url = t.url.replaceAll("([?&]ck=)[^&]*", "$1" + q.get("ck"));
            run(t);
        } else if (type.equals("4")) {
            if (t.download_status < 4) t.download_status = 3;
        } else if (type.equals("5") || type.equals("10")) {
            t.download_status = 3;
            tasks.remove(t.resource);
            t.file.delete();
        } else {
            return "{\"code\":400,\"msg\":\"unknown type\"}";
        }
        return "{\"code\":200,\"msg\":\"ok\"}";
    }

    private static void run(Task t) {
        if (t.download_status == 2 || t.download_status == 4) return;
        t.download_status = 2;
        Thread worker = new Thread(() -> fetch(t), "download-" + t.resource);
        worker.setDaemon(true);
        worker.start();
    }

    private static void fetch(Task t) {
        long started = System.currentTimeMillis(), from = t.file.length();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(t.url).openConnection();
            if (from > 0) c.setRequestProperty("Range", "bytes=" + from + "-");
            int code = c.getResponseCode();
            if (code == 200) from = 0;
            else if (code != 206) throw new IOException("HTTP " + code);
            long total = from + c.getContentLengthLong();
            try (InputStream in = c.getInputStream(); RandomAccessFile out = new RandomAccessFile(t.file, "rw")) {
                out.setLength(from);
                out.seek(from);
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; Thread.sleep(100)) {
                    out.write(buf, 0, n);
                    synchronized (DownloadEngine.class) {
                        t.done = out.length();
                        t.download_size = total;
                        t.download_percent = (int) (t.done * 100 / Math.max(1, total));
                        t.download_rate = (t.done - from) * 1000 / Math.max(1, System.currentTimeMillis() - started);
                        if (t.download_status != 2) return;
                    }
                }
            }
            synchronized (DownloadEngine.class) {
                if (t.download_status == 2) t.download_status = t.done >= total ? 4 : 5;
            }
        } catch (IOException | InterruptedException e) {
            synchronized (DownloadEngine.class) {
                if (t.download_status == 2) t.download_status = 5;
            }
        }
    }
}
