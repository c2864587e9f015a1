// Stand-in for what Jetpack Compose's setContent builds (the composition in its ComposeView): a host
// per Activity that composes the content with the stand-in composer, keeps the remembered slots,
// records the node tree instead of drawing it, and offers what a user does (find, click, toggle,
// type, pick a menu item), plus recompose, restart a scope through its restart lambda, and dispose.
// A state write schedules a recomposition of every live host on the main looper. It is also the
// applier and the composition-local map the composer hands out.
package androidx.activity.compose;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeHost implements J.e_2, Applier, J.r0_2, CompositionLocalMap, R.e_2 {
    private static final Map<Activity, ComposeHost> HOSTS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Activity activity;
    private final Object content;
    private final Map<String, Object> slots = new HashMap<>();
    private final HashSet<String> used = new HashSet<>();
    private final ArrayDeque<Node> nodes = new ArrayDeque<>();
    /** Scope of the effects (LaunchedEffect, rememberCoroutineScope), run on the main looper. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(MAIN::post)));
    /** DisposableEffect results, disposed with the host. */
    public final List<J.K_2> disposables = new ArrayList<>();
    public Node root;
    /** The restart scopes of the last pass, in the order their groups ended. */
    private final List<Restart> restarts = new ArrayList<>();

    /** A restart scope: its lambda holder, where its group sits (the enclosing group's path, the key and its occurrence) and the nodes it made. */
    private static final class Restart {
        final J.w0_2 scope;
        final String path;
        final int key, occurrence;
        final Node parent;
        int from, to;

        Restart(J.w0_2 scope, String path, int key, int occurrence, Node parent, int from, int to) {
            this.scope = scope;
            this.path = path;
            this.key = key;
            this.occurrence = occurrence;
            this.parent = parent;
            this.from = from;
            this.to = to;
        }
    }

    /** One recorded element: its kind, text and the handlers a user reaches. */
    public static final class Node {
        public String kind;
        public String text, description, value;
        public Boolean checked;
        public boolean enabled = true;
        public Function0<?> onClick;
        public Function1<Object, ?> onChange;
        public final List<Node> children = new ArrayList<>();

        public Node(String kind) { this.kind = kind; }

        boolean has(String t) {
            if ((text != null && text.contains(t)) || (value != null && value.contains(t)) || t.equals(description)) return true;
            for (Node c : children) if (c.has(t)) return true;
            return false;
        }

        Node find(Predicate<Node> p) {
            if (p.test(this)) return this;
            for (Node c : children) { Node n = c.find(p); if (n != null) return n; }
            return null;
        }

        void print(StringBuilder sb, String indent) {
            sb.append(indent).append(kind);
            if (text != null) sb.append(" \"").append(text).append('"');
            if (value != null) sb.append(" value=\"").append(value).append('"');
            if (description != null) sb.append(" description=\"").append(description).append('"');
            if (checked != null) sb.append(" checked=").append(checked);
            if (onClick != null && !enabled) sb.append(" disabled");
            sb.append('\n');
            for (Node c : children) c.print(sb, indent + "  ");
        }
    }

    private ComposeHost(Activity activity, Object content) {
        this.activity = activity;
        this.content = content;
    }

    /** setContent: composes content (a Function2(composer, changed) or a Function0) into this Activity's host. */
    public static ComposeHost setContent(Activity activity, Object content) {
        ComposeHost old = HOSTS.get(activity);
        // A second setContent disposes the old host and starts from empty slots, while Compose's
        // setContent reuses the existing ComposeView and its composition.
        if (old != null) old.dispose();
        ComposeHost host = new ComposeHost(activity, content);
        HOSTS.put(activity, host);
        activity.setContentView(new androidx.compose.ui.platform.AndroidComposeView(activity));
        host.recompose();
        return host;
    }

    public static ComposeHost of(Activity activity) { return HOSTS.get(activity); }

    /** A state was written: recompose every live host once the main looper gets to it. */
    public static void invalidate() {
        // Asks the queue itself, so a pass that a looper reset dropped never blocks the next one.
        if (!MAIN.hasCallbacks(RECOMPOSE)) MAIN.post(RECOMPOSE);
    }

    private static final Runnable RECOMPOSE = () -> {
        for (ComposeHost h : new ArrayList<>(HOSTS.values())) h.recompose();
    };

    public void recompose() {
        root = new Node("Root");
        nodes.clear();
        nodes.push(root);
        used.clear();
        restarts.clear();
        new ComposerImpl(this).compose(content);
        // Groups not composed this time forget what they remembered; a disposable among it (a
        // SurfaceView's surface) is disposed.
        for (Map.Entry<String, Object> e : slots.entrySet()) {
            if (!used.contains(e.getKey()) && disposables.remove(e.getValue())) ((J.K_2) e.getValue()).a();
        }
        slots.keySet().retainAll(used);
    }

    /**
     * Restarts the group of the last scope whose restart lambda is a type, as Compose does with an
     * invalidated scope: the lambda composes the group again, and its nodes replace the old ones.
     */
    public void restart(Class<?> type) {
        Restart r = null;
        for (Restart each : restarts) if (type.isInstance(each.scope.d)) r = each;
        if (r == null) throw new IllegalArgumentException("no restart scope of " + type.getName());
        List<Restart> before = new ArrayList<>(restarts);
        List<Node> after = new ArrayList<>(r.parent.children.subList(r.to, r.parent.children.size()));
        r.parent.children.subList(r.from, r.parent.children.size()).clear();
        nodes.clear();
        nodes.push(r.parent);
        new ComposerImpl(this, r.path, r.key, r.occurrence).compose(r.scope.d);
        int shift = r.parent.children.size() - r.to;
        r.parent.children.addAll(after);
        for (Restart each : before) if (each.parent == r.parent && each.from >= r.to) { each.from += shift; each.to += shift; }
        restarts.remove(r);
    }

    public void dispose() {
        HOSTS.remove(activity);
        for (J.K_2 d : disposables) d.a();
        disposables.clear();
        CoroutineScopeKt.cancel(scope, null);
    }

    // --- what the composer uses ---
    public Object slot(String key) {
        used.add(key);
        return slots.containsKey(key) ? slots.get(key) : J.m_2.a;
    }

    public void setSlot(String key, Object value) { used.add(key); slots.put(key, value); }
    public int depth() { return nodes.size() - 1; }
    public Node top() { return nodes.peek(); }
    public void pop() { nodes.pop(); }

    public Node push(Node n) { add(n); nodes.push(n); return n; }

    public Node add(Node n) { nodes.peek().children.add(n); return n; }

    public void recordScope(J.w0_2 scope, String path, int key, int occurrence, Node parent, int from) {
        restarts.add(new Restart(scope, path, key, occurrence, parent, from, parent.children.size()));
    }

    public Object read(Object local) { return ((ProvidableCompositionLocal) local).defaultValue(activity); }

    // --- what a user does ---
    public String tree() {
        StringBuilder sb = new StringBuilder();
        root.print(sb, "");
        return sb.toString();
    }

    public List<Node> findAll(String text) {
        List<Node> out = new ArrayList<>();
        root.find(n -> { if (n.text != null && n.text.contains(text)) out.add(n); return false; });
        return out;
    }

    /** The first node matching p at or around the element showing text: the element itself, else its nearest container that holds one. */
    public Node near(String text, Predicate<Node> p) {
        ArrayDeque<Node> path = new ArrayDeque<>();
        if (!pathTo(root, text, path)) throw new IllegalArgumentException("no element shows \"" + text + "\"\n" + tree());
        for (Node n : path) { Node hit = n.find(p); if (hit != null) return hit; }
        throw new IllegalArgumentException("nothing to act on near \"" + text + "\"\n" + tree());
    }

    private static boolean pathTo(Node n, String text, ArrayDeque<Node> path) {
        for (Node c : n.children) if (pathTo(c, text, path)) { path.addLast(n); return true; }
        if (!n.has(text)) return false;
        path.addLast(n);
        return true;
    }

    public void click(String text) {
        Node n = near(text, x -> x.onClick != null && !"MenuItem".equals(x.kind));
        // A click on a disabled element throws here, while in Compose a disabled button simply
        // ignores the tap.
        if (!n.enabled) throw new IllegalStateException("\"" + text + "\" is disabled");
        n.onClick.invoke();
    }

    public void toggle(String text) {
        // The nearest switch; one without a handler can't be toggled, as in Compose.
        Node n = near(text, x -> x.checked != null);
        if (n.onChange != null) n.onChange.invoke(!n.checked);
    }

    /**
     * Hands the whole new string to onValueChange at once, where a keyboard in Compose sends edit
     * commands that build the value up.
     */
    public void type(String text, String value) { near(text, x -> "TextField".equals(x.kind)).onChange.invoke(value); }

    public void pick(String text) { near(text, x -> "MenuItem".equals(x.kind)).onClick.invoke(); }
}
