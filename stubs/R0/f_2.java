// Stand-in for a Compose text field's merged onEditCommand lambda (shrunk, kind 11): holds what it captures.
package R0;

public final class f_2 {
    public final Object processor, onValueChange;
    public final kotlin.jvm.internal.Ref.ObjectRef session;
    public final int kind;

    public f_2(Object processor, Object onValueChange, kotlin.jvm.internal.Ref.ObjectRef session, int kind) {
        this.processor = processor;
        this.onValueChange = onValueChange;
        this.session = session;
        this.kind = kind;
    }
}
