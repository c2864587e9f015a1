// Stand-in: an R8-outlined Kotlin data-class hashCode step under the name hashing.HashCodes.
package hashing;

public final class HashCodes {
    private HashCodes() {}

    public static int mix(int value, int hash, int multiplier) { return (hash + value) * multiplier; }
}
