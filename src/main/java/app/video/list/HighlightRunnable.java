/*
 * Posted by the video list adapter to flag its first row; the hotspot is moved before the pressed
 * state toggles, so the feedback starts at the row's centre.
 */
package app.video.list;

public final class HighlightRunnable implements Runnable {

  public final VideoListAdapter.VideoViewHolder holder;

  public HighlightRunnable(VideoListAdapter.VideoViewHolder holder) {
    this.holder = holder;
  }

  // Plays the press feedback from the centre of the item.
  @Override
  public final void run() {
    int centerX = holder.root.getWidth() / 2;
    int centerY = holder.root.getHeight() / 2;
    holder.root.drawableHotspotChanged(centerX, centerY);
    holder.root.setPressed(true);
    holder.root.setPressed(false);
  }
}
