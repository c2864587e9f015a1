// Stand-in for Compose's AnimationScope (shrunk): a the type converter (its b is convertFromVector),
// d onCancel, e the value state, f the velocity vector, i the isRunning state.
package q;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    /** Compose's TwoWayConverter: b turns an animation vector back into a value. */
    public static final class Converter {
        public final Function1 b;

        public Converter(Function1 convertFromVector) { b = convertFromVector; }
    }

    public final Converter a;
    public final Function0 d;
    public final J.n0_2 e;
    public final Object f;
    public final J.f0_2 i;

    public k_2(Converter typeConverter, Function0 onCancel, J.n0_2 value, Object velocityVector, J.f0_2 isRunning) {
        a = typeConverter;
        d = onCancel;
        e = value;
        f = velocityVector;
        i = isRunning;
    }
}
