/*
 * Pager adapter that keeps one fragment per page in the given FragmentManager, each tagged by
 * container id and item id, so a detached page is found and reattached instead of rebuilt.
 * instantiateItem and destroyItem queue steps on one transaction, begun lazily and committed in
 * finishUpdate. setPrimaryItem tracks the front page and gives only it menu visibility and the
 * user-visible hint. Subclasses supply new page fragments through getItem.
 */
package com.elvevan.calculator.free;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class SwitcherPagerAdapter extends PagerAdapter {
   private final FragmentManager fragmentManager;
   /**
    * Non-null only between the first instantiateItem or destroyItem of an update and the
    * finishUpdate that commits it.
    */
   private FragmentTransaction currentTransaction = null;
   private Fragment currentPrimaryItem = null;
   public SwitcherPagerAdapter(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   public abstract Fragment getItem(int position);

   @SuppressWarnings("SameParameterValue")
   private static String makeFragmentName(int viewId, long id) {
      // For container id 7 and item id 2 the tag is android:switcher:7:2. Because getItemId
      // returns the position, a page's tag follows its position.
      return "android:switcher:" + viewId + ":" + id;
   }

   @Override
   public void startUpdate(ViewGroup container) {
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      if (currentTransaction == null) {
         currentTransaction = fragmentManager.beginTransaction();
      }
      final long itemId = getItemId(position);
      String name = makeFragmentName(container.getId(), itemId);
      // Reuse the fragment already tagged for this page, otherwise add a new one
      Fragment fragment = fragmentManager.findFragmentByTag(name);
      if (fragment != null) {
         currentTransaction.attach(fragment);
      } else {
         fragment = getItem(position);
         currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
      }
      // Only the primary page gets setMenuVisibility(true) and setUserVisibleHint(true). Every other page is set false here and
      // again in setPrimaryItem.
      if (fragment != currentPrimaryItem) {
         fragment.setMenuVisibility(false);
         fragment.setUserVisibleHint(false);
      }
      return fragment;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      if (currentTransaction == null) {
         currentTransaction = fragmentManager.beginTransaction();
      }
      // Detaching keeps the fragment in the manager under its tag, so a later instantiateItem for
      // this page finds and reattaches it.
      currentTransaction.detach((Fragment) object);
   }

   @Override
   public void setPrimaryItem(ViewGroup container, int position, Object object) {
      Fragment fragment = (Fragment) object;
      if (fragment != currentPrimaryItem) {
         if (currentPrimaryItem != null) {
            currentPrimaryItem.setMenuVisibility(false);
            currentPrimaryItem.setUserVisibleHint(false);
         }
         if (fragment != null) {
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
         }
         currentPrimaryItem = fragment;
      }
   }

   @Override
   public void finishUpdate(ViewGroup container) {
      if (currentTransaction != null) {
         // commitAllowingStateLoss lets the commit go through even after the activity has saved
         // its state. executePendingTransactions then runs it at once, so page views exist when
         // the pager matches them in isViewFromObject.
         currentTransaction.commitAllowingStateLoss();
         currentTransaction = null;
         fragmentManager.executePendingTransactions();
      }
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return ((Fragment) object).getView() == view;
   }

   @Override
   public Parcelable saveState() {
      // The adapter keeps no state of its own; pages are found again through the fragments held
      // under their tags in the manager.
      return null;
   }

   @Override
   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   /**
    * The id that goes into each fragment tag.
    */
   public long getItemId(int position) {
      return position;
   }
}
