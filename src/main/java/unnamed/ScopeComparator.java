/*
 * Orders Google API Scope objects by the natural String order of their scope URIs; a non-Scope
 * argument fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

  public final int compare(Object first, Object second) {
    Scope firstScope = (Scope)first;
    Scope secondScope = (Scope)second;
    String firstText = firstScope.getScopeUri();
    String secondText = secondScope.getScopeUri();
    return firstText.compareTo(secondText);
  }
}
