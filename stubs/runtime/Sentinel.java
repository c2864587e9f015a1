// Stand-in for Compose's sentinels under a renamed name: the Empty type, and NEVER, the never-equal mutation policy.
package runtime;

public interface Sentinel {
    Sentinel NEVER = new Sentinel() {};
}
