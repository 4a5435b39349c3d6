package app.main.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed fragment list; it also records the tags of the video and image pages.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

  public final List<Fragment> fragments;

  public String videoFragmentId;
  public String imageFragmentId;

  public MainPagerAdapter(FragmentManager fm) {
    // Mode 1 keeps only the current page resumed; other pages are capped at STARTED.
    super(fm, 1);

    Intrinsics.checkNotNullParameter(fm, "fm");
    fragments = new ArrayList<>();
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkNotNullParameter(container, "container");

    // Reattaches the fragment the manager already holds under this page's tag, if any;
    // pages other than the current primary item are capped at STARTED.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);

    // Positions 1 and 2 are the video and image pages; their tags let other code find them later.
    if (position == 1) {
      videoFragmentId = String.valueOf(fragment.getTag());
    } else if (position == 2) {
      imageFragmentId = String.valueOf(fragment.getTag());
    }

    return fragment;
  }

  public final void addFragment(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    fragments.add(fragment);
  }
}
