package com.obmemex.myhkt.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.obmemex.myhkt.R;

/**
 * Page indicator of the profile, service and shop screens (layout hkt_indicator).
 */
public class HKTIndicator extends RelativeLayout {

    public HKTIndicator(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }

    public HKTIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }

    public HKTIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.hkt_indicator, this);
    }

    /** One title a page of the pager: a title brings its page to the front, and the page in front has its title checked. */
    public void setPages(String[] titles, ViewPager pager) {
        GridView tabs = findViewById(R.id.hkt_indicator_gridview1);
        tabs.setNumColumns(titles.length);
        tabs.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        tabs.setAdapter(new ArrayAdapter<>(getContext(), R.layout.tab_item, R.id.tab_item_txt, titles));
        tabs.setOnItemClickListener((parent, view, position, id) -> pager.setCurrentItem(position));
        tabs.setItemChecked(pager.getCurrentItem(), true);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setItemChecked(position, true);
            }
        });
    }
}
