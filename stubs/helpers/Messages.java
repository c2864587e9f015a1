// Stand-in: R8-outlined Kotlin data-class helpers (hashCode steps, toString endings) under the
// shrunk name helpers.Messages; reconcile/updateKeyHash are Compose node-emission outlines (remember
// the compound key hash and set it on the node; always inserting, so the remembered copy is never read and not kept).
package helpers;

public final class Messages {
    private Messages() {}

    public static int hashDouble(double value, int hash, int multiplier) { return (hash + Double.hashCode(value)) * multiplier; }
    public static int mixDouble(double value, int hash, int multiplier) { return (hash + Double.hashCode(value)) * multiplier; }
    public static int mixString(int hash, int multiplier, String value) { return (hash + value.hashCode()) * multiplier; }
    public static String appendAndClose(StringBuilder sb, int value, char end) { return sb.append(value).append(end).toString(); }
    public static String appendSuffix(StringBuilder sb, int value, String end) { return sb.append(value).append(end).toString(); }
    public static String appendCharSuffix(StringBuilder sb, int value, char end) { return sb.append(value).append(end).toString(); }
    public static String finishWithInt(StringBuilder sb, int value, char end) { return sb.append(value).append(end).toString(); }
    public static String finishWithString(StringBuilder sb, String value, char end) { return sb.append(value).append(end).toString(); }

    public static void reconcile(int hash, runtime.ComposerImpl composer, int key, Object setter) { keyHash(hash, composer, key, setter); }
    public static void updateKeyHash(int hash, composer.UiComposer composer, int key, Object setter) { keyHash(hash, composer, key, setter); }

    private static void keyHash(int hash, runtime.ComposerImpl composer, int key, Object setter) {
        ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, key);
    }
}
