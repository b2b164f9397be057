/*
 * Stand-in for the android-wheel library's kankan.wheel.widget.adapters.AbstractWheelTextAdapter
 * (not served by any registry): builds one row view of a WheelView from an item layout, with the
 * item's text put into the TextView given by its id.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;

	/** itemResource is the row layout; itemTextResource the id of its TextView (0: the row itself). */
	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** The row for index, or null when index is outside the items. */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) return null;
		View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
		TextView text = getTextView(view);
		if (text != null) text.setText(getItemText(index));
		return view;
	}

	/** A blank row, shown above the first and below the last item. */
	public View getEmptyItem(View cachedView, ViewGroup parent) {
		View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
		TextView text = getTextView(view);
		if (text != null) text.setText("");
		return view;
	}

	private TextView getTextView(View view) {
		if (itemTextResourceId == 0) return view instanceof TextView ? (TextView) view : null;
		return (TextView) view.findViewById(itemTextResourceId);
	}
}
