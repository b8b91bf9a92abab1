/*
 * Decodes one compressed audio frame at a time to 16-bit PCM, reshapes it to interleaved stereo,
 * and feeds it to an AAC MediaCodec encoder that is created on the first call and then reused,
 * returning the packets the encoder has produced so far. The four generic fields hold different
 * types depending on the constructor, and each method casts them to the types one constructor
 * stored. write expects the cast-context form, onOverrideError the purchase-handler form, release
 * the form whose decoder is a lock object, and transcode the Format form. Calling a method on an
 * instance from another constructor fails with ClassCastException.
 */
package app.billing;

import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.HandlerThread;

import com.google.android.gms.internal.cast.a1_2;
import com.google.android.gms.internal.cast.c1_2;
import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.q4_2;
import com.google.android.gms.internal.cast.w_2;
import com.google.android.gms.internal.cast.x5_2;
import com.google.android.gms.internal.play_billing.t_2;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.DecodeurAudioFfmpeg;
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegDecoderException;

import app.cast.SessionHelper;
import app.remux.Packet;
import audio.SampleReader;
import checks.Preconditions;
import kotlin.collections.EmptyList;
import functional.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.util.Assertions;
import pipeline.Sink;
import support.MathUtils;
import tasks.TaskSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import z0.q_2;

/** Effectue l'encodage PCM -> AAC. */
public final class PcmToAacEncoder implements Sink {
  public final Object decoder;
  public int sampleRate;
  public Object bufferInfo;
  public Object codec;

  public PcmToAacEncoder(int value, String label, ArrayList first, ArrayList second) {
    this.sampleRate = value;
    this.bufferInfo = label;
    this.decoder = first;
    this.codec = second;
  }

  /** Prépare l'encodeur pour la piste donnée ; échoue si aucun décodeur existe. */
  public PcmToAacEncoder(q_2 format) throws FfmpegDecoderException {
    super();
    Intrinsics.checkNotNullParameter(format, "format");
    this.decoder = new DecodeurAudioFfmpeg(format);
    Integer sr = format.E;
    // A non-positive track rate falls back to 48000 Hz; this rate sets both the encoder format and
    // packet timestamps.
    this.sampleRate = sr.intValue() > 0 ? sr.intValue() : 48000;
    // This BufferInfo is reused by every drainOutput call; codec stays null, so transcode builds the
    // encoder on first use.
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    this.bufferInfo = info;
  }

  /**
   * Form read by write: decoder holds the cast context, bufferInfo the application id, sampleRate
   * the mode and codec the preferences.
   */
  public PcmToAacEncoder(q0_2 castContext, String applicationId, int mode, SharedPreferences prefs) {
    super();
    this.decoder = castContext;
    this.bufferInfo = applicationId;
    this.sampleRate = mode;
    this.codec = prefs;
  }

  /**
   * Form read by onOverrideError: bufferInfo holds the handler to report to and codec the runnable
   * run afterwards.
   */
  public PcmToAacEncoder(PurchaseUpdateHandler purchaseUpdateHandler, int errorCode, ValueCallback valueCallback, Runnable runnable) {
    this.sampleRate = errorCode;
    this.decoder = valueCallback;
    this.codec = runnable;
    this.bufferInfo = purchaseUpdateHandler;
  }

  public PcmToAacEncoder(UUID uuidIdentifier, int error, byte[] schemeData, UUID[] schemeDataBinding) {
    this.decoder = uuidIdentifier;
    this.sampleRate = error;
    this.codec = schemeData;
    this.bufferInfo = schemeDataBinding;
  }

  public PcmToAacEncoder(int handlerIndex, String batchCode, int errorCode, ArrayList callbacks, byte[] clientData) {
    this.bufferInfo = batchCode;
    this.sampleRate = errorCode;
    // A null list becomes the shared empty list; otherwise decoder is a read-only view, so later
    // changes to the caller's list still show through it.
    this.decoder = callbacks == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(callbacks);
    this.codec = clientData;
  }
  
  public PcmToAacEncoder() {
	  // A plain Object gives release a monitor of its own to lock.
	  this.decoder = new Object();
	  this.codec = null;
	  this.bufferInfo = null;
	  this.sampleRate = 0;
  }

/**
 * Returns an empty or partial list when encoder output lags its input. Checked failures such as
 * IOException escape unchecked through sneakyThrow.
 */
public List transcode(long timeUs, byte[] frame) {
  try {
    ByteBuffer decoded = ((DecodeurAudioFfmpeg) this.decoder).decoder(frame, timeUs);
    // A frame that yields no PCM returns early, before the encoder is created.
    if (decoded == null) return EmptyList.INSTANCE;
    DecodeurAudioFfmpeg decoder = (DecodeurAudioFfmpeg) this.decoder;
    int outputSampleRate = this.sampleRate;
    // The loop below reads shorts, so only 16-bit output is accepted.
    if (decoder.pcm16Bits() == false) {
        throw new IOException("PCM inattendu");
    }
    // A decoder rate of 0 is accepted as unknown; any other rate must match, since no resampling
    // is done.
    if (decoder.frequence() > 0 && decoder.frequence() != outputSampleRate) {
        throw new IOException(HashCombiner.formatMismatch(decoder.frequence(), outputSampleRate, "fréquence ", " au lieu de "));
    }
    int channels = decoder.canaux();
    // Clamping to 1 keeps the frame-count division from dividing by zero.
    int stride = channels < 1 ? 1 : channels;
    // duplicate leaves the decoder buffer's position alone. Example: 4096 bytes of 6-channel audio
    // give 2048 shorts and 341 frames, and the two leftover shorts are dropped.
    ShortBuffer shortBuffer = decoded.duplicate().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    int frameCount = shortBuffer.remaining() / stride;
    ByteBuffer buffer = ByteBuffer.allocate(frameCount * 4).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < frameCount; i++) {
        int base = i * channels;
        int left, right;
        // Mono is copied to both sides.
        if (channels == 1) {
            left = SampleReader.read(channels, shortBuffer, base, 0);
            right = SampleReader.read(channels, shortBuffer, base, 0);
        } else if (channels == 2) {
            left = SampleReader.read(channels, shortBuffer, base, 0);
            right = SampleReader.read(channels, shortBuffer, base, 1);
        } else {
            // Downmix multi-canal (5.1/7.1) -> stéréo.
            int fl = SampleReader.read(channels, shortBuffer, base, 0);
            int fr = SampleReader.read(channels, shortBuffer, base, 1);
            int fc = SampleReader.read(channels, shortBuffer, base, 2);
            int sl = channels >= 6 ? SampleReader.read(channels, shortBuffer, base, 4) : 0; // SL
            int sr = channels >= 6 ? SampleReader.read(channels, shortBuffer, base, 5) : 0; // SR
            int rl = channels >= 8 ? SampleReader.read(channels, shortBuffer, base, 6) : 0; // RL
            int rr = channels >= 8 ? SampleReader.read(channels, shortBuffer, base, 7) : 0; // RR
            // Channel 3 is never read, and with 3 to 5 channels the surround terms are zero.
            // Example: fl=1000, fc=1000 and no surround give l = 600 + 450 = 1050.
            double l = (sl + rl) * 0.35 + (fl * 0.6 + fc * 0.45);
            double r = (sr + rr) * 0.35 + (fr * 0.6 + fc * 0.45);
            left = (int) l;
            right = (int) r;
        }
        // Clamping comes before the narrowing cast, so loud mixes saturate instead of wrapping.
        // Example: fl=fc=sl=rl=32767 gives about 57342, which is stored as 32767.
        buffer.putShort((short) MathUtils.clamp(left, -32768, 32767));
        buffer.putShort((short) MathUtils.clamp(right, -32768, 32767));
    }
    byte[] pcm = buffer.array();
    Intrinsics.checkNotNullExpressionValue(pcm, "array(...)");
    MediaCodec encoder = (MediaCodec) this.codec;
    if (encoder == null) {
        int outputBitrate = 192000;
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", outputSampleRate, 2);
        format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger("bitrate", outputBitrate);
        format.setInteger("max-input-size", 64 * 1024);
        encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        // Flag 1 configures the codec as an encoder, stereo at the track rate.
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        this.codec = encoder;
    }
    ArrayList output = new ArrayList();
    int offset = 0;
    int attempts = 0;
    // Each filled input buffer is followed by a drain, so queued output cannot stop the encoder
    // from accepting more input.
    while (offset < pcm.length) {
        int index = encoder.dequeueInputBuffer(10_000L);
        if (index >= 0) {
            ByteBuffer in = encoder.getInputBuffer(index);
            if (in == null) {
                throw new IOException("tampon d'encodeur absent");
            }
            in.clear();
            // Rounds down to whole 4-byte stereo frames so no frame is split across buffers; for
            // example, 4099 free bytes take 4096.
            int wrote = Math.min((in.remaining() / 4) * 4, pcm.length - offset);
            in.put(pcm, offset, wrote);
            // Example: at 48000 Hz, an offset of 19200 bytes is 4800 frames and adds 100000 µs to
            // timeUs.
            long presentationTimeUs = timeUs + (((long) (offset / 4)) * 1_000_000L / outputSampleRate);
            encoder.queueInputBuffer(index, 0, wrote, presentationTimeUs, 0);
            offset += wrote;
            drainOutput(encoder, output);
        } else {
            drainOutput(encoder, output);
            // attempts is never reset, so more than 100 failed 10 ms dequeues across the whole
            // call raise an error.
            if (++attempts > 100) {
                throw new IOException("encodeur AAC bloqué");
            }
        }
    }
    return output;
  } catch (Throwable throwable) {
    // The original throwable is rethrown unchanged; the throw keyword only satisfies the compiler.
    throw sneakyThrow(throwable);
  }
}

/**
 * Takes every output buffer that is ready without waiting, and returns as soon as the dequeue
 * reports a negative status code.
 */
public void drainOutput(MediaCodec encoder, ArrayList output) {
	for (;;) {
		int index = encoder.dequeueOutputBuffer((MediaCodec.BufferInfo) this.bufferInfo, 0L);
		if (index < 0) return;
		// Codec-config buffers and empty buffers are released without becoming packets.
		if ((((MediaCodec.BufferInfo) this.bufferInfo).flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && ((MediaCodec.BufferInfo) this.bufferInfo).size > 0) {
			ByteBuffer out = encoder.getOutputBuffer(index);
			if (out != null) {
				// Narrows the buffer to the valid bytes, then copies them so the packet stays
				// valid after the buffer is released.
				out.position(((MediaCodec.BufferInfo) this.bufferInfo).offset);
				out.limit(((MediaCodec.BufferInfo) this.bufferInfo).offset + ((MediaCodec.BufferInfo) this.bufferInfo).size);
				byte[] data = new byte[((MediaCodec.BufferInfo) this.bufferInfo).size];
				out.get(data);
				output.add(new Packet(((MediaCodec.BufferInfo) this.bufferInfo).presentationTimeUs, data));
			}
		}
			// Every dequeued buffer is released, skipped ones included, so the codec gets it back.
			encoder.releaseOutputBuffer(index, false);
		}
	}

  public int getBufferSize() {
	int mode = this.sampleRate;
    // Reads sampleRate as a mode: 2 gives 2048, 3 gives 512, and anything else gives 0.
    return mode != 2 ? (mode != 3 ? 0 : 512) : 2048;
  }

  public void onOverrideError(Throwable throwable) {
    // A timeout reports code 102 and any other error reports 95, both with 28 and ERROR; the
    // runnable in codec then always runs.
    if (throwable instanceof TimeoutException) {
      ((PurchaseUpdateHandler) this.bufferInfo).report(102, 28, BillingResponseCode.ERROR);
      t_2.i(
          "BillingClientTesting",
          "Asynchronous call to Billing Override Service timed out.",
          throwable);
    } else {
      ((PurchaseUpdateHandler) this.bufferInfo).report(95, 28, BillingResponseCode.ERROR);
      t_2.i(
          "BillingClientTesting",
          "An error occurred while retrieving billing override.",
          throwable);
    }
    ((Runnable) this.codec).run();
  }

  @Override
  public void write(Object playedItem) {
    q0_2 castContext = (q0_2) this.decoder;
    String applicationId = (String) this.bufferInfo;
    int mode = this.sampleRate;
    SharedPreferences prefs = (SharedPreferences) this.codec;
    Bundle data = (Bundle) playedItem;
    TaskSource taskSource = castContext.a;
    Preconditions.checkNotNull(taskSource);
    w_2 sessionManager = castContext.b;
    // Mode 3 registers only the session task, mode 1 only the played-position task, and mode 2
    // both; other modes register nothing.
    if (mode == 3 || mode == 2) {
      SessionHelper savedSession = new SessionHelper(castContext, castContext.c, applicationId);
      taskSource.submit(new q4_2(savedSession));
      // Callbacks are added only when a session manager exists; the tasks are submitted either
      // way.
      if (sessionManager != null) {
        Object[] args = new Object[1];
        a1_2 reconnection = new a1_2(1, savedSession);
        args[0] = reconnection;
        w_2.i.b("register callback = %s", args);
        Preconditions.checkMainThread();
        sessionManager.b.add(reconnection);
      }
    }

    if (mode == 1 || mode == 2) {
      c1_2 playedPos = new c1_2(prefs, castContext, castContext.c, data, applicationId);
      taskSource.submit(new x5_2(playedPos));
      if (sessionManager != null) {
        Object[] args = new Object[1];
        a1_2 reconnection = new a1_2(0, playedPos);
        args[0] = reconnection;
        w_2.i.b("register callback = %s", args);
        Preconditions.checkMainThread();
        sessionManager.b.add(reconnection);
      }
    }

  }

  public void release() {
    // sampleRate serves as a reference count, guarded by the decoder's monitor, and must be
    // positive on entry. Example: from 2, the first call leaves 1 and the second quits the
    // HandlerThread and clears both fields.
    synchronized (decoder) {
      Assertions.checkState(sampleRate > 0);
      if (--sampleRate == 0) {
        HandlerThread thread = (HandlerThread) bufferInfo;
        if (thread != null) {
          thread.quit();
          bufferInfo = null;
          codec = null;
        }
      }
    }
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased at runtime, so this cast never fails and the original throwable is
    // thrown as it is.
    throw (T) thrown;
  }
}
