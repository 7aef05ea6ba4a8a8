// Stand-in for the B4J runtime's exception wrapper returned by LastException.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		Exception e = getObject();
		return e.getMessage() == null ? e.toString() : e.getMessage();
	}

	@Override
	public String toString() {
		return object == null ? "null" : "(" + object.getClass().getSimpleName() + ") " + object;
	}
}
