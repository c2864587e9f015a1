// Stand-in: kotlin.Pair under the name tuples.Pair (its fields are read directly).
package tuples;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
