/*
 * Feeds a list of fragments and an optional title array to a ViewPager through
 * FragmentPagerAdapter, which keeps the fragments it creates held by the FragmentManager.
 */
package cn.daltenex.pos.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter2 extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private String[] titles;

    public FragmentTabAdapter2(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Replacing the titles notifies the pager so the tab labels can refresh.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array yields empty titles, but a non-null array shorter than the fragment list
        // throws at the later positions.
        return titles != null ? titles[position] : "";
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
