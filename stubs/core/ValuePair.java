// Stand-in: kotlin.Pair under the name core.ValuePair (its fields are read directly).
package core;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
