// Stand-in: an R8-outlined Kotlin data-class hashCode step under the name hash.Hashing.
package hash;

public final class Hashing {
    private Hashing() {}

    public static int combine(int hash, int multiplier, long value) { return (hash + Long.hashCode(value)) * multiplier; }
}
