// Stand-in for a Cast custom channel (renamed): receives the messages of its namespace.
package castmessaging;

public interface CastMessageChannel extends cast.MessageCallback {
    void onMessageReceived(String message);
}
