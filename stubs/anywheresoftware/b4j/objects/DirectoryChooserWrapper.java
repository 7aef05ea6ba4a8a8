// Stand-in for the B4J runtime's DirectoryChooserWrapper (javafx DirectoryChooser; "" when cancelled).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.File;
import javafx.stage.DirectoryChooser;

public class DirectoryChooserWrapper extends AbsObjectWrapper<DirectoryChooser> {
	public void Initialize() { setObject(new DirectoryChooser()); }
	public void setInitialDirectory(String dir) { getObject().setInitialDirectory(new File(dir.replace('\\', '/'))); }

	public String Show(Form owner) {
		File f = getObject().showDialog(owner.stage);
		return f == null ? "" : f.getPath();
	}
}
