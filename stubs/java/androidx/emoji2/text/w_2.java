// Stand-in for emoji2's TypefaceEmojiRasterizer (shrunk name): c holds its flag bits.
package androidx.emoji2.text;

public class w_2 {
    public int c;
}
