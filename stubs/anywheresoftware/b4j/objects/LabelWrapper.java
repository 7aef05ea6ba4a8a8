// Stand-in for the B4J runtime's LabelWrapper (javafx Label).
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;

public class LabelWrapper extends LabeledWrapper<Label> {
	protected Label createNode() { return new Label(); }
}
