package com.galdetix.android.fpv.bridge.app

/** A command sent to the device and awaiting its reply, as the main screen lists it. */
class CommandEnvelope(val text: String)

/** A reply from the device, as the main screen lists it. */
class ResponseEnvelope(val text: String)
