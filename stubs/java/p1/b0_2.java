// Stand-in for Media3's MediaSource.MediaPeriodId (shrunk name): only its type is used here.
package p1;

public class b0_2 {
}
