/*
 * Feeds a ViewPager with fragment pages and optional titles that the caller swaps in through
 * setItems. Each swap bumps a generation counter and forgets the ids of fragments that left the
 * list. As a result, getItemId gives fresh ids to newly added fragments, while fragments that stay
 * keep their ids. getItemPosition then tells the pager which existing pages to keep and which to
 * drop.
 */
package com.raldanor.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager 的 Fragment 适配器：页面和标题由调用方设置
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private List<Fragment> mFragments;
    /** Bumped when the pages are replaced, so that new pages get new ids (fragment tags) */
    private long mGeneration;
    /** Ids already given to fragment instances, kept while an instance stays in the pages */
    private final Map<Fragment, Long> mIds = new HashMap<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
    }

    public void setItems(List<Fragment> fragments, List<String> titles) {
        mGeneration++;
        // Keeps only the ids of fragments that are still in the new list, so a fragment that stays
        // keeps its old id and tag.
        mIds.keySet().retainAll(fragments);
        mFragments = fragments;
        mTitles = titles;
        notifyDataSetChanged();
    }

    public void setItems(List<Fragment> fragments, String[] titles) {
        setItems(fragments, Arrays.asList(titles));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = mFragments.get(position);
        Long id = mIds.get(fragment);
        if (id == null) {
            // Packs the generation above the low 16 bits. For example, generation 2 and position 3
            // give (2 << 16) + 3 = 131075. The id is cached, so later moves of the same fragment
            // do not change it.
            id = (mGeneration << 16) + position;
            mIds.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager remove pages whose fragment is no longer in the list.
        // Pages still present stay in place.
        return mFragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list may be shorter than the fragment list. A page with no title gets null.
        if (position < mTitles.size()) {
            return mTitles.get(position);
        }
        return null;
    }
}
