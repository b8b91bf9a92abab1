/*
 * Combines a list of predicates into one that accepts an object only when every listed predicate
 * accepts it. Two of these are equal, and hash alike, when their lists are equal, and each prints
 * as a Predicates.and call.
 */
package app.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import com.google.common.base.Predicate;

public final class AndPredicate implements Predicate, Serializable
{
  public final List predicates;

  public AndPredicate(List list)
  {
    // The list is stored as given, not copied, so later changes to it change what this predicate
    // tests.
    predicates = list;
  }

  @Override
  public final boolean apply(Object obj)
  {
    // Stops at the first predicate that returns false, and an empty list makes apply return true.
    for (int i = 0;i < predicates.size();i++)
    {
      if (!((Predicate) predicates.get(i)).apply(obj))
      {
        return false;
      }
    }
    
    return true;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj instanceof AndPredicate)
    {
      return predicates.equals(((AndPredicate) obj).predicates);
    }
    
    return false;
  }

  public final int hashCode()
  {
    return predicates.hashCode() + 306654252;
  }

  public final String toString()
  {
    StringBuilder sb = new StringBuilder("Predicates.and(");
    Iterator it = predicates.iterator();
    boolean first = true;
    while (it.hasNext())
    {
      Object next = it.next();
      if (!first)
      {
        sb.append(',');
      }
      
      sb.append(next);
      first = false;
    }
    
    return sb.append(')').toString();
  }
}
