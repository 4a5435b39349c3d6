/*
 * Backs a grid of device images. Each MediaItem's mediaId is appended to the external MediaStore
 * images URI, and that URI feeds the Glide thumbnail load and is passed as a string extra to
 * PreviewImageActivity when the row is clicked. The list is a public var, so the owner can swap it
 * and then call notifyDataSetChanged. getView reuses recycled rows and keeps the ImageView in the
 * row's tag, so findViewById runs only once per inflated row.
 */
package app.media.image

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.media.query.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drasavik.downloadvideo.frompinterest.R
import com.drasavik.downloadvideo.frompinterest.ui.image.PreviewImageActivity

class ImageAdapter
    (private val activity: Activity, imagesList: List<MediaItem>) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = activity.layoutInflater
    var images: List<MediaItem> = imagesList

    // The id is mediaId widened to Long, so it is only as unique as mediaId is across the list.
    override fun getItemId(position: Int): Long = images[position].mediaId.toLong()

    override fun getItem(position: Int) = images[position]

    override fun getCount(): Int = images.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = images[position]

        val viewHolder: View = if (convertView == null) {
            val view = layoutInflater.inflate(R.layout.item_image, parent, false)
            view.setTag(R.id.image, view.findViewById(R.id.image))
            view
        } else convertView

        val imageView = viewHolder.getTag(R.id.image) as ImageView

        // The image is clipped to the view's outline, so the thumbnail takes the view's shape.
        imageView.clipToOutline = true

        // Loads the thumbnail with a center-crop transformation
        Glide.with(activity)
            .load(
                ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    item.mediaId.toLong()
                )
            )
            .apply(
                RequestOptions()
                .centerCrop()
            )
            .into(imageView)

        // The listener is replaced on every bind, so a recycled row opens the item at its current
        // position, not the item it was first inflated for.
        viewHolder.setOnClickListener {
            val imageIntent = Intent(activity, PreviewImageActivity::class.java)
            imageIntent.putExtra("image_uri", ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.mediaId.toLong()).toString())
            activity.startActivity(imageIntent)
        }

        return viewHolder
    }
}
