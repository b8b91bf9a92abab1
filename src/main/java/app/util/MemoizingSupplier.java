/*
 * Calls the delegate on the first get and returns that result from then on, using double-checked
 * locking on lock; a delegate that throws is tried again on the next call.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier, Serializable
{
  public final Supplier delegate;
  public transient volatile boolean initialized;
  public transient Object value;
  public transient Object lock = new Object();

  public MemoizingSupplier(Supplier provider)
  {
    delegate = provider;
  }

  public final Object get()
  {
    if (!initialized)
    {
      synchronized (lock)
      {
        if (!initialized)
        {
          value = delegate.get();
          // initialized is volatile and written after value, so a thread that reads it as true
          // also sees the stored value.
          initialized = true;
          return value;
        }
      }
    }
	
    return value;
  }

  // The lock is transient, so a deserialized supplier gets a fresh one.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    lock = new Object();
  }

  public final String toString()
  {
    StringBuilder sb = new StringBuilder("Suppliers.memoize(");
	
    return sb.append(initialized ? "<supplier that returned " + value + ">" : this.delegate).append(")").toString();
  }
}
