/*
 * Sized container with a volatile timestamp, so a value set on one thread is visible to reads on
 * another.
 */
package unnamed;

public abstract class TimestampedList<E> extends SizedContainer<E>{
    public volatile long timestamp;

    public final long getTimestamp(){
        return this.timestamp;
    }

    public TimestampedList(int size){
        super(size);
    }
    public final void setTimestamp(long timestamp){
        this.timestamp=timestamp;
    }
}
