// Stand-in: R8-outlined Kotlin data-class hashCode step under the shrunk name hashing.HashSteps.
package hashing;

public final class HashSteps {
    private HashSteps() {}

    public static int mixInt(int value, int hash, int multiplier) { return (hash + value) * multiplier; }
}
