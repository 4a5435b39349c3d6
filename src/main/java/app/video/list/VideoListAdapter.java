/*
 * Shows MediaItem videos as rows with a Glide thumbnail, the title and the date added, and opens a
 * video's preview on tap. The fragment owns the adapter: it passes the initial list, and later
 * replaces videos and sets highlightFirstItem before calling notifyDataSetChanged.
 * highlightFirstItem is a one-shot flag that is used up when position 0 is next bound, which posts
 * a HighlightRunnable for that row.
 */
package app.video.list;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.query.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Looks up the four child views of item_video once per holder so binds avoid repeated lookups;
   * each lookup throws at once if its id is missing from the layout.
   */
  public static final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView dateView;

    public VideoViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");

      RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
      Intrinsics.checkNotNullExpressionValue(rootLayout, "view.rootLayout");
      root = rootLayout;

      ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
      Intrinsics.checkNotNullExpressionValue(thumbnail, "view.thumbnail");
      this.thumbnail = thumbnail;

      TextView title = (TextView) view.findViewById(R.id.title);
      Intrinsics.checkNotNullExpressionValue(title, "view.title");
      titleView = title;

      TextView dateAdded = (TextView) view.findViewById(R.id.dateAdded);
      Intrinsics.checkNotNullExpressionValue(dateAdded, "view.dateAdded");
      dateView = dateAdded;
    }
  }

  public final Context context;
  public final LayoutInflater inflater;
  /**
   * Not final, because the fragment swaps in a fresh query result on reload.
   */
  public List<MediaItem> videos;

  public final DateFormat dateFormat;
  /**
   * One Calendar is reused by every bind and set fresh before each format, so binds must stay on
   * one thread.
   */
  public final Calendar calendar;

  public boolean highlightFirstItem;

  public VideoListAdapter(Context context, List<MediaItem> videosList,
      boolean highlightFirstItem) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(videosList, "videosList");

    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.videos = videosList;
    this.dateFormat = SimpleDateFormat.getDateInstance();
    this.calendar = Calendar.getInstance();
    this.highlightFirstItem = highlightFirstItem;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = this.inflater.inflate(R.layout.item_video, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflatedView");
    return new VideoViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  @Override
  public long getItemId(int position) {
    return (long) videos.get(position).mediaId;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    VideoViewHolder holder = (VideoViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    MediaItem video = videos.get(position);
    // Clip the thumbnail to its outline.
    holder.thumbnail.setClipToOutline(true);
    RequestManager glide = Glide.with(this.context);

    // Glide loads the thumbnail from the video's content URI, so id 42 becomes
    // EXTERNAL_CONTENT_URI/42, cropped to fill the view.
    Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        (long) video.mediaId);
    Intrinsics.checkNotNullExpressionValue(videoUri, "ContentUris.withAppended\u2026CONTENT_URI, id.toLong())");
    glide.load(videoUri)
        .apply(new RequestOptions().centerCrop())
        .into(holder.thumbnail);

    holder.titleView.setText(video.displayName);
    // A new listener on each bind keeps the click tied to the item shown now, because holders are
    // recycled across positions.
    holder.root.setOnClickListener(new VideoClickListener(this, video));

    // Clearing the flag before posting means only the first bind of position 0 highlights; the 600
    // ms delay gives the row time to be laid out before its centre is measured.
    if (this.highlightFirstItem && position == 0) {
      highlightFirstItem = false;
      holder.root.postDelayed(new HighlightRunnable(holder), 600L);
    }

    // date_added is stored in seconds.
    Calendar calendar = this.calendar;
    Intrinsics.checkNotNullExpressionValue(calendar, "mCalendar");
    // The multiply is done in long, so 1700000000 seconds becomes 1700000000000 ms without
    // overflow; the text uses the default-locale medium date style.
    calendar.setTimeInMillis(video.dateAdded * 1000);
    holder.dateView.setText(this.dateFormat.format(this.calendar.getTime()));
  }
}
