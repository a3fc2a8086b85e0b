/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg 4.4), whose native libraries are
 * not served here. executeAsync runs on a background thread and answers on the main thread, as the
 * library does. It knows the one kind of command the app gives: "-i VIDEO -i OVERLAY [-i AUDIO]
 * -filter_complex ... -map [v] [-map 2:a] ... OUTPUT". It writes OUTPUT with the video track of the
 * first input and, when "-map 2:a" asks for it, the audio track of the third input (MediaExtractor
 * and MediaMuxer, no re-encoding); where that cannot be done it copies the first input. The
 * -filter_complex overlay of the second input is not drawn: that needs ffmpeg's filters.
 * Any other command fails with return code 1.
 */
package com.arthenica.mobileffmpeg;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpeg {

    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private FFmpeg() {
    }

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = executionIds.incrementAndGet();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            int returnCode = execute(executionId, arguments);
            handler.post(() -> callback.apply(executionId, returnCode));
        });
        return executionId;
    }

    public static int execute(String[] arguments) {
        return execute(executionIds.incrementAndGet(), arguments);
    }

    private static int execute(long executionId, String[] arguments) {
        Config.log(executionId, "ffmpeg " + String.join(" ", arguments));
        List<String> inputs = new ArrayList<>();
        for (int i = 0; i < arguments.length - 1; i++) {
            if ("-i".equals(arguments[i])) inputs.add(arguments[i + 1]);
        }
        if (inputs.isEmpty() || arguments.length < 2) return 1;
        String output = arguments[arguments.length - 1];
        boolean withAudio = Arrays.asList(arguments).contains("2:a") && inputs.size() > 2;
        File video = new File(inputs.get(0));
        if (!video.isFile()) return 1;
        try {
            mux(video, withAudio ? new File(inputs.get(2)) : null, new File(output));
            return Config.RETURN_CODE_SUCCESS;
        } catch (Throwable muxFailed) {
            Config.log(executionId, "mux failed, copying the video: " + muxFailed);
            try (InputStream in = new FileInputStream(video); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
                return Config.RETURN_CODE_SUCCESS;
            } catch (Exception e) {
                Config.log(executionId, "copy failed: " + e);
                return 1;
            }
        }
    }

    /** The video track of video and, if given, the audio track of audio, cut to the video's length. */
    private static void mux(File video, File audio, File output) throws Exception {
        MediaMuxer muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = null;
        try {
            videoExtractor.setDataSource(video.getAbsolutePath());
            int videoTrack = selectTrack(videoExtractor, "video/");
            if (videoTrack < 0) throw new IllegalStateException("no video track");
            int muxVideo = muxer.addTrack(videoExtractor.getTrackFormat(videoTrack));
            int muxAudio = -1;
            if (audio != null && audio.isFile()) {
                audioExtractor = new MediaExtractor();
                audioExtractor.setDataSource(audio.getAbsolutePath());
                int audioTrack = selectTrack(audioExtractor, "audio/");
                if (audioTrack >= 0) muxAudio = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack));
            }
            muxer.start();
            long lastVideoTime = copySamples(videoExtractor, muxer, muxVideo, Long.MAX_VALUE);
            if (muxAudio >= 0) copySamples(audioExtractor, muxer, muxAudio, lastVideoTime);
            muxer.stop();
        } finally {
            muxer.release();
            videoExtractor.release();
            if (audioExtractor != null) audioExtractor.release();
        }
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }

    private static long copySamples(MediaExtractor extractor, MediaMuxer muxer, int track, long untilUs) {
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            info.offset = 0;
            info.size = extractor.readSampleData(buffer, 0);
            if (info.size < 0) break;
            info.presentationTimeUs = extractor.getSampleTime();
            if (info.presentationTimeUs > untilUs) break;
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(track, buffer, info);
            last = info.presentationTimeUs;
            extractor.advance();
        }
        return last;
    }
}
