/*
 * Describes one queued database operation: its type, target dao and parameter, plus the result,
 * error and timing fields that another thread fills in. Helpers choose the database to use and
 * decide whether two operations may share one transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;

public class AsyncOperation {
  public static enum OperationType {
    Insert, InsertInTxIterable, InsertInTxArray,
    InsertOrReplace, InsertOrReplaceInTxIterable, InsertOrReplaceInTxArray,
    Update, UpdateInTxIterable, UpdateInTxArray,
    Delete, DeleteInTxIterable, DeleteInTxArray,
    DeleteByKey,
    DeleteAll,
    TransactionRunnable, TransactionCallable,
    QueryList, QueryUnique, Load, LoadAll, Count, Refresh
  }

  public OperationType type;
  public AbstractDao<Object, Object> dao;
  public Object param;
  public volatile Object result;
  public volatile long timeStarted;

  public volatile int sequenceNumber;

  /** This can be null! */
  public SQLiteDatabase database;

  // bit 0: operation may be merged into one transaction with others
  public int flags;

  public volatile Throwable throwable;

  public SQLiteDatabase getDatabase() {
    // Falls back to the dao's database when no explicit database was set.
    return database != null ? database : dao.getDatabase();
  }

  public boolean isFailed() {
    return throwable != null;
  }

  public boolean isMergeTx() {
    return (flags & 1) != 0;
  }

  public boolean isMergeableWith(AsyncOperation otherOp) {
    // Merging needs bit 0 set on both operations and the very same database object, compared by
    // reference. For example, two flagged operations on different databases are not mergeable.
    return otherOp != null && isMergeTx() && otherOp.isMergeTx() && getDatabase() == otherOp.getDatabase();
  }

  /**
   * notifyAll requires holding this object's monitor, hence synchronized; threads waiting for
   * completion must wait on this same instance.
   */
  public synchronized void notifyCompletion() {
    notifyAll();
  }

  /**
   * Only the error is cleared; result, start time and sequence number keep their old values.
   */
  public void reset() {
    throwable = null;
  }
}
