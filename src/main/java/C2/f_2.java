package C2;

import app.activation.DumlPacket;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

/**
 * Requests waiting for their reply ("CmdRouter"): the deferred of each, keyed by its 16-bit DUML
 * sequence; the reply completes it, the timeout on scope [c] completes it with null.
 */
public final class f_2 {
    public final Logger logger;
    public final CoroutineScope c;
    public final ConcurrentHashMap<Integer, CompletableDeferred<DumlPacket>> d = new ConcurrentHashMap<>();

    public f_2(Logger logger, CoroutineScope scope) {
        this.logger = logger;
        this.c = scope;
    }
}
