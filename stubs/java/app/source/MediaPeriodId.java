// Stand-in for Media3's MediaPeriodId (renamed): which period an event concerns.
package app.source;

public class MediaPeriodId {
}
