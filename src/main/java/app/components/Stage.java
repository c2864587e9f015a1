/*
 * Serves as three holders in one class, chosen by constructor: a logger that passes each line to
 * several others, a UsbManager holder, and a store for leftover stream bytes.
 */
package app.components;

import android.hardware.usb.UsbManager;

import logging.Logger;

/**
 * A merged holder. Kind 17 is the app's logger, handing each line to every logger it was given;
 * kind 0 holds the UsbManager; kind 11 holds the stream bytes left over from the last read.
 */
public final class Stage implements Logger {
    public final int kind;
    public final Logger[] loggers;
    public final Object systemService;
    /**
     * Starts null; Relay.split reads it and replaces it on each call.
     */
    public byte[] bytes;

    public Stage(int kind, Logger[] loggers) {
        this.kind = kind;
        this.loggers = loggers;
        this.systemService = null;
    }

    public Stage(UsbManager usbManager) {
        this.kind = 0;
        this.loggers = new Logger[0];
        this.systemService = usbManager;
    }

    public Stage(char unused, int kind) {
        this.kind = kind;
        this.loggers = new Logger[0];
        this.systemService = null;
    }

    @Override
    public void logDebug(String tag, String msg) {
        // Calls the loggers in array order, and one that throws stops the rest from getting the
        // line. Stages built for kind 0 or by the char form have no loggers, so logging through
        // them does nothing.
        for (Logger logger : loggers) logger.logDebug(tag, msg);
    }

    @Override
    public void logWarning(String tag, String msg) {
        for (Logger logger : loggers) logger.logWarning(tag, msg);
    }

    @Override
    public void logError(String tag, String msg, Throwable error) {
        for (Logger logger : loggers) logger.logError(tag, msg, error);
    }
}
