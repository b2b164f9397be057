package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

import com.obmemex.myhkt.R;

/**
 * The app's text button, coloured by type:
 * 0 blue (default), 1 white with blue text, 2 and 3 MyMob orange, 4 the 101 colour, 8 club SIM.
 * An icon set by setDrawable shows above the text.
 */
public class HKTButton extends Button {

    private int type = 0;

    public HKTButton(Context context) {
        super(context);
        setType(type);
    }

    public HKTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(type);
    }

    public HKTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(type);
    }

    /**
     * Sets the text; a width above 0 becomes the layout width, -1 leaves the width as it is.
     */
    public void initViews(Context context, String text, int width) {
        initViews(context, type, text, width, -1);
    }

    public void initViews(Context context, int type, String text, int width) {
        initViews(context, type, text, width, -1);
    }

    /**
     * As above, with a height too (above 0 it becomes the layout height); sets the type first.
     */
    public void initViews(Context context, int type, String text, int width, int height) {
        setType(type);
        setText(text);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && (width > 0 || height > 0)) {
            if (width > 0) {
                lp.width = width;
            }
            if (height > 0) {
                lp.height = height;
            }
            setLayoutParams(lp);
        }
    }

    public void setType(int type) {
        this.type = type;
        int bg;
        int txt = R.color.white;
        switch (type) {
            case 1:
                bg = R.color.white;
                txt = R.color.hkt_buttonblue;
                break;
            case 2:
            case 3:
                bg = R.color.mymob_orange;
                break;
            case 4:
                bg = R.color.hkt_headingpremier;
                break;
            case 8:
                bg = R.color.mymob_club_sim;
                break;
            default:
                bg = R.color.hkt_buttonblue;
                break;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(getResources().getColor(bg));
        // A thin frame in the button blue keeps the white type visible on a white screen.
        shape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), getResources().getColor(R.color.hkt_buttonblue));
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(shape);
        setTextColor(getResources().getColor(txt));
    }

    /**
     * Shows the icon above the text, at the bounds the caller has set.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(null, drawable, null, null);
    }
}
