/*
 * Holds a boolean flag whose meaning depends on the constructor that built it. Used as a latch,
 * block waits on the object's monitor until open sets the flag and wakes all waiters. Another
 * constructor derives the flag by parsing the first bytes of a packet header, checking them
 * against a bitstream config. The mode is fixed at construction, and setSignaled assigns the flag
 * the same way in every mode.
 */
package app.billing;

import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;

import mediautil.BitReader;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Assertions;
import mp4.BitstreamConfig;
import mp4.BitstreamException;
import mp4.Checks;
import mp4.PacketHeader;
import platform.ContextHolder;

public final class SignalLatch {
	public final int mode;
	public boolean signaled;

	/** Blocks until the latch is opened, then restores the thread's interrupt status. */
	public synchronized void block() {
		boolean interrupted = false;
		// The loop re-checks the flag after each wake-up, so a spurious wake-up goes back to
		// waiting.
		while (!this.signaled) {
			try {
				wait();
			} catch (InterruptedException e) {
				// An interrupt is only recorded and the wait continues; the flag is restored once
				// the latch opens.
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Returns true only for the call that sets the flag; later calls return false and notify no
	 * one.
	 */
	public synchronized boolean open() {
		if (this.signaled) {
			return false;
		}
		this.signaled = true;
		notifyAll();
		return true;
	}

	public void setSignaled(boolean value) {
		switch (this.mode) {
			case 4:
				if (this.signaled != value) {
					this.signaled = value;
				}
				break;
			default:
				if (this.signaled != value) {
					this.signaled = value;
				}
				break;
		}
	}

	public SignalLatch() {
		this.mode = 1;
	}

	public SignalLatch(int mode, boolean signaled) {
		this.mode = mode;
		this.signaled = signaled;
	}

	public SignalLatch(Context context, Looper looper, Clock registrar, int mode) {
		this.mode = mode;
		// Both branches wrap the application context and create a handler on the looper; signaled
		// stays false.
		switch (mode) {
			case 5:
				new ContextHolder(context.getApplicationContext());
				registrar.createHandler(looper, null);
				return;
			default:
				new ContextHolder(context.getApplicationContext());
				registrar.createHandler(looper, null);
				return;
		}
	}

	public SignalLatch(BitstreamConfig config, PacketHeader header) throws BitstreamException {
		this.mode = 3;
		BitReader bitReader;
		int type = header.type;
		ByteBuffer byteBuffer = header.data;
		Assertions.checkArgument(type == 6 || type == 3);
		// At most four bytes are copied, through a read-only view, so the header buffer's position
		// does not move.
		byte[] bytes = new byte[Math.min(4, byteBuffer.remaining())];
		byteBuffer.asReadOnlyBuffer().get(bytes);
		bitReader = new BitReader(bytes.length, bytes);
		Checks.check(config.enabled);
		// A set first bit ends parsing with signaled false.
		if (bitReader.readBoolean()) {
			this.signaled = false;
			return;
		}
		int profile = bitReader.readBits(2);
		boolean extended = bitReader.readBoolean();
		Checks.check(config.crcPresent);
		// Example: first bit 0, profile 1 and extended bit 0 give signaled true without reading
		// further.
		if (!extended) {
			this.signaled = true;
			return;
		}
		boolean independent = true;
		if (profile != 3 && profile != 0) {
			independent = bitReader.readBoolean();
		}
		bitReader.skipBit();
		Checks.check(true ^ config.fullBandwidth);
		if (bitReader.readBoolean()) {
			Checks.check(true ^ config.explicitFrequency);
			bitReader.skipBit();
		}
		Checks.check(config.stereo);
		if (profile != 3) {
			bitReader.skipBit();
		}
		bitReader.skipBits(config.channelCount);
		if (profile != 2 && profile != 0 && !independent) {
			bitReader.skipBits(3);
		}
		// Profiles 0 and 3 count as 255 and are always signaled; other profiles read 8 more bits
		// and are signaled when those bits are nonzero.
		this.signaled = (profile == 3 || profile == 0 ? 255 : bitReader.readBits(8)) != 0;
	}
}
