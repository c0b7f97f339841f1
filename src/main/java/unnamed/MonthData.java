package unnamed;

/**
 * One month's entry of a ListState.
 */
public class MonthData {
}
