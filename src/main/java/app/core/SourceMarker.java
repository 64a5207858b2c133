/*
 * Subtype of Marker that declares no members beyond those it inherits.
 */
package app.core;

public interface SourceMarker extends Marker {
}
