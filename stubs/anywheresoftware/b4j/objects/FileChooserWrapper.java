// Stand-in for the B4J runtime's FileChooserWrapper (javafx FileChooser; "" / uninitialized list when cancelled).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.util.ArrayList;
import javafx.stage.FileChooser;

/**
 * Unlike B4J's FileChooser, this stub has no Title or InitialFileName properties.
 */
public class FileChooserWrapper extends AbsObjectWrapper<FileChooser> {
	public void Initialize() { setObject(new FileChooser()); }
	// a folder that does not exist is left out, the dialog would refuse it
	public void setInitialDirectory(String dir) {
		File d = new File(dir.replace('\\', '/'));
		if (d.isDirectory()) getObject().setInitialDirectory(d);
	}

	public void SetExtensionFilter(String description, List extensions) {
		ArrayList<String> l = new ArrayList<String>();
		for (Object o : extensions.getObject())
			l.add(String.valueOf(o));
		getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, l));
	}

	public String ShowOpen(Form owner) {
		File f = getObject().showOpenDialog(owner.stage);
		return f == null ? "" : f.getPath();
	}

	public String ShowSave(Form owner) {
		File f = getObject().showSaveDialog(owner.stage);
		return f == null ? "" : f.getPath();
	}

	public List ShowOpenMultiple(Form owner) {
		java.util.List<File> files = getObject().showOpenMultipleDialog(owner.stage);
		List l = new List();
		if (files != null) {
			l.Initialize();
			for (File f : files)
				l.Add(f.getPath());
		}
		return l;
	}
}
