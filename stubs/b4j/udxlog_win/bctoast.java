// Stand-in for the BCToast class (a short message label on the parent pane that fades out after a few seconds).
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import javafx.animation.FadeTransition;
import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.util.Duration;

public class bctoast extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.bctoast", this);
			ba.loadHtSubs(this.getClass());
		}
	}
	public B4XViewWrapper _mparent = null;
	public Label _lbl = null;
	public Object _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
		innerInitialize(_ba);
		_mparent = _parent;
		return this;
	}
	/**
	 * The text is shown as plain text, so any BBCode tags appear literally. BCToast renders its
	 * text as BBCode through BCTextEngine.
	 */
	public String _show(String _text) throws Exception {
		final Pane _p = (Pane) _mparent.getObject();
		_p.getChildren().remove(_lbl);
		final Label _l = new Label(_text);
		_lbl = _l;
		_l.setWrapText(true);
		_l.setMaxWidth(_p.getWidth() * 0.8);
		_l.setStyle("-fx-background-color: rgba(40,40,40,0.85); -fx-text-fill: white; -fx-background-radius: 8; -fx-padding: 8 14 8 14; -fx-font-size: 14;");
		_p.getChildren().add(_l);
		_l.applyCss();
		_l.autosize();
		_l.relocate((_p.getWidth() - _l.getWidth()) / 2, _p.getHeight() - _l.getHeight() - 40);
		FadeTransition _fade = new FadeTransition(Duration.millis(500), _l);
		_fade.setToValue(0);
		SequentialTransition _s = new SequentialTransition(new PauseTransition(Duration.seconds(3)), _fade);
		_s.setOnFinished(e -> _p.getChildren().remove(_l));
		_s.play();
		return "";
	}
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
