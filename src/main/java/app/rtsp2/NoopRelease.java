package app.rtsp2;

import J2.a_2;

import K2.k_2;

import w2.l_2;

/** Release action for sinks that own nothing to close. */
public final class NoopRelease extends k_2 implements a_2 {
    public static final NoopRelease INSTANCE = new NoopRelease(0);

    @Override
    public final Object a() {
        return l_2.a;
    }

    public NoopRelease(int arity) {
        super(arity);
    }
}
