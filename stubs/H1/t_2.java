// Stand-in for the library state type the callback's onStateChanged takes (shrunk); a type only.
package H1;

public interface t_2 {}
