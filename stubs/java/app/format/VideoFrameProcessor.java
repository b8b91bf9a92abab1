// Stand-in for Media3's VideoFrameProcessor.Factory (renamed): the type a frame-processor factory is handed out as.
package app.format;

public interface VideoFrameProcessor {
}
