/*
 * Immutable metadata entry holding an MP4 creation time, modification time and timescale; two
 * entries are equal only when all three longs match.
 */
package d1;

import z0.l0_2;

/** Creation time, modification time and timescale of an MP4 file. */
public final class g_2 implements l0_2 {

  public final long a;

  public final long b;

  /**
   * The timescale is stored beside the two times, and nothing here converts the times with it.
   */
  public final long c;

  public g_2(long creationTime, long modificationTime, long timescale) {
    this.a = creationTime;
    this.b = modificationTime;
    this.c = timescale;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof g_2)) {
      return false;
    }

    g_2 other = (g_2) obj;
    return (a == other.a
        && b == other.b
        && c == other.c);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Each long passes through k9.b_2.T before the 31-multiplier combination, so all three fields
    // feed the hash.
    result = 31 * result + k9.b_2.T(a);
    result = 31 * result + k9.b_2.T(b);
    result = 31 * result + k9.b_2.T(c);
    return result;
  }

  @Override
  public String toString() {
    return "Mp4Timestamp: creation time="
        + a
        + ", modification time="
        + b
        + ", timescale="
        + c;
  }
}
