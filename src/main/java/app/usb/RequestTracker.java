/*
 * Holds the pending-reply table for DUML requests, with the logger and coroutine scope that the
 * request and timeout code use.
 */
package app.usb;

import app.activation.DumlPacket;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

/**
 * Requests waiting for their reply ("CmdRouter"): the deferred of each, keyed by its 16-bit DUML
 * sequence; the reply completes it, the timeout on [scope] completes it with null.
 */
public final class RequestTracker {
    public final Logger logger;
    public final CoroutineScope scope;
    /**
     * The map is concurrent, so entries can be added and removed from different threads without
     * outside locking. A key holds one deferred at a time, so two waiting requests cannot share a
     * sequence.
     */
    public final ConcurrentHashMap<Integer, CompletableDeferred<DumlPacket>> pending = new ConcurrentHashMap<>();

    public RequestTracker(Logger logger, CoroutineScope scope) {
        this.logger = logger;
        this.scope = scope;
    }
}
