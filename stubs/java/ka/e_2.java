// Stand-in for Kotlin's kotlin.text.MatchResult (shrunk name): a() is groupValues (as d_2).
package ka;

public final class e_2 {
    public final kotlin.text.MatchResult match;

    public e_2(kotlin.text.MatchResult match) {
        this.match = match;
    }

    public d_2 a() {
        return new d_2(this.match.getGroupValues());
    }
}
