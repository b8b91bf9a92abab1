/*
 * Extracts flags from the bytes of an r_2 whose kind must be 1. A bit reader walks through fixed
 * skips and conditional fields, in an order that must match the data exactly.
 */
package d1;

import c1.w_2;

import java.nio.ByteBuffer;

/** Parses a bit-packed configuration held by {@link r_2}. */
public final class s_2 {

  public final boolean a;

  public final boolean b;

  public final boolean c;

  public final boolean d;

  public final boolean e;

  /** Three-bit value plus one when its presence flag is set, else 0. */
  public final int f;

  /**
   * @throws q_2 If the data cannot be parsed.
   */
  public s_2(r_2 initializationData) throws q_2 {
	int kind = initializationData.a;
	ByteBuffer buffer = initializationData.b;
	androidx.media3.common.util.Assertions.checkArgument(kind == 1);
	int remaining = buffer.remaining();
	byte[] data = new byte[remaining];
	// A read-only view has its own position, so copying from it leaves the caller's buffer
	// position unchanged.
	buffer.asReadOnlyBuffer().get(data);
	w_2 reader = new w_2(remaining, data);

	reader.t(4);
	p_2.a(this.a = reader.h());
	if (reader.h()) {
		reader.t(64);
		if (reader.h()) {
			int channelModeBits = 0;
			// Counts zero bits up to the next one bit. For example, bits 0,0,1 give 2 and then 2
			// bits are skipped; a count of 32 or more skips nothing.
			while (!reader.h()) {
				channelModeBits++;
			}
			if (channelModeBits < 32) {
				reader.t(channelModeBits);
			}
		}
		if (this.b = reader.h()) {
			reader.t(47);
		}
	} else {
		this.b = false;
	}

	boolean channelModeValid = reader.h();
	int lastSubstreamIndex = reader.i(5);
	for (int i = 0; i <= lastSubstreamIndex; i++) {
		reader.t(12);
		if (reader.i(5) > 7) {
			reader.s();
		}
		p_2.a(this.b);
		if (channelModeValid && reader.h()) {
			reader.t(4);
		}
	}

	int firstSkipBits = reader.i(4);
	int secondSkipBits = reader.i(4);
	// Each 4-bit field holds a length minus one, so a stored 3 skips 4 bits.
	reader.t(firstSkipBits + 1);
	reader.t(secondSkipBits + 1);
	p_2.a(c = reader.h());
	reader.t(3);
	reader.t(4);
	boolean substreamPresent = reader.h();
	if (substreamPresent) {
		reader.t(2);
	}
	// d is set when either of two flags is set; the second flag is read only if the first is
	// clear.
	if (reader.h()) {
		d = true;
	} else {
		d = reader.h();
	}
	if (d) {
		if (reader.h()) {
			e = true;
		} else {
			e = reader.h();
		}
	} else {
		e = true;
	}
	if (substreamPresent) {
		// A 3-bit value of 5 gives 6, so 0 always means the flag was absent.
		f = reader.i(3) + 1;
		return;
	}
	f = 0;
  }
}
