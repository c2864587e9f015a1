// Stand-in for Compose's FontWeight constants under a renamed name.
package font;

public interface Weight {
    H0.k_2 strong = H0.k_2.m;
}
