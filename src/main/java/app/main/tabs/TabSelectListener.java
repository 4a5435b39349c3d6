/*
 * Turns bottom-navigation taps into pager moves: the download, video and image items select pages
 * 0, 1 and 2 of the activity's view pager. It works in the opposite direction from the page-change
 * listener, which checks a menu item when a page is selected.
 */
package app.main.tabs;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {

  public final MainActivity activity;

  public TabSelectListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem it) {
    Intrinsics.checkNotNullParameter(it, "it");

    ViewPager viewPager;
    switch (it.getItemId()) {
      case R.id.menu_download: {
        viewPager = (ViewPager) activity._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setCurrentItem(0);
        break;
      }
      case R.id.menu_video: {
        viewPager = (ViewPager) activity._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setCurrentItem(1);
        break;
      }
      case R.id.menu_image: {
        viewPager = (ViewPager) activity._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setCurrentItem(2);
        break;
      }
    }

    // Returning true tells the navigation view to show the tapped item as selected, even for an id
    // outside the three cases, which leaves the page unchanged.
    return true;
  }
}
