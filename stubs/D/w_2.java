// Stand-in for Compose's context-menu builder block type (a Function1) under its shrunk name.
package D;

public interface w_2 extends J2.c_2 {}
