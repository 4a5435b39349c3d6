package app.main.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import f.l.a.j_2;
import f.l.a.q;
import f.l.a.s;

import h.k.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed fragment list; it also records the tags of the video and image pages.
 */
public final class MainPagerAdapter extends q {

  public final List<Fragment> fragments;

  public String videoFragmentId;
  public String imageFragmentId;

  public MainPagerAdapter(j_2 fm) {
    // Mode 1 keeps only the current page resumed; other pages are capped at STARTED below.
    super(fm, 1);

    d_2.f(fm, "fm");
    fragments = new ArrayList<>();
  }

  @Override
  public int c() {
    return fragments.size();
  }

  @Override
  public Object d(ViewGroup container, int position) {
    d_2.f(container, "container");

    if (this.c_4 == null) {
      this.c_4 = a_4.a();
    }

    Fragment fr;
    long itemId = (long) position;
    // Reuse the fragment already attached under this tag, if any.
    String name = q.j(container.getId(), itemId);
    Fragment fragment = a_4.b(name);
    if (fragment != null) {
      // Reattaches the fragment the manager already holds instead of adding a second copy.
      this.c_4.b(new s.a(7, fragment));
    } else {
      fragment = fragments.get(position);
      s transaction = this.c_4;
      int containerViewId = container.getId();
      String tag = q.j(container.getId(), itemId);
      transaction.c(containerViewId, fragment, tag, 1);
    }

    // A newly shown page is capped at STARTED unless it is the current primary item.
    if (fragment != d) {
      fragment.T(false);
      if (this.b_3 == 1) {
        fr = fragment;
        s ft = this.c_4;
        ft.d(fr, f.o.d_2.b.STARTED);
      } else {
        fr = fragment;
        fr.W(false);
      }
    }

    // Positions 1 and 2 are the video and image pages; their tags let other code find them later.
    if (position == 1) {
      videoFragmentId = String.valueOf(fragment.B);
    } else if (position == 2) {
      imageFragmentId = String.valueOf(fragment.B);
    }

    return fragment;
  }

  public final void addFragment(Fragment fragment) {
    d_2.f(fragment, "fragment");
    fragments.add(fragment);
  }
}
