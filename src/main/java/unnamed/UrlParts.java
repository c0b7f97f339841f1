/*
 * Plain mutable holder of four strings: url, path, fragment, query.
 */
package unnamed;

public class UrlParts {
	public String url;
	public String path;
	public String fragment;
	public String query;
}
