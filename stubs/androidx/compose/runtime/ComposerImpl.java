// Stand-in for Jetpack Compose's composer (androidx.compose.runtime.ComposerImpl): the one concrete
// composer behind every composer name in the tree (J.r_2, its shrunk name, and the Composer interface).
// It never skips. Remembered values live in the host's slots, keyed by the group path (the keys of
// the start*Group calls, with the count of same-key siblings) and their order within the group, so
// they survive recomposition. Nodes go to the host's tree.
package androidx.compose.runtime;

import androidx.activity.compose.ComposeHost;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;

public final class ComposerImpl extends J.r_2 implements Composer {
    private static final ThreadLocal<ComposerImpl> CURRENT = new ThreadLocal<>();
    public final ComposeHost host;
    public int compoundKeyHash;
    public Object applier;
    public boolean inserting;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private String lastSlot;

    private static final class Group {
        final String path;
        final int nodeDepth;
        int slot, key, from;
        ComposeHost.Node parent; // the node the group's own nodes go into, from index from on
        final HashMap<Integer, Integer> seen = new HashMap<>();
        Group(String path, int nodeDepth) { this.path = path; this.nodeDepth = nodeDepth; }
    }

    public ComposerImpl(ComposeHost host) {
        this.host = host;
        groups.push(new Group("", 0));
        a_3 = applier = host;
        // Stays true on every pass, unlike Compose, which sets inserting only while composing
        // content that has no slots yet.
        O = inserting = true; // the tree is built anew on each pass, so every node is a new one
    }

    /** A composer that composes again the group that the occurrence-th start of key opened inside the group at path. */
    public ComposerImpl(ComposeHost host, String path, int key, int occurrence) {
        this(host);
        groups.pop();
        groups.push(new Group(path, 0));
        groups.peek().seen.put(key, occurrence - 1);
    }

    /** The composer of the composition running on this thread (what {@code currentComposer} reads). */
    public static ComposerImpl current() { return CURRENT.get(); }

    /** Runs one composition pass of {@code content} (a Function2(composer, changed) or a Function0). */
    public void compose(Object content) {
        ComposerImpl outer = CURRENT.get();
        CURRENT.set(this);
        try {
            invoke(content, null, 0);
        } finally {
            CURRENT.set(outer);
        }
    }

    /** Calls a composable lambda of any arity the tree uses: (), (composer, changed), (scope, composer, changed). */
    @SuppressWarnings("unchecked")
    public void invoke(Object lambda, Object scope, int changed) {
        if (lambda instanceof kotlin.jvm.functions.Function3) ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) lambda).invoke(scope, this, changed);
        else if (lambda instanceof kotlin.jvm.functions.Function2) ((kotlin.jvm.functions.Function2<Object, Object, Object>) lambda).invoke(this, changed);
        else if (lambda instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0<Object>) lambda).invoke();
    }

    // --- groups ---
    public void startGroup(int key) {
        Group parent = groups.peek();
        int n = parent.seen.merge(key, 1, Integer::sum);
        Group g = new Group(parent.path + "/" + key + (n > 1 ? "#" + n : ""), host.depth());
        g.key = key;
        g.parent = host.top();
        g.from = g.parent.children.size();
        groups.push(g);
        P = compoundKeyHash = groups.peek().path.hashCode();
    }

    public void endGroup() {
        Group g = groups.pop();
        while (host.depth() > g.nodeDepth) host.pop(); // a node group closes with its group
        P = compoundKeyHash = groups.peek().path.hashCode();
    }

    public void U(int key) { startGroup(key); }

    /** Ends a restart group; its scope is recorded with the host, which can restart the group through the lambda set on it. */
    public J.w0_2 s() {
        Group g = groups.peek();
        endGroup();
        J.w0_2 scope = new J.w0_2();
        host.recordScope(scope, groups.peek().path, g.key, groups.peek().seen.get(g.key), g.parent, g.from);
        return scope;
    }

    public void T(int key) { startGroup(key); }
    public void S(int key) { startGroup(key); }
    public void startReplaceableGroup(int key) { startGroup(key); }
    public void q(boolean isNode) { endGroup(); }
    public void end(boolean isNode) { endGroup(); }

    // --- never skipping ---
    public boolean y() { return false; }
    /**
     * Always false, so every body runs on every pass, unlike Compose, which answers true when a
     * restartable group's inputs are unchanged and it can be skipped.
     */
    public boolean getSkipping() { return false; }
    public void N() {} // only called when skipping, which never happens
    /**
     * Does nothing, unlike Compose, where it jumps past the rest of the current group.
     */
    public void skipToGroupEnd() {}

    // --- slots ---
    public Object rememberedValue() {
        Group g = groups.peek();
        lastSlot = g.path + ":" + g.slot++;
        return host.slot(lastSlot);
    }

    public void updateRememberedValue(Object value) { host.setSlot(lastSlot, value); }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != J.m_2.a && Objects.equals(old, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public Object I() { return rememberedValue(); }
    public void b0(Object value) { updateRememberedValue(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }

    /** collectAsState: a remembered state that a collector on the host's scope keeps at the flow's latest value. */
    @SuppressWarnings("unchecked")
    public SnapshotMutableState collectAsState(kotlinx.coroutines.flow.Flow<?> flow, Object initial) {
        Object r = rememberedValue();
        Object[] held = r instanceof Object[] ? (Object[]) r : null;
        if (held == null || held[1] != flow) {
            if (held != null) ((kotlinx.coroutines.Job) held[2]).cancel(null);
            SnapshotMutableState state = held != null ? (SnapshotMutableState) held[0] : new SnapshotMutableState(initial, false);
            held = new Object[] {state, flow, kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                    (kotlinx.coroutines.flow.Flow<Object>) flow, (value, continuation) -> { state.setValue(value); return kotlin.Unit.INSTANCE; }), host.scope)};
            updateRememberedValue(held);
        }
        return (SnapshotMutableState) held[0];
    }

    /** Emits an element: a node of this kind whose children are what content composes (with scope as its receiver). */
    public ComposeHost.Node element(String kind, Object content, Object scope) {
        ComposeHost.Node node = host.push(new ComposeHost.Node(kind));
        if (content != null) invoke(content, scope, 0);
        while (host.top() != node) host.pop();
        host.pop();
        return node;
    }

    public ComposeHost.Node text(String text) {
        ComposeHost.Node node = host.add(new ComposeHost.Node("Text"));
        node.text = text;
        return node;
    }

    // --- nodes: start opens a group and a container node; createNode/useNode have nothing to add ---
    public void startReusableNode() { startGroup(125); host.push(new ComposeHost.Node("Layout")); }
    public void startNode() { startReusableNode(); }
    public void V() { startReusableNode(); }
    /**
     * The factory is never called, unlike Compose, which calls it to create the node;
     * startReusableNode has already pushed a plain Layout node here.
     */
    public void createNode(Object factory) {}
    public void m(Object factory) {}
    public void useNode() {}
    public void e0() {}

    /** Updater.set: applies a node setter to the node being built. */
    public void apply(Object setter, Object value) { ((androidx.compose.ui.node.ComposeUiNode) setter).apply(host.top(), value); }

    // --- composition locals: one map, the host's ---
    public ComposeHost n() { return host; }
    public ComposeHost getCurrentCompositionLocalMap() { return host; }
    public Object l(Object local) { return host.read(local); }
    public Object consume(Object local) { return host.read(local); }
}
