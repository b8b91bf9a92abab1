// Stand-in for a Media3 type the handler pair keeps (renamed): only held.
package task;

public class TaskProvider {
}
