/*
 * Bundles an accessory's ParcelFileDescriptor with the input and output streams opened on it, so
 * the connection can be read, written and released as one Closeable. Equality, hashing and the
 * string form all use the same three fields.
 */
package app.usb;

import kotlin.ResultKt;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class UsbPipes implements Closeable {
    public final ParcelFileDescriptor descriptor;
    public final FileInputStream input;
    public final FileOutputStream output;

    public UsbPipes(ParcelFileDescriptor parcelFileDescriptor, FileInputStream fileInputStream, FileOutputStream fileOutputStream) {
        this.descriptor = parcelFileDescriptor;
        this.input = fileInputStream;
        this.output = fileOutputStream;
    }

    @Override
    public final void close() {
        // Each close is tried separately and its exception swallowed, so a failing input close
        // still lets the output and descriptor be closed; the descriptor goes last, after both
        // streams built on it.
        try {
            this.input.close();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        try {
            this.output.close();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        try {
            this.descriptor.close();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsbPipes)) {
            return false;
        }
        UsbPipes usbPipes = (UsbPipes) obj;
        if (!Intrinsics.areEqual(this.descriptor, usbPipes.descriptor) || !Intrinsics.areEqual(this.input, usbPipes.input) || !Intrinsics.areEqual(this.output, usbPipes.output)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31 as ((descriptor*31)+input)*31+output, so
        // objects that are equal by the same fields get the same hash.
        return this.output.hashCode() + ((this.input.hashCode() + (this.descriptor.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "UsbPipes(fd=" + this.descriptor + ", input=" + this.input + ", output=" + this.output + ")";
    }
}
