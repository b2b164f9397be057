/*
 * Stand-in for the android-wheel library's kankan.wheel.widget.OnWheelScrollListener (not served
 * by any registry): told when a drag on a WheelView starts and when it ends.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	/** Called once the finger is lifted; the wheel's current item is then final. */
	void onScrollingFinished(WheelView wheel);
}
