/*
 * Builds one equal-width title per page of a ViewPager and keeps the title colors in step with the
 * pager. Tapping a title moves the pager, and the pager's page changes recolor the titles through
 * select.
 */
package com.zensatra_student.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of the pager's page titles. Tapping a title shows its page; the selected title takes the
 * theme's colorAccent.
 */
public class TabPageIndicator extends LinearLayout {
	private final int selectedColor;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Falls back to blue when the theme gives no colorAccent; recycle releases the TypedArray
		// once it has been read.
		TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.colorAccent });
		selectedColor = a.getColor(0, Color.BLUE);
		a.recycle();
	}

	/**
	 * The pager must already have its adapter; removeAllViews lets a repeat call rebuild the row.
	 */
	public void setViewPager(final ViewPager pager) {
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(8, 24, 8, 24);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			// Width 0 with weight 1 gives each title an equal share, so three pages get a third
			// each.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// Colors the starting page at once, because no page change has fired yet.
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == position ? selectedColor : Color.DKGRAY);
		}
	}
}
