// Stand-in for androidx.activity.compose's setContent: composes the content into the Activity's
// ComposeHost (see ComposeHost) and shows an empty FrameLayout as its content view.
package androidx.activity.compose

import androidx.activity.ComponentActivity

/**
 * The parent argument is ignored; androidx's setContent makes it the parent composition context.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    ComposeHost.setContent(this, content)
}
