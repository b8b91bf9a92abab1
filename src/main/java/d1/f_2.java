/*
 * Immutable metadata entry for a coordinate pair, range-checked on construction and compared by
 * exact float value.
 */
package d1;

import z0.l0_2;

/** A latitude and longitude pair, in degrees. */
public final class f_2 implements l0_2 {

  /** The latitude, between -90 and 90 inclusive. */
  public final float a;

  /** The longitude, between -180 and 180 inclusive. */
  public final float b;

  public f_2(float latitude, float longitude) {
    // The condition is passed to c1.b_2.a together with the message. A latitude of 91 or a
    // longitude of -181 makes it false, and NaN fails every comparison.
    c1.b_2.a(
        "Invalid latitude or longitude",
        latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180);
    this.a = latitude;
    this.b = longitude;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || f_2.class != obj.getClass()) {
      return false;
    }
    f_2 other = (f_2) obj;
    return a == other.a && b == other.b;
  }

  @Override
  public int hashCode() {
    // Combines both Float hashes with the 17/31 scheme.
    int result = 17;
    result = 31 * result + Float.valueOf(a).hashCode();
    result = 31 * result + Float.valueOf(b).hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "xyz: latitude=" + a + ", longitude=" + b;
  }
}
