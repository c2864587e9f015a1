// Stand-in for the library view type the drag-helper callback's onFling takes (shrunk); a type only.
package s2;

public interface t_2 {}
