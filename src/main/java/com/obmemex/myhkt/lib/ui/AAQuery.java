/*
 * Extends AQuery so screens can style their views by resource id: each helper selects a view with
 * id(...), casts the view or its layout params to the type it expects, and applies sizes, colours,
 * backgrounds and margins read from resources. Colour and background choices come from the global
 * flags read from ClnEnv (session premier, MyMob and the 101 flag). Several field and button
 * helpers also depend on the lobType field, which the lob-taking entry points store before
 * delegating to the plain overload. Each constructor reads the screen density, which turns size
 * offsets into pixels, and refreshes the shared static DEFAULT_TITLE_SIZE. Many helpers cast
 * without checking, so callers must pass ids whose views and parent layouts match those casts.
 */
package com.obmemex.myhkt.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.kyleduo.switchbutton.SwitchButton;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.ViewUtils;

/**
 * <h1>AAQuery</h1> AQuery extension with navigation bar, text, input and button helpers.
 */
public class AAQuery extends AQuery {
    //-------------------------------------------------------------------------
    // CONSTANTS
    //-------------------------------------------------------------------------
    private final static int  DEFAULT_TITLE_TXT_COLOR       =
                                  R.color.hkt_navbarblue;

    //-------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------
    private static       int  DEFAULT_TITLE_SIZE = 14;

    /**
     * Display density factor taken from DisplayMetrics. Helpers multiply a caller's size offset by
     * it before adding the offset to a pixel text size; for example, an offset of 2 at density 3.0
     * adds 6px.
     */
    private        final float density;
    /**
     * Line-of-business code kept between calls. It is written by navBarTitleLob, the lob-taking
     * normEditText, norm2TxtBtns and normTxtBtnLob, and later compared with R.string.CONST_LOB_CSP
     * by the overloads they delegate to. It starts at 0 and no method resets it, so a later plain
     * call on the same instance still sees the last lob stored.
     */
    private              int  lobType;

    //-------------------------------------------------------------------------
    // METHODS
    //-------------------------------------------------------------------------
    public AAQuery(Context context) {

        super(context);

        // getMetrics fills this DisplayMetrics object in place; only its density is kept.
        DisplayMetrics displaymetrics = new DisplayMetrics();

        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay()
            .getMetrics(displaymetrics);

        this.density = displaymetrics.density;

        // DEFAULT_TITLE_SIZE is static, so every instance built overwrites the value seen by all
        // instances and by getDefaultTextSize. Until the first construction it holds 14.
        AAQuery.DEFAULT_TITLE_SIZE = context.getResources()
                                            .getInteger(R.integer.textsize_default_int);
    }

    /**
     * Does the same setup as the Context constructor, but both the metrics and the default text
     * size come from the given activity.
     */
    public AAQuery(Activity act,
                   View container) {

        super(act, container);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) act.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay()
            .getMetrics(displaymetrics);

        this.density = displaymetrics.density;

        AAQuery.DEFAULT_TITLE_SIZE = act.getResources()
                                        .getInteger(R.integer.textsize_default_int);
    }

    /**
     * Metrics and the default text size come from the activity passed in.
     */
    public AAQuery(Activity activity) {
        super(activity);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay()
            .getMetrics(displaymetrics);

        this.density = displaymetrics.density;

        AAQuery.DEFAULT_TITLE_SIZE = activity.getResources()
                                             .getInteger(R.integer.textsize_default_int);
    }

    /**
     * Metrics and the default text size come from the view's own context, so the view must already
     * be attached to a context.
     */
    public AAQuery(View view) {
        super(view);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay()
            .getMetrics(displaymetrics);

        this.density = displaymetrics.density;

        AAQuery.DEFAULT_TITLE_SIZE = view.getContext()
                                         .getResources()
                                         .getInteger(R.integer.textsize_default_int);
    }

    /**
     * Gives the navbar container its background for the current session.
     */
    public void navBarBaseLayout(int baseLayoutResId) {
        // The premier heading colour applies only when the premier flag is on and the MyMob flag
        // is off; every other combination gets white.
        int color = ClnEnv.getSessionPremierFlag()
                && !ClnEnv.isMyMobFlag() ? R.color.hkt_headingpremier : R.color.white;
        id(baseLayoutResId).backgroundColorId(color);
    }

    /**
     * Sizes a navbar image button to a square derived from the button-height dimension, loads a
     * bitmap scaled to that height, and then sets margins and the left-button tint when the parent
     * is a LinearLayout.
     */
    public void navBarButton(int btnresid,
                             int drawableresid) {

        int                      width;
        final Bitmap             bmpImage;
        LinearLayout.LayoutParams   llp;
        int                      padding =
            Utils.dpToPx(getContext().getResources()
                                     .getInteger(R.integer.padding_screen));

        // The slide-menu icon loses one and a half paddings, the others one. With a button height
        // of 48px and a padding of 10px, the slide-menu width is (int)(48 - 15.0) = 33 and any
        // other icon gets 38.
        if (drawableresid == R.drawable.btn_slidemenu) {
            width = (int) (getContext().getResources()
                                       .getDimensionPixelOffset(R.dimen.button_height) -
                padding * 1.5);
        }
        else {
            width = getContext().getResources()
                                .getDimensionPixelOffset(R.dimen.button_height) -
                padding;
        }

        // Asks ViewUtils for the drawable's size once it is scaled to fit the target height. The
        // larger of this and the height becomes the button width, so a wide icon widens the button
        // instead of being clipped.
        int minButtonWidth = ViewUtils.heightOfScaleToFitHeight(super.getContext(),
                                                                drawableresid,
                                                                width);
        bmpImage = ViewUtils.scaleToFitHeight(super.getContext(),
                                              drawableresid,
                                              width);

        // The height is always the computed square size; only the width can grow, through
        // Math.max.
        id(btnresid).height(width,
                            false);
        id(btnresid).width(Math.max(width,
                                    minButtonWidth),
                           false);
        id(btnresid).image(bmpImage);

        // CENTER draws the pre-scaled bitmap at its own size, so the ImageView does not rescale it
        // a second time.
        id(btnresid).getImageView()
                    .setScaleType(ImageView.ScaleType.CENTER);

        // Margins and tint are applied only when the button's parent is a LinearLayout, so its
        // layout params can be used as LinearLayout.LayoutParams.
        if (id(btnresid).getView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
            llp = (LinearLayout.LayoutParams) id(btnresid).getView()
                                                          .getLayoutParams();

            // Only the chat, slide-menu and back drawables get a margin; chat is pushed in from
            // the right and the other two from the left.
            if (drawableresid == R.drawable.chat) {
                llp.rightMargin = padding;
            } else if (drawableresid == R.drawable.btn_slidemenu) {
                llp.leftMargin = padding;
            } else if (drawableresid == R.drawable.btn_back) {
                llp.leftMargin = padding;
            }
            // The filter is cleared first so that a white tint left by an earlier premier call
            // does not remain once the premier condition no longer holds.
            if (btnresid == R.id.navbar_button_left) {

                id(btnresid).getImageView().clearColorFilter();

                if (ClnEnv.getSessionPremierFlag()
                    && !ClnEnv.isMyMobFlag())
                    id(btnresid).getImageView()
                      .setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"),
                                       PorterDuff.Mode.SRC_IN));

            }

            // Writes the edited params back so the margin changes take effect in layout.
            id(btnresid).getView()
                        .setLayoutParams(llp);
        }
    }

    public void navBarTitleColor(int navbartitleresid,
                                 int txtcolorresid) {
        id(navbartitleresid).textColorId(txtcolorresid);
    }

    /**
     * Passes "LARGE", which matches neither the "NORMAL" nor the "SMALL" test in the
     * three-argument overload, so the title is always set as plain text.
     */
    public void navBarTitle(int navbartitleresid,
                            String str) {
        navBarTitle(navbartitleresid,
                    str,
                    "LARGE");
    }

    /**
     * Sets a centred, single-line title, chooses its text colour from the session flags, restyles
     * the navbar background and removes any RIGHT_OF rule on the title.
     */
    public void navBarTitle(int navbartitleresid,
                            String str,
                            String size) {
        id(navbartitleresid).getTextView()
                            .setGravity(Gravity.CENTER);
        id(navbartitleresid).getTextView()
                            .setMaxLines(1);
        // && binds tighter than ||. HTML h4 markup is used when size is "SMALL" for any title, or
        // when size is "NORMAL" for that one statement title. size must not be null, because
        // equals is called on it.
        if ("Personal Information Collection Statement".equals(str) && size.equals("NORMAL")
                || size.equals("SMALL"))
            id(navbartitleresid).text(Html.fromHtml("<h4>" + str + "</h4>"));
        else
            id(navbartitleresid).text(str);

        // Uses the same premier-and-not-MyMob test as navBarBaseLayout, so white text always lands
        // on the premier heading background and blue text on white.
        id(navbartitleresid).textColorId(ClnEnv.getSessionPremierFlag()
                                   && !ClnEnv.isMyMobFlag() ? R.color.white : R.color.hkt_navbarblue);
        // The navbar the title sits in takes the background its title colour is read on.
        navBarBaseLayout(R.id.navbar_base_layout);

        // MyMob replaces the colour chosen above: black when the 101 flag is set, orange
        // otherwise.
        if (ClnEnv.isMyMobFlag())
           id(navbartitleresid).textColorId(ClnEnv.isIs101Flag() ? R.color.black :
                        R.color.hkt_edittextbgorange);

        // An anchor of -1 with add false takes the removeRule path, which unpins the title from
        // any view it was laid out to the right of.
        addOrRemoveProperty(id(navbartitleresid).getTextView(),
                            -1,
                            RelativeLayout.RIGHT_OF,
                            false);

    }

    /**
     * Sets the title with a caller-chosen colour resource. Unlike the string-size overload, it
     * leaves the navbar background and the flag-based colours alone.
     */
    public void navBarTitle(int navbartitleresid,
                            String str,
                            int color) {
        id(navbartitleresid).getTextView()
                            .setGravity(Gravity.CENTER);
        id(navbartitleresid).getTextView()
                            .setMaxLines(1);
        id(navbartitleresid).text(str);
        id(navbartitleresid).textColorId(color);
        addOrRemoveProperty(id(navbartitleresid).getTextView(),
                            -1,
                            RelativeLayout.RIGHT_OF,
                            false);
    }

    /**
     * Adds or removes a single RelativeLayout rule on a view. Views in any other parent type are
     * left unchanged.
     */
    private void addOrRemoveProperty(View view,
                                     int anchor,
                                     int property,
                                     boolean add) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rlp =
                (RelativeLayout.LayoutParams) view.getLayoutParams();
            // An anchor of -1 adds a rule with no anchor view. Any other anchor is passed as the
            // rule's subject. The params are touched only when the view's parent is a
            // RelativeLayout.
            if (add && anchor == -1) {
                rlp.addRule(property);
            } else if (add) {
                rlp.addRule(property,
                            anchor);
            } else {
                rlp.removeRule(property);
            }
            view.setLayoutParams(rlp);
        }
    }


    /**
     * Recolours the service number only for a MyMob session whose lob is the CSP constant; in
     * every other case the existing colour stays.
     */
    public void navBarTitleServiceNumberColor(int serviceNumberIdTxtRes,
                                              int lob) {
        if (ClnEnv.isMyMobFlag() && lob ==  R.string.CONST_LOB_CSP)
            id(serviceNumberIdTxtRes).textColorId(R.color.mymob_club_sim);
    }

    /**
     * Stores lobT in lobType before delegating, so the six-argument navBarTitle can pick the
     * club-SIM colour for a CSP lob.
     */
    public void navBarTitleLob(int lobT,
                               int navbarTitleIdRes,
                               int navbarTitleIdTxtRes,
                               int navbarTitleSingleIdTxtRes,
                               int navbarTitleBtnRes,
                               int navbarTitleSingleBtnRes,
                               String service) {

           lobType = lobT;
           navBarTitle(navbarTitleIdRes,
                           navbarTitleIdTxtRes,
                           navbarTitleSingleIdTxtRes,
                           navbarTitleBtnRes,
                           navbarTitleSingleBtnRes,
                           service);

    }
    /**
     * Sets a service title whose text size depends on its length, colours it from the premier
     * flag, sets up to two navbar images, and applies MyMob colours that depend on lobType.
     */
    public void navBarTitle(int navbarTitleResId,
                            int navbarTitleIdTxtRes,
                            int navbarTitleSingleIdTxtRes,
                            int navbarTitleBtnRes,
                            int navbarTitleSingleBtnRes,
                            String service) {

        // Dimensions are read through the title view's resources and are already in pixels, which
        // is why the text size is later set with COMPLEX_UNIT_PX.
        Resources r = id(navbarTitleResId).getTextView()
                                      .getResources();

        float navbarTitleSizeText = r.getDimension(R.dimen.navbar_title_size);
        float navbarTitleSizeTextSmall = r.getDimension(R.dimen.navbar_title_size_small);

        id(navbarTitleResId).getTextView()
                            .setGravity(Gravity.CENTER);
        id(navbarTitleResId).text(service);

        // Up to 10 characters keeps the normal title size, so a 9-character service uses
        // navbar_title_size and an 11-character one uses the small size. service must not be null.
        if (service.length() <= 10)
            id(navbarTitleResId).getTextView().setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
                                                 navbarTitleSizeText);
        else
            id(navbarTitleResId).getTextView().setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
                                                 navbarTitleSizeTextSmall);

        // Unlike the string overloads, only the premier flag is checked here; under MyMob the
        // block further down then replaces the colour.
        boolean isPream = ClnEnv.getSessionPremierFlag();

        if (isPream)
            id(navbarTitleResId).textColor(Color.parseColor("#FFFFFF"));
        else
            id(navbarTitleResId).textColorId(R.color.hkt_navbarblue);
        navBarBaseLayout(R.id.navbar_base_layout);

        // An id of 0 or less skips that image, so callers can leave out either navbar image.
        if (navbarTitleIdTxtRes > 0) {
            id(navbarTitleIdTxtRes).getImageView()
                                   .setImageResource(navbarTitleBtnRes);
        }
        if (navbarTitleSingleIdTxtRes > 0) {
            id(navbarTitleSingleIdTxtRes).getImageView()
                                         .setImageResource(navbarTitleSingleBtnRes);
        }

        // The 101 flag gives black; otherwise a CSP lobType gives the club-SIM colour and any
        // other lob gives orange.
        if (ClnEnv.isMyMobFlag()) {
            int color;
            if (ClnEnv.isIs101Flag())
                color = R.color.black;
            else
                color = R.string.CONST_LOB_CSP == lobType ? R.color.mymob_club_sim : R.color.hkt_edittextbgorange;

            id(navbarTitleResId).textColorId(color);
        }

    }

    public void navBarDrawable(int drawableViewResId,
                               int drawableResId) {
        id(drawableViewResId).image(drawableResId);
    }

    /**
     * Uses extralinespace as the default side inset for every grey line id given.
     */
    public void line(int... ids) {
        line((int) getContext().getResources()
                               .getDimension(R.dimen.extralinespace),
             "",
             ids);
    }

    /**
     * Each id's view must sit in a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams. Each one becomes a full-width grey line of greyline_height with
     * spacing pixels of left and right padding.
     */
    public void line(int spacing,
                     String text,
                     int... ids) {
        for (int i = 0; i < ids.length; i++) {
            LinearLayout.LayoutParams parent =
                (LinearLayout.LayoutParams) id(ids[i]).getImageView()
                                                         .getLayoutParams();
            parent.width = LinearLayout.LayoutParams.MATCH_PARENT;
            parent.height = (int) getContext().getResources()
                                              .getDimension(R.dimen.greyline_height);
            id(ids[i]).getImageView()
                      .setLayoutParams(parent);
            id(ids[i]).getImageView()
                      .setImageResource(R.drawable.greyline);
            id(ids[i]).getImageView()
                      .setPadding(spacing,
                                  0,
                                  spacing,
                                  0);

        }
    }

    /**
     * Does the same as the LinearLayout line helper, except that it casts params to
     * RelativeLayout.LayoutParams, so each view's parent must be a RelativeLayout.
     */
    public void lineRelativeLayout(int... ids) {
        int spacing = (int) getContext().getResources()
                                        .getDimension(R.dimen.extralinespace);
        for (int i = 0; i < ids.length; i++) {

            RelativeLayout.LayoutParams parent =
                (RelativeLayout.LayoutParams) id(ids[i]).getImageView()
                                                     .getLayoutParams();
            parent.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            parent.height = (int) getContext().getResources()
                                              .getDimension(R.dimen.greyline_height);
            id(ids[i]).getImageView()
                      .setLayoutParams(parent);
            id(ids[i]).getImageView()
                      .setImageResource(R.drawable.greyline);
            id(ids[i]).getImageView()
                      .setPadding(spacing,
                                  0,
                                  spacing,
                                  0);

        }
    }

    /**
     * Java prefers this non-varargs overload, so line(x) with a single id lands here. It works
     * with any parent type but sets no side padding.
     */
    public void line(int id) {
        ViewGroup.LayoutParams parent =  id(id).getImageView().getLayoutParams();
        parent.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.height = (int) getContext().getResources().getDimension(R.dimen.greyline_height);
        id(id).getImageView().setLayoutParams(parent);
        id(id).getImageView().setImageResource(R.drawable.greyline);
    }

    /** TextViews **/

    /** Just Text **/
    public void displayText(int id,
                            String text) {
        // The NORMAL typeface clears any bold or italic style left on the view. The height is
        // fixed at textviewheight.
        id(id).text(text)
                 .height((int) getContext().getResources()
                                           .getDimension(R.dimen.textviewheight),
                         false)
                 .getTextView()
                 .setTypeface(null,
                              Typeface.NORMAL);
        gravity(id,
                Gravity.START | Gravity.CENTER_VERTICAL);

    }

    /** Just Text **/
    public void normText(int id,
                         String text) {
        // Sets the text, the fixed textviewheight height and the body text size in pixels, then
        // aligns the text to the start and centres it vertically.
        id(id).text(text)
                 .height((int) getContext().getResources()
                                           .getDimension(R.dimen.textviewheight),
                         false)
                 .getTextView()
                 .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                              getContext().getResources()
                                          .getDimension(R.dimen.bodytextsize));
        gravity(id,
                Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /** Just Text **/
    public void normText(int id,
                         String text,
                         int size) {
        // Runs the base styling and then grows the text by size times density; with a body size of
        // 42px, a size of 2 and a density of 3.0 the result is 48px. A negative size shrinks the
        // text.
        normText(id,
                 text);

        id(id).getTextView()
                 .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                              getContext().getResources()
                                          .getDimension(R.dimen.bodytextsize) +
                                  (size * density));
    }

    /** Just Text **/
    public void normTextGrey(int id,
                             String text) {
        // Reuses normText, then sets the same text again together with the grey colour.
        normText(id,
                 text);

        id(id).text(text)
                 .textColorId(R.color.hkt_txtcolor_grey);
    }

    /** Just Text **/
    public void normTextGrey(int id,
                             String text,
                             int size) {
        // Applies the sized variant first, so the grey colour comes on top of the enlarged text.
        normText(id,
                 text,
                 size);

        id(id).text(text)
                 .textColorId(R.color.hkt_txtcolor_grey);
    }

    /** Just Text **/
    public void normTextBlue(int id,
                             String text) {
        // Reuses normText, then sets the text again together with the hkt_textcolor colour.
        normText(id,
                 text);

        id(id).text(text)
                 .textColorId(R.color.hkt_textcolor);
    }

    /** Just Text **/
    public void normTextBlue(int id,
                             String text,
                             int size) {
        // Applies the sized variant first, then the hkt_textcolor colour.
        normText(id,
                 text,
                 size);

        id(id).text(text)
                 .textColorId(R.color.hkt_textcolor);
    }


    /**
     * The view must be a PopOverInputView. It is initialised at reg_input_height and its own
     * padding is then cleared to zero.
     */
    public PopOverInputView popOverInputView(int id,
                                             String hint) {
        int height = (int) getContext().getResources()
                                       .getDimension(R.dimen.reg_input_height);
        PopOverInputView pview =
            (PopOverInputView) id(id).getView();
        pview.initViews(getContext(),
                        height,
                        hint);
        pview.setPadding(0,
                         0,
                         0,
                         0);
        return pview;

    }

    /** SpinText **/
    public void spinText(int id,
                         String text) {
        // A downward arrow at the plain body size is the default.
        spinText(id,
                 text,
                 0,
                 false);
    }

    /**
     * Keeps the body size and lets the caller choose the arrow direction.
     */
    public void spinText(int id,
                         String text,
                         Boolean isUpp) {
        spinText(id,
                 text,
                 0,
                 isUpp);
    }

    /**
     * Styles a text view as a drop-down field: half-height, themed background, an arrow drawable
     * at the end, body size plus the offset, edit-text padding and start/centre gravity.
     */
    public void spinText(int id,
                         String text,
                         int size,
                         Boolean isUpp) {
        int padding =
            (int) getContext().getResources()
                              .getDimension(R.dimen.edittextpadding);

              // The int cast applies to the dimension before the division, so 97.5px becomes 97
              // and then 48 by integer division.
              id(id).text(text)
                 .textColorId(R.color.hkt_textcolor)
                 .height((int) getContext().getResources()
                                           .getDimension(R.dimen.reg_input_height) /
                             2,
                         false);

        Drawable drawable;
        // isUpp is a Boolean that gets unboxed here, so passing null throws a
        // NullPointerException.
        if (isUpp)
            drawable = getContext().getResources()
                                   .getDrawable(R.drawable.btn_arrowup);
        else
            drawable = getContext().getResources()
                                   .getDrawable(R.drawable.btn_arrowdown);
        // setCompoundDrawables uses the bounds already on the drawable, so without setBounds the
        // arrow would have an empty size and would not show.
        drawable.setBounds(0,
                           0,
                           drawable.getMinimumWidth(),
                           drawable.getMinimumHeight());

        // MyMob sets the orange background and orange arrow tint, and the 101 case switches both
        // to black. Outside MyMob, the background is blue.
        if (ClnEnv.isMyMobFlag()) {

            id(id).text(text).background(R.drawable.hkt_edittextorange_bg);

            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#F9A619"),
                                                              PorterDuff.Mode.MULTIPLY));
            // For 101, both the background and the arrow tint set just above are replaced with
            // their black versions.
            if (ClnEnv.isIs101Flag()) {

                id(id).text(text).background(R.drawable.hkt_edittextblack_bg);
                drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#000000"),
                                              PorterDuff.Mode.MULTIPLY));

            }

        } else {

            // Outside MyMob the arrow keeps its untinted colour; only the background changes.
            id(id).text(text).background(R.drawable.hkt_edittextblue_bg);
        }
        id(id).getTextView()
              .setCompoundDrawables(null,
                                    null,
                                    drawable,
                                    null);
        // The text size is body size plus size times density, the same as in normText.
        id(id).getTextView()
                 .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                              getContext().getResources()
                                          .getDimension(R.dimen.bodytextsize) +
                                  (size * density));
        id(id).getTextView()
                 .setPadding(padding,
                             0,
                             padding,
                             0);
        id(id).getTextView()
                 .setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // Runs last, so the final text colour is hkt_buttonblue and the hkt_textcolor set at the
        // start is overwritten.
        id(id).textColorId(R.color.hkt_buttonblue);
    }

    /** EditText **/

    /** Normal Editable Text **/

    public EditText normEditText(int lob,
                                 int id,
                                 String text,
                                 String hint,
                                 int maxCharCount) {
        // Stores the lob so that the delegated overload can pick the purple CSP background.
        lobType = lob;
        return normEditText(id,
                            text,
                            hint,
                            maxCharCount);
}

    /**
     * Styles an EditText as a single-line field of edittext_height with a hint, the body text
     * size, half of extralinespace as side padding and a maximum length.
     */
    public EditText normEditText(int id,
                                 String text,
                                 String hint,
                                 int maxCharCount
    ) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);
        // setFilters replaces the view's whole filter list, so any earlier filters on this field
        // are dropped and only the length limit remains.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCharCount);

        // MyMob starts from the orange background. A 101 session then switches it to black, and a
        // CSP lobType to purple; for a 101 session the 101 check comes first, so purple never
        // applies.
        if (ClnEnv.isMyMobFlag()) {
            id(id).text(text)
                  .background(R.drawable.hkt_edittextorange_bg)
                  .height((int) getContext().getResources()
                                            .getDimension(R.dimen.edittext_height),
                          false);

            if (ClnEnv.isIs101Flag()) {
                id(id).text(text)
                        .background(R.drawable.hkt_edittextblack_bg)
                        .height((int)  getContext().getResources()
                                                   .getDimension(R.dimen.edittext_height),
                                 false);
            } else if(R.string.CONST_LOB_CSP == lobType) {
                id(id).text(text)
                         .background(R.drawable.hkt_edittextpurple_bg)
                         .height((int)  getContext().getResources()
                                                    .getDimension(R.dimen.edittext_height),
                                  false);

            }

        }
        else {
            id(id).text(text)
                  .background(R.drawable.hkt_edittextblue_bg)
                  .height((int) getContext().getResources()
                                            .getDimension(R.dimen.edittext_height),
                          false);
        }

        // Single-line mode stops the field from growing taller than the fixed edittext_height.
        id(id).getEditText()
              .setSingleLine();
        id(id).getEditText()
              .setHint(hint);
        id(id).getEditText()
              .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                           getContext().getResources()
                                       .getDimension(R.dimen.bodytextsize));
        id(id).getEditText()
              .setPadding(space / 2,
                          0,
                          space / 2,
                          0);
        id(id).getEditText()
              .setFilters(filterArray);

        return id(id).getEditText();
    }

    /**
     * Uses a default limit of 100 characters.
     */
    public EditText normEditText(int id,
                                 String text,
                                 String hint) {
        return normEditText(id,
                            text,
                            hint,
                            100);
    }

    /**
     * Replaces every input filter on the field with a single length limit; maxLength below does
     * the same.
     */
    public void setCharLimit(int id,
                             int maxCharCount) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCharCount);
        id(id).getEditText()
              .setFilters(filterArray);

    }

    /**
     * Builds an orange-background field regardless of the session flags. It sets no length filter
     * and no single-line mode.
     */
    public EditText mymobEditText(int id,
                                  String text,
                                  String hint) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);

        id(id).text(text)
              .background(R.drawable.hkt_edittextorange_bg)
              .height((int) getContext().getResources()
                                        .getDimension(R.dimen.edittext_height),
                      false);
        id(id).getEditText()
              .setHint(hint);
        id(id).getEditText()
              .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                           getContext().getResources()
                                       .getDimension(R.dimen.bodytextsize));
        id(id).getEditText()
              .setPadding(space / 2,
                          0,
                          space / 2,
                          0);

        // The hint is set a second time as a span at 90% of the text size, so it reads smaller
        // than the typed text. hint must not be null, because its length is read.
        SpannableString sp = new SpannableString(hint);
        sp.setSpan(new RelativeSizeSpan(.9f),
                   0,
                   hint.length(),
                   Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        id(id).getEditText()
              .setHint(sp);
        return id(id).getEditText();
    }

    public void maxLength(int id,
                          int maxLength) {
        // Set max char limit in edittext
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        id(id).getEditText()
              .setFilters(filterArray);
    }

    /** SwitchButton **/
    public SwitchButton switchButton(int id) {

        // The view must be a SwitchButton whose parent is a RelativeLayout. It gets the drawables,
        // a 300 ms animation, a back-to-thumb ratio of 1.4 and negative thumb margins.
        SwitchButton sw = (SwitchButton) id(id).getView();
        sw.setAnimationDuration(300);
        sw.setBackDrawableRes(R.drawable.ios_back_drawable);
        sw.setBackMeasureRatio(1.4f);
        sw.setThumbDrawableRes(R.drawable.ios_thumb);
        // The margins are negative so the thumb drawable extends past the track; the top uses half
        // of the 5dp value.
        sw.setThumbMargin(-Utils.dpToPx(5),
                          -Utils.dpToPx(5) / 2,
                          -Utils.dpToPx(5),
                          -Utils.dpToPx(8));
        // The rules pin the switch to the parent's right edge and centre it vertically.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sw.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        sw.setLayoutParams(lp);
        return sw;
    }

    /**
     * Stores the lob before delegating, so a CSP lob selects button type 8 under MyMob.
     */
    public void norm2TxtBtns(int lob,
                             int yes,
                             int no,
                             String yesText,
                             String noText) {

        lobType = lob;
        norm2TxtBtns(yes,
                     no,
                     yesText,
                     noText);

    }

    /**
     * Lays out two HKTButtons side by side in a LinearLayout with equal weight 1. The right margin
     * on the first and the left margin on the second leave a gap of twice basePadding between
     * them.
     */
    public void norm2TxtBtns(int yes,
                             int no,
                             String yesText,
                             String noText) {
        int padding = (int) getContext().getResources()
                                        .getDimension(R.dimen.basePadding);

        HKTButton hktButton = (HKTButton) id(yes).getView();
        hktButton.setText(yesText);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) hktButton.getLayoutParams();
        layoutParams.rightMargin = padding;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        hktButton.setLayoutParams(layoutParams);
        layoutWeight(yes,
                     1f);

        HKTButton hktButton2 = (HKTButton) id(no).getView();
        hktButton2.setText(noText);
        LinearLayout.LayoutParams layoutParams2 =
            (LinearLayout.LayoutParams) hktButton2.getLayoutParams();
        layoutParams2.leftMargin = padding;
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // layoutWeight changes the same params object returned by getLayoutParams, so the weight
        // is kept when layoutParams2 is set afterwards.
        layoutWeight(no,
                     1f);
        hktButton2.setLayoutParams(layoutParams2);

        // The type is left unset outside MyMob, so the buttons keep whatever type they already
        // had.
        if (ClnEnv.isMyMobFlag()) {
            // button type: 4 for 101, 8 for club SIM, 2 otherwise
            int color;
            if (ClnEnv.isIs101Flag())
                color = 4;
            else {
                color = R.string.CONST_LOB_CSP == lobType ? 8 : 2;
            }
            hktButton.setType(color);
            hktButton2.setType(color);
        }
    }

    /**
     * Same pairing, but the caller picks the type for both buttons and the gap comes from the
     * padding_screen integer converted by Utils.dpToPx. The session flags are not consulted.
     */
    public void norm2TxtBtns(int yes,
                             int no,
                             String yesText,
                             String noText,
                             int type) {
        HKTButton hktButton = (HKTButton) id(yes).getView();
        hktButton.setText(yesText);
        hktButton.setType(type);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) hktButton.getLayoutParams();
        layoutParams.rightMargin = Utils.dpToPx(getContext().getResources()
                                                            .getInteger(R.integer.padding_screen));
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        hktButton.setLayoutParams(layoutParams);
        layoutWeight(yes,
                     1f);

        HKTButton hktButton2 = (HKTButton) id(no).getView();
        hktButton2.setText(noText);
        hktButton2.setType(type);
        LinearLayout.LayoutParams layoutParams2 =
            (LinearLayout.LayoutParams) hktButton2.getLayoutParams();
        layoutParams2.leftMargin = Utils.dpToPx(getContext().getResources()
                                                            .getInteger(R.integer.padding_screen));
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutWeight(no,
                     1f);
        hktButton2.setLayoutParams(layoutParams2);

    }

    /**
     * Equal-weight pair with no margins between them. Under MyMob the type is 4 for 101 and 2
     * otherwise; lobType is not checked here.
     */
    public void norm2TxtBtnsNoMargins(int yes,
                                      int no,
                                      String yesText,
                                      String noText) {

        HKTButton hktButton = (HKTButton) id(yes).getView();
        hktButton.setText(yesText);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) hktButton.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        hktButton.setLayoutParams(layoutParams);
        layoutWeight(yes,
                     1f);

        HKTButton hktButton2 = (HKTButton) id(no).getView();
        hktButton2.setText(noText);
        LinearLayout.LayoutParams layoutParams2 =
            (LinearLayout.LayoutParams) hktButton2.getLayoutParams();
        layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutWeight(no,
                     1f);
        hktButton2.setLayoutParams(layoutParams2);

        if (ClnEnv.isMyMobFlag()) {
            int color;
            if (ClnEnv.isIs101Flag())
                color = 4;
            else {
                color = 2;
            }
            hktButton.setType(color);
            hktButton2.setType(color);
        }

    }


    /**
     * Stores the lob so that normTxtBtn can choose type 8 for CSP under MyMob.
     */
    public HKTButton normTxtBtnLob(int lob,
                                   int id,
                                   String
                                       btnStr,
                                   int stringRes) {
        lobType = lob;
        return normTxtBtn(id,
                          btnStr,
                          stringRes);
    }


    /**
     * The view must be an HKTButton; after initViews, its MyMob type follows the same 4, 8 or 2
     * rule as norm2TxtBtns, using the stored lobType.
     */
    public HKTButton normTxtBtn(int id,
                                String btnStr,
                                int stringRes) {

        HKTButton btn =
            (HKTButton) id(id).getView();
        btn.initViews(getContext(),
                      btnStr,
                      stringRes);

        if (ClnEnv.isMyMobFlag()) {
            int color;
            if (ClnEnv.isIs101Flag())
                color = 4;
            else {
                color = R.string.CONST_LOB_CSP == lobType ? 8 : 2;
            }
            btn.setType(color);
        }
        return btn;
    }


    /**
     * Adds size times density to the body text size after initViews. Under MyMob it ignores
     * lobType, so it uses only type 4 or 2.
     */
    public HKTButton normTxtBtn(int size,
                                int id,
                                String btnStr,
                                int stringRes) {
        HKTButton btn =
            (HKTButton) id(id).getView();
        btn.initViews(getContext(),
                      btnStr,
                      stringRes);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources()
                                    .getDimension(R.dimen.bodytextsize) +
                            (size * density));

        if (ClnEnv.isMyMobFlag()) {
            int color;
            if (ClnEnv.isIs101Flag())
                color = 4;
            else {
                color = 2;
            }
            btn.setType(color);
        }
        return btn;
    }

    /**
     * Passes the colour through to the HKTButton's own initViews and leaves out the flag-based
     * type, so the session flags do not affect this button.
     */
    public HKTButton normTxtBtn(int id,
                                String btnStr,
                                int color,
                                int stringRes) {
        HKTButton btn =
            (HKTButton) id(id).getView();
        btn.initViews(getContext(),
                      stringRes,
                      btnStr,
                      color);
        return btn;
    }


    /**
     * Like the colour overload, but it also hands a bottom icon to initViews.
     */
    public HKTButton normTxtBtn(int id,
                                String btnStr,
                                int color,
                                int bottomicon,
                                int stringRes) {
        HKTButton btn =
            (HKTButton) id(id).getView();
        btn.initViews(getContext(),
                      stringRes,
                      btnStr,
                      bottomicon,
                      color);
        return btn;
    }

    /**
     * The view must be a RegInputItem. It is initialised with wrap-content height and the given
     * input type, gets basePadding on all sides of its edit text, and gets a length limit.
     */
    public RegInputItem regInputItem(int id,
                                     String tag,
                                     String tag_hint,
                                     String edittext_text,
                                     int inputtype,
                                     int maxcharcount) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);
        int padding = (int) getContext().getResources()
                                        .getDimension(R.dimen.basePadding);
        int height = (int) getContext().getResources()
                                       .getDimension(R.dimen.reg_input_height);
        RegInputItem regInputItem =
            (RegInputItem) id(id).getView();
        regInputItem.initViews(getContext(),
                               ViewGroup.LayoutParams.WRAP_CONTENT,
                               tag,
                               tag_hint,
                               edittext_text,
                               inputtype);
        regInputItem.setEditTextPadding(padding,
                                        padding,
                                        padding,
                                        padding);
        regInputItem.setMaxLength(maxcharcount);
        return regInputItem;
    }

    /**
     * Unlike the input-type overloads, this one initialises the item at the fixed reg_input_height
     * instead of wrap-content.
     */
    public RegInputItem regInputItem(int id,
                                     String tag,
                                     String tag_hint,
                                     String edittext_text,
                                     int maxcharcount) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);
        int padding = (int) getContext().getResources()
                                        .getDimension(R.dimen.basePadding);
        int height = (int) getContext().getResources()
                                       .getDimension(R.dimen.reg_input_height);
        RegInputItem regInputItem =
            (RegInputItem) id(id).getView();
        regInputItem.initViews(getContext(),
                               height,
                               tag,
                               tag_hint,
                               edittext_text);
        regInputItem.setEditTextPadding(padding,
                                        padding,
                                        padding,
                                        padding);
        regInputItem.setMaxLength(maxcharcount);
        return regInputItem;
    }

    /**
     * When paddingtop is true, the item itself gets basePadding on its sides and bottom and zero
     * on top; when false, its own padding is left alone.
     */
    public RegInputItem regInputItem(int id,
                                     String tag,
                                     String tag_hint,
                                     String edittext_text,
                                     int inputtype,
                                     int maxcharcount,
                                     boolean paddingtop) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);
        int padding = (int) getContext().getResources()
                                        .getDimension(R.dimen.basePadding);
        int height = (int) getContext().getResources()
                                       .getDimension(R.dimen.reg_input_height);

        RegInputItem regInputItem =
            (RegInputItem) id(id).getView();
        regInputItem.initViews(getContext(),
                               ViewGroup.LayoutParams.WRAP_CONTENT,
                               tag,
                               tag_hint,
                               edittext_text,
                               inputtype);
        if (paddingtop)
            regInputItem.setPadding(padding,
                                    0,
                                    padding,
                                    padding);
        regInputItem.setEditTextPadding(padding,
                                        padding,
                                        padding,
                                        padding);
        regInputItem.setMaxLength(maxcharcount);
        return regInputItem;
    }

    /**
     * Wrap-content variant without an input type, with the same optional outer padding as the
     * overload above.
     */
    public RegInputItem regInputItem(int id,
                                     String tag,
                                     String tag_hint,
                                     String edittext_text,
                                     int maxcharcount,
                                     boolean paddingtop) {
        int space = (int) getContext().getResources()
                                      .getDimension(R.dimen.extralinespace);
        int padding = (int) getContext().getResources()
                                        .getDimension(R.dimen.basePadding);
        int height = (int) getContext().getResources()
                                       .getDimension(R.dimen.reg_input_height);
        RegInputItem regInputItem =
            (RegInputItem) id(id).getView();
        regInputItem.initViews(getContext(),
                               ViewGroup.LayoutParams.WRAP_CONTENT,
                               tag,
                               tag_hint,
                               edittext_text);
        if (paddingtop)
            regInputItem.setPadding(padding,
                                    0,
                                    padding,
                                    padding);
        regInputItem.setEditTextPadding(padding,
                                        padding,
                                        padding,
                                        padding);
        regInputItem.setMaxLength(maxcharcount);
        return regInputItem;
    }

    /**
     * Sets the weight only when the parent is a LinearLayout; views in other parents are left
     * unchanged.
     */
    public void layoutWeight(int id,
                             float weight) {
        View view = id(id).getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
            llp.weight = weight;
            view.setLayoutParams(llp);
        }
    }

    /**
     * The drawable must be a BitmapDrawable, because of the cast. It is resized to the requested
     * pixels with filtering and wrapped in a new BitmapDrawable.
     */
    public Drawable scaleDrawable(int drawableid,
                                  int newHeight,
                                  int newWidth) {

        Bitmap bitmapOrg = ((BitmapDrawable)
                                getContext().getResources()
                                            .getDrawable(drawableid)).getBitmap();

        // createScaledBitmap takes the width before the height, so newWidth is passed ahead of
        // newHeight even though the method's parameters list height first.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapOrg,
                                                         newWidth,
                                                         newHeight,
                                                         true);

        Drawable d = new BitmapDrawable(getContext().getResources(),
                                        resizedBitmap);

        return d;
    }

    /**
     * Sets all four margins in pixels for LinearLayout or RelativeLayout parents; any other params
     * type is left unchanged.
     */
    public void marginpx(int id,
                         int left,
                         int top,
                         int right,
                         int bottom) {
        View view = id(id).getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
            llp.leftMargin = left;
            llp.topMargin = top;
            llp.rightMargin = right;
            llp.bottomMargin = bottom;
            view.setLayoutParams(llp);
        } else {
            lp = id(id).getView().getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
                rlp.leftMargin = left;
                rlp.topMargin = top;
                rlp.rightMargin = right;
                rlp.bottomMargin = bottom;
                view.setLayoutParams(rlp);
            }
        }

    }


    /**
     * Applies gravity to the view found by id, and does nothing when no view is found.
     */
    public void gravity(int id,
                        int gravity) {
        View view = id(id).getView();
        if (view != null) {
            // The checks are separate ifs, so an EditText or Button, both of which are TextViews,
            // matches more than one branch and gets the same gravity each time.
            if (view instanceof TextView) {
                ((TextView) view).setGravity(gravity);
            }
            if (view instanceof EditText) {
                ((EditText) view).setGravity(gravity);
            }
            if (view instanceof Button) {
                ((Button) view).setGravity(gravity);
            }
            if (view instanceof LinearLayout) {
                ((LinearLayout) view).setGravity(gravity);
            }
            if (view instanceof RelativeLayout) {
                ((RelativeLayout) super.getView()).setGravity(gravity);
            }
        }
    }

    /**
     * Sets padding in pixels on the view found by id; as with gravity, a view can match several
     * branches, each applying the same values.
     */
    public void padding(int id,
                        int left,
                        int top,
                        int right,
                        int bottom) {
        View view = id(id).getView();
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setPadding(left,top,right,bottom);
            }
            if (view instanceof EditText) {
                ((EditText) view).setPadding(left,top,right,bottom);
            }
            if (view instanceof Button) {
                ((Button) view).setPadding(left,top,right,bottom);
            }
            if (view instanceof LinearLayout) {
                ((LinearLayout) view).setPadding(left,top,right,bottom);
            }
            if (view instanceof RelativeLayout) {
                ((RelativeLayout) super.getView()).setPadding(left,top,right,bottom);
            }
            if (view instanceof ImageView) {
                ((ImageView) super.getView()).setPadding(left, top, right, bottom);
            }
        }
    }


    /**
     * Returns the textsize_default_int value read by the most recently constructed instance, or 14
     * if none has been built.
     */
    public static int getDefaultTextSize() {

        return DEFAULT_TITLE_SIZE;
    }

}
