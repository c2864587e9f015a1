// Stand-in: a part of Kotlin's StringsKt facade chain (the package-private StringsKt__AppendableKt)
// under the name app.ui.DroneStatusUi, the base of IndentTrimmer, which uses nothing of it.
package app.ui;

public abstract class DroneStatusUi {
}
