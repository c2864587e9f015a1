// Stand-in: kotlin.jvm.functions.Function1 under the name functions.Consumer; the same thing as
// J2.c_2, which it extends: implementers define invoke, and m hands on to it.
package functions;

public interface Consumer extends J2.c_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object m(Object p1) { return invoke(p1); }
}
