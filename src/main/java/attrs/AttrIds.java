/*
 * Holds two static arrays of integer attribute ids, with no logic of its own.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] styleableIds = {2130903540, 2130903847};
    public static final int[] styleableIdsExtra = {16842931, 2130903550, 2130903551, 2130903552, 2130903597, 2130903606, 2130903607};
}
