// Stand-in for Compose's context-menu builder block type (a Function1) under its shrunk name.
package D;

import kotlin.jvm.functions.Function1;

public interface w_2 extends Function1 {}
