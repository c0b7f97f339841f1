/*
 * Source-only IntDef of the three levels; lint checks annotated ints, and nothing remains at
 * runtime.
 */
package com.youzan.mobile.logger.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({Level.I, Level.W, Level.E})
public @interface Level {
	int E = 262;
	int I = 260;
	int W = 261;
}
