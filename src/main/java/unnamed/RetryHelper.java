package unnamed;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

public final class RetryHelper {

   // Runs the action, then lets the policy decide on new input; stops when it returns null or tries run out.
   public static <TInput, TResult, TException extends Throwable> TResult retry(int maxRetryCount, TInput input, Function<TInput, TResult, TException> action, RetryStrategy<TInput, TResult> policy) throws TException {
      // Below one, the action runs once and the policy is never consulted.
      if (maxRetryCount < 1) {
         return action.apply(input);
      } else {
         TInput current = input;
         TResult result;

         do {
            result = action.apply(current);
            current = policy.shouldRetry(current, result);
            if (current == null) {
               return result;
            }

         } while(--maxRetryCount >= 1);

         return result;
      }
   }
}
