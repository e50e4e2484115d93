/*
 * Classifies HTTP status codes by their hundreds digit.
 */
package shared;

public class HttpStatusUtil {

	public static boolean isSuccess(int httpStatus){
		// Integer division keeps only the hundreds digit: 204/100 is 2, while 199 and 300 are not
		// successes.
		return httpStatus/100 == 2;
	}
	
	public static boolean isRedirection(int httpStatus){
		return httpStatus/100 == 3;
	}
	
	public static boolean isClientError(int httpStatus){
		return httpStatus/100 == 4;
	}
	
	public static boolean isServerError(int httpStatus){
		return httpStatus/100 == 5;
	}
	
}
