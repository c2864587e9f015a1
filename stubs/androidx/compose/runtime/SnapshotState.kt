// Stand-in for Compose's state factories as Kotlin calls them (MainActivity.kt): mutableStateOf,
// mutableStateListOf, and currentComposer for Kotlin composable bodies.
package androidx.compose.runtime

import androidx.activity.compose.ComposeHost

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value, false) as MutableState<T>

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

/** The composer of the running composition (what a Kotlin composable body uses). */
val currentComposer: Composer get() = ComposerImpl.current()

/** A list whose changes schedule a recomposition, like a state write. */
class SnapshotStateList<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun set(index: Int, element: T): T = items.set(index, element).also { ComposeHost.invalidate() }
    override fun add(index: Int, element: T) = items.add(index, element).also { ComposeHost.invalidate() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { ComposeHost.invalidate() }
}

