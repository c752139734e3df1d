/*
 * Pager adapter backed by two parallel lists, fragments and titles, where page i shows
 * fragments[i] titled titles[i].
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class FragmentTabAdapter extends FragmentPagerAdapter {
	public boolean initialized;
	public List<Fragment> fragments = new ArrayList();
	public List<String> titles = new ArrayList();

	public FragmentTabAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	public final void addFragment(BaseFragment baseFragment) {
		this.fragments.add(baseFragment);
		// Adding an empty title keeps both lists the same length, so getPageTitle is valid for
		// every index below getCount; every title is empty.
		this.titles.add("");
	}

	// Page count.
	@Override
	public final int getCount() {
		return this.fragments.size();
	}

	// Page title.
	@Override
	public final CharSequence getPageTitle(int i) {
		return this.titles.get(i);
	}

	// Page fragment.
	@Override
	public final Fragment getItem(int i) {
		return this.fragments.get(i);
	}
}
