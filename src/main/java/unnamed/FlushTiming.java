/*
 * Enumerates three flush timing choices: IMMEDIATE, BOUNDARY and END.
 */
package unnamed;

public enum FlushTiming {

  IMMEDIATE,

  BOUNDARY,

  END;
}
