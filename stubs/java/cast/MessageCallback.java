// Stand-in for Cast's MessageReceivedCallback (renamed): castmessaging.CastMessageChannel is the one kind.
package cast;

public interface MessageCallback {
}
