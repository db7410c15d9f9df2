/*
 * Leave request screen: sets its layout, then gives the pager a PagerAdapter built on the support
 * fragment manager with the count 2; the tests find both leave fragments' views through this
 * activity.
 */
package com.pelsator.abcschool.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.pelsator.abcschool.PagerAdapter;
import com.pelsator.abcschool.R;

public class LeaveRequest extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), 2));
    }
}
