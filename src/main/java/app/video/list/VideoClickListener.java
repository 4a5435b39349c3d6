/*
 * Click handler for one video row: it rebuilds the row's MediaStore content URI from its id and
 * opens the preview screen with that URI as a string extra. The adapter creates one on each bind
 * and supplies the context used to start the activity.
 */
package app.video.list;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.media.query.MediaItem;

import com.drasavik.downloadvideo.frompinterest.ui.video.PreviewVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {

  public final VideoListAdapter adapter;
  public final MediaItem video;

  public VideoClickListener(VideoListAdapter adapter, MediaItem video) {
    this.adapter = adapter;
    this.video = video;
  }

  // Opens the video in the preview screen.
  @Override
  public final void onClick(View view) {
    // Example: id 42 is sent as EXTERNAL_CONTENT_URI with /42 appended.
    Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        (long) video.mediaId);
    Intrinsics.checkNotNullExpressionValue(videoUri, "ContentUris.withAppended\u2026CONTENT_URI, id.toLong())");
    String uriStr = videoUri.toString();
    Intrinsics.checkNotNullExpressionValue(uriStr, "video.getVideoUri().toString()");

    Intent intent = new Intent(adapter.context, PreviewVideoActivity.class);
    intent.putExtra("video_uri", uriStr);
    adapter.context.startActivity(intent);
  }
}
