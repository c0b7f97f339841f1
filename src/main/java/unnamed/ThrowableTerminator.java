/*
 * Static helpers that collect errors in a shared AtomicReference until a private sentinel marks it
 * terminated; an enum with no constants serves as the holder.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public enum ThrowableTerminator {;
	private static final Throwable TERMINATED = new Throwable("Terminated");
	
	public static boolean addThrowable(AtomicReference<Throwable> ref, Throwable ex) {
		// Retries until the compare-and-set succeeds; a first error is stored as is, a second
		// wraps both, and later ones copy the composite's list.
		for (;;) {
			Throwable current = ref.get();
			if (current == TERMINATED) {
				return false;
			}
			Throwable update;
			if (current == null) {
				update = ex;
			} else
			if (current instanceof CompositeException) {
				List<Throwable> list = new ArrayList<>(((CompositeException)current).getExceptions());
				list.add(ex);
				update = new CompositeException(list);
			} else {
				update = new CompositeException(current, ex);
			}
		    
			if (ref.compareAndSet(current, update)) {
				return true;
			}
		}
	}

	public static boolean isTerminated(AtomicReference<Throwable> ref) {
	    return isTerminated(ref.get());
	}

	public static Throwable terminate(AtomicReference<Throwable> ref) {
	    Throwable ex = ref.get();
	    if (ex != TERMINATED) {
	        // Returns the earlier content: the gathered error, null if none, or the sentinel if
	        // already terminated.
	        ex = ref.getAndSet(TERMINATED);
	    }
	    return ex;
	}

	public static boolean isTerminated(Throwable ex) {
	    return ex == TERMINATED;
	}

}
