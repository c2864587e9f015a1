// Stand-in: R8-outlined Kotlin data-class hashCode step under the shrunk name numbers.LongHash.
package numbers;

public final class LongHash {
    private LongHash() {}

    public static int mixLong(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }
}
