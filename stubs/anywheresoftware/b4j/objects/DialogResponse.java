// Stand-in for the B4J runtime's DialogResponse constants.
package anywheresoftware.b4j.objects;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}
