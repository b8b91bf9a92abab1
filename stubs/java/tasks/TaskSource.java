// Stand-in for Cast's analytics task source (renamed): submit records the task; no Play services run them here.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskSource {
    public final List submitted = new ArrayList();

    public void submit(Object task) {
        submitted.add(task);
    }
}
