/*
 * Describes an initialisation unit with a name and a priority. instantiate runs its setup, given
 * the modules already completed, and may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Module {

    /**
     * 模块名字
     */
    String getName();

    /**
     * 初始化的优先级
     */
    int getPriority();

    /**
     * 初始化操作
     * @param completedModules 模块列表
     */
    ModuleInitResult instantiate(List<? extends Module> completedModules) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
