package app.core;

/**
 * Base of the marker interfaces under app.core (SourceMarker); it declares no members.
 */
public interface Marker {
}
