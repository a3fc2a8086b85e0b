/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader 0.6.0), which is not served here: the
 * same facade (initialize, download, getStatus, cancel, cleanUp) over a plain HttpURLConnection
 * download on a background thread, each request written to dirPath/fileName, its listener told on
 * the main thread.
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {

    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    static final AtomicInteger ids = new AtomicInteger();
    static final ExecutorService executor = Executors.newFixedThreadPool(3);

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) request.cancel();
    }

    public static void cancelAll() {
        for (DownloadRequest request : requests.values()) request.cancel();
    }

    /** Forgets the finished requests; the stand-in keeps no database, so days is not used. */
    public static void cleanUp(int days) {
        for (Map.Entry<Integer, DownloadRequest> entry : requests.entrySet()) {
            Status status = entry.getValue().getStatus();
            if (status != Status.QUEUED && status != Status.RUNNING) requests.remove(entry.getKey());
        }
    }

    /** Used by DownloadRequest.start. */
    public static int enqueue(DownloadRequest request) {
        int id = ids.incrementAndGet();
        requests.put(id, request);
        executor.execute(request::run);
        return id;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }
}
