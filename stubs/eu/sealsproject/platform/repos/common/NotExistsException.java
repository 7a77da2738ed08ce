// Stand-in for SEALS's NotExistsException.
package eu.sealsproject.platform.repos.common;

public class NotExistsException extends Exception {

	public NotExistsException(String message) {
		super(message);
	}
}
