// Stand-in for Kotlin's kotlin.collections.ArrayDeque (shrunk name): a list backed by the stdlib's ArrayDeque; field c mirrors its size.
package q9;

import java.util.AbstractList;

public class f_2<E> extends AbstractList<E> {
    private final kotlin.collections.ArrayDeque<E> deque = new kotlin.collections.ArrayDeque<>();
    /** The size, as the shrunk class keeps it in a field. */
    public int c;

    @Override
    public E get(int index) {
        return this.deque.get(index);
    }

    @Override
    public int size() {
        return this.c;
    }

    public void addLast(E element) {
        this.deque.addLast(element);
        this.c = this.deque.size();
    }

    public E removeFirst() {
        E first = this.deque.removeFirst();
        this.c = this.deque.size();
        return first;
    }

    /** first(): throws NoSuchElementException when empty. */
    public E first() {
        return this.deque.first();
    }

    /** The size, under its shrunk name. */
    public int l() {
        return this.c;
    }
}
