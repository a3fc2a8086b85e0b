package app.render.scale;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes the frames drawn on inputSurface to an MP4 file (H.264 through MediaCodec, muxed by
 * MediaMuxer). Callers draw one frame, call drainEncoder(false), and after the last frame call
 * drainEncoder(true) and close(). Frames are stamped FRAME_RATE per second in the order they
 * were drawn, whatever time the drawing took.
 */
public final class VideoEncoder {

    public static final String MIME_TYPE = "video/avc";
    public static final int FRAME_RATE = 30;
    public static final int I_FRAME_INTERVAL = 1;
    public static final int TIMEOUT_US = 10000;

    /** The number of frames the caller will draw. */
    public final int frameCount;
    public final int width;
    public final int height;
    public final File outputFile;
    public Surface inputSurface;
    public MediaCodec encoder;
    public MediaMuxer muxer;
    public int trackIndex = -1;
    public boolean muxerStarted;
    public long writtenFrames;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public VideoEncoder(int frameCount, int width, int height, File outputFile) {
        this.frameCount = frameCount;
        // H.264 encoders want even sizes
        this.width = width - (width % 2);
        this.height = height - (height % 2);
        this.outputFile = outputFile;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, this.width, this.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(MIME_TYPE);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = encoder.createInputSurface();
            encoder.start();
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the video encoder", e);
        }
    }

    /**
     * Moves the encoded output to the muxer. With endOfStream the input is closed first and the
     * output is drained to its end; otherwise it returns as soon as the encoder has nothing ready.
     */
    public final void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            encoder.signalEndOfInputStream();
        }
        while (true) {
            int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    throw new IllegalStateException("format changed twice");
                }
                trackIndex = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (outputIndex >= 0) {
                ByteBuffer encodedData = encoder.getOutputBuffer(outputIndex);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // the codec config went to the muxer with the format
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0 && encodedData != null && muxerStarted) {
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    bufferInfo.presentationTimeUs = writtenFrames * 1000000L / FRAME_RATE;
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                    writtenFrames++;
                }
                encoder.releaseOutputBuffer(outputIndex, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    public final void close() {
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (muxer != null) {
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
    }
}
