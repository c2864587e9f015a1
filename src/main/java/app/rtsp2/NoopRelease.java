package app.rtsp2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import w2.l_2;

/** Release action for sinks that own nothing to close. */
public final class NoopRelease extends Lambda implements Function0 {
    public static final NoopRelease INSTANCE = new NoopRelease(0);

    @Override
    public final Object invoke() {
        return l_2.a;
    }

    public NoopRelease(int arity) {
        super(arity);
    }
}
