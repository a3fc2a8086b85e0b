/*
 * Supplies a fixed two-page pager. Position 0 is titled Post and shows a new
 * CreationPostsFragment, and position 1 is titled Story and shows a CreationStoriesFragment. Any
 * other position gives a null title and a null fragment.
 */
package app.themes;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import creation.CreationPostsFragment;
import creation.CreationStoriesFragment;

@SuppressLint("UseCompatLoadingForDrawables")
public final class TabPagerAdapter extends FragmentPagerAdapter {

   public TabPagerAdapter(FragmentManager fm) {
      // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint callbacks on page changes
      // instead of capping off-screen pages at STARTED.
      super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
   }

   @Override
   public final int getCount() {
      // Must match the two positions handled by getPageTitle and getItem.
      return 2;
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      String title;
      if (position == 0) {
         title = "Post";
      } else if (position == 1) {
         title = "Story";
      } else {
         title = null;
      }

      return title;
   }

   @Override
   public final Fragment getItem(int position) {
      Fragment f;
      if (position == 0) {
         f = new CreationPostsFragment();
      } else if (position == 1) {
         f = new CreationStoriesFragment();
      } else {
         f = null;
      }

      return f;
   }
}
