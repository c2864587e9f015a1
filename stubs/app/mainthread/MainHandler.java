// Stand-in: kotlinx.coroutines.android.HandlerContext (the coroutine dispatcher over an Android
// Handler) under the name app.mainthread.MainHandler; dispatch posts the block to the handler.
package app.mainthread;

import android.os.Handler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MainHandler extends CoroutineDispatcher {
    public final Handler handler;

    public MainHandler(Handler handler) { this.handler = handler; }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) { handler.post(block); }
}
