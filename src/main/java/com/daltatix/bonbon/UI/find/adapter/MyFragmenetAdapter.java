/*
 * Builds a page fragment for each activity type for a ViewPager. The constructor creates one
 * FindAllFragment per type with its name and id as arguments. It then installs the list through
 * setFragments. getCount and getItem serve pages straight from that list.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.UI.find.fragment.FindAllFragment;

import java.util.ArrayList;

public class MyFragmenetAdapter extends FragmentPagerAdapter {


    private FragmentManager mFragmentManager;
    public ArrayList<Fragment> mFragmentList;

    /**
     * The fragments follow lisdata's order, so page i shows the type at index i. An empty list
     * gives a pager with no pages.
     */
    public MyFragmenetAdapter(FragmentManager fm, ArrayList<ActiveType.DataBean> lisdata) {
        super(fm);
        mFragmentManager = fm;
        mFragmentList=new ArrayList<>();
        for (ActiveType.DataBean dataBean : lisdata) {
            FindAllFragment findAllFragment=new FindAllFragment();
            Bundle bundle=new Bundle();
            bundle.putString("type_name",dataBean.getTypeName());
            bundle.putInt("type_id",dataBean.getId());
            findAllFragment.setArguments(bundle);
            mFragmentList.add(findAllFragment);
        }
        setFragments(mFragmentList);
    }

    public ArrayList<Fragment> getArrayList() {
        return mFragmentList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so it
        // asks getItem again instead of keeping the old fragments.
        return POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.mFragmentList != null){
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for(Fragment f:this.mFragmentList){
                ft.remove(f);
            }
            ft.commit();
            // The removals run now rather than on a later main-thread pass, so they finish before
            // notifyDataSetChanged rebuilds the pages.
            mFragmentManager.executePendingTransactions();
        }
        this.mFragmentList = fragments;
        notifyDataSetChanged();
    }

}
