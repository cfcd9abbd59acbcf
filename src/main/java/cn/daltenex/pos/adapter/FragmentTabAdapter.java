/*
 * Feeds a list of fragments and tab titles to a state-saving pager and forces every page to be
 * rebuilt when the lists change. notifyDataSetChanged arms a countdown that getItemPosition uses
 * up during the pager's next pass.
 */
package cn.daltenex.pos.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Counts the getItemPosition calls that must still answer POSITION_NONE after a refresh.
     */
    private int pendingRefresh = 0;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With 3 pages, the first 3 calls after notifyDataSetChanged return POSITION_NONE, so
        // those fragments are dropped and recreated; the fourth call defers to the default.
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
