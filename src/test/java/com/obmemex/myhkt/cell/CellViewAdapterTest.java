/*
 * Builds one model of every Cell kind, hands them in order to CellViewAdapter.setView to fill a
 * LinearLayout, and checks the rows that come out. The container sits in a ScrollView set as the
 * activity's content, so rows are laid out and tap can scroll one into the window and reach its
 * centre. Each row is looked up by its index in the cells list, so the checks depend on that
 * order.
 */
package com.obmemex.myhkt.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obmemex.myhkt.R;
import com.obmemex.myhkt.activity.ScreenTestBase;
import com.obmemex.myhkt.cell.model.*;
import com.obmemex.myhkt.cell.view.CellViewAdapter;
import com.obmemex.myhkt.enums.MessageCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application class replaces the app's own; ScreenTestBase's setup still runs before the
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellViewAdapterTest extends ScreenTestBase {

	/** Every cell kind becomes one row, and the rules the screens rest on show in the rows. */
	@Test
	public void buildsARowForEachCellKindFromItsModel() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The theme is set before any row is inflated, so the rows inflate under an AppCompat
		// theme.
		activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
		// A one-element array lets the click lambda record the tap.
		boolean[] clicked = {false};
		View.OnClickListener none = v -> { };
		// Column widths for the ArrowTextCell.
		int[] w = {100, 100, 100};
		// One drawable serves every cell that needs an image.
		int d = R.drawable.lob_pcd_plain;

		// With an empty second text, row 0 is expected to hide its content view.
		SmallTextCell small = new SmallTextCell("Plan", "");
		// Two column texts and no listener: row 1 must show column 2 but hide column 3 and the
		// arrow.
		ArrowTextCell arrow = new ArrowTextCell("Usage", new String[]{"1 GB", "2 GB"}, null, w);
		// With an empty button label, row 2 is expected to hide its button.
		TextBtnCell textBtn = new TextBtnCell(none, "Hotline", "", d);
		// With an empty right label, row 3 keeps its right button's space but makes it invisible.
		TwoBtnCell twoBtn = new TwoBtnCell("Back", "", -1, -1, null);
		// Tapping this row's button must run this listener, which sets the flag.
		SingleBtnCell single = new SingleBtnCell("Chat", 200, v -> clicked[0] = true);
		IconTextCell icon = new IconTextCell(d, "Mobile data");
		// Row 5 must take this value as its left padding.
		icon.setLeftPadding(7);
		BigTextCell hidden = new BigTextCell("", "Note");
		// A cell marked not visible yields a row that is still present, but gone.
		hidden.setIsVisible(false);
		BigTextCell spanned = new BigTextCell("", "see here");
		// The clickable span is applied over the word "here", which must still appear in row 7's
		// text.
		spanned.setClickableSpans(new String[]{"here"}, new ClickableSpan[]{new ClickableSpan() {
			@Override
			public void onClick(View widget) {
			}
		}});
		// The first eight cells carry the checks at indices 0 to 7; inserting a cell before them
		// shifts every index below.
		List<Cell> cells = new ArrayList<>(List.of(small, arrow, textBtn, twoBtn, single, icon, hidden, spanned,
				new Cell(5), new TextIconCell(d, "IDD"), new PlanTextIconCell(d, "IDD"),
				new SmallSpannedTextCell("Subscribed", null), new CircleViewCell("", "3 GB", 40),
				new DetailBtnCell("Pack", "Details", d, null, true), new LineTest("2888 8888", "OK", d, d),
				new SpinnerTextCell("Offer", none), new TitleSpinnerCell("Offer", "A", none),
				new TwoTextBtnCell(none, "Sales", "1000", "Call", d), new TextImageBtnCell(none, "Email", d),
				new FourBtnCell("", new int[]{d, d, d, d}, new String[]{"a", "b", "c", "d"}),
				new WebViewCell("file:///android_asset/plan_lts_enquiry_en.html"),
				new ImageViewCell(0, "", null), new ImageViewCell(activity.getDrawable(d)),
				new ImageViewIdCell("12345"), new EmailParentCell("May 2026"),
				new EmailChildCell(MessageCategory.fromString("BILL"), "01/05/2026", "Bill", "Your bill", "3 days",
						false, true, "", none)));

		LinearLayout container = new LinearLayout(activity);
		// setView is expected to add exactly one child view per cell to the container.
		new CellViewAdapter(activity).setView(container, cells);
		ScrollView screen = new ScrollView(activity);
		screen.addView(container);
		// The ScrollView lets tap, through reach, scroll a row into the window before touching it.
		activity.setContentView(screen);

		assertEquals(cells.size(), container.getChildCount());
		assertEquals(View.GONE, row(container, 0, R.id.table_cell_contant).getVisibility());
		assertEquals(View.VISIBLE, row(container, 1, R.id.table_cell_col2_layout).getVisibility());
		assertEquals(View.GONE, row(container, 1, R.id.table_cell_col3_layout).getVisibility());
		assertEquals(View.GONE, row(container, 1, R.id.table_cell_arrow).getVisibility());
		assertEquals("1 GB", ((TextView) row(container, 1, R.id.table_cell_col1)).getText().toString());
		assertEquals(View.GONE, row(container, 2, R.id.table_cell_btn).getVisibility());
		assertEquals(View.INVISIBLE, row(container, 3, R.id.table_cell_layout_btns2_right).getVisibility());
		// The tap is dispatched as touch events at the button's centre, so it reaches the listener
		// only if the button is shown and on screen.
		tap(row(container, 4, R.id.table_cell_btn));
		assertTrue(clicked[0]);
		assertEquals(7, row(container, 5, R.id.table_cell_layout).getPaddingLeft());
		assertEquals(View.GONE, row(container, 6, R.id.table_cell_layout).getVisibility());
		assertTrue(((TextView) row(container, 7, R.id.table_cell_contant)).getText().toString().contains("here"));
	}

	/**
	 * Looks up a view by id within the i-th row, so equal ids in different rows don't clash.
	 */
	private static View row(LinearLayout container, int i, int id) {
		return container.getChildAt(i).findViewById(id);
	}
}
