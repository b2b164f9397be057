/*
 * Keeps a two-way choice between a pair of inflated buttons: initViews inflates the layout once,
 * wires both buttons and picks the listener, and choose repaints both so exactly one shows as
 * selected, blue with white text. leftClick is the shared state read by isLeftClick and reapplied
 * on each initViews. initViews must run before setTexts or choose, since both use the buttons it
 * looks up.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obmemex.myhkt.R;

/**
 * Two buttons side by side of which one is chosen (layout lrbutton); the left one is chosen at
 * first. A context that implements OnLRButtonClickListener hears each choice.
 */
public class LRButton extends LinearLayout {

    private Button leftBtn;
    private Button rightBtn;
    private boolean leftClick = true;
    private OnLRButtonClickListener listener;

    public interface OnLRButtonClickListener {
        void onLRBtnLeftClick();

        void onLRBtnRightClick();
    }

    public LRButton(Context context) {
        super(context);
    }

    public LRButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initViews(Context context, String leftText, String rightText) {
        // Later calls skip inflating a second copy and only refresh listener, texts and choice.
        if (leftBtn == null) {
            LayoutInflater.from(context).inflate(R.layout.lrbutton, this);
            leftBtn = findViewById(R.id.lrbutton_left);
            rightBtn = findViewById(R.id.lrbutton_right);
            leftBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repaints before notifying, so a listener calling isLeftClick already sees
                    // the new choice.
                    choose(true);
                    if (listener != null) {
                        listener.onLRBtnLeftClick();
                    }
                }
            });
            rightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(false);
                    if (listener != null) {
                        listener.onLRBtnRightClick();
                    }
                }
            });
        }
        // Taken anew on each call; a context that does not implement the interface clears any
        // earlier listener, while taps still switch the choice.
        listener = context instanceof OnLRButtonClickListener ? (OnLRButtonClickListener) context : null;
        setTexts(leftText, rightText);
        // Reapplies the current choice rather than resetting to left, so a repeated initViews
        // keeps what was picked.
        choose(leftClick);
    }

    public void setTexts(String leftText, String rightText) {
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
    }

    /** True while the left button is the chosen one. */
    public boolean isLeftClick() {
        return leftClick;
    }

    /** Chooses the left or the right button, as a tap on it does, without telling the listener. */
    public void choose(boolean left) {
        leftClick = left;
        paint(leftBtn, left);
        paint(rightBtn, !left);
    }

    private void paint(Button btn, boolean chosen) {
        btn.setSelected(chosen);
        btn.setBackgroundColor(getResources().getColor(chosen ? R.color.hkt_buttonblue : R.color.white));
        btn.setTextColor(getResources().getColor(chosen ? R.color.white : R.color.hkt_buttonblue));
    }
}
