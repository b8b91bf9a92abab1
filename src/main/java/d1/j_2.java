/*
 * Pairs an i0_2 built from the given elements with the caller's int array, which is stored
 * uncopied.
 */
package d1;

import b6.a1_2;
import b6.i0_2;

public final class j_2 {
	
	public final i0_2 a;
	public final int[] b;
	
	// Every variant builds the same fields.
	public j_2(a1_2 elements, int[] values, int variant) {
		this.a = i0_2.u(elements);
		this.b = values;
	}
	
}
