/*
 * Builds an image tile from the button_reg layout: a logo image drawn over a background image,
 * both sized as a square of the given size. A caller creates the view and then calls one of the
 * public initViews methods, which inflate and attach the layout and set up the AQuery helper. Only
 * after that can setSelect swap the background between blue and gray, or setBg set any background.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.obmemex.myhkt.R;

/**
 * Reg Image Button
 *
 */
public class RegImageButton extends LinearLayout {
    private AQuery aq;
    /**
     * Zero means unset. initViews then replaces it with 5% of the image size. Set it through
     * setButtonPadding before initViews to override that default.
     */
    private int buttonPadding;

    public int getButtonPadding() {
        return buttonPadding;
    }

    public void setButtonPadding(int buttonPadding) {
        this.buttonPadding = buttonPadding;
    }

    /**
     * This constructor inflates nothing and leaves aq null, so a public initViews must run before
     * setSelect or setBg.
     */
    public RegImageButton(Context context) {
        super(context);
    }

    public RegImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public RegImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeImageButton, 0, 0);
        aq = new AQuery(this);
        // The inflated view is not attached here, so the tile's children exist only once a public
        // initViews inflates with attachment.
        LayoutInflater.from(context).inflate(R.layout.button_reg, this, false);
        a.recycle();
    }

    public void initViews(Context context, int resourceId, String type, int imageSize) {
        initViews(context, resourceId, type, 0, 0, imageSize);
    }

    public void initViews(Context context, int resourceId, String type, int margin, int padding, int imageSize) {
        LayoutInflater.from(context).inflate(R.layout.button_reg, this);
        this.aq = new AQuery(this);

        aq.id(R.id.reg_imagelogo).image(resourceId);
        aq.id(R.id.reg_imagebg).image(R.drawable.logo_container_selector);

        if (this.buttonPadding == 0) {
            // Integer division runs before Math.floor, so the result is already whole. For
            // example, an imageSize of 100 gives 5 and an imageSize of 19 gives 0.
            this.buttonPadding = (int) Math.floor(imageSize / 20); // default padding 5%
        }

        aq.id(R.id.reg_imagelogo).height(imageSize, false);
        aq.id(R.id.reg_imagelogo).width(imageSize, false);

        // The "PCD" type, in any letter case, gets a fixed 2-pixel inset instead of the
        // proportional padding.
        if ("PCD".equalsIgnoreCase(type)) {
            aq.id(R.id.reg_imagelogo).getImageView().setPadding(2, 2, 2, 2);
        } else { // add padding
            aq.id(R.id.reg_imagelogo).getImageView().setPadding(this.buttonPadding, this.buttonPadding, this.buttonPadding, this.buttonPadding);
        }

        aq.id(R.id.reg_imagebg).height(imageSize, false);
        aq.id(R.id.reg_imagebg).width(imageSize, false);

        // This replaces the selector set above, so each tile starts in the unselected gray state.
        aq.id(R.id.reg_imagebg).image(R.drawable.logo_container_gray_sh);
    }

    public void setSelect(Boolean active) {
        aq.id(R.id.reg_imagebg).image(active ? R.drawable.logo_container_blue_sh : R.drawable.logo_container_gray_sh);
    }

    public void setBg(int bgId) {
        aq.id(R.id.reg_imagebg).image(bgId);
    }
}
