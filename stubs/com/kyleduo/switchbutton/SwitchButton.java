/*
 * Stand-in for the kyleduo SwitchButton (com.kyleduo.switchbutton). The registry serves only
 * version 2.1.0, which lacks setBackMeasureRatio that the app calls; this switch has the members the
 * app calls: a back drawable (drawn in the checked state it shows) as wide as the thumb times the
 * measure ratio, and a thumb that slides from left to right over the animation duration when checked.
 * Like the library's, it is clickable: a tap toggles it.
 */
package com.kyleduo.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    private Drawable back, thumb;
    private float backMeasureRatio = 1.8f;
    private long animationDuration = 250;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private float thumbPos;
    private ValueAnimator animator;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setButtonDrawable(null);
        setClickable(true);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setBackDrawableRes(int resId) {
        back = getContext().getDrawable(resId);
        back.setState(getDrawableState());
        requestLayout();
    }

    public void setBackMeasureRatio(float ratio) {
        backMeasureRatio = ratio;
        requestLayout();
    }

    public void setThumbDrawableRes(int resId) {
        thumb = getContext().getDrawable(resId);
        thumb.setState(getDrawableState());
        requestLayout();
    }

    /** Margins between the thumb and the back; negative ones let the thumb stand out of it. */
    public void setThumbMargin(float left, float top, float right, float bottom) {
        marginLeft = (int) left;
        marginTop = (int) top;
        marginRight = (int) right;
        marginBottom = (int) bottom;
        requestLayout();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (!changed) {
            return;
        }
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (animationDuration <= 0 || !isAttachedToWindow()) {
            thumbPos = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(thumbPos, target).setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            thumbPos = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private int thumbWidth() {
        return thumb == null ? 0 : Math.max(thumb.getIntrinsicWidth(), 0);
    }

    private int thumbHeight() {
        return thumb == null ? 0 : Math.max(thumb.getIntrinsicHeight(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (thumbWidth() * backMeasureRatio) + Math.max(0, marginLeft + marginRight);
        int h = thumbHeight() + Math.max(0, marginTop + marginBottom);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (back != null && back.isStateful()) {
            back.setState(getDrawableState());
        }
        if (thumb != null && thumb.isStateful()) {
            thumb.setState(getDrawableState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int l = getPaddingLeft(), t = getPaddingTop();
        int r = getWidth() - getPaddingRight(), b = getHeight() - getPaddingBottom();
        if (back != null) {
            back.setBounds(l + Math.max(0, marginLeft), t + Math.max(0, marginTop),
                    r - Math.max(0, marginRight), b - Math.max(0, marginBottom));
            back.draw(canvas);
        }
        if (thumb != null) {
            int tw = thumbWidth(), th = thumbHeight();
            int x = l + marginLeft + (int) ((r - l - marginLeft - marginRight - tw) * thumbPos);
            int y = t + (b - t - th) / 2;
            thumb.setBounds(x, y, x + tw, y + th);
            thumb.draw(canvas);
        }
    }
}
