// Stand-in for Media3's MediaSourceEventListener (renamed): told each media-source event.
package app.source;

public interface EventListener {
}
