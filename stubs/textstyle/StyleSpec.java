// Stand-in for Compose's TextStyle under a renamed name; the value is C0.L_2.
package textstyle;

public interface StyleSpec {
}
