// Stand-in for Compose's OffsetProvider (text selection handles) under a renamed name: offset is provide().
package app.telemetry;

public interface OffsetSource {
    long offset();
}
