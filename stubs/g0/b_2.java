// Stand-in for Compose's Painter (shrunk): a plain value; the stand-in draws nothing.
package g0;

public class b_2 {
}
