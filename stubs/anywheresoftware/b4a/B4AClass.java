// Stand-in for the B4J runtime's B4AClass (base of the program's class modules).
package anywheresoftware.b4a;

public class B4AClass {
	public abstract static class ImplB4AClass {
		public BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
