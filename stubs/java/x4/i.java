// Stand-in for Cast's LaunchOptions (shrunk name): the defaults; nothing reads them here.
package x4;

public class i {
}
