/*
 * An empty final class whose constructor accepts a Marker and keeps nothing.
 */
package app.ui.marker;

public final class EmptyHolder {
    static {
        new Object() {};
        new Object() {};
    }

    public EmptyHolder(Marker marker) {
    }

    public static final class Marker {
    }
}
