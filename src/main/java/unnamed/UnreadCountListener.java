/*
 * Callback interface that delivers two int counts through its single method.
 */
package unnamed;

public interface UnreadCountListener
{
    void unReadCount(int count, int count1);
}
