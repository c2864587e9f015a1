// Stand-in: a shrunk type that only TsPacketizer's six-argument constructor names; nothing
// creates one.
package items;

public final class Item {
    private Item() {}
}
