// Stand-in for the B4J runtime's Timer (raises <EventName>_Tick on the FX thread).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.util.Duration;

/**
 * Unlike B4J's Timer, this stub has no Interval property; Initialize fixes the interval.
 */
public class Timer {
	private Timeline timeline;

	public void Initialize(BA ba, String eventName, long interval) {
		timeline = new Timeline(new KeyFrame(Duration.millis(interval), e -> ba.raiseEvent(this, eventName + "_tick")));
		timeline.setCycleCount(Animation.INDEFINITE);
	}

	public void setEnabled(boolean enabled) {
		Runnable r = () -> {
			if (timeline == null)
				return;
			if (!enabled)
				timeline.stop();
			else if (timeline.getStatus() != Animation.Status.RUNNING)
				timeline.play();
		};
		if (Platform.isFxApplicationThread())
			r.run();
		else
			Platform.runLater(r);
	}
}
