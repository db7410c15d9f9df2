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

    @Override
    public Fragment getItem(int position) {

    switch (position) {
            case 0:
           FragmentNewLeaveReq fragmentNewLeaveReq  = new FragmentNewLeaveReq();
                return fragmentNewLeaveReq;
            case 1:
                FragmentOldLeaveReq fragmentOldLeaveReq = new FragmentOldLeaveReq();
                return fragmentOldLeaveReq;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
