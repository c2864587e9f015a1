// Stand-in for material3's OutlinedTextField (shrunk): records value, onValueChange and enabled, with the label composed inside.
package G;

import androidx.activity.compose.ComposeHost;

public final class z0_2 {
    @SuppressWarnings("unchecked")
    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly, Object style, Object label,
            Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, boolean isError,
            Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interaction, Object shape, Object colors, Object composer, int changed, int changed1, int changed2, int defaults) {
        // Only the label is composed; material3 also composes the placeholder, icons, prefix,
        // suffix and supporting text.
        ComposeHost.Node node = ((androidx.compose.runtime.ComposerImpl) composer).element("TextField", label, null);
        node.value = value;
        node.onChange = readOnly ? null : (kotlin.jvm.functions.Function1<Object, ?>) onValueChange;
        node.enabled = enabled;
    }
}
