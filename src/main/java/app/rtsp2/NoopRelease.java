/*
 * Release action that does nothing, for packets written into a stream the session does not own.
 */
package app.rtsp2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** Release action for sinks that own nothing to close. */
public final class NoopRelease extends Lambda implements Function0 {
    /**
     * Shared singleton, used by RtspServer for TCP-interleaved packetizers.
     */
    public static final NoopRelease INSTANCE = new NoopRelease(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoopRelease(int arity) {
        super(arity);
    }
}
