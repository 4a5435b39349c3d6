/*
 * Shows the device's images in a grid, or a placeholder layout when there are none. onCreateView
 * creates the ImageRepository, queries it once and installs an ImageAdapter. onResume queries
 * again only while the adapter is empty, so images added later appear there only if the grid had
 * none. updateEmptyState makes exactly one of the grid and the placeholder visible. Grid item
 * clicks go to a listener that does nothing.
 */
package app.media.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.drasavik.downloadvideo.frompinterest.R

class ImageFragment : Fragment() {

    private lateinit var imagesGridView: GridView
    private lateinit var noItemView: View
    private lateinit var imageRepository: ImageRepository

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // This needs onCreateView to have run first; the cast throws if the grid holds any other
        // adapter.
        val adapter = imagesGridView.adapter as ImageAdapter

        if (adapter.isEmpty) {
            val imageItems = imageRepository.queryItems()
            val hasNewItems = imageItems.isNotEmpty()
            updateEmptyState(hasNewItems)
            adapter.images = imageItems
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image, container, false)

        // activity!! throws if the fragment is not attached when its view is created.
        imageRepository = ImageRepository(activity!!)
        val imageItems = imageRepository.queryItems()

        noItemView = view.findViewById(R.id.noItemLayout)

        imagesGridView = view.findViewById(R.id.imagesGridView)
        imagesGridView.adapter = ImageAdapter(activity!!, imageItems)
        imagesGridView.onItemClickListener = EmptyItemClickListener.instance

        updateEmptyState(imageItems.isNotEmpty())

        return view
    }

    private fun updateEmptyState(hasImages: Boolean) {
        noItemView.visibility = if (hasImages) View.GONE else View.VISIBLE
        imagesGridView.visibility = if (hasImages) View.VISIBLE else View.GONE
    }

    /**
     * The private constructor allows only the single shared instance below.
     */
    private class EmptyItemClickListener
        private constructor() : AdapterView.OnItemClickListener {
        // Clicks are handled by the listener each item view gets in the adapter
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }

        companion object {
            val instance = EmptyItemClickListener()
        }
    }

}
