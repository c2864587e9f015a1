// Stand-in: kotlin.jvm.functions.Function2 under the name lib.kotlin.functions.Function2.
package lib.kotlin.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
