// Stand-in for the B4J runtime's DirectoryChooserWrapper (javafx DirectoryChooser; "" when cancelled).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.File;
import javafx.stage.DirectoryChooser;

public class DirectoryChooserWrapper extends AbsObjectWrapper<DirectoryChooser> {
	public void Initialize() { setObject(new DirectoryChooser()); }
	// a folder that does not exist is left out, the dialog would refuse it
	public void setInitialDirectory(String dir) {
		File d = new File(dir.replace('\\', '/'));
		if (d.isDirectory()) getObject().setInitialDirectory(d);
	}

	public String Show(Form owner) {
		File f = getObject().showDialog(owner.stage);
		return f == null ? "" : f.getPath();
	}
}
