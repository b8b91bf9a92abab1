// Stand-in for emoji2's EmojiProcessor callback (shrunk name): a() is the result, g handles one matched range.
package androidx.emoji2.text;

public interface p_2 {
    Object a();

    boolean g(CharSequence text, int start, int end, w_2 emoji);
}
