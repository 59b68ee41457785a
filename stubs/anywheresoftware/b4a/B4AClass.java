// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AClass), written from this tree's call sites.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
