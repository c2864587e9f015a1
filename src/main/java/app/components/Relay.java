/*
 * Serves as several holders in one class, with the kind set by the constructor. Relay(Logger)
 * makes the kind 1 channel registry, Relay(8) makes the message bus, and the Stage form makes the
 * stream splitter. Each method works only for its own kind, and fields a kind doesn't use stay
 * null.
 */
package app.components;

import app.activation.Channel;
import app.activation.DjiFrame;
import app.usb.FrameDispatcher;

import duml.PacketParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.Logger;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A merged holder. Kind 14 splits the accessory stream into frames, keeping the leftover bytes in
 * its Stage; kind 1 ("DumlChannelRegistry") holds the logger (first) and the dispatcher of each
 * channel (second); kind 8 holds the telemetry message bus (first); kind 10 holds the state of the
 * control relay.
 */
public final class Relay {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Stage stage;
    /**
     * Starts as the empty set for every kind.
     */
    public final MutableStateFlow<Set<Object>> state = StateFlowKt.MutableStateFlow(java.util.Collections.emptySet());

    public Relay(int kind, Logger logger, Stage stage) {
        this.kind = kind;
        this.first = logger;
        this.second = null;
        this.stage = stage;
    }

    public Relay(Logger logger) {
        this.kind = 1;
        this.first = logger;
        this.second = new LinkedHashMap<Channel, FrameDispatcher>();
        this.stage = null;
    }

    public Relay(int kind) {
        this.kind = kind;
        // Uses replay 0, 64 extra slots and DROP_OLDEST. Emits never suspend, and a collector that
        // falls more than 64 behind loses the oldest values. With no collector, emits are simply
        // dropped.
        this.first = kind == 8 ? SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST) : null;
        this.second = null;
        this.stage = null;
    }

    /**
     * Works only for kind 1 from Relay(Logger), whose second is the map. A channel registered
     * again keeps its place in order and takes the new dispatcher.
     */
    @SuppressWarnings("unchecked")
    public void register(Channel channel, FrameDispatcher dispatcher) {
        ((LinkedHashMap<Channel, FrameDispatcher>) second).put(channel, dispatcher);
        ((Logger) first).info("DumlChannelRegistry", "Registered " + channel);
    }

    /** The frames that [chunk] completes, after the bytes left from the last call. */
    public List<DjiFrame> split(byte[] chunk) {
        // Needs a Stage whose bytes is non-null. With 3 bytes left and a 10-byte chunk,
        // PacketParser.split sees all 13 bytes, and whatever it hands back is kept for the next
        // call.
        byte[] pending = stage.bytes;
        byte[] buffer = Arrays.copyOf(pending, pending.length + chunk.length);
        System.arraycopy(chunk, 0, buffer, pending.length, chunk.length);
        List<DjiFrame> frames = new ArrayList<>();
        stage.bytes = PacketParser.split(buffer, frames);
        return frames;
    }
}
