/*
 * Checks the app's own versions of Guava's conjunction predicate and memoizing supplier: the order
 * of evaluation and its short-circuit, caching only after a success, and a memoized supplier
 * surviving Java serialization.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import com.google.common.base.Predicate;
import com.google.common.base.Supplier;

/** Guava's Predicates.and and Suppliers.memoize as the app carries them. */
public class PredicateSupplierTest {
    @Test
    public void andPredicateNeedsEveryPredicateAndStopsAtTheFirstNo() {
        AtomicInteger asked = new AtomicInteger();
        // counting always answers true and records how many times it was asked.
        Predicate counting = input -> asked.incrementAndGet() > 0;
        Predicate nonEmpty = input -> !((String) input).isEmpty();
        // nonEmpty is listed first, so it is asked before counting.
        AndPredicate both = new AndPredicate(List.of(nonEmpty, counting));
        assertTrue(both.apply("a"));
        assertFalse(both.apply(""));
        // Only the "a" call reached counting: on the empty string nonEmpty said no and evaluation
        // stopped there.
        assertEquals(1, asked.get());
        // With no predicates, the conjunction is true for any input.
        assertTrue(new AndPredicate(List.of()).apply("anything"));
    }

    @Test
    public void memoizedSupplierAsksOnceAndRetriesAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        MemoizingSupplier supplier = new MemoizingSupplier(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return "value " + calls.get();
        });
        // A failing first call caches nothing and rethrows, so the next call computes again.
        assertThrows(IllegalStateException.class, supplier::get);
        assertEquals("value 2", supplier.get());
        assertEquals("value 2", supplier.get());
        // Two calls in all: the failure, then the success that was cached and returned again for
        // the third get.
        assertEquals(2, calls.get());
    }

    @Test
    public void aDeserializedMemoizedSupplierStillAnswers() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The intersection cast makes the lambda serializable; without it, writeObject would
            // throw NotSerializableException.
            out.writeObject(new MemoizingSupplier((Supplier & Serializable) () -> "value"));
        }
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("value", ((MemoizingSupplier) copy).get());
    }
}
