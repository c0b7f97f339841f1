package unnamed;

import java.io.FileNotFoundException;

/**
 * 开放hprof文件接口，实现自定义打开解析hprof文件的逻辑
 */
public interface HprofOpener {

    /**
     * Opens the hprof file to be parsed.
     */
    kshark.OooOOOO open() throws FileNotFoundException;
}
