// Stand-in for Media3 session's SessionCommand: a custom action name.
package app.cast2;

public final class SessionCommand {
    public final String customAction;

    public SessionCommand(String customAction) {
        this.customAction = customAction;
    }
}
