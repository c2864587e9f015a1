/*
 * Provides one shared Android Canvas and a Compose-to-Android canvas unwrap helper.
 */
package graphics

import androidx.compose.ui.graphics.AndroidCanvas

// Single reusable android.graphics.Canvas
val sharedCanvas = android.graphics.Canvas()

fun androidx.compose.ui.graphics.Canvas.asAndroidCanvas() = (this as AndroidCanvas).internalCanvas
