/*
 * Pairs a type code, stored by e_2, with entry bytes.
 */
package d1;

import c1.x;

public final class d_2 extends e_2 {

  public final x b;

  public d_2(int type, x entryBytes) {
    super(type);
    b = entryBytes;
  }
}
