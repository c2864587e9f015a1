/*
 * Holds the state of one connection: the context, logger and scope given at construction, a
 * connected flag that is volatile so writes from one thread are seen by others, and a capture
 * channel, job, log file and writer that start null and are set later.
 */
package app.usb;

import app.components.Stage;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.Channel;


import logging.Logger;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class UsbConnectionState {
    public final Context context;
    public final Logger logger;
    public final CoroutineScope scope;
    public volatile boolean connected;
    public Channel captureChannel;
    public Job captureJob;
    public File logFile;
    public BufferedOutputStream logWriter;

    public UsbConnectionState(Context context, Stage logger, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.logger = logger;
        this.scope = coroutineScope;
    }
}
