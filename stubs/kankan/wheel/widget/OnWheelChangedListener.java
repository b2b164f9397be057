/*
 * Stand-in for the android-wheel library's kankan.wheel.widget.OnWheelChangedListener (not served
 * by any registry): told each time a WheelView's current item changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	/** oldValue and newValue are adapter indexes. */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
