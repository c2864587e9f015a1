package video.decode;

public final class SinkContinuation extends C2.c_2 {

    public int label;

    public Object result;

    public VideoPipeline tempSink;

    public final VideoPipeline owner;


    public SinkContinuation(VideoPipeline videoPipeline, A2.d_2 continuation) {
        super(continuation);
        this.owner = videoPipeline;
    }


    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its low bits, then reenters logDropRates with this
        // object.
        this.label |= Integer.MIN_VALUE;
        VideoPipeline.logDropRates(this.owner, this);
        return B2.a_2.COROUTINE_SUSPENDED;
    }
}
