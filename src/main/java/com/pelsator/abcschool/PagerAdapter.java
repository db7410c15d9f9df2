/*
 * Supplies the two leave-request tabs to a ViewPager, with the new-request fragment at position 0
 * and the past-requests fragment at position 1, and reports the tab count passed to the
 * constructor.
 */
package com.pelsator.abcschool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelsator.abcschool.fragments.FragmentNewLeaveReq;
import com.pelsator.abcschool.fragments.FragmentOldLeaveReq;

public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    /**
     * Builds a fresh fragment on each call; positions from 2 up return null, so mNumOfTabs must
     * not exceed 2.
     */
    @Override
    public Fragment getItem(int position) {

    switch (position) {
            case 0:
                return new FragmentNewLeaveReq();
            case 1:
                return new FragmentOldLeaveReq();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
