/*
 * Callback interface that receives a long time paired with x data.
 */
package d1;

import c1.x;

public interface u_2 {
	void e(long time, x data);
}
