// Stand-in for Compose's Modifier under a renamed name.
package ui;

public interface Modifier {
    Modifier then(Object other);
}
