/*
 * Immutable metadata entry for an MP4 alternate group number. Equality uses only that integer, and
 * the group itself serves as the hash.
 */
package d1;

import z0.l0_2;

public final class b_2 implements l0_2 {

  public final int a;

  public b_2(int alternateGroup) {
    this.a = alternateGroup;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof b_2)) {
      return false;
    }
    b_2 other = (b_2) o;
    return a == other.a;
  }

  @Override
  public int hashCode() {
    return a;
  }

  @Override
  public String toString() {
    return "Mp4AlternateGroup: " + a;
  }
}
