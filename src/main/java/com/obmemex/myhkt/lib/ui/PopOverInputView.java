/*
 * Builds its text view lazily in initViews and then reads and writes the shown value through it;
 * setText and getText use that view, so initViews must come first. setEnabled switches the
 * container's clickability and the text view's enabled state together.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmemex.myhkt.R;

/**
 * A field that shows the chosen value with a drop-down arrow (layout popover_input_view); the
 * screen opens its choices in a QuickAction when it is clicked.
 */
public class PopOverInputView extends LinearLayout {

    private TextView textView;

    public PopOverInputView(Context context) {
        super(context);
    }

    public PopOverInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopOverInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows text in a field of the given height.
     */
    public void initViews(Context context, int height, String text) {
        // Inflating only on the first call lets initViews run again to change height or text
        // without adding a second text view.
        if (textView == null) {
            LayoutInflater.from(context).inflate(R.layout.popover_input_view, this);
            textView = findViewById(R.id.popover_input_layouttxt);
        }
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        // A pixel size or a LayoutParams constant such as MATCH_PARENT; it replaces the height
        // from the layout.
        lp.height = height;
        textView.setLayoutParams(lp);
        Drawable arrow = getResources().getDrawable(R.drawable.btn_arrowdown);
        // Drawables passed to setCompoundDrawables need bounds or they draw nothing; the arrow
        // keeps its intrinsic size.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, arrow, null);
        textView.setTextColor(getResources().getColor(R.color.hkt_textcolor));
        setText(text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
        // Before initViews the text view does not exist yet, so only the container changes.
        if (textView != null) {
            textView.setEnabled(enabled);
        }
    }
}
