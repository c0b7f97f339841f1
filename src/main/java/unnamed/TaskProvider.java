package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * 提供 Task 实例。
 */
public interface TaskProvider {

       /**
        * Implementations decide whether each call returns a new or shared Task.
        */
       Task provide();
}
