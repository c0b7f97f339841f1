package unnamed;

import java.util.Map;

/**
 * Reporter for named events with attached data.
 */
public interface EventReporter3 {

	/**
	 * Reports an event.  
	 * @param name the name of the event 
	 * @param data a map of data associated with the event
	 */
	void report(String name, Map<Object, ? extends Object> data);

}
