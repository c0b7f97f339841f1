/*
 * A checked exception that carries only a message, handed to Exception.
 */
package unnamed;

public class ApiException2 extends Exception {

	private static final long serialVersionUID = 1L;
	
	public ApiException2(String mes) { 
		super(mes); 
	} 
}
