package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * A FragmentStatePagerAdapter that keeps the live fragment for each position in a SparseArray and
 * saves and restores that map with the pager state.
 */
public abstract class SusPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private SparseArray<Fragment> fragments;
    private List<String> titles;

    public SusPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new SparseArray<>();
        fragmentManager = fm;
    }

    public SusPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        fragments = new SparseArray<>();
        fragmentManager = fm;
        this.titles = titles;
    }

    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_PAGES = "pages";
    private static final String KEY_PAGE_INDEX = "pageIndex:";
    private static final String KEY_PAGE = "page:";

    protected String pageIndexKey(int index) {
        return KEY_PAGE_INDEX + index;
    }

    protected String pageKey(int index) {
        return KEY_PAGE + index;
    }

    protected abstract Fragment createFragment(int position);

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int idx = fragments.indexOfKey(position);
        if (idx >= 0) {
            // A position leaves the map when its page is destroyed, so getFragment returns null
            // for it afterwards.
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Without titles the page count is the number of fragments currently held, so it starts at
        // zero until something is put in the map.
        return titles == null ? fragments.size() : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on every call and replaces any earlier entry for this
        // position.
        Fragment frag = createFragment(position);
        fragments.put(position, frag);
        return frag;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be recreated when notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs titles; with the single-argument constructor titles is null.
        return titles.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        if (bundle == null) {
            return;
        }
        // Saved entries are indexed 0..pages-1, and each entry holds the real position used in
        // that position's fragment key.
        int pages = bundle.getInt(KEY_PAGES);
        if (pages > 0) {
            for (int i = 0; i < pages; i++) {
                int pageId = bundle.getInt(pageIndexKey(i));
                Fragment frag = fragmentManager.getFragment(bundle, pageKey(pageId));
                fragments.put(pageId, frag);
            }
        }
        // The base state is unwrapped from the bundle before the superclass restores it.
        state = bundle.getParcelable(KEY_SUPER_STATE);
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        Parcelable parcelable = super.saveState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, parcelable);
        // Dense keys pageIndex:i map to sparse positions so a gapped SparseArray is written out in
        // full, e.g. positions {0,3} give pageIndex:0=0, pageIndex:1=3.
        bundle.putInt(KEY_PAGES, fragments.size());
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                int idx = fragments.keyAt(i);
                bundle.putInt(pageIndexKey(i), idx);
                Fragment fragment = fragments.get(idx);
                fragmentManager.putFragment(bundle, pageKey(idx), fragment);
            }
        }
        return bundle;
    }
}
