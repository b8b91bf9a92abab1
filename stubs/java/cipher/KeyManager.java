// Stand-in for Tink's PrimitiveWrapper interface (wrap a PrimitiveSet into one primitive; its primitive classes).
package cipher;

import android.support.v4.media.session.a0_2;

import java.security.GeneralSecurityException;

public interface KeyManager {
    Object createPrimitive(a0_2 primitiveSet) throws GeneralSecurityException;

    Class getPrimitiveClass();

    Class getKeyClass();
}
