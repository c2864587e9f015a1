/*
 * Checks that the plugin preview intents drive the USB facade through IntentBridgeReceiver. A
 * start intent carrying a Surface and a 1280×720 size creates the facade's active pipeline, and a
 * stop intent clears it. The receiver reaches the facade through the static IntentBridge.facade,
 * which the test sets before use and resets afterwards.
 */
package drone

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.Surface
import app.intents.IntentBridge
import app.usb.AccessoryLink
import app.usb.ShadowLinkedUsbManager
import kotlinx.coroutines.cancel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkedUsbManager::class])
class IntentBridgeReceiverTest {
    @Test
    fun pluginPreviewIntentsStartAndStopTheFacadesPreview() {
        val context = RuntimeEnvironment.getApplication()
        // The facade is built without any attached device.
        val facade = AccessoryLink(context, "logiclink", "GL170").facade
        IntentBridge.facade = facade
        try {
            val receiver = IntentBridgeReceiver(0, context)
            receiver.onReceive(context, Intent("com.galdetix.android.uastool.plugin.START_PREVIEW")
                .putExtra("surface", Surface(SurfaceTexture(0))).putExtra("width", 1280).putExtra("height", 720))
            assertNotNull(facade.activePipeline.get())
            // The stop action uses a different action prefix from the start action, and the
            // receiver must handle both.
            receiver.onReceive(context, Intent("com.galdetix.android.fpv.bridge.VIDEO_STREAM.STOP_PREVIEW"))
            assertNull(facade.activePipeline.get())
        } finally {
            // Clearing the static facade and cancelling its scope keeps the reference and its
            // coroutines from reaching later tests.
            IntentBridge.facade = null
            facade.scope.cancel()
        }
    }
}
