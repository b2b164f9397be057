/*
 * Turns a list of Cell models into Android row views stacked in a vertical LinearLayout. setView
 * clears the container, builds one inflated row per cell through getView and can restore a
 * ScrollView offset after layout; changeView and addCustomView swap out a single child in place.
 * getView switches on the cell's numeric type, inflates the matching layout and fills it through
 * AAQuery. It then applies the shared margin, padding, background and visibility, where any value
 * a cell sets to something other than -1 overrides the defaults of its case. Button styling reads
 * global ClnEnv flags and the line-of-business string kept by the four-argument setView, and pixel
 * sizes and screen width are read once in the constructors.
 */
package com.obmemex.myhkt.cell.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obmemex.myhkt.APIsManager;
import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.Utils;
import com.obmemex.myhkt.cell.model.ArrowTextCell;
import com.obmemex.myhkt.cell.model.BigTextCell;
import com.obmemex.myhkt.cell.model.Cell;
import com.obmemex.myhkt.cell.model.CircleViewCell;
import com.obmemex.myhkt.cell.model.DetailBtnCell;
import com.obmemex.myhkt.cell.model.EmailChildCell;
import com.obmemex.myhkt.cell.model.EmailParentCell;
import com.obmemex.myhkt.cell.model.FourBtnCell;
import com.obmemex.myhkt.cell.model.ImageViewCell;
import com.obmemex.myhkt.cell.model.ImageViewIdCell;
import com.obmemex.myhkt.cell.model.LineTest;
import com.obmemex.myhkt.cell.model.SingleBtnCell;
import com.obmemex.myhkt.cell.model.SmallSpannedTextCell;
import com.obmemex.myhkt.cell.model.SmallTextCell;
import com.obmemex.myhkt.cell.model.SpinnerTextCell;
import com.obmemex.myhkt.cell.model.TextBtnCell;
import com.obmemex.myhkt.cell.model.TextImageBtnCell;
import com.obmemex.myhkt.cell.model.TitleSpinnerCell;
import com.obmemex.myhkt.cell.model.TwoBtnCell;
import com.obmemex.myhkt.cell.model.TwoTextBtnCell;
import com.obmemex.myhkt.cell.model.WebViewCell;
import com.obmemex.myhkt.enums.MessageCategory;
import com.obmemex.myhkt.lib.ui.AAQuery;
import com.obmemex.myhkt.lib.ui.CircularProgressBar;
import com.obmemex.myhkt.lib.ui.HKTButton;

import java.util.List;
import java.util.Objects;

/**
 * Builds row views on demand and keeps no list of them, so changing a single row means calling
 * changeView with the new cell and the row's index.
 */
public class CellViewAdapter {

	/**
	 * Source of resources, system services and string lookups; it is the fragment's activity or
	 * the context passed in directly.
	 */
	private final Context context;

	/**
	 * Stays null when built from a Context, so every "fragment != null ? fragment : context"
	 * expression then routes callbacks to the context.
	 */
	private Fragment fragment;

	/**
	 * Set only by the Fragment constructor; the Context constructor leaves the Java default of
	 * false, which keeps line-test logging off.
	 */
	private boolean debug;
	
	/**
	 * Pixel spacings read from dimension resources; getDimension returns a float that is cut down
	 * to an int here.
	 */
	private int extralinespace, padding_twocol;
	
	private int textViewHeight;

	/**
	 * Screen width in pixels from the default display at construction; the two- and four-button
	 * cases divide it to size their buttons.
	 */
	private int deviceWidth;
	
	private int basePadding;

	private LayoutInflater inflater;
	
	/**
	 * True when the app's language string reads "zh" in any case; the WebView case compares it
	 * with the language the resources report later.
	 */
	private final Boolean isZh;
	
	/**
	 * Last offset handed to the three-argument setView; the pending scroll reads the svPos
	 * parameter, not this field.
	 */
	private int scrollViewPos = 0;

	/**
	 * Line-of-business code that selects button type 8 when it is "CSP" or "XCSP"; it changes only
	 * through the four-argument setView and persists for later calls.
	 */
	private String lobString = "";

	/**
	 * Requires the fragment to be attached, because a null activity makes requireNonNull throw
	 * before any dimension is read.
	 */
	public CellViewAdapter(Fragment fragment) {
		this.fragment = fragment;
		this.context = fragment.getActivity();

		this.debug = Objects.requireNonNull(context).getResources().getBoolean(R.bool.DEBUG);
		this.extralinespace = (int) context.getResources().getDimension(
				R.dimen.extralinespace);
		this.padding_twocol = (int) context.getResources().getDimension(
				R.dimen.padding_twocol);

		this.textViewHeight = (int) context.getResources().getDimension(
				R.dimen.textviewheight);

		// Reads the display size once, so a later rotation or size change is not reflected in
		// deviceWidth.
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		this.deviceWidth = size.x;

		this.basePadding = (int) context.getResources().getDimension(
				R.dimen.basePadding);

		// A single inflater serves every row that getView creates.
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.isZh =  "zh".equalsIgnoreCase(fragment.getString(R.string.myhkt_lang));

	}
	
	/**
	 * Use this form outside a fragment; with fragment null, named click callbacks go to the
	 * context and debug stays false.
	 */
	public CellViewAdapter(Context context) {
		this.context = context;

		this.extralinespace = (int) context.getResources().getDimension(
				R.dimen.extralinespace);
		this.padding_twocol = (int) context.getResources().getDimension(
				R.dimen.padding_twocol);

		this.textViewHeight = (int) context.getResources().getDimension(
				R.dimen.textviewheight);

		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		this.deviceWidth = size.x;

		this.basePadding = (int) context.getResources().getDimension(
				R.dimen.basePadding);

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		this.isZh = "zh".equalsIgnoreCase(context.getString(R.string.myhkt_lang));

	}
	
	/**
	 * Stores the line-of-business code before building rows, so button types in the new rows
	 * already follow it; the scroll offset is reset to 0.
	 */
	public void setView(String lobString,LinearLayout container, List<Cell> cells) {
		this.lobString = lobString;
		setView(container, cells, 0);

	}

	/**
	 * Fills the container with one view per cell in list order.
	 */
	public void setView(LinearLayout container, List<Cell> cells) {
		setView(container, cells, 0);

		container.removeAllViews();
		container.setOrientation(LinearLayout.VERTICAL);
		container.invalidate();
		
		for (Cell cell : cells) {
			container.addView(getView(cell));
		}

	}
	
	/**
	 * Rebuilds every row from scratch, so views added earlier by changeView or addCustomView are
	 * dropped.
	 */
	public void setView(final LinearLayout container, final List<Cell> cells, final int svPos) {
		this.scrollViewPos = svPos;

		container.removeAllViews();
		container.setOrientation(LinearLayout.VERTICAL);
		container.invalidate();
		
		// Rows are added in list order, so a cell's index in the list is its child index for
		// changeView and addCustomView.
		for (Cell cell : cells) {
			container.addView(getView(cell));
		}
	
		// The scroll is posted to the ScrollView's queue so it runs after the new children have
		// been laid out; ScrollView clamps scrollTo to its content, so scrolling right away could
		// be cut short.
		if (container.getParent() instanceof ScrollView) {

			((ScrollView) container.getParent()).post(new Runnable() {

				@Override
				public void run() {
					((ScrollView) container.getParent()).scrollTo(0, svPos);
				}


			});
		}
	}
		
	/**
	 * Replaces the child at index i with a fresh view for cell; i must be a valid child index or
	 * removeViewAt fails, and other rows keep their positions.
	 */
	public void changeView(final LinearLayout container, final int i, Cell cell) {

		container.removeViewAt(i);
		container.addView(getView(cell), i);

	}

	/**
	 * Same swap as changeView, but for a view the caller has already built.
	 */
	public void addCustomView(final LinearLayout container, final int index, View view) {
		container.removeViewAt(index);
		container.addView(view,index);
	}
	
	/**
	 * Builds one row: the switch chooses the layout and fills its fields, and the shared code
	 * after the switch applies margins, padding, background and visibility to table_cell_layout; a
	 * type that matches no case leaves aq null, so requireNonNull throws there.
	 */
	private View getView(Cell cell) {

		View vc = null;
		AAQuery aq = null;
		
		// Per-case defaults; a cell value other than -1 replaces each one after the switch.
		int paddingLeft = 0;
		int paddingTop = 0;
		int paddingRight = 0;
		int paddingBot = 0;
		
		int marginLeft = 0;
		int marginTop = 0;
		int marginRight = 0;
		int marginBot = 0;
				
		// Applied only when the cell reports itself as not visible, so a hidden row collapses and
		// takes no space.
		int isVisible = View.GONE;
		
		// The cell's ready-made drawable; single-button, text-button and two-text-button rows
		// prefer it over a drawable resource id.
		final Drawable draw = cell.getDrawable();

		
		switch (cell.getType()) {
		
		// Up to three right-aligned value columns; txt, widthArray and, when present, notes must
		// each hold at least as many entries as the columns shown, or array indexing throws.
		case 7: { // ArrowTextCell

			vc = inflater.inflate(R.layout.tablecell_cellx, null);
			aq = new AAQuery(vc);

			ArrowTextCell atc = (ArrowTextCell) cell;
			final String[] txt = atc.getTextArray();
			final String[] notes = atc.getNoteArray();
			boolean hasNotes = false;
			if (notes != null && notes.length > 0) {
				hasNotes = true;
			}
			int[] widthArray = atc.getWidthArray();
			// Left and right padding default to basePadding; a set right padding becomes the inner
			// right padding of the last visible column.
			paddingLeft = paddingRight = basePadding;
			if (cell.getRightPadding() != -1) {
				paddingRight = cell.getRightPadding();
			}
			((LinearLayout) aq.id(R.id.table_cell_content_layout).getView())
					.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

			// Fills a hidden probe view with fixed text at the title's size delta, or the
			// content's when the title is empty; INVISIBLE still takes layout space, so the row is
			// at least one text line high.
			aq.normText(R.id.table_cell_getheight, "getArrowHeight",
					"".equals(atc.getTitle()) ? atc.getContentSizeDelta()
							: atc.getTitleSizeDelta());
			aq.id(R.id.table_cell_getheight)
					.visibility(View.INVISIBLE).backgroundColorId(R.color.blue);
			if(atc.getTitleWrapContent()) {
				aq.id(R.id.table_cell_getheight).height(LayoutParams.WRAP_CONTENT, false);
			}
			aq.id(R.id.table_cell_arrow)
					.image(R.drawable.rightarrow_small)
					.visibility(atc.isArrowShown() ? View.VISIBLE : View.GONE);
			aq.id(R.id.table_cell_arrow).getImageView()
					.setScaleType(ScaleType.CENTER);
			aq.marginpx(R.id.table_cell_arrow, 0, 0, padding_twocol, 0);
			aq.normText(R.id.table_cell_title, atc.getTitle(),
					atc.getTitleSizeDelta());
			aq.id(R.id.table_cell_title).textColorId(atc.getTitleColorId());
			if(atc.getTitleWrapContent()) {
				aq.id(R.id.table_cell_title).height(LayoutParams.WRAP_CONTENT, false);
			}
			
			aq.id(R.id.table_cell_title).getTextView()
					.setTypeface(Typeface.MONOSPACE, atc.getTitleTypeface());
			aq.gravity(R.id.table_cell_title, Gravity.START | Gravity.CENTER_VERTICAL);
			// Without an arrow the title's margins are cleared so it sits flush with the row edge.
			if(!atc.isArrowShown()) {
				aq.marginpx(R.id.table_cell_title, 0, 0, 0, 0);
			}

			// A cell height of 0 means "not set" and falls back to the textviewheight dimension.
			int textHeight = atc.getCellHeight() != 0 ? atc.getCellHeight() : (int) context
					.getResources().getDimension(R.dimen.textviewheight);

			// All three columns start hidden; each branch below shows only the ones txt fills.
			aq.id(R.id.table_cell_col1_layout).height(textHeight, false)
					.visibility(View.GONE);
			aq.id(R.id.table_cell_col2_layout).height(textHeight, false)
					.visibility(View.GONE);
			aq.id(R.id.table_cell_col3_layout).height(textHeight, false)
					.visibility(View.GONE);

			if (txt != null) {
				
				// The length checks build on each other: two entries run the first two blocks and
				// three entries run all three.
				if (txt.length >= 1) {
					
					// Taller rows give the value weight 4 and the note weight 1 in a column of
					// height 0 weights, so the value takes four fifths of the height and the note
					// one fifth.
					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = new LayoutParams(
								LayoutParams.MATCH_PARENT, 0, (float) 4);
						aq.id(R.id.table_cell_col1).getTextView()
								.setLayoutParams(textViewLayoutParams);
					}
					
					aq.id(R.id.table_cell_col1_layout).width(widthArray[0], false)
							.visibility(View.VISIBLE);
					aq.normText(R.id.table_cell_col1, txt[0],
							atc.getContentSizeDelta());
					aq.id(R.id.table_cell_col1)
							.textColorId(atc.getContentColorId()).height(0);
					// With a note the value sits at the bottom above the note; without one it is
					// re-centred vertically.
					aq.gravity(R.id.table_cell_col1, Gravity.END|Gravity.BOTTOM);

					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = new LayoutParams(
								LayoutParams.MATCH_PARENT, 0, (float) 1);
						aq.id(R.id.table_cell_col1_note).getTextView().setLayoutParams(textViewLayoutParams);	
					}
					
					if (hasNotes) {
						
						aq.normText(R.id.table_cell_col1_note, notes[0], atc.getNoteSizeDelta());
						aq.gravity(R.id.table_cell_col1_note, Gravity.END|Gravity.BOTTOM);	
						aq.id(R.id.table_cell_col1_note).visibility(View.VISIBLE)
								.textColorId(atc.getContentColorId()).height(0);
						
					} else {
						aq.id(R.id.table_cell_col1_note).visibility(View.GONE)
								.textColorId(atc.getContentColorId());
						aq.gravity(R.id.table_cell_col1, Gravity.END|Gravity.CENTER_VERTICAL);
					}
					
					// The first column gets the right padding now; the next block clears it again
					// if a second column takes the end position.
					aq.padding(R.id.table_cell_col1_layout, 0, 0, paddingRight, 0);

					
				}

				if (txt.length >= 2) {
					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = new LayoutParams(
								LayoutParams.MATCH_PARENT, 0, (float) 4);
						aq.id(R.id.table_cell_col2).getTextView().setLayoutParams(textViewLayoutParams);
					}
					
					aq.id(R.id.table_cell_col2_layout).width(widthArray[1], false)
							.visibility(View.VISIBLE);
					aq.normText(R.id.table_cell_col2, txt[1],
						atc.getContentSizeDelta());
					aq.id(R.id.table_cell_col2)
						.textColorId(atc.getContentColorId()).height(0);
					aq.gravity(R.id.table_cell_col2, Gravity.END|Gravity.BOTTOM);

					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = new LayoutParams(
								LayoutParams.MATCH_PARENT, 0, (float) 1);
						aq.id(R.id.table_cell_col2_note).getTextView().setLayoutParams(textViewLayoutParams);	
					}
					
					if (hasNotes) {
						aq.normText(R.id.table_cell_col2_note, notes[1],
								atc.getNoteSizeDelta());
						aq.gravity(R.id.table_cell_col2_note,Gravity.END|Gravity.BOTTOM );
						aq.id(R.id.table_cell_col2_note).visibility(View.VISIBLE)
								.textColorId(atc.getContentColorId()).height(0);
					} else {
						aq.id(R.id.table_cell_col2_note).visibility(View.GONE)
								.textColorId(atc.getContentColorId());
						aq.gravity(R.id.table_cell_col2, Gravity.END|Gravity.CENTER_VERTICAL);
					}
	
					// Moves the right padding from column one to column two, since column two is
					// now the last.
					aq.padding(R.id.table_cell_col1_layout, 0, 0, 0, 0);
					aq.padding(R.id.table_cell_col2_layout, 0, 0, paddingRight, 0);
					
				}

				if (txt.length >= 3) {
					
					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = 
								new LayoutParams(LayoutParams.MATCH_PARENT,
										0, (float) 4);
						aq.id(R.id.table_cell_col3).getTextView().setLayoutParams(textViewLayoutParams);
					}

					aq.id(R.id.table_cell_col3_layout).width(widthArray[2], false)
							.visibility(View.VISIBLE);
					aq.normText(R.id.table_cell_col3, txt[2],
							atc.getContentSizeDelta());
					aq.id(R.id.table_cell_col3)
							.textColorId(atc.getContentColorId()).height(0);
					aq.gravity(R.id.table_cell_col3, Gravity.END|Gravity.BOTTOM);

					if (atc.isTaller()) {
						LayoutParams textViewLayoutParams = 
								new LayoutParams(LayoutParams.MATCH_PARENT,
										0, (float) 1);
						aq.id(R.id.table_cell_col3_note).getTextView().setLayoutParams(textViewLayoutParams);		
					}
					
					if (hasNotes) {
						aq.normText(R.id.table_cell_col3_note, notes[2],
								atc.getNoteSizeDelta());
						aq.gravity(R.id.table_cell_col3_note, Gravity.END|Gravity.BOTTOM);	
						aq.id(R.id.table_cell_col3_note).visibility(View.VISIBLE)
								.textColorId(atc.getContentColorId()).height(0);
					} else {
						aq.id(R.id.table_cell_col3_note).visibility(View.GONE)
								.textColorId(atc.getContentColorId());
						aq.gravity(R.id.table_cell_col3, Gravity.END|Gravity.CENTER_VERTICAL);
					}
					
					// Same hand-off again, from column two to column three.
					aq.padding(R.id.table_cell_col2_layout, 0,  0, 0, 0);
					aq.padding(R.id.table_cell_col3_layout, 0,  0, paddingRight, 0);
				}

				// the last column already carries the right padding
				paddingRight = 0;
							
			}

			break;
		}	

		// Title on the left and a value on the right, with a right-side drawable on the value and,
		// when the cell asks for it, on the title too.
		case 4: // DetailBtnCell
			vc = inflater
					.inflate(R.layout.tablecell_detailbtn, null);
			
			 aq = new AAQuery(vc);
			
			DetailBtnCell dbc = (DetailBtnCell) cell;
			 paddingLeft = paddingTop = paddingRight = paddingBot = basePadding;
			final int drawpadding = (int) context.getResources().getDimension(R.dimen.detail_btn_padding);
			// Loaded once from the cell's drawable id; the title and the value text view both use
			// this instance.
			final Drawable rDrawable = ResourcesCompat.getDrawable(this.context.getResources(), cell.getDraw(), null);
			
			aq.normText(R.id.table_cell_getheight, "getArrowHeight",
					"".equals(dbc.getTitle()) ? dbc.getContentSizeDelta()
							: dbc.getTitleSizeDelta());
			aq.id(R.id.table_cell_getheight)
					.visibility(View.INVISIBLE).backgroundColorId(R.color.blue);

			aq.id(R.id.table_cell_getheight).height(LayoutParams.WRAP_CONTENT,
					false);

			aq.id(R.id.table_cell_arrow)
					.image(R.drawable.rightarrow_small)
					.visibility(
							dbc.isArrowShown() ? View.VISIBLE : View.GONE);
			aq.id(R.id.table_cell_arrow).getImageView()
					.setScaleType(ScaleType.CENTER);
			aq.marginpx(R.id.table_cell_arrow, 0, 0, padding_twocol, 0);

			aq.normText(R.id.table_cell_title, dbc.getTitle(),
					dbc.getTitleSizeDelta());
			aq.id(R.id.table_cell_title).getTextView();
			aq.id(R.id.table_cell_title).height(LayoutParams.WRAP_CONTENT,
					false).textColorId(dbc.getTitleColorId());

			// Clears any compound drawables from the layout when the cell wants no title icon, so
			// the title never keeps a drawable it was not given.
			if (dbc.isHasRightDrawable()) {
			aq.id(R.id.table_cell_title).getTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, rDrawable, null);
			}else{
				aq.id(R.id.table_cell_title).getTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}

			aq.id(R.id.table_cell_title).getTextView()
					.setCompoundDrawablePadding(drawpadding);

			if (dbc.getLeftOnClickListener() != null) {
				aq.id(R.id.table_cell_title).getView()
						.setOnClickListener(dbc.getLeftOnClickListener());
			}
			aq.normText(R.id.table_cell_contant, dbc.getContent(),
					dbc.getContentSizeDelta());
			aq.id(R.id.table_cell_contant)
					.height(LayoutParams.WRAP_CONTENT, false)
					.textColorId(dbc.getContentColorId());
			aq.gravity(R.id.table_cell_contant, Gravity.END);
			aq.id(R.id.table_cell_contant).getTextView()
					.setCompoundDrawablesWithIntrinsicBounds(null, null, rDrawable, null);
			// Only index 0 of the click array is read; it names a callback on the fragment, or on
			// the context when there is none.
			if (dbc.getClickArray() != null) {
				aq.id(R.id.table_cell_contant).clicked(
						fragment != null ? fragment : context,
						dbc.getClickArray()[0]);
			}
			// Runs after the named callback, so a non-null right listener is the one installed
			// last on the value view.
			if (dbc.getRightOnClickListener() != null) {
				aq.id(R.id.table_cell_contant).getView()
						.setOnClickListener(dbc.getRightOnClickListener());
			}

			aq.id(R.id.table_cell_contant).getTextView()
					.setCompoundDrawablePadding(drawpadding);

			break;
			
		// Icon at the start of the row, spaced from the title by padding_twocol.
		case 6: // icon followed by text
			vc = inflater.inflate(R.layout.tablecell_icontext, null);
			
			 aq = new AAQuery(vc);
			
			 paddingLeft = paddingRight = basePadding;
			

			aq.normText(R.id.table_cell_title, cell.getTitle(),
					cell.getTitleSizeDelta());
			aq.id(R.id.table_cell_title).getTextView()
					.setTypeface(Typeface.MONOSPACE, cell.getTitleTypeface());

			// use the cell height when one is set, otherwise keep the default
			if (cell.getCellHeight() != 0) {
				aq.id(R.id.table_cell_title).height(cell.getCellHeight());
			}

			aq.id(R.id.table_cell_icon).image(cell.getDraw());

			aq.marginpx(R.id.table_cell_icon, 0, 0, padding_twocol, 0);
			aq.gravity(R.id.table_cell_icon, Gravity.CENTER_VERTICAL);
			
			break;

		// Title first, then an icon separated on its left by padding_twocol; unlike case 30 the
		// title keeps the height the layout gives it.
		case 22: // text followed by icon
			
			vc = inflater
					.inflate(R.layout.tablecell_texticon, null);
			
			 aq = new AAQuery(vc);
			
			 paddingLeft = paddingRight = extralinespace;
			aq.normText(R.id.table_cell_title, cell.getTitle());
			aq.id(R.id.table_cell_title).getTextView()
					.setTypeface(Typeface.MONOSPACE, cell.getTitleTypeface());

			aq.id(R.id.table_cell_icon).image(cell.getDraw());

			aq.marginpx(R.id.table_cell_icon, padding_twocol, 0, 0, 0);

			aq.gravity(R.id.table_cell_icon, Gravity.CENTER_VERTICAL);
			
			break;

		// Same as case 22 except the title wraps its content, so multi-line titles grow the row.
		case 30: // text followed by icon, wrapped title height
			
			vc = inflater
					.inflate(R.layout.tablecell_texticon, null);
			
			 aq = new AAQuery(vc);
			
			 paddingLeft = paddingRight = extralinespace;
			aq.normText(R.id.table_cell_title, cell.getTitle());
			aq.id(R.id.table_cell_title).getTextView()
					.setTypeface(Typeface.MONOSPACE, cell.getTitleTypeface());
			aq.id(R.id.table_cell_title).height(
					LayoutParams.WRAP_CONTENT, false);

			aq.id(R.id.table_cell_icon).image(cell.getDraw());

			aq.marginpx(R.id.table_cell_icon, padding_twocol, 0, 0, 0);

			aq.gravity(R.id.table_cell_icon, Gravity.CENTER_VERTICAL);
			
			break;

		// Thin divider whose height comes from greyline_height and whose width fills the row.
		case 5: // grey line
			
			vc = inflater
					.inflate(R.layout.tablecell_line, null);
			
			 aq = new AAQuery(vc);
			
			 paddingLeft = paddingRight = this.extralinespace;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) context.getResources()
							.getDimension(R.dimen.greyline_height));
			aq.id(R.id.table_cell_line).getImageView().setLayoutParams(lp);

			aq.id(R.id.table_cell_line).getImageView()
					.setImageResource(R.drawable.greyline);
			
			// Padding on the line image is cleared so only the row padding insets it.
			aq.id(R.id.table_cell_line).getView().setPadding(0, 0, 0, 0);
			break;
			
		// Remote image row; nothing is loaded when the url is empty.
		case 20: // ImageViewCell loaded from a url
			
			vc = inflater
					.inflate(R.layout.tablecell_image, null);
			
			 aq = new AAQuery(vc);
			
			ImageViewCell ivc = (ImageViewCell) cell;
			
			String url = ivc.getUrl();
			if (!"".equals(url)) {
				aq.id(R.id.table_cell_imageview).image(url, true, true);
			}
			
			// Both ways of handling clicks can be given; the listener is attached after the named
			// callback.
			if (ivc.getClickArray() != null) {
				aq.id(R.id.table_cell_imageview).clicked(
						fragment != null ? fragment : context,
						ivc.getClickArray()[0]);
			}

			if (ivc.getOnClickListener() != null) {
				aq.id(R.id.table_cell_imageview).getView()
						.setOnClickListener(ivc.getOnClickListener());
			}

			break;

		// Four equal buttons; the first three share processHktButton and the fourth uses the
		// variant whose type rule puts the line-of-business check first; the click array needs at
		// least four entries.
		case 29: // FourBtnCell
			
			vc = inflater
					.inflate(R.layout.tablecell_btns4, null);
			aq = new AAQuery(vc);
			paddingLeft = paddingRight = paddingBot = extralinespace;
			// Example: width 1080 and basePadding 20 give (1080 - 80 - 36 - 80) / 4 = 221 pixels
			// per button.
			int maxBtnWidth = (deviceWidth - (basePadding * 4) - (18 * 2) - (basePadding * 4)) / 4;

			processHktButton(aq, maxBtnWidth, ((FourBtnCell) cell).getTitle(),
					((FourBtnCell) cell).getFirstClickListener(),
					((FourBtnCell) cell).getClickArray()[0], ((FourBtnCell) cell).getFirstDrawable(),
					((FourBtnCell) cell).getFirstDraw(), R.id.table_cell_layout_btns4_first);

			processHktButton(aq, maxBtnWidth, ((FourBtnCell) cell).getTitle(),
					((FourBtnCell) cell).getSecondClickListener(),
					((FourBtnCell) cell).getClickArray()[1],((FourBtnCell) cell).getSecondDrawable(),
					((FourBtnCell) cell).getSecondDraw(), R.id.table_cell_layout_btns4_second);
			
			processHktButton(aq, maxBtnWidth, ((FourBtnCell) cell).getTitle(),
					((FourBtnCell) cell).getThirdClickListener(),
					((FourBtnCell) cell).getClickArray()[2],((FourBtnCell) cell).getThirdDrawable(),
					((FourBtnCell) cell).getThirdDraw(), R.id.table_cell_layout_btns4_third);
			
			processHktButtonButSmaller(aq,maxBtnWidth,((FourBtnCell) cell).getTitle(),
					((FourBtnCell) cell).getFourthClickListener(),
					((FourBtnCell) cell).getClickArray()[3],((FourBtnCell) cell).getFourthDrawable(),
					((FourBtnCell) cell).getFourthDraw(), R.id.table_cell_layout_btns4_fourth);
			
			break;

		// Three icon-over-text buttons; the image, text and click arrays each need at least three
		// entries, used in left, middle, right order.
		case 2: // three icon buttons
			vc = inflater
					.inflate(R.layout.tablecell_btns3, null);
			
			 aq = new AAQuery(vc);
			
			 paddingLeft = paddingTop = paddingRight = paddingBot = this.extralinespace;

			aq.id(R.id.table_cell_layout_left_btn_icon).image(cell.getImageArray()[0]);
			aq.id(R.id.table_cell_layout_mid_btn_icon).image(cell.getImageArray()[1]);
			aq.id(R.id.table_cell_layout_right_btn_icon).image(cell.getImageArray()[2]);
			
			aq.id(R.id.table_cell_layout_left_btn_text).text(
					cell.getTextArray()[0]).textColorId(R.color.hkt_textcolor)
					.getTextView()
					.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			// Each button uses hover_selector for its pressed look and routes its click to the
			// named callback for its index.
			aq.id(R.id.table_cell_layout_left_btn)
					.clicked(fragment != null ? fragment : context,
							cell.getClickArray()[0]).background(R.drawable.hover_selector);
			((LinearLayout) aq.id(R.id.table_cell_layout_left_btn).getView()).setGravity(Gravity.CENTER);
			
			aq.id(R.id.table_cell_layout_mid_btn_text).text(
					cell.getTextArray()[1]).textColorId(R.color.hkt_textcolor)
					.getTextView()
					.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			aq.id(R.id.table_cell_layout_mid_btn).clicked(
					fragment != null ? fragment : context,
					cell.getClickArray()[1]).background(R.drawable.hover_selector);
			((LinearLayout) aq.id(R.id.table_cell_layout_mid_btn).getView()).setGravity(Gravity.CENTER);
			
			aq.id(R.id.table_cell_layout_right_btn_text)
					.text(cell.getTextArray()[2])
					.textColorId(R.color.hkt_textcolor)
					.getTextView()
					.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			aq.id(R.id.table_cell_layout_right_btn).clicked(
					fragment != null ? fragment : context,
					cell.getClickArray()[2]).background(R.drawable.hover_selector);
			((LinearLayout) aq.id(R.id.table_cell_layout_right_btn).getView()).setGravity(Gravity.CENTER);

			break;

		// Two buttons side by side; the left shows the title and the right shows the content.
		case 10: // TwoBtnCell
			
			vc = inflater
					.inflate(R.layout.tablecell_btns2, null);

			TwoBtnCell twobtn = (TwoBtnCell) cell;

			aq = new AAQuery(vc);
			paddingLeft = paddingRight = paddingBot = extralinespace;
			// Example: width 1080 and basePadding 20 give (1080 - 40 - 18 - 40) / 2 = 491 pixels
			// per button.
			int twoBtnWidth = (deviceWidth - (basePadding * 2) - 18 - (basePadding * 2)) / 2;
			int btnHeight;
			HKTButton leftHktButton = aq.normTxtBtn(R.id.table_cell_layout_btns2_left, twobtn.getTitle(), twoBtnWidth, 0);
			// Button type only changes when the MyMob flag is set: 4 when the 101 flag is also
			// set, otherwise 8 for CSP or XCSP and 2 for any other line of business.
			if (ClnEnv.isMyMobFlag()){
				if (ClnEnv.isIs101Flag()) {
					leftHktButton.setType(4);
				} else {
					if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString)) {
						leftHktButton.setType(8);
					} else {
						leftHktButton.setType(2);
					}
				}
			}
			aq.gravity(R.id.table_cell_layout_btns2_left, Gravity.CENTER); 			
			// A listener wins over the click array, and the array is read only when it has an
			// entry for this side.
			if (twobtn.getLeftClickListener() != null) {
				aq.id(R.id.table_cell_layout_btns2_left).clicked(twobtn.getLeftClickListener());
			} else if (twobtn.getClickArray() != null && twobtn.getClickArray().length > 0) {
				aq.id(R.id.table_cell_layout_btns2_left).clicked(
						fragment != null ? fragment : context,
						twobtn.getClickArray()[0]);
			}
			
			// Icon order: ready drawable first, then a resource id above 0; with neither and an
			// empty label the button turns INVISIBLE, so it still holds its half of the row.
			if (twobtn.getLeftDrawable() != null) {
				leftHktButton.setDrawable(twobtn.getLeftDrawable());
			} else if (twobtn.getLeftDraw() > 0) {
				btnHeight = (int) context.getResources().getDimension(R.dimen.buttonblue_height);
				Drawable leftDrawable = ResourcesCompat.getDrawable(this.context.getResources(), twobtn.getLeftDraw(), null);
				int leftIconHeight = Objects.requireNonNull(leftDrawable).getIntrinsicHeight();
				int leftIconWidth = leftDrawable.getIntrinsicWidth();
				// The icon height is the button height less extralinespace for an icon-only
				// button, or twice padding_twocol next to a label; the width keeps the image's
				// aspect ratio.
				int leftIconDrawSize = btnHeight - ("".equals(twobtn.getTitle()) ? extralinespace : padding_twocol * 2);
				// Example: drawSize 90 with an intrinsic 48 x 64 icon gives bounds 67 x 90, as the
				// integer division drops the fraction.
				leftDrawable.setBounds(0, 0, (leftIconDrawSize*leftIconWidth)/leftIconHeight, leftIconDrawSize);
				
				leftHktButton.setDrawable(leftDrawable);
			} else {
				if ("".equals(twobtn.getTitle())) { 
					leftHktButton.setVisibility(View.INVISIBLE);
				}
			} 
			aq.marginpx(R.id.table_cell_layout_btns2_left, 0, 0, padding_twocol, 0);

			// Mirrors the left button, using the content text, index 1 of the click array and the
			// right drawable fields.
			HKTButton rightHktButton = aq.normTxtBtn(R.id.table_cell_layout_btns2_right, twobtn.getContent(), twoBtnWidth, 0);
			if (ClnEnv.isMyMobFlag()){
				if (ClnEnv.isIs101Flag()){
					rightHktButton.setType(4);
				} else {
					if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString)) {
						rightHktButton.setType(8);
					} else {
						rightHktButton.setType(2);
					}
				}
			}
			aq.gravity(R.id.table_cell_layout_btns2_right, Gravity.CENTER);
			if (twobtn.getRightClickListener() != null) { // Priority
				aq.id(R.id.table_cell_layout_btns2_right).clicked(twobtn.getRightClickListener());
			} else if (twobtn.getClickArray() != null && twobtn.getClickArray().length > 1){
				aq.id(R.id.table_cell_layout_btns2_right).clicked(
						fragment != null ? fragment : context,
						twobtn.getClickArray()[1]);
			}
			
			if (twobtn.getRightDrawable() != null) {
				rightHktButton.setDrawable(twobtn.getRightDrawable());
			} else if (twobtn.getRightDraw() > 0) {
				btnHeight = (int) context.getResources().getDimension(R.dimen.buttonblue_height);
				Drawable rightDrawable = ResourcesCompat.getDrawable(this.context.getResources(), twobtn.getRightDraw(), null);
				int rightIconHeight = Objects.requireNonNull(rightDrawable).getIntrinsicHeight();
				int rightIconWidth = rightDrawable.getIntrinsicWidth();
				int rightIconDrawSize = btnHeight - ("".equals(twobtn.getContent()) ? extralinespace : padding_twocol * 2);
				rightDrawable.setBounds(0, 0, (rightIconDrawSize*rightIconWidth)/rightIconHeight, rightIconDrawSize);
				
				rightHktButton.setDrawable(rightDrawable);
			} else {
				if ("".equals(twobtn.getContent())) { 
					rightHktButton.setVisibility(View.INVISIBLE);
				}
			}
			aq.marginpx(R.id.table_cell_layout_btns2_right, padding_twocol, 0, 0, 0);

			break;

		// One centred button whose width comes from the cell, with side margins and padding of
		// extralinespace.
		case 17: // SingleBtnCell
		   		
			vc = inflater
					.inflate(R.layout.tablecell_singlebtn, null);
			SingleBtnCell sbc = (SingleBtnCell) cell;
			aq = new AAQuery(vc);

			marginLeft = marginRight = extralinespace;
			paddingLeft = paddingRight = paddingBot = extralinespace;
			HKTButton hktButton = aq.normTxtBtn(R.id.table_cell_btn, sbc.getTitle(), sbc.getBtnWidth());
			if (ClnEnv.isMyMobFlag()){
				if (ClnEnv.isIs101Flag()) {
					hktButton.setType(4);
				} else {
					if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString)) {
						hktButton.setType(8);
					} else {
						hktButton.setType(2);
					}
				}
			}
			aq.gravity(R.id.table_cell_btn, Gravity.CENTER);
			// The cell's listener is attached unconditionally; this case never reads a click
			// array.
			aq.id(R.id.table_cell_btn).clicked(sbc.getOnClickListener());
			if (draw != null) {
				hktButton.setDrawable(draw);
			} else if (sbc.getDraw() > 0) {
				btnHeight = (int) context.getResources().getDimension(R.dimen.buttonblue_height);
				Drawable drawable = ResourcesCompat.getDrawable(this.context.getResources(), sbc.getDraw(), null);
				if (drawable != null) {
					// Premier sessions under MyMob tint the icon black with SRC_IN, so its shape
					// keeps its alpha but every visible pixel turns black.
					if (ClnEnv.getSessionPremierFlag()) {
						if (ClnEnv.isMyMobFlag()) {
							drawable = DrawableCompat.wrap(drawable);
							DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.black));
							DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
						}
					}
				}
				int dHeight = Objects.requireNonNull(drawable).getIntrinsicHeight();
				int dWidth = drawable.getIntrinsicWidth();
				// Same icon sizing as the two-button row: button height less extralinespace with
				// no title, or less twice padding_twocol with one.
				int drawSize = btnHeight - ("".equals(sbc.getTitle()) ? extralinespace : padding_twocol * 2);
				drawable.setBounds(0, 0, (drawSize*dWidth)/dHeight, drawSize);
				
				hktButton.setDrawable(drawable);
			}
			
			aq.gravity(R.id.table_cell_layout, Gravity.CENTER);

			break;
			
		// Line-test result row: a grey container holding the service logo, a state icon and the
		// name and status texts.
		case 19: // LineTest
			
			vc = inflater
					.inflate(R.layout.tablecell_live_test, null);
			
			 aq = new AAQuery(vc);


			LineTest lt = (LineTest)cell;
			
			// The logo is drawn 2 pixels smaller than its container of logoDim, leaving a 1-pixel
			// rim of the container on each side.
			int logoDim = (int) context.getResources().getDimension(R.dimen.reg_confirm_view_height);
			int logoPadding = (int) context.getResources().getDimension(R.dimen.reg_logo_padding_1);
			// The state icon is two thirds of a text row; for a textviewheight of 60 pixels it is
			// 40.
			int stateLogoSize = ((int) context.getResources().getDimension(R.dimen.textviewheight)) *  2 / 3;
			paddingLeft = paddingRight = extralinespace;
			paddingTop = paddingBot = extralinespace / 4;
			aq.id(R.id.tablecell_live_test_container).image(R.drawable.logo_container_gray);
			aq.id(R.id.tablecell_live_test_container).height(
					logoDim, false).width(logoDim, false);
			aq.id(R.id.tablecell_live_test_logo).image(lt.getDraw());
			
			// Only the logo_now drawable gets horizontal margins of logoPadding inside its
			// container.
			if(lt.getDraw()==R.drawable.logo_now){
				aq.marginpx(R.id.tablecell_live_test_logo, logoPadding, 0, logoPadding, 0);
			}
			aq.id(R.id.tablecell_live_test_logo).height(logoDim - 2,
					false).width(logoDim - 2, false);

			aq.id(R.id.tablecell_live_test_state)
					.image(lt.getRightResId())
					.height(stateLogoSize, false)
					.width(stateLogoSize, false);

			aq.normText(R.id.tablecell_live_test_name_txt, lt.getTitle(),
					lt.getTitleSizeDelta());
			aq.id(R.id.tablecell_live_test_name_txt)
					.textColorId(lt.getTitleColorId()).height(0);

			// Logging only happens when the instance came from the Fragment constructor and the
			// DEBUG resource is true.
			if (debug) {
				Log.i("Line Test ", lt.getContent());
			}

			aq.normText(R.id.tablecell_live_test_status_txt,
					lt.getContent(), lt.getContentSizeDelta());
			aq.id(R.id.tablecell_live_test_status_txt)
					.textColorId(lt.getContentColorId()).height(-1);

			break;
			
		// Circular progress row; the bar takes its progress and colour from the cell and the texts
		// sit inside the ring.
		case 12: // CircleViewCell
			
			vc = inflater
					.inflate(R.layout.tablecell_circleview, null);
			
			aq = new AAQuery(vc);

			CircleViewCell rc = (CircleViewCell)cell;
			
			paddingLeft = paddingTop = paddingRight = paddingBot =extralinespace ;
			
			CircularProgressBar progressBar = (CircularProgressBar) aq.id(R.id.tablecell_circleview_bar).getView();
			  progressBar.setProgress(rc.getProgress());

			  progressBar.setProgressColor(rc.getBarColor());

		        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

			aq.id(R.id.compliance_percentage).text(context.getResources().getString(R.string.myhkt_usage_remaining));
			aq.id(R.id.compliance_label).text(rc.getTitle());
			aq.id(R.id.compliance_percentage).textSize(context.getResources().getDimension(R.dimen.usage_low_size));
			aq.id(R.id.compliance_label).textSize(context.getResources().getDimension(R.dimen.usage_high_size));
			aq.id(R.id.compliance_label).height(LayoutParams.WRAP_CONTENT);
			aq.id(R.id.compliance_label).getTextView().setIncludeFontPadding(true);
			aq.id(R.id.compliance_label).getTextView().setIncludeFontPadding(false);
			aq.id(R.id.compliance_usage).text(rc.getContent());
			// With no title the caption and label are hidden and the usage text alone shows, at
			// the smaller size when it is over 10 characters, so a 12-character value gets
			// usage_low_size.
			if(rc.getTitle().isEmpty()){
				aq.id(R.id.compliance_percentage).getTextView().
						setVisibility(View.GONE);
				aq.id(R.id.compliance_label).getTextView().setVisibility(View.GONE);
				if(rc.getContent().length() > 10) {
					aq.id(R.id.compliance_usage).textSize(context.getResources().getDimension(R.dimen.usage_low_size));
				}else {
					aq.id(R.id.compliance_usage).textSize(context.getResources().getDimension(R.dimen.usage_high_size));
				}
			}else{
				aq.id(R.id.compliance_usage).textSize(context.getResources().getDimension(R.dimen.usage_percentage_text_size));
			}
			aq.id(R.id.compliance_percentage).textColorId(rc.getTitleColorId());
			aq.id(R.id.compliance_label).textColorId(rc.getTitleColorId());
			aq.id(R.id.compliance_usage).textColorId(rc.getContentColorId());

			break;
			
		// Web content row; the cell's title holds the URL to load.
		case 18: // WebViewCell
			vc = inflater
					.inflate(R.layout.tablecell_webview, null);
			// Reapplies the Chinese locale on Android N or later when this adapter started in
			// Chinese but the resources now report English.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isZh
					&& "en".equalsIgnoreCase(context.getResources().getString(R.string.myhkt_lang))) {
				Utils.switchToZhLocale(context);
			}

			WebViewCell webViewCell = (WebViewCell) cell;

			aq = new AAQuery(vc);
			marginLeft = marginRight = basePadding;
			// Premier sessions swap the two known line-test enquiry asset pages for their premier
			// versions before loading.
			if (ClnEnv.getSessionPremierFlag() == true) {
				if("file:///android_asset/lntt_reslut_lts_enquiry_en.html".equals(webViewCell.getTitle()))
					webViewCell.setTitle("file:///android_asset/lntt_reslut_lts_enquiry_en_premier.html");
				if("file:///android_asset/lntt_reslut_lts_enquiry_zh.html".equals(webViewCell.getTitle()))
					webViewCell.setTitle("file:///android_asset/lntt_reslut_lts_enquiry_zh_premier.html");
			}
			aq.id(R.id.table_cell_webview).getWebView().getSettings()
					.setRenderPriority(WebSettings.RenderPriority.HIGH);
			// Loads without the cache and draws in a software layer.
			aq.id(R.id.table_cell_webview).getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			aq.id(R.id.table_cell_webview).getWebView().getSettings()
					.setDefaultTextEncodingName("utf-8");
			aq.id(R.id.table_cell_webview).getWebView()
					.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			aq.id(R.id.table_cell_webview).getWebView()
					.loadUrl(webViewCell.getTitle());
			aq.padding(R.id.table_cell_webview, basePadding, 0, basePadding, 0);

			break;

			// Multi-line text row: the title on top and a content block that wraps to its full
			// height.
			case 13: // BigTextCell

				vc = inflater
						.inflate(R.layout.tablecell_bigtext1, null);
				BigTextCell bigTextCell = (BigTextCell) cell;
				aq = new AAQuery(vc);
				marginLeft = marginTop = marginRight = marginBot = extralinespace;

				aq.normText(R.id.table_cell_getheight, "getArrowHeight",
						"".equals(bigTextCell.getTitle()) ? bigTextCell.getContentSizeDelta() : bigTextCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_getheight)
						.height(LayoutParams.WRAP_CONTENT, false)
						.visibility(View.INVISIBLE).backgroundColorId(R.color.blue);

				aq.id(R.id.table_cell_arrow).image(R.drawable.rightarrow_small)
						.visibility(bigTextCell.isArrowShown() ? View.VISIBLE : View.GONE);
				aq.id(R.id.table_cell_arrow).getImageView().setScaleType(ScaleType.CENTER);
				aq.marginpx(R.id.table_cell_arrow, 0, 0, padding_twocol, 0);

				aq.normText(R.id.table_cell_title, bigTextCell.getTitle(), bigTextCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title)
						.textColorId(bigTextCell.getTitleColorId())
						.height(LayoutParams.WRAP_CONTENT, false);

				aq.id(R.id.table_cell_title).getTextView()
						.setTypeface(Typeface.MONOSPACE, bigTextCell.getTitleTypeface());

				aq.normText(R.id.table_cell_contant, bigTextCell.getContent(), bigTextCell.getContentSizeDelta());
				aq.id(R.id.table_cell_contant)
						.textColorId(bigTextCell.getContentColorId())
						.height(LayoutParams.WRAP_CONTENT, true);

				aq.gravity(R.id.table_cell_contant, Gravity.TOP);

				// Link text becomes clickable only when both arrays are present and of equal
				// length, pairing each link with the span at the same index.
				if(bigTextCell.getLinks() != null && bigTextCell.getClickableSpans() != null){
					if (bigTextCell.getLinks().length == bigTextCell.getClickableSpans().length) {

						Utils.setTextViewClickableSpan(
								aq.id(R.id.table_cell_contant).getTextView(),
								bigTextCell.getLinks(), bigTextCell.getClickableSpans());
					}
				}

				break;

			// Label and value row; the value is hidden outright when empty or null, and set GONE
			// when the cell is in expand mode.
			case 14: // SmallTextCell
				vc = inflater.inflate(R.layout.tablecell_smalltext, null);
				aq = new AAQuery(vc);
				SmallTextCell smallTextCell = (SmallTextCell)cell;

				paddingLeft = paddingRight = extralinespace;
				paddingTop = paddingBot = extralinespace / 4;

				aq.normTextGrey(R.id.table_cell_title, cell.getTitle(),
						smallTextCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title)
						.textColorId(smallTextCell.getTitleColorId())
						.height(LayoutParams.WRAP_CONTENT);
					aq.layoutWeight(R.id.table_cell_title, 1);

				aq.id(R.id.table_cell_title).getTextView()
						.setTypeface(Typeface.MONOSPACE, cell.getTitleTypeface());
				aq.padding(R.id.table_cell_title, 0, 0, extralinespace, 0);
				aq.gravity(R.id.table_cell_title, smallTextCell.getTitleGravity());

				if (smallTextCell.getContent() != null && !smallTextCell.getContent().isEmpty()) {
					aq.normTextBlue(R.id.table_cell_contant, smallTextCell.getContent(), smallTextCell.getContentSizeDelta());
					aq.id(R.id.table_cell_contant)
							.textColorId(smallTextCell.getContentColorId())
							.height(LayoutParams.WRAP_CONTENT)
							.visibility(smallTextCell.isExpandText() ? View.GONE : View.VISIBLE);

					// IDD services give the value weight 0.6 against the title's 1, so the title
					// gets 1 / 1.6 = 62.5% of the free width; otherwise the two split it evenly.
					if (cell.getServiceType() != null) {
					    if (cell.getServiceType().contains("IDD")) {
                            aq.layoutWeight(R.id.table_cell_contant, 0.6f);
                        } else {
                            aq.layoutWeight(R.id.table_cell_contant, 1);
                        }
                    } else {
                        aq.layoutWeight(R.id.table_cell_contant, 1);
                    }
				} else {
                    aq.id(R.id.table_cell_contant)
                            .visibility(View.GONE);
                }

				break;

			// A spinner-styled title that acts as a button, with no background.
			case 16: // SpinnerTextCell
				vc = inflater
						.inflate(R.layout.tablecell_spinnertext, null);
				aq = new AAQuery(vc);
				SpinnerTextCell stc = (SpinnerTextCell) cell;

				paddingRight = paddingLeft = basePadding;

				aq.spinText(R.id.table_cell_title, stc.getTitle(), Boolean.FALSE);
                // The listener has priority; the click array is read only when it has at least one
                // entry.
                if (stc.getOnClickListener() != null) {
                    aq.id(R.id.table_cell_title).clicked(stc.getOnClickListener());
                } else if (stc.getClickArray() != null && stc.getClickArray().length > 0) {
                    aq.id(R.id.table_cell_title).clicked(fragment != null ? fragment : context, stc
                                    .getClickArray()[0]);
                }
				aq.id(R.id.table_cell_title).background(0);
                break;

			// Group header in the message list, showing only the parent title.
			case 25: // EmailParentCell
				vc = inflater
						.inflate(R.layout.view_email_list_item_title, null);
				aq = new AAQuery(vc);
				EmailParentCell epc = (EmailParentCell) cell;
				aq.id(R.id.text_email_title).getTextView().setText(epc.getParentTitle());
				break;

			// Message list item: category icon, date, title, optional body text, remaining text
			// and a read or unread look.
			case 26: // EmailChildCell
				vc = inflater
						.inflate(R.layout.view_email_list_item_content, null);
				aq = new AAQuery(vc);

				EmailChildCell email = (EmailChildCell) cell;

				// The icon is looked up from the message category through MessageCategory.
				aq.id(R.id.email_img_category).getImageView().setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), MessageCategory.getMessageCategoryIcon(email.getCategory()), null));
				aq.id(R.id.email_text_date).getTextView().setText(email.getDate());
				aq.id(R.id.email_text_title).getTextView().setText(email.getTitle());
				if (email.getContent() == null ||
						TextUtils.isEmpty(email.getPath().trim())) {
					aq.id(R.id.email_text_content).getTextView().setText(email.getContent());
				}
				aq.id(R.id.email_text_remaining).getTextView().setText(email.getRemaining());
				//to check the email if already read
				if(!email.isRead()){
					aq.id(R.id.inbox_unread).getView().setVisibility(View.VISIBLE);
					Typeface typeface = aq.id(R.id.email_text_title).getTextView().getTypeface();
					aq.id(R.id.email_text_title).getTextView().setTypeface(typeface, Typeface.BOLD);
				}else {
					aq.id(R.id.email_img_category).getImageView().setAlpha(0.7f);
					aq.id(R.id.email_text_title).textColor(Color.parseColor("#7F7F7F"));
				}

				// The last item drops its divider and shows a footer instead.
				if(email.isLastItem()){
					aq.id(R.id.email_view_line).getView().setVisibility(View.GONE);
					aq.id(R.id.email_view_footer).getView().setVisibility(View.VISIBLE);
				}

				aq.id(R.id.email_cell_content).getView().setOnClickListener(email.getOnClickListener());

			    break;
			    // Local image row; Glide shows the cell's drawable as the placeholder of a
			    // request, and nothing happens when the drawable is null.
			    case 27: // ImageViewCell with a drawable
				vc = inflater.inflate(R.layout.tablecell_image, null);
				aq = new AAQuery(vc);
				ImageViewCell imageViewCell = (ImageViewCell) cell;
				if (imageViewCell.getDrawable() != null) {
					RequestOptions requestOptions = new RequestOptions().placeholder(imageViewCell.getDrawable());
					Glide.with(vc).asDrawable().load("").apply(requestOptions).into(aq.id(R.id.table_cell_imageview).getImageView());
				}
				break;

			// Same layout and rules as the small-text row, but links are made clickable in the
			// title, not the content.
			case 28: // SmallSpannedTextCell
				vc = inflater.inflate(R.layout.tablecell_smalltext, null);
				aq = new AAQuery(vc);
				SmallSpannedTextCell smallSpannedTextCell = (SmallSpannedTextCell)cell;

				paddingLeft = paddingRight = extralinespace;
				paddingTop = paddingBot = extralinespace / 4;
				aq.normTextGrey(R.id.table_cell_title, cell.getTitle(),
						smallSpannedTextCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title)
						.textColorId(smallSpannedTextCell.getTitleColorId())
						.height(LayoutParams.WRAP_CONTENT);
				aq.layoutWeight(R.id.table_cell_title, 1);

				aq.id(R.id.table_cell_title).getTextView()
						.setTypeface(Typeface.MONOSPACE, cell.getTitleTypeface());
				aq.padding(R.id.table_cell_title, 0, 0, extralinespace, 0);
				aq.gravity(R.id.table_cell_title, smallSpannedTextCell.getTitleGravity());

				if (smallSpannedTextCell.getContent() != null && !smallSpannedTextCell.getContent().isEmpty()) {
					aq.normTextBlue(R.id.table_cell_contant, smallSpannedTextCell.getContent(), smallSpannedTextCell.getContentSizeDelta());
					aq.id(R.id.table_cell_contant)
							.textColorId(smallSpannedTextCell.getContentColorId())
							.height(LayoutParams.WRAP_CONTENT)
							.visibility(smallSpannedTextCell.isExpandText() ? View.GONE : View.VISIBLE);
					aq.layoutWeight(R.id.table_cell_contant, 1);
				} else {
					aq.id(R.id.table_cell_contant)
							.visibility(View.GONE);
				}

				if(smallSpannedTextCell.getLinks() != null && smallSpannedTextCell.getClickableSpans() != null){
					if (smallSpannedTextCell.getLinks().length == smallSpannedTextCell.getClickableSpans().length) {

						Utils.setTextViewClickableSpan(
								aq.id(R.id.table_cell_title).getTextView(),
								smallSpannedTextCell.getLinks(), smallSpannedTextCell.getClickableSpans());
					}
				}

				break;

			// Right-aligned label and a spinner-styled value with weights 2 and 3, so the label
			// takes 40% of the width and the value 60%.
			case 21: // TitleSpinnerCell
				vc = inflater
						.inflate(R.layout.tablecell_titlespinner, null);
				aq = new AAQuery(vc);
				TitleSpinnerCell tsc = (TitleSpinnerCell)cell;

				aq.normTextGrey(R.id.table_cell_title, cell.getTitle(),
						tsc.getTitleSizeDelta());
				aq.id(R.id.table_cell_title).textColorId(cell.getTitleColorId());

				aq.gravity(R.id.table_cell_title, Gravity.END);
				aq.padding(R.id.table_cell_title, 0, 0,
						padding_twocol, 0);
				aq.layoutWeight(R.id.table_cell_title, 2);

				aq.spinText(R.id.table_cell_contant, cell.getContent(),
						cell.getContentSizeDelta(), Boolean.TRUE);
				aq.id(R.id.table_cell_contant).textColorId(cell.getTitleColorId()).clicked(tsc.getOnClick());
				aq.layoutWeight(R.id.table_cell_contant, 3);

			break;
			
			// Label and button splitting the row evenly: both have width 0 and weight 1.
			case 15: // TextBtnCell
				vc = inflater
						.inflate(R.layout.tablecell_textbtn, null);
				aq = new AAQuery(vc);

				TextBtnCell textBtnCell = (TextBtnCell)cell;
				paddingLeft = paddingRight = basePadding;

				aq.normText(R.id.table_cell_title, cell.getTitle(), cell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title).width(0).textColorId(textBtnCell.getTitleColorId());
				aq.layoutWeight(R.id.table_cell_title, 1);
				aq.gravity(R.id.table_cell_title, textBtnCell.getTitleGravity());

				// A title height of 0 counts as unset and keeps the layout's height.
				if (textBtnCell.getTitleHeight() != 0) {
					aq.id(R.id.table_cell_title).height(textBtnCell.getTitleHeight(), false);
				}

				aq.id(R.id.table_cell_btn_layout).width(0);
				aq.layoutWeight(R.id.table_cell_btn_layout, 1);

				HKTButton textHKBtn = (HKTButton) aq.id(R.id.table_cell_btn).getView();

				// getContent must not be null here; an empty string hides and disables the button,
				// so the row shows only the label.
				if (!textBtnCell.getContent().isEmpty()) {
					aq.normTxtBtn(textBtnCell.getContentSizeDelta(), R.id.table_cell_btn, textBtnCell.getContent(), textBtnCell.getBtnWidth());

                    // A listener wins over the click array, whose first entry names the fragment
                    // or context callback.
                    if (textBtnCell.getOnClickListener() != null) {
                        aq.id(R.id.table_cell_btn).clicked(textBtnCell.getOnClickListener());
                    } else if (textBtnCell.getClickArray() != null) {
						aq.id(R.id.table_cell_btn).clicked(fragment != null ? fragment : context, textBtnCell.getClickArray()[0]);
                    }

					if (draw != null) {
						textHKBtn.setDrawable(draw);
					} else if (textBtnCell.getDraw() > 0) {
						btnHeight = (int) context.getResources().getDimension(R.dimen.buttonblue_height);
						Drawable drawable1 = ResourcesCompat.getDrawable(this.context.getResources(), textBtnCell.getDraw(), null);
						int dHeight = Objects.requireNonNull(drawable1).getIntrinsicHeight();
						int dWidth = drawable1.getIntrinsicWidth();
						// Three sizes: button height less extralinespace with no title, a third of
						// the height for the btn_mail icon, or height less three padding_twocol
						// otherwise; a 120-pixel button gives a 40-pixel mail icon.
						int drawSize = "".equals(textBtnCell.getTitle()) ?
                                btnHeight - extralinespace :
                                ((textBtnCell.getDraw() == R.drawable.btn_mail) ?
                                        (btnHeight / 3) :
                                        btnHeight - padding_twocol * 3);
						drawable1.setBounds(0, 0, (drawSize*dWidth)/dHeight, drawSize);

						textHKBtn.setDrawable(drawable1);
					}
									
					// The line count is only known after layout, so the check is queued on the
					// button; a label that wraps to two or more lines drops to a size of 10.
					textHKBtn.post(new Runnable() {//need to run on post because need to wait for layout
						@Override
						public void run() {
							if(textHKBtn.getLineCount() >= 2){
								textHKBtn.setTextSize(10.0f);
							}
						}
					});

					// This row sets only type 8, for CSP or XCSP under MyMob; any other case keeps
					// the button's existing type.
					if (ClnEnv.isMyMobFlag() && ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString))) {
						textHKBtn.setType(8);
					}
				} else {
					textHKBtn.setEnabled(false);
					textHKBtn.setVisibility(View.GONE);
				}
				break;
				
			// Title above an image button; a drawable id above 0 shows a square image of twice
			// fbImageSize, scaled down to fit inside.
			case 23: // TextImageBtnCell
				vc = inflater
						.inflate(R.layout.tablecell_textimgbtn, null);
				aq = new AAQuery(vc);
				TextImageBtnCell textImageBtnCell = (TextImageBtnCell)cell;

				paddingLeft = paddingTop = paddingRight = paddingBot = extralinespace;

				aq.normText(R.id.table_cell_title, textImageBtnCell.getTitle(), textImageBtnCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title).width(LayoutParams.MATCH_PARENT);

				ImageView imgButton = (ImageView) aq.id(R.id.table_cell_imgbtn).getView();
				// The listener wins; otherwise index 0 of the click array names a callback on the
				// fragment.
				if (textImageBtnCell.getOnClickListener() != null) {
					aq.id(R.id.table_cell_imgbtn).clicked(textImageBtnCell.getOnClickListener());
				} else if (textImageBtnCell.getClickArray() != null) {
					aq.id(R.id.table_cell_imgbtn).clicked(fragment, textImageBtnCell.getClickArray()[0]);
				}

				if (textImageBtnCell.getDraw() > 0) {
					int fbImageSize = (int) context.getResources().getDimension(R.dimen.fbImageSize);
					Drawable drawableImg = ResourcesCompat.getDrawable(this.context.getResources(), textImageBtnCell.getDraw(), null);
					aq.id(R.id.table_cell_imgbtn).image(drawableImg);
					aq.id(R.id.table_cell_imgbtn).height(fbImageSize * 2, false).width(fbImageSize * 2, false);
					aq.id(R.id.table_cell_imgbtn).getImageView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				}
				break;

			// Two stacked texts beside a button; the text block is one textviewheight high and the
			// title, at the bottom, and content, at the top, each take half of it, so they meet in
			// the middle.
			case 24: // TwoTextBtnCell
				vc = inflater
						.inflate(R.layout.tablecell_twotextbtn, null);
				aq = new AAQuery(vc);

				TwoTextBtnCell twoTextBtnCell = (TwoTextBtnCell)cell;
				paddingLeft = paddingRight = basePadding;

				aq.normText(R.id.table_cell_title, twoTextBtnCell.getTitle(), twoTextBtnCell.getTitleSizeDelta());
				aq.id(R.id.table_cell_title).width(LayoutParams.WRAP_CONTENT).height(LayoutParams.WRAP_CONTENT)
						.textColorId(twoTextBtnCell.getTitleColorId());
				aq.gravity(R.id.table_cell_title, Gravity.BOTTOM);
				aq.layoutWeight(R.id.table_cell_title, 1);

				aq.normText(R.id.table_cell_content, twoTextBtnCell.getContent(), twoTextBtnCell.getContentSizeDelta());
				aq.id(R.id.table_cell_content).width(LayoutParams.WRAP_CONTENT).height(LayoutParams.WRAP_CONTENT)
						.textColorId(twoTextBtnCell.getContentColorId());
				aq.gravity(R.id.table_cell_content, Gravity.TOP);
				aq.layoutWeight(R.id.table_cell_content, 1);

				aq.id(R.id.table_cell_text_layout).height((int) context.getResources().getDimension(R.dimen.textviewheight), false);

				HKTButton twoTextHKBtn = (HKTButton) aq.id(R.id.table_cell_btn).getView();
                // The button's label and size come from its own fields, separate from the title
                // and content texts.
                aq.normTxtBtn(twoTextBtnCell.getBtnSizeDelta(), R.id.table_cell_btn, twoTextBtnCell.getBtnText(), twoTextBtnCell.getBtnWidth());
                if (twoTextBtnCell.getOnClickListener() != null) {
					aq.id(R.id.table_cell_btn).clicked(twoTextBtnCell.getOnClickListener());
				} else if (twoTextBtnCell.getClickArray() != null) {
					aq.id(R.id.table_cell_btn).clicked(fragment, twoTextBtnCell.getClickArray()[0]);
				}
				// Icon rules match the text-button row: ready drawable first, then a resource id
				// sized the same three ways.
				if (draw != null) {
					twoTextHKBtn.setDrawable(draw);
				} else if (twoTextBtnCell.getDraw() > 0) {
                    btnHeight = (int) context.getResources().getDimension(R.dimen.buttonblue_height);
                    Drawable drawable1 = ResourcesCompat.getDrawable(this.context.getResources(), twoTextBtnCell.getDraw(), null);
                    int dHeight = Objects.requireNonNull(drawable1).getIntrinsicHeight();
                    int dWidth = drawable1.getIntrinsicWidth();
                    int drawSize = "".equals(twoTextBtnCell.getTitle()) ?
                            btnHeight - extralinespace :
                            ((twoTextBtnCell.getDraw() == R.drawable.btn_mail) ?
								(btnHeight / 3) :
                                    btnHeight - padding_twocol * 3);
					drawable1.setBounds(0, 0, (drawSize*dWidth)/dHeight, drawSize);

					twoTextHKBtn.setDrawable(drawable1);
				}
				break;

			// Banner image in the app's language that opens an external web page for the identity
			// held in the cell's content.
			case 31: // ImageViewIdCell, banner opening the line test page
				vc = inflater
						.inflate(R.layout.tablecell_imageview, null);

				ImageViewIdCell imageViewIdCell = (ImageViewIdCell) cell;
				aq = new AAQuery(vc);

				String lang;
				ImageView imageViewLinetest = aq.id(R.id.image_id).getImageView();
				// Only an app locale of "en" picks the English banner and "eng"; any other locale
				// gets the Chinese banner and "chi".
				if ("en".equalsIgnoreCase(ClnEnv.getAppLocale(context))) {
					imageViewLinetest.setImageResource(R.drawable.banner_line_test_good_eng);
					lang = "eng";
				} else {
					imageViewLinetest.setImageResource(R.drawable.banner_line_test_good_zh);
					lang = "chi";
				}
				// The URL is built at click time, so the UAT or production base and the cell's
				// current content are read when the banner is tapped.
				imageViewLinetest.setOnClickListener(view -> {
					Context ctx = context;
					String baseUrl;
					if (Utils.isUAT(ctx)) {
						baseUrl = APIsManager.UAT_netvigator;
					} else {
						baseUrl = APIsManager.PRD_netvigator;
					}
					// Fills the {identity} and {lang} placeholders of the base URL; any other text
					// in the base stays as it is.
					String targetUrl = baseUrl.replace("{identity}", imageViewIdCell.getContent()).replace("{lang}", lang);
					if (!TextUtils.isEmpty(targetUrl)) {
						// Opens a Chrome custom tab tinted with the premier or standard menu
						// colour when Chrome is installed and enabled, otherwise any app that
						// handles ACTION_VIEW.
						if (Utils.isChromeInstalledAndEnabled(ctx)) {
							Utils.openUrlOnCustomTab(ctx, targetUrl, ctx.getResources().getColor(ClnEnv.getSessionPremierFlag() ? R.color.menu_bg_premier : R.color.hkt_slidemenu_blue));
						} else {
							ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(targetUrl)));
						}
					}
				});


				break;
		}

		// Cell values of -1 mean "not set"; any other value, 0 included, replaces the default
		// chosen by the case above.
		marginLeft = (cell.getLeftMargin() != -1) ? cell.getLeftMargin()
				: marginLeft;
		marginRight = (cell.getRightMargin() != -1) ? cell.getRightMargin()
				: marginRight;
		marginTop = (cell.getTopMargin() != -1) ? cell.getTopMargin()
				: marginTop;
		marginBot = (cell.getBotMargin() != -1) ? cell.getBotMargin()
				: marginBot;

		paddingLeft = (cell.getLeftPadding() != -1) ? cell.getLeftPadding()
				: paddingLeft;
		paddingRight = (cell.getRightPadding() != -1) ? cell.getRightPadding()
				: paddingRight;
		paddingTop = (cell.getTopPadding() != -1) ? cell.getTopPadding()
				: paddingTop;
		paddingBot = (cell.getBotPadding() != -1) ? cell.getBotPadding()
				: paddingBot;

		 // Margins and padding go on table_cell_layout inside the inflated row, so each layout
		 // used above must contain a view with that id.
		 Objects.requireNonNull(aq).marginpx(R.id.table_cell_layout, marginLeft, marginTop, marginRight, marginBot);
		 
		aq.padding(R.id.table_cell_layout, paddingLeft, paddingTop, paddingRight, paddingBot);		
		aq.id(R.id.table_cell_layout).backgroundColorId(cell.getBgcolorId());
		// A visible cell is shown; otherwise the row is GONE.
		aq.id(R.id.table_cell_layout).visibility(cell.getIsVisible() ? View.VISIBLE : isVisible);
		
		return vc;
	}
	
	/**
	 * Looks up a drawable id from its resource name in this app's package; Resources.getIdentifier
	 * returns 0 when no drawable has that name.
	 */
	public int getImage(String icon) {
		return context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
	}


	/**
	 * Sets up one button of the four-button row on the view rightBtnResourceID; both width
	 * arguments are maxBtnWidth, and the button is returned for further changes.
	 */
	public HKTButton processHktButton(AAQuery aQuery, int maxBtnWidth, String cellTitle,
									  View.OnClickListener onClickListener, String onClickCallback,
									  Drawable drawable, int draw, int rightBtnResourceID){
		int btnDrawWidth;
		// Logs the callback with its whitespace removed, the same form used to attach it below.
		Log.d("processHktButton", "onClickListener:" + onClickListener + " onClickCallback:" + (onClickCallback != null ? onClickCallback.replaceAll("\\s","") : null));
		HKTButton tableHkhBtn = aQuery.normTxtBtn(rightBtnResourceID, cellTitle, maxBtnWidth, maxBtnWidth, 0);
		// The icon square is the button width less four_btn_margin, so it always fits inside the
		// button.
		btnDrawWidth = maxBtnWidth - (int)context.getResources().getDimension(R.dimen.four_btn_margin); 		
		// Under MyMob the 101 flag comes first: type 4 even for CSP or XCSP, then 8 for those
		// codes, then 2.
		if (ClnEnv.isMyMobFlag()) {
            if (ClnEnv.isIs101Flag()){
            	tableHkhBtn.setType(4);
            } else if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString)) {
                tableHkhBtn.setType(8);
            } else {
                tableHkhBtn.setType(2);
            } 
        }
		aQuery.gravity(rightBtnResourceID, Gravity.CENTER);
		// A listener wins; a named callback is attached with all whitespace removed, so "onBtn
		// Click" becomes "onBtnClick".
		if (onClickListener != null) {
			aQuery.id(rightBtnResourceID).clicked(onClickListener);
		} else if (onClickCallback != null) {
			aQuery.id(rightBtnResourceID).clicked(
							fragment != null ? fragment : context,
							onClickCallback.replaceAll("\\s",""));
		}

		// With no drawable, no resource and an empty title the button turns INVISIBLE and keeps
		// its slot, so the other buttons stay in place.
		if (drawable != null) {
			tableHkhBtn.setDrawable(drawable);
		} else if (draw > 0) {
			Drawable tableHktBtnDraw = ResourcesCompat.getDrawable(this.context.getResources(), draw, null);
			// The icon is forced to a square of btnDrawWidth on both sides, whatever its own
			// aspect ratio.
			Objects.requireNonNull(tableHktBtnDraw).setBounds(0,0,btnDrawWidth,btnDrawWidth);
			tableHkhBtn.setDrawable(tableHktBtnDraw);
		} else {
			if ("".equals(cellTitle)) {
				tableHkhBtn.setVisibility(View.INVISIBLE);
			}
		}
			
		// Only the first button of the row gets no left margin; every button gets the right margin
		// four_btn_right_margin.
		aQuery.marginpx(
				rightBtnResourceID,
				(rightBtnResourceID != R.id.table_cell_layout_btns4_first) ? (int) context

						.getResources().getDimension(
								R.dimen.four_btn_left_margin) : 0, 0,
				(int) context.getResources().getDimension(
						R.dimen.four_btn_right_margin), 0);
		return tableHkhBtn;
	}

	/**
	 * Same steps as processHktButton except for the type rule: under MyMob, CSP or XCSP gives type
	 * 8 before the 101 flag is checked, so the 101 flag with "CSP" gives 8 here but 4 there.
	 */
	public HKTButton processHktButtonButSmaller(AAQuery aQuery,int maxBtnWidth,String cellTitle,
												View.OnClickListener onClickListener,
												String onClickCallback,Drawable drawable,int draw,
												int rightBtnResourceID){
		int btnDrawWidth;
		Log.d("processHktButton", "onClickListener:" + onClickListener + " onClickCallback:" + (onClickCallback != null ? onClickCallback.replaceAll("\\s","") : null));
		HKTButton tableHkhBtn = aQuery.normTxtBtn(rightBtnResourceID, cellTitle, maxBtnWidth, maxBtnWidth, 0);
		btnDrawWidth = maxBtnWidth - (int)context.getResources().getDimension(R.dimen.four_btn_margin);
		if (ClnEnv.isMyMobFlag()) {
			// Chosen first but used only when the line of business is neither CSP nor XCSP: 4 with
			// the 101 flag, else 2.
			int btnType = ClnEnv.isIs101Flag() ? 4 : 2;
			if ("CSP".equalsIgnoreCase(lobString) || "XCSP".equalsIgnoreCase(lobString)) {
				tableHkhBtn.setType(8);
			} else {
				tableHkhBtn.setType(btnType);
			}
			Log.d("lwg", "processHktButtonButSmaller: "+lobString);
		}
		aQuery.gravity(rightBtnResourceID, Gravity.CENTER);
		if (onClickListener != null) {
			aQuery.id(rightBtnResourceID).clicked(onClickListener);
		} else if (onClickCallback != null) {
			aQuery.id(rightBtnResourceID).clicked(
					fragment != null ? fragment : context,
					onClickCallback.replaceAll("\\s",""));
		}

		// Icon, visibility and margin handling match processHktButton step for step.
		if (drawable != null) {
			tableHkhBtn.setDrawable(drawable);
		} else if (draw > 0) {
			Drawable tableHktBtnDraw = ResourcesCompat.getDrawable(this.context.getResources(), draw, null);
			Objects.requireNonNull(tableHktBtnDraw).setBounds(0,0,btnDrawWidth,btnDrawWidth);
			tableHkhBtn.setDrawable(tableHktBtnDraw);
		} else {
			if ("".equals(cellTitle)) {
				tableHkhBtn.setVisibility(View.INVISIBLE);
			}
		}

		aQuery.marginpx(
				rightBtnResourceID,
				(rightBtnResourceID != R.id.table_cell_layout_btns4_first) ? (int) context

						.getResources().getDimension(
								R.dimen.four_btn_left_margin) : 0, 0,
				(int) context.getResources().getDimension(
						R.dimen.four_btn_right_margin), 0);
		return tableHkhBtn;
	}
}
