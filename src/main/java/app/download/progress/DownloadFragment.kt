/*
 * Hosts the download screen: it takes a pasted link, checks it, and starts a download. The screen
 * also wires up a house ad from remote config, a rate prompt and an interstitial ad. A tap on the
 * download button first checks the network and the link text, then cuts a short link out of the
 * text. It then resets the shared progress dialog and starts two coroutines. One is a main-thread
 * ticker that fakes progress. The other is an IO coroutine that sets isDownloading and runs
 * DownloadMediaAction. Background work reports back through handleErrorOnMain and logErrorEvent,
 * which move onto the main thread first, and through showVideoPage.
 */
package app.download.progress

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.ads2.AdPresenter
import app.ui.common.ProgressDialog
import app.ads.HouseAdClickListener
import app.rating.RateManager
import com.aldavio.houseads.HouseAds
import com.drasavik.downloadvideo.frompinterest.R
import com.drasavik.downloadvideo.frompinterest.ui.main.MainActivity
import app.video.list.VideoListFragment
import com.drasavik.downloadvideo.frompinterest.util.activityName
import com.drasavik.downloadvideo.frompinterest.util.toast
import com.drasavik.downloadvideo.frompinterest.widget.ClearableEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

class DownloadFragment : Fragment(), View.OnClickListener {

    private lateinit var videoLinkEditText: ClearableEditText
    private lateinit var actionButtonsLayout: View
    /**
     * The parser and the downloader each get a callbacks object that wraps this fragment, so their
     * results come back to this screen.
     */
    lateinit var mMediaParser: MediaParser
    lateinit var mediaDownloader: MediaDownloader
    lateinit var progressDialog: ProgressDialog
    lateinit var appRate: RateManager
    lateinit var interAd: AdPresenter
    private lateinit var houseAds: HouseAds
    /**
     * Written only by the ticker, and reset to 0 on each download tap; it never goes past 90.
     */
    var currentProgress = 0
    @Volatile
    var isDownloading = false
    // The fake progress ticker of the current download, cancelled by a new tap, by real progress
    // and when the fragment is destroyed.
    var progressTicker: Job? = null
    val firebaseAnalytics = Firebase.analytics
    /**
     * Picks the page that showVideoPage opens. A value of 1 reloads the video list and opens page
     * 1; any other value opens page 2.
     */
    var targetTab = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_download, container, false)
        videoLinkEditText = rootView.findViewById(R.id.videoLinkEditText)
        actionButtonsLayout = rootView.findViewById(R.id.actionButtonsLayout)
        rootView.findViewById<Button>(R.id.pasteButton).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.downloadButton).setOnClickListener(this)
        mMediaParser = MediaParser(MediaParserCallbacks(this))
        mediaDownloader = MediaDownloader(activity!!, DownloadCallbacks(this))

        // Setup HouseAd
        val remoteConfig = Firebase.remoteConfig
        houseAds = rootView.findViewById(R.id.houseAds)
        // The house ad is filled in only when the remote flag is true and the info string is
        // non-empty; otherwise its visibility is left as inflated.
        if (remoteConfig.getBoolean("house_ads_enabled")) {
            val info = remoteConfig.getString("house_ads_info")
            if (!TextUtils.isEmpty(info)) {
                houseAds.visibility = View.VISIBLE
                try {
                    // The info must be JSON with the keys title, desc, icon and app_id. All four
                    // are read before any view is touched, so a missing key throws here and the ad
                    // is hidden with no half-filled fields.
                    val json = JSONObject(info)
                    val title = json.getString("title")
                    val description = json.getString("desc")
                    val iconUrl = json.getString("icon")
                    val appId = json.getString("app_id")
                    houseAds.installButton.setOnClickListener(HouseAdClickListener(houseAds, appId))
                    houseAds.title.text = title
                    houseAds.description.text = description
                    Glide.with(houseAds.context).load(iconUrl).into(houseAds.icon)
                } catch (e: JSONException) {
                    houseAds.visibility = View.GONE
                }

            }
        }

        // Config progress dialog
        progressDialog = ProgressDialog(activity!!)
        // Config app rate dialog
        appRate = RateManager(
            activity!!, "feedback@mail.example"
        )
        appRate.setLaunchThreshold(6)
        appRate.setDaysThreshold(2)
        appRate.setRemindInterval(2)
        appRate.monitor()
        // Config inter ads
        interAd = AdPresenter(activity!!) { showVideoPage() }
        interAd.setup()
        return rootView
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The rate prompt is checked on every resume, not only on the first launch.
        appRate.showRateDialogIfNeeded()
    }

    override fun onDestroy() {
        // Stops the ticker so it no longer writes to the progress dialog once the fragment is
        // gone.
        progressTicker?.cancel()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.pasteButton -> {
                // Only the first clip item is used. If its text is null, for example for a
                // non-text clip, the field is left unchanged.
                val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData = clipboardManager?.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    val copiedText = clipData.getItemAt(0).text
                    if (copiedText != null) {
                        videoLinkEditText.setText(copiedText.toString())
                    }
                }
            }
            R.id.downloadButton -> {
                val context: Context = activity!!
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val hasInternetAccess: Boolean // Check connectivity
                // On API 23 and up, a Wi-Fi, cellular or Ethernet transport on the active network
                // counts as access. This checks only that a transport is present, not that the
                // network can reach the internet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
                    hasInternetAccess = (capabilities != null
                            && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET)))
                } else {
                    // Older devices fall back to the connected state of the active NetworkInfo.
                    hasInternetAccess = (connectivityManager.activeNetworkInfo != null
                            && connectivityManager.activeNetworkInfo?.isConnected == true)
                }
                // With no network, the user sees a toast and a download_error event is logged. The
                // method then returns before the dialog or any coroutine starts.
                if (!hasInternetAccess) {
                    activity?.toast(R.string.check_connection_message)
                    val bundle = Bundle()
                    bundle.putString("error_message", activity!!.getString(R.string.check_connection_message))
                    firebaseAnalytics.logEvent("download_error", bundle)
                    return
                }
                val link = videoLinkEditText.text
                val status = when {
                    link.trim().isBlank() -> ScanStatus.IS_EMPTY
                    !link.contains("pin.it") && !link.contains("pinimg") -> ScanStatus.NOT_SUPPORTED_SOURCE
                    else -> ScanStatus.OK
                }
                when (status) {
                    ScanStatus.IS_EMPTY -> {
                        activity?.toast(R.string.link_cannot_be_empty_message)
                        return
                    }
                    ScanStatus.NOT_SUPPORTED_SOURCE -> {
                        activity?.toast(R.string.source_not_supported_message)
                        return
                    }
                    else -> {
                    }
                }
                // Pump progress and start downloading
                var targetLink = link.trim()
                if (targetLink.contains("pin.it")) {
                    val matcher = Pattern.compile("https://pin\\.it/\\w{7}").matcher(targetLink)
                    if (matcher.find()) targetLink = matcher.group()
                }
                // Repeated taps reuse the dialog that is already showing and restart its progress
                // from 0.
                if (!progressDialog.dialog.isShowing) {
                    progressDialog.dialog.show()
                }
                progressDialog.setProgress(0)
                currentProgress = 0
                // Starts the ticker at the slower 5-second pace until the IO coroutine flips the
                // flag.
                isDownloading = false
                // Fake progress ticker on the main thread: one step every 5 s until the download
                // starts, then every 3 s. It ends once currentProgress reaches 90 or when
                // progressTicker is cancelled; after isDownloading turns true a value at or above
                // 70 never moves again.
                progressTicker?.cancel()
                // Runs on Default but does all its work inside Main, so progressDialog is only
                // touched on the main thread. At the 3-second pace, going from 0 to 70 takes 70
                // steps, about 210 seconds.
                progressTicker = CoroutineScope(Dispatchers.Default).launch {

                    withContext(Dispatchers.Main) {
                        do {
                            if (isDownloading) {
                                if (currentProgress < 70) currentProgress++
                            } else {
                                if (currentProgress < 90) currentProgress++
                            }
                            progressDialog.setProgress(currentProgress)
                            delay((if (isDownloading) 3000 else 5000).toLong())
                        } while (currentProgress < 90)
                    }

                }
                // isDownloading is set here on an IO thread and read by the ticker on the main
                // thread; it is volatile, so the ticker sees the new value at its next step.
                CoroutineScope(Dispatchers.IO).launch {
                    isDownloading = true
                    // Runs off the main thread with this fragment and the cleaned link; each tap
                    // starts its own coroutine here.
                    DownloadMediaAction(this@DownloadFragment, targetLink).perform()
                }
            }
        }

    }

    /*
	 * ================================================================================
	 * COMMON
	 * ================================================================================
	 */

    suspend fun handleErrorOnMain(errorMsgId: Any) {

        // Lets download code on a background coroutine report a failure. It dismisses the dialog
        // only if it is showing, then shows the message.
        withContext(Dispatchers.Main) {
            if (progressDialog.dialog.isShowing) progressDialog.dialog.dismiss()
            activity?.toast(errorMsgId)
        }

    }

    /**
     * Logs the same download_error event as the offline path, adding the URL as its own parameter.
     */
    suspend fun logErrorEvent(videoUrl: String, errorMsg: String) {
        withContext(Dispatchers.Main) {
            val bundle = Bundle()
            bundle.putString("video_url", videoUrl)
            // The message reads "[" + activityName + "] url=" + videoUrl + ", msg=" + errorMsg. If
            // the fragment is detached, string concatenation puts "null" inside the brackets.
            bundle.putString("error_message", "[" + activity?.activityName + "] url=" + videoUrl + ", msg=" + errorMsg)
            firebaseAnalytics.logEvent("download_error", bundle)
        }

    }

    /**
     * Switches the host's ViewPager to the results page, and reloads the video list first when
     * targetTab is 1.
     */
    fun showVideoPage() {

        // Nothing to show once the fragment is detached, e.g. when a download ends after the
        // screen is gone.
        val activity = activity as? MainActivity ?: return
        val viewPager: ViewPager
        val fragmentManager = activity.supportFragmentManager
        if (targetTab == 1) {
            viewPager = activity.findViewById(R.id.viewPager)
            // The hard cast requires the fragment tagged with the adapter's videoFragmentId to
            // exist; if it does not, the cast throws.
            val videoFragment = fragmentManager.findFragmentByTag(activity.mViewPagerAdapter.videoFragmentId) as VideoListFragment
            videoFragment.reloadVideos(true)
            // Page indices 1 and 2 are fixed here, so they must match the adapter's page order.
            viewPager.setCurrentItem(1, true)
        } else {
            viewPager = activity.findViewById(R.id.viewPager)
            viewPager.setCurrentItem(2, true)
        }

    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
