/*
 * Keeps the bottom navigation in step with the pager: when a page is selected, the menu item at
 * the same index is checked. The other two page callbacks do nothing, and the activity is held
 * only to find the cached navigation view.
 */
package app.main.tabs;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasavik.downloadvideo.frompinterest.R;
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

  public final MainActivity activity;

  public TabPageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  // Checks the bottom navigation item of the selected page.
  @Override
  public void onPageSelected(int position) {
    BottomNavigationView bottomNavigation =
        (BottomNavigationView) activity._$_findCachedViewById(R.id.bottomNavigation);
    Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigation");
    // Relies on menu order matching page order, so page 1 checks the second menu item; the menu
    // must have at least as many items as the pager has pages.
    MenuItem item = bottomNavigation.getMenu().getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "bottomNavigation.menu.getItem(position)");
    item.setChecked(true);
  }
}
