/*
 * Screen listing the app's saved videos, with a placeholder shown when there are none.
 * onCreateView must run first: it builds the list view, the repository and the adapter from a
 * first query, and every later method relies on them. onResume retries the query while the list is
 * empty, and reloadVideos queries again, swaps the adapter's data, re-arms the first-row highlight
 * and can scroll to the top.
 */
package app.video.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.query.MediaItem;
import app.media.query.MediaRepository;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoListFragment extends Fragment {

  /**
   * These four fields are set only in onCreateView; any method reading them before that throws an
   * uninitialized-property exception.
   */
  public RecyclerView recyclerView;
  public VideoRepository repository;
  public VideoListAdapter adapter;
  public View noItemView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View view = inflater.inflate(R.layout.fragment_video,
        container, false);

    View recyclerViewView =
        view.findViewById(R.id.videosRecyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerViewView, "view.findViewById(R.id.videosRecyclerView)");
    this.recyclerView = (RecyclerView) recyclerViewView;

    if (this.getActivity() == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);

    FragmentActivity activity = this.getActivity();
    if (activity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
    repository = new VideoRepository(activity);

    // Runs on the main thread while the view is created, and returns an empty list if read
    // permission is missing.
    List<MediaItem> videos = repository.queryItems();

    Bundle bundle = this.getArguments();
    // The highlight_first_item argument defaults to false when the fragment has no arguments or
    // the key is absent.
    boolean highlightFirstItem = bundle != null && bundle.getBoolean("highlight_first_item", false);

    FragmentActivity adapterActivity = this.getActivity();
    if (adapterActivity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkNotNullExpressionValue(adapterActivity, "activity!!");
    VideoListAdapter adapter = new VideoListAdapter(adapterActivity, videos, highlightFirstItem);
    this.adapter = adapter;
    recyclerView.setAdapter(adapter);

    View noItemLayout =
        view.findViewById(R.id.noItemLayout);
    Intrinsics.checkNotNullExpressionValue(noItemLayout, "view.findViewById(R.id.noItemLayout)");
    // noItemView must be assigned before setEmptyState is called, because that method reads both
    // it and recyclerView.
    this.noItemView = noItemLayout;
    boolean hasItems = !videos.isEmpty();
    this.setEmptyState(hasItems);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    VideoListAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mVideosAdapter");
      throw null;
    }
    // An empty list is queried again on every resume, so items appear once, for example, read
    // permission has been granted after the first query returned nothing.
    if (adapter.getItemCount() == 0) {
      this.reloadVideos(false);
    }
  }

  public final void reloadVideos(boolean forceToHighlight) {
    MediaRepository videoRepository = repository;
    if (videoRepository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mVideoRepository");
      throw null;
    }
    List<MediaItem> videos = videoRepository.queryItems();
    boolean isEmpty = videos.isEmpty();
    this.setEmptyState(!isEmpty);

    VideoListAdapter videosAdapter = adapter;
    if (videosAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mVideosAdapter");
      throw null;
    }
    // The highlight is re-armed on every reload whatever forceToHighlight says; that flag only
    // decides whether to scroll.
    videosAdapter.highlightFirstItem = true;
    videosAdapter.videos = videos;
    videosAdapter.notifyDataSetChanged();
    // Scrolling to position 0 brings the first row into view, so its bind can play the pending
    // highlight.
    if (forceToHighlight) {
      RecyclerView videosRecyclerView = recyclerView;
      if (videosRecyclerView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mVideosRecycleView");
        throw null;
      }
      RecyclerView.LayoutManager layoutManager = videosRecyclerView.getLayoutManager();
      if (layoutManager != null) {
        layoutManager.scrollToPosition(0);
      }
    }
  }

  /**
   * True shows the list and hides the placeholder; false does the reverse.
   */
  public final void setEmptyState(boolean isHideNoItem) {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    int noItemVisibility = isHideNoItem ? View.GONE : View.VISIBLE;
    View noItemView = this.noItemView;
    if (noItemView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mNoItemView");
      throw null;
    }
    noItemView.setVisibility(noItemVisibility);
    int listVisibility = isHideNoItem ? View.VISIBLE : View.GONE;
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mVideosRecycleView");
      throw null;
    }
    recyclerView.setVisibility(listVisibility);
  }
}
