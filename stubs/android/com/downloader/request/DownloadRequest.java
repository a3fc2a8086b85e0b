/*
 * Stand-in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader 0.6.0): downloads
 * the url into dirPath/fileName (through a ".temp" file) on PRDownloader's threads and tells the
 * listeners on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Priority;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Priority priority;
    private final Object tag;
    private volatile Status status = Status.QUEUED;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        priority = builder.priority;
        tag = builder.tag;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public int start(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return PRDownloader.enqueue(this);
    }

    public Status getStatus() {
        return status;
    }

    public Priority getPriority() {
        return priority;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        if (status == Status.QUEUED || status == Status.RUNNING) status = Status.CANCELLED;
    }

    /** Runs on PRDownloader's executor. */
    public void run() {
        if (status == Status.CANCELLED) return;
        status = Status.RUNNING;
        PRDownloaderConfig config = PRDownloader.getConfig();
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        Error error = new Error();
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            connection.setRequestProperty("User-Agent", config.getUserAgent());
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                error.setServerError(true);
                fail(error);
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    if (status == Status.CANCELLED) {
                        out.close();
                        temp.delete();
                        return;
                    }
                    out.write(buffer, 0, count);
                    done += count;
                    final Progress progress = new Progress(done, total);
                    if (onProgressListener != null) {
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            // An older file (or an empty folder) under the target name gives way to the download.
            target.delete();
            if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp);
            status = Status.COMPLETED;
            mainHandler.post(() -> {
                if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
            });
        } catch (IOException e) {
            temp.delete();
            error.setConnectionError(true);
            fail(error);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(Error error) {
        status = Status.FAILED;
        mainHandler.post(() -> {
            if (onDownloadListener != null) onDownloadListener.onError(error);
        });
    }
}
