// Stand-in for Compose's state factories (androidx.compose.runtime.SnapshotStateKt): mutableStateOf
// (as Kotlin calls it in MainActivity.kt, and with a policy as the Java tree calls it),
// neverEqualPolicy, mutableStateListOf, and currentComposer for Kotlin composable bodies.
package androidx.compose.runtime

import androidx.activity.compose.ComposeHost

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value, false) as MutableState<T>

/** mutableStateOf with a policy; null stands for the default, structural equality. */
@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>?): MutableState<T> =
    SnapshotMutableState(value, policy === NeverEqualPolicy) as MutableState<T>

/** The policy under which every write is a change. */
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

/** How a state tells whether a write changes it; the stand-in knows structural equality and never-equal. */
interface SnapshotMutationPolicy<T>

private object NeverEqualPolicy : SnapshotMutationPolicy<Any?>

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

/** The composer of the running composition (what a Kotlin composable body uses). */
val currentComposer: Composer get() = ComposerImpl.current()

/** A list whose changes schedule a recomposition, like a state write. */
class SnapshotStateList<T> : AbstractMutableList<T>() {
    // A plain ArrayList with no snapshot isolation, unlike Compose's SnapshotStateList, whose
    // changes made inside a snapshot stay unseen until that snapshot applies.
    private val items = ArrayList<T>()
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun set(index: Int, element: T): T = items.set(index, element).also { ComposeHost.invalidate() }
    override fun add(index: Int, element: T) = items.add(index, element).also { ComposeHost.invalidate() }
    override fun removeAt(index: Int): T = items.removeAt(index).also { ComposeHost.invalidate() }
}

