package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;

import androidx.annotation.NonNull;

/** A factory class for {@link FlagHandler}. */
public interface ComponentFactory {
	
	/**
	 * Both arguments must be non-null, and the result is declared non-null.
	 */
	@NonNull
	FlagHandler create(@NonNull Context context, @NonNull RefreshLayout options);
}
