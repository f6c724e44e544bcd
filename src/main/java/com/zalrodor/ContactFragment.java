/*
 * Shows contact details as four swipeable tabs. onCreateView inflates the layout through a themed
 * inflater, attaches a ContactPagerAdapter to the pager and links the tab indicator to that pager.
 * The adapter builds each page with FinannceContact.newInstance and takes its title from CONTENT.
 */
package com.zalrodor;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zensatra_student.R;
import com.zensatra_student.utils.ContactList;
import com.zensatra_student.utils.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends Fragment{
	public static final String[] CONTENT = new String[] { "Student Affairs",
			"Finance", "Admission", "Faculty" };
    ViewPager pager;
	TabPageIndicator indicator;
	List<ContactList> ContactList = new ArrayList<ContactList>();
	
	public static Fragment newInstance(Activity act) {
		return new ContactFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflater is cloned with a themed context before inflating, so the views in the
		// layout, including the indicator, take their look from R.style.StyledIndicators.
		inflater = inflater
				.cloneInContext(new ContextThemeWrapper(getActivity(),
						R.style.StyledIndicators));
		View view=inflater.inflate(R.layout.layout_profile, container, false);
		pager = (ViewPager) view.findViewById(R.id.pager);
		ContactPagerAdapter adapter = new ContactPagerAdapter(
				getFragmentManager());
		pager.setAdapter(adapter);
		getActivity().setTitle("Contact Northfield");
		((TabPageIndicator) view.findViewById(R.id.indicator)).setViewPager(pager);
		
		return view;
	}
	
	class ContactPagerAdapter extends FragmentStatePagerAdapter {
		public ContactPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new Fragment();
			// Positions 0 to 3 pass the codes 1, 2, 3 and 6 to FinannceContact; for example, the
			// "Faculty" tab at position 3 asks for code 6. Any other position returns null.
			switch (position) {
			case 0:
				fragment = FinannceContact.newInstance(getActivity(), 1);
				break;

			case 1:
				fragment = FinannceContact.newInstance(getActivity(), 2);
				break;
			case 2:
				fragment = FinannceContact.newInstance(getActivity(), 3);
				break;
			case 3:
				fragment = FinannceContact.newInstance(getActivity(),6);
				break;
			
			default:
				return null;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index in range. Because getCount returns CONTENT.length,
			// positions 0 to 3 map one-to-one onto the four labels.
			return CONTENT[position % CONTENT.length];
		}
		@Override
		public int getCount() {
			return CONTENT.length;
		}
	}

	
	
	

}
