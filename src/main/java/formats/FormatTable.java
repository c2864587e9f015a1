/*
 * Lists the enum's entries as the ints 1 to count in order: list(3) gives {1, 2, 3}, and list(0)
 * gives an empty array.
 */
package formats;

/**
 * SurfacePusher's pixel formats as an R8-unboxed enum: entries are the numbers 1..n, and
 * video.Messages.toCode gives each entry's format code.
 */
public final class FormatTable {
    private FormatTable() {
    }

    public static int[] list(int count) {
        int[] entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = i + 1;
        }
        return entries;
    }
}
