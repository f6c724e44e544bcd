/*
 * Hosts a three-entry side drawer and shows the chosen entry's fragment in content_frame. Every
 * switch goes through selectItem, which clears the back stack, replaces the content, records
 * whether the dashboard shows and restores the drawer indicator. Back and Up both end in
 * onBackPressed, which leaves only from the dashboard and otherwise returns there. The toggle's
 * callbacks keep Flag.menuOpen in step with the drawer.
 */
package com.zensatra_student;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.zalrodor.AboutUsFragment;
import com.zalrodor.DashboardFragment;
import com.zalrodor.TermsAndConditionsFragment;
import com.zensatra.utils.Flag;

/**
 * The main menu: a drawer (Dashboard, About Us, Terms & Conditions) over content_frame. The
 * dashboard's screens turn the drawer indicator into an up arrow; Back and Up return to the
 * dashboard.
 */
@SuppressWarnings("deprecation")
public class MainmenuActivity extends FragmentActivity {
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static MainmenuActivity objmainmeu;
	/** True while the dashboard list is what content_frame shows. */
	public static boolean dashboardeVisible = true;
	public static ActionBarDrawerToggle mDrawerToggle;
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	static final String[] MENU = { "Dashboard", "About Us", "Terms & Conditions" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);
		objmainmeu = this;
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, MENU));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				Flag.menuOpen = true;
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				Flag.menuOpen = false;
			}
		};
		mDrawerLayout.addDrawerListener(mDrawerToggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		// On recreation the fragment manager restores content_frame itself, so the first entry is
		// shown only on a fresh start.
		if (savedInstanceState == null) {
			selectItem(0);
		}
	}

	/**
	 * Shows a drawer entry in content_frame, dropping any dashboard screen that was open.
	 */
	void selectItem(int position) {
		// Position 0 is the dashboard, 1 is About Us, and any other value is Terms & Conditions.
		Fragment fragment = position == 0 ? new DashboardFragment()
				: position == 1 ? AboutUsFragment.newInstance(this)
						: TermsAndConditionsFragment.newInstance(this);
		// Popping inclusively from null empties the whole back stack, dropping screens pushed over
		// the dashboard before the new content goes in.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
				.commit();
		dashboardeVisible = position == 0;
		mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	public void onBackPressed() {
		if (dashboardeVisible) {
			super.onBackPressed();
		} else {
			selectItem(0);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// While the drawer indicator is on, the toggle takes the home press to open or close the
		// drawer. Once a screen has switched the indicator off, the press reaches the home check
		// below and acts as Back.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Matches the indicator to the drawer's restored open or closed state.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
}
