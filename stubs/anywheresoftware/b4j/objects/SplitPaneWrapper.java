// Stand-in for the B4J runtime's SplitPaneWrapper (javafx SplitPane).
package anywheresoftware.b4j.objects;

import javafx.scene.control.SplitPane;

public class SplitPaneWrapper extends NodeWrapper<SplitPane> {
	protected SplitPane createNode() { return new SplitPane(); }
}
