// Stand-in: kotlinx Channel (SendChannel.trySend) under the shrunk name V2.q_2.
package V2;

public interface q_2 {
    boolean p(Object element);
}
