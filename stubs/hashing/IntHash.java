// Stand-in: R8-outlined Kotlin data-class hashCode step under the shrunk name hashing.IntHash.
package hashing;

public final class IntHash {
    private IntHash() {}

    public static int mixInt(int value, int hash, int multiplier) { return (hash + value) * multiplier; }
}
