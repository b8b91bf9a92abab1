// Stand-in for Media3's media-source event (renamed): one event an event dispatcher hands to each listener.
package app.mediacommon;

public interface MediaEvent {
}
