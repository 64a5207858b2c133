/*
 * Fixed set of six constants with no fields or behavior beyond enum defaults.
 */
package app.net;

public enum SpeedtestEvent {
    INVALID_HTTP_RESPONSE,
    SOCKET_ERROR,
    SOCKET_TIMEOUT,
    CONNECTION_ERROR,
    MALFORMED_URI,
    UNSUPPORTED_PROTOCOL;

    SpeedtestEvent() { }
}
