// Stand-in for a shrunk executor-holder type (renamed): only cast to executor.LogExecutor here.
package log;

public interface Logger2 {
}
