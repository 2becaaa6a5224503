/*
 * Holds one public constant string that other classes read as the API key.
 */
package utilities;

public class ApiKey {
    public static final String API_KEY = "YOUR_API_KEY";

}
