/*
 * Makes a Handler on a given Looper through Handler's static createAsync, called by reflection,
 * and on first use of the object tries to wrap one for the main looper as a coroutine dispatcher.
 */
package app.mainthread

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreads {
    const val flag = 0

    @Volatile
    private var choreographer: Choreographer? = null

    @SuppressLint("SoonBlockedPrivateApi")
    fun createAsyncHandler(looper: Looper): Handler {
        val paramTypes = arrayOf<Class<*>>(Looper::class.java)
        // Throws NoSuchMethodException when createAsync is missing; invoke gets a null receiver
        // because the method is static.
        val method = Handler::class.java.getDeclaredMethod("createAsync", *paramTypes)
        val handler = method.invoke(null, looper)
        return handler as Handler
    }

    init {
        // Errors from the lookup or the call become a failure Result, so initializing the object
        // does not throw, and getOrNull then yields null.
        val result = try {
            Result.success(createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher())
        } catch (e: Throwable) {
            Result.failure<HandlerDispatcher>(e)
        }
        val mainHandler = result.getOrNull()
    }
}
