/*
 * Lazily cuts a character sequence at each character the strategy's separator matcher accepts,
 * trims each piece with a CharMatcher and lets the last allowed piece take all remaining input.
 * hasNext computes one piece and caches it in nextValue, and next hands it out and resets state.
 * offset carries the search position between calls and becomes -1 once the input is used up.
 */
package app.util;

import androidx.fragment.app.f1_2;

import com.google.common.base.Preconditions;
import app.strategy.Strategy;

import java.util.Iterator;
import java.util.NoSuchElementException;
import com.google.common.base.CharMatcher;

public final class SplittingIterator implements Iterator
{
  /**
   * Counts the pieces left before the final one takes the rest; split passes count, which the
   * kind-0 holder sets to Integer.MAX_VALUE.
   */
  public int limit;
  public int offset;
  public String nextValue;
  public final Strategy strategy;

  public int state = 2;

  public final CharSequence sequence;

  public final CharMatcher trimmer;

  public SplittingIterator(Strategy strategy, MultiTypeHolder holder, CharSequence charSequence)
  {
    this.strategy = strategy;
    offset = 0;
    trimmer = (CharMatcher) holder.value;
    limit = holder.count;
    sequence = charSequence;
  }

  @Override
  public final boolean hasNext()
  {
    int currentState = state;
    if (currentState == 4)
    {
      throw new IllegalStateException();
    }
    
    switch (f1_2.e(currentState))
    {
      case 0:
        return true;
      case 2:
        return false;
      default:
        // Marks the computation as in progress, so a nested hasNext call during it throws instead
        // of seeing a half-made piece.
        state = 4;
        int start = offset;
        String piece;
        while (true)
        {
          int end = offset;
          
          if (end == -1)
          {
            state = 3;
            piece = null;
            break;
          }
          
          CharMatcher delimiterMatcher = (CharMatcher) strategy.separator;
          final CharSequence charSequence = sequence;
          int length = charSequence.length();
          Preconditions.checkPositionIndex(end, length);
          while (true)
          {
            if (end >= length)
            {
              end = -1;
              break;
            }
            if (delimiterMatcher.matches(charSequence.charAt(end)))
            {
              break;
            }
            
            end++;
          }
          
          // Example with ',' as separator on "a,,b": the pieces are "a" (offset 2), "" (offset 3)
          // and "b" (offset -1), and the next call meets offset -1 and reports the end.
          if (end == -1)
          {
            end = charSequence.length();
            offset = -1;
          } 
          else
          {
            offset = end + 1;
          }
          
          int next = offset;
          
          // an empty piece at the current start is skipped
          if (next == start)
          {
            next++;
            offset = next;
            if (next > charSequence.length())
            {
              offset = -1;
            }
            continue;
          }
          
          final CharMatcher charMatcher = trimmer;
          while (start < end && charMatcher.matches(charSequence.charAt(start)))
          {
            start++;
          }
          
          while (end > start && charMatcher.matches(charSequence.charAt(end - 1)))
          {
            end--;
          }
          
          final int limit = this.limit;
          // At limit 1 the piece is widened to the end of the input, so a limit of 2 on "a,b,c"
          // gives "a" then "b,c". Only the end is trimmed again because the start is already
          // trimmed.
          if (limit == 1)
          {
            end = charSequence.length();
            offset = -1;
            
            while (end > start && charMatcher.matches(charSequence.charAt(end - 1)))
            {
              end--;
            }
          }
          else
          {
            this.limit = limit - 1;
          }
          
          piece = charSequence.subSequence(start, end).toString();
          break;
        }
        
        nextValue = piece;
        
        if (state != 3)
        {
          state = 1;
          return true;
        }
      
        return false;
    }
  }

  @Override
  public final Object next()
  {
    if (!hasNext())
    {
      throw new NoSuchElementException();
    }
    
    // hasNext has filled nextValue, so next also works without a prior hasNext call; resetting
    // state to its starting value makes the following hasNext compute a new piece.
    state = 2;
    Object piece = nextValue;
    nextValue = null;
    return piece;
  }

  @Override
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
}
