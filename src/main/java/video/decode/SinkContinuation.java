/*
 * Holds the suspended state of VideoPipeline.logDropRates: the resume label, the last resume
 * result and a saved pipeline reference. On resume, invokeSuspend stores the result, marks the
 * label and calls logDropRates again with this same object.
 */
package video.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public VideoPipeline tempSink;

    public final VideoPipeline owner;


    public SinkContinuation(VideoPipeline videoPipeline, Continuation continuation) {
        super(continuation);
        this.owner = videoPipeline;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking that
        // this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        VideoPipeline.logDropRates(this.owner, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
