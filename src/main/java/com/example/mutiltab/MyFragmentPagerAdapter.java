/*
 * Feeds ViewPager2 its pages from a fragment list the caller builds: each position returns the
 * fragment already held at that index, and the page count is the list's size.
 */
package com.example.mutiltab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

// 主界面ViewPager2的页面适配器（Tab1,Tab2,Tab4,Tab5）
public class MyFragmentPagerAdapter extends FragmentStateAdapter {
    private ArrayList<Fragment> fragmentList;  //页面集合

    public MyFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> list) {
        super(fragmentManager, lifecycle);
        this.fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one, so each position
        // always maps to one fragment object.
        return fragmentList.get(position);  //返回对应位置的页面
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();  //页面总数
    }
}
