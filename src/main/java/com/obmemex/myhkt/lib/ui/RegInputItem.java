/*
 * Builds a labelled text-entry row from the edittext_reg_input layout: a label, an edit field, a
 * clear button and a show-password checkbox. The XML constructors inflate the row and fill it from
 * styled attributes. The six-argument initViews configures the row in code, and the shorter
 * overloads fill in the default height and a plain text input type. That method wires the
 * listeners that show the clear button only while the field holds text and is not a password
 * field. The remaining setters adjust the same child views through the shared AQuery helper.
 */
package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.obmemex.myhkt.R;

public class RegInputItem extends LinearLayout {

    private AQuery aq;

    /**
     * This constructor leaves aq null. That null value tells the six-argument initViews to inflate
     * and attach the layout itself.
     */
    public RegInputItem(Context context) {
        super(context);
    }

    public RegInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public RegInputItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Attribute indexes are used as follows: 2 gives the label text, 0 the hint and 1 the
        // initial field text. Index 2 is read again as a resource id for home_imageview. An unset
        // text attribute returns null, which is shown as an empty string.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeImageButton, 0, 0);
        aq = new AQuery(this);

        LayoutInflater.from(context).inflate(R.layout.edittext_reg_input, this);

        try {
            String input_text = (String) a.getText(2);
            this.aq.id(R.id.reg_input_layouttxt).text(null == input_text ? "" : input_text);
            String hintText = (String) a.getText(0);
            this.aq.id(R.id.reg_input_layoutet).getEditText().setHint(null == hintText ? "" : hintText);
            String editText = (String) a.getText(1);
            this.aq.id(R.id.reg_input_layoutet).getEditText().setText(null == editText ? "" : editText);
            this.aq.id(R.id.home_imageview).image(a.getResourceId(2, 0));
        } finally {
            // Runs in finally so the TypedArray is returned even if a view lookup throws.
            a.recycle();
        }
    }

    public void setHint(String hint) {
        this.aq.id(R.id.reg_input_layoutet).getEditText().setHint(null == hint ? "" : hint);
    }

    public void initViews(Context context, int height, String input_text, String hint_text, String value) {
        initViews(context, height, input_text, hint_text, value, InputType.TYPE_CLASS_TEXT);
    }

    public void initViews(Context context, String input_text, String hint_text, String value) {
        initViews(context, (int) getResources().getDimension(R.dimen.reg_input_height), input_text, hint_text, value, InputType.TYPE_CLASS_TEXT);
    }

    public void initViews(Context context, String input_text, String hint_text, String value, int inputType) {
        initViews(context, (int) getResources().getDimension(R.dimen.reg_input_height), input_text, hint_text, value, inputType);
    }

    public void initViews(Context context, int height, String input_text, String hint_text, String value, final int inputType) {
        // Views already inflated by the XML constructor are reused. Otherwise the layout is
        // inflated and attached here.
        if (aq == null) {
            aq = new AQuery(this);
            LayoutInflater.from(context).inflate(R.layout.edittext_reg_input, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.edittext_reg_input, this, false);
        }
        aq.id(R.id.reg_input_layouttxt).text(input_text);
        // A null or empty label hides the label view. Nothing here makes it visible again for a
        // later non-empty label.
        if (input_text == null || input_text.isEmpty()) {
            aq.id(R.id.reg_input_layouttxt).gone();
        }
        aq.id(R.id.reg_input_layoutet).getEditText().setHint(hint_text);
        aq.id(R.id.reg_input_layoutet).getEditText().setText(value);
        aq.id(R.id.reg_input_layoutet).getEditText().setInputType(inputType);
        aq.id(R.id.reg_input_layoutet).getEditText().setTextColor(getResources().getColor(R.color.hkt_brightblue));

        // This compares the whole input type for equality. TYPE_TEXT_VARIATION_PASSWORD alone
        // (0x80) matches, but TYPE_CLASS_TEXT combined with it (0x81) does not, so that value gets
        // neither masking nor the checkbox.
        if (inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            aq.id(R.id.reg_input_layoutet).getEditText().setTransformationMethod(new PasswordTransformationMethod());
            aq.id(R.id.reg_input_button_show_pwd).visibility(View.VISIBLE);
        }

        // On every focus change the clear button is first hidden. It is shown again only on
        // gaining focus with non-blank text in a non-password field.
        aq.id(R.id.reg_input_layoutet).getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View viewObj, boolean hasFocus) {
                aq.id(R.id.reg_input_buttonclear).visibility(View.GONE);
                if (hasFocus && !aq.id(R.id.reg_input_layoutet).getEditText().getText().toString().trim().isEmpty() && (inputType != (InputType.TYPE_TEXT_VARIATION_PASSWORD))) {
                    aq.id(R.id.reg_input_buttonclear).visibility(View.VISIBLE);
                }
            }
        });
        // Unlike the focus check, this test does not trim. A field holding only spaces still shows
        // the clear button while typing.
        aq.id(R.id.reg_input_layoutet).getEditText().addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0 && (inputType != (InputType.TYPE_TEXT_VARIATION_PASSWORD))) {
                    aq.id(R.id.reg_input_buttonclear).visibility(View.VISIBLE);
                } else {
                    aq.id(R.id.reg_input_buttonclear).visibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        aq.id(R.id.reg_input_buttonclear).clicked(new OnClickListener() {
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the clear button again.
                aq.id(R.id.reg_input_layoutet).text("");
            }
        });
        // The setText call above has already run the watcher, which may have shown the clear
        // button. This hides it again unless the field has focus.
        if (!aq.id(R.id.reg_input_layoutet).getEditText().isFocused()) {
            aq.id(R.id.reg_input_buttonclear).visibility(View.GONE);
        }
        aq.id(R.id.reg_input_button_show_pwd).getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // The transformation is swapped, then the cursor is moved to the end of the
                    // current text.
                    aq.id(R.id.reg_input_layoutet).getEditText().setTransformationMethod(new HideReturnsTransformationMethod());
                } else {
                    aq.id(R.id.reg_input_layoutet).getEditText().setTransformationMethod(new PasswordTransformationMethod());
                }
                aq.id(R.id.reg_input_layoutet).getEditText().setSelection(aq.id(R.id.reg_input_layoutet).getEditText().getText().length());
            }
        });
    }

    public String getInput() {
        // The value is trimmed, so leading and trailing spaces never reach the caller.
        return aq.id(R.id.reg_input_layoutet).getEditText().getEditableText().toString().trim();
    }

    public void setInputType(int inputType) {
        aq.id(R.id.reg_input_layoutet).getEditText().setInputType(inputType);
    }

    public void setKeyListener(DigitsKeyListener keyListener) {
        aq.id(R.id.reg_input_layoutet).getEditText().setKeyListener(keyListener);
    }

    public void setText(String displayText) {
        aq.id(R.id.reg_input_layouttxt).text(displayText);
    }

    public void setEditText(String displayText) {
        aq.id(R.id.reg_input_layoutet).text(displayText);
        // Same reasoning as in initViews: the text change may have shown the clear button, so it
        // is hidden when the field lacks focus.
        if (!aq.id(R.id.reg_input_layoutet).getEditText().isFocused()) {
            aq.id(R.id.reg_input_buttonclear).visibility(View.GONE);
        }
    }

    public void setTexts(String display_text, String hint_text) {
        aq.id(R.id.reg_input_layouttxt).text(display_text);
        aq.id(R.id.reg_input_layoutet).getEditText().setHint(hint_text);
    }

    public void setMaxLength(int maxLength) {
        // setFilters replaces every filter already on the field with this single length limit.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);

        aq.id(R.id.reg_input_layoutet).getEditText().setFilters(FilterArray);
    }

    public void setEditTextColor(int color) {
        // The argument is a color resource id, looked up through getResources, not a raw color
        // value.
        aq.id(R.id.reg_input_layoutet).getEditText().setTextColor(getResources().getColor(color));
    }

    public void setEditTextPadding(int left, int top, int right, int bottom) {
        aq.id(R.id.reg_input_layoutet).getEditText().setPadding(left, top, right, bottom);
    }

    public void setEditTextMargin(int left, int top, int right, int bottom) {
        // The values are applied as padding on the enclosing reg_input_layout, not as margins on
        // the edit field.
        aq.id(R.id.reg_input_layout).getView().setPadding(left, top, right, bottom);
    }

    public void setEditTextDisable(boolean isDisable) {
        // The flag is passed straight to setEnabled, setFocusable and setClickable, so true leaves
        // the row enabled and false disables it. The clear button becomes INVISIBLE in both cases.
        aq.id(R.id.reg_input_layout).getView().setEnabled(isDisable);
        aq.id(R.id.reg_input_layout).getView().setFocusable(isDisable);
        aq.id(R.id.reg_input_layout).getView().setClickable(isDisable);
        aq.id(R.id.reg_input_layoutet).getView().setEnabled(isDisable);
        aq.id(R.id.reg_input_buttonclear).getView().setVisibility(View.INVISIBLE);
    }
}
