/*
 * Chains MediaExtractor, decoder, the encoder's input Surface and MediaMuxer. One loop feeds
 * samples to the decoder, renders decoded frames onto the surface, and drains encoded buffers into
 * the muxer until the encoder reports end of stream. The muxer can start only once the encoder
 * announces its output format, so both tracks are added then. Audio samples are copied without
 * decoding after the video pass. Codecs, surface, extractor and muxer are released in finally
 * whatever the outcome.
 */
package cn.daltenex.pos.common.videocompressor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to H.264 at a lower bit rate (same size and orientation) and copies its audio
 * track unchanged. Quality: 1 high, 3 medium, 2 low. The decoder renders straight into the
 * encoder's input surface.
 */
public class VideoController {

    public interface ProgressCallback {
        void onProgress(float percent);
    }

    private static final String OUTPUT_MIME = "video/avc";
    /**
     * Each dequeue waits at most 10 ms, so one idle stage does not hold up the others in the loop.
     */
    private static final long TIMEOUT_US = 10000L;

    private static final VideoController INSTANCE = new VideoController();

    public static VideoController getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when destinationPath holds the converted video; on failure it is deleted
     */
    public boolean convertVideo(String sourcePath, String destinationPath, int quality, ProgressCallback callback) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface surface = null;
        MediaMuxer muxer = null;
        // Tells finally whether a stop is still owed; cleared once the normal stop succeeds.
        boolean muxerStarted = false;
        boolean done = false;
        try {
            extractor.setDataSource(sourcePath);
            int videoTrack = findTrack(extractor, "video/");
            int audioTrack = findTrack(extractor, "audio/");
            if (videoTrack < 0) {
                return false;
            }
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // Duration is optional in the container; 0 turns off progress reports during the loop.
            long duration = inputFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0L;

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            // COLOR_FormatSurface makes the encoder take frames from the Surface created below
            // rather than from byte buffers.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate(quality));
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            surface = encoder.createInputSurface();
            encoder.start();

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            // Giving the decoder the encoder's surface makes releaseOutputBuffer(..., true) draw
            // frames straight into the encoder.
            decoder.configure(inputFormat, surface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Orientation comes from the source metadata, because frames keep their stored width
            // and height.
            muxer.setOrientationHint(rotation(sourcePath));
            int muxerVideoTrack = -1;
            int muxerAudioTrack = -1;

            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            while (!encoderDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        // Renders to the surface only when the buffer holds a frame; an empty
                        // end-of-stream buffer is just released.
                        decoder.releaseOutputBuffer(index, info.size > 0);
                        if (callback != null && duration > 0 && info.size > 0) {
                            // Percent of the track decoded, e.g. a frame at 3,000,000 µs of a
                            // 12,000,000 µs track gives 25; clamped at 100.
                            callback.onProgress(Math.min(100f, info.presentationTimeUs * 100f / duration));
                        }
                        if (eos) {
                            // Surface input has no input buffers to flag, so end of stream reaches
                            // the encoder this way.
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                // Drained on every pass, even before the decoder ends, so encoded output does not
                // back up and stall the decoder.
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    if (audioTrack >= 0) {
                        // Tracks must be added before start, so the audio track is registered here
                        // with its source format unchanged.
                        muxerAudioTrack = muxer.addTrack(extractor.getTrackFormat(audioTrack));
                    }
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    // Codec-config buffers are skipped because the output format added to the
                    // muxer already carries them; nothing is written before the muxer starts.
                    if (info.size > 0 && !config && muxerStarted) {
                        muxer.writeSampleData(muxerVideoTrack, encoder.getOutputBuffer(index), info);
                    }
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(index, false);
                }
            }
            // If the encoder never produced a format, no playable file exists; finally deletes the
            // output.
            if (!muxerStarted) {
                return false;
            }
            if (muxerAudioTrack >= 0) {
                // Audio is written only after all video samples have been written.
                copyTrack(extractor, videoTrack, audioTrack, muxer, muxerAudioTrack);
            }
            muxer.stop();
            muxerStarted = false;
            done = true;
            if (callback != null) {
                callback.onProgress(100f);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (surface != null) {
                surface.release();
            }
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (RuntimeException e) {
                    // the output is incomplete and deleted below
                }
                muxer.release();
            }
            if (!done) {
                // Removes the partial output on every failure path, including the early returns.
                new File(destinationPath).delete();
            }
        }
    }

    /**
     * Quality 1 gives 2.5 Mbit/s, 2 gives 800 kbit/s, and any other value, 3 included, gives 1.5
     * Mbit/s.
     */
    private static int bitRate(int quality) {
        switch (quality) {
            case 1:
                return 2500000;
            case 2:
                return 800000;
            default:
                return 1500000;
        }
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            // Returns the first track whose MIME type starts with the prefix, e.g. video/avc for
            // "video/"; -1 if none matches.
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private static int rotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private static void copyTrack(MediaExtractor extractor, int videoTrack, int audioTrack,
                                  MediaMuxer muxer, int muxerTrack) {
        // Switches the extractor from video to audio and rewinds it, since the video pass left it
        // at the end.
        extractor.unselectTrack(videoTrack);
        extractor.selectTrack(audioTrack);
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        MediaFormat format = extractor.getTrackFormat(audioTrack);
        int capacity = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                break;
            }
            info.set(0, size, extractor.getSampleTime(),
                    (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(muxerTrack, buffer, info);
            extractor.advance();
        }
    }
}
