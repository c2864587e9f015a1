// Stand-in: kotlinx.coroutines.flow.StateFlowKt under the shrunk name W2.y_2 (b = MutableStateFlow).
package W2;

public final class y_2 {
    private y_2() {}

    public static L_2 b(Object value) { return new L_2(value); }
}
