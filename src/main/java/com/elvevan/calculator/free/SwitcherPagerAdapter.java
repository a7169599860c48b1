package com.elvevan.calculator.free;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import p.d_2;
import p.i_2;
import p.n_2;

/**
 * Pages are fragments tagged "android:switcher:<container id>:<item id>". A page whose tag already
 * exists in fragmentManager is reused, and getItem is called only when no fragment carries that
 * tag.
 */
public abstract class SwitcherPagerAdapter extends PagerAdapter {
   private final i_2 fragmentManager;
   private n_2 currentTransaction = null;
   private d_2 currentPrimaryItem = null;
   public SwitcherPagerAdapter(i_2 fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   public abstract d_2 getItem(int position);

   @SuppressWarnings("SameParameterValue")
   private static String makeFragmentName(int viewId, long id) {
      return "android:switcher:" + viewId + ":" + id;
   }

   @Override
   public void startUpdate(ViewGroup container) {
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // One transaction collects every add and removal of an update cycle. It is opened lazily
      // here or in destroyItem, and finishUpdate runs it and clears the field.
      if (currentTransaction == null) {
         currentTransaction = fragmentManager.a();
      }
      final long itemId = getItemId(position);
      String name = makeFragmentName(container.getId(), itemId);
      // Reuse the fragment already tagged for this page, otherwise add a new one
      d_2 fragment = fragmentManager.d(name);
      if (fragment != null) {
         currentTransaction.d(fragment);
      } else {
         fragment = getItem(position);
         currentTransaction.b(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
      }
      // Only the primary page gets b1(true) and h1(true). Every other page is set false here and
      // again in setPrimaryItem.
      if (fragment != currentPrimaryItem) {
         fragment.b1(false);
         fragment.h1(false);
      }
      return fragment;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      if (currentTransaction == null) {
         currentTransaction = fragmentManager.a();
      }
      currentTransaction.g((d_2) object);
   }

   @Override
   public void setPrimaryItem(ViewGroup container, int position, Object object) {
      d_2 fragment = (d_2) object;
      if (fragment != currentPrimaryItem) {
         if (currentPrimaryItem != null) {
            currentPrimaryItem.b1(false);
            currentPrimaryItem.h1(false);
         }
         if (fragment != null) {
            fragment.b1(true);
            fragment.h1(true);
         }
         currentPrimaryItem = fragment;
      }
   }

   @Override
   public void finishUpdate(ViewGroup container) {
      if (currentTransaction != null) {
         currentTransaction.f();
         currentTransaction = null;
         fragmentManager.c();
      }
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return ((d_2) object).E() == view;
   }

   @Override
   public Parcelable saveState() {
      return null;
   }

   @Override
   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   /**
    * Ids form the fragment tags, so an override must keep them stable and distinct per page. For
    * example, container id 7 and position 2 give "android:switcher:7:2".
    */
   public long getItemId(int position) {
      return position;
   }
}
