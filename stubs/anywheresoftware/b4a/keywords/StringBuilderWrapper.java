// Stand-in for the B4J runtime's StringBuilder wrapper.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Unlike B4X's StringBuilder, this stub has no Insert.
 */
public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(Object s) {
		getObject().append(BA.ObjectToString(s));
		return this;
	}

	public int getLength() {
		return getObject().length();
	}

	public StringBuilderWrapper Remove(int start, int end) {
		getObject().delete(start, end);
		return this;
	}

	public String ToString() {
		return getObject().toString();
	}
}
