/*
 * Turns a short link into a downloadable media URL, a media type flag and a file name. parse runs
 * resolveMedia and passes the result to the listener, or passes the URL and error message to
 * onError if anything throws. resolveMedia reads the redirect target, fetches that page, and
 * parses the JSON in its initial-state element. The media kind is picked from that JSON, with the
 * page's first video tag as a last resort.
 */
package app.download.progress

import app.media.query.FileNameInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class MediaParser(val parseListener: ParseListener) {

    interface ParseListener {
        suspend fun onParsed(fileInfo: FileNameInfo)
        suspend fun onError(url: String, reason: String)
    }

    /**
     * Every exception is caught, including a null-check failure or a missing JSON key inside
     * resolveMedia. A null exception message reaches onError as the text "null".
     */
    suspend fun parse(url: String) {
        println("parse: $url")
        println(Thread.currentThread().name)
        try {
            parseListener.onParsed(resolveMedia(url))
        } catch (e: Exception) {
            println("Exception: ${e.message}")
            println(Thread.currentThread().name)
            parseListener.onError(url, e.message.toString())
        }
    }

    /**
     * 解析Pinterest的短链接
     */
    fun resolveMedia(url: String): FileNameInfo {
        var location: String? = null
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // the redirect target is read from the Location header instead of being followed
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 5000
            // An IOException is only printed, which leaves location null. A missing Location
            // header also leaves it null, and the !! below then throws into parse's catch.
            location = connection.getHeaderField("Location")
            connection.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val doc: Document = Jsoup.connect(location!!.substring(0, location.indexOf("sent")))
            .get()


        return doc.run {
            // If the page has no initial-state element, this throws and parse reports the error.
            val result = getElementById("initial-state").html()

            // Only the first entry of resourceResponses is read.
            val dataObject = JSONObject(result).getJSONArray("resourceResponses").getJSONObject(0).getJSONObject("response")
                .getJSONObject("data")
            println("getDataObject: $dataObject")

            val videosObject = dataObject.optJSONObject("videos")
            println(videosObject?.toString())

            val storyPinData = dataObject.optJSONObject("story_pin_data")
            println(storyPinData?.toString())

            val imagesObject = dataObject.optJSONObject("images")
            println(imagesObject?.toString())

            // The branch order decides the type. Data holding both videos and images yields a
            // video, and story_pin_data outranks images.
            when {
                //video
                dataObject.optJSONObject("videos") != null -> {
                    // The title becomes the file name as is; a timestamped name is used only when
                    // the key is missing.
                    val title = dataObject.optString(
                        "title",
                        "video_${System.currentTimeMillis()}"
                    )
                    val fileName = title
                    // Only the V_720P rendition is taken; if it is absent, a JSONException goes to
                    // onError.
                    val videoUrl = dataObject.getJSONObject("videos").getJSONObject("video_list")
                        .getJSONObject("V_720P").getString("url")
                    FileNameInfo(videoUrl, 1, fileName)
                }
                //story_pin_data
                dataObject.optJSONObject("story_pin_data") != null -> {
                    // Only the first block of the first page is inspected.
                    val block =
                        dataObject.getJSONObject("story_pin_data").getJSONArray("pages")
                            .getJSONObject(0).getJSONArray("blocks").getJSONObject(0)
                    if (block.has("video")) {
                        // video
                        val videoList = block.getJSONObject("video")
                            .getJSONObject("video_list")
                        val videoUrl =
                            videoList.getJSONObject(if (videoList.has("V_EXP4")) "V_EXP4" else "V_HLSV3_MOBILE")
                                .getString("url")
                        val fileName = "video_${System.currentTimeMillis()}"
                        FileNameInfo(videoUrl, 1, fileName)
                    } else {
                        //image
                        val imageUrl =
                            block.getJSONObject("image").getJSONObject("images")
                                .getJSONObject("originals").getString("url")
                        val fileName = "image_${System.currentTimeMillis()}"
                        FileNameInfo(imageUrl, 0, fileName)
                    }
                }
                //images
                dataObject.optJSONObject("images") != null -> {
                    println("parseImage: $dataObject")
                    val imageUrl = dataObject.getJSONObject("images").getJSONObject("orig")
                        .getString("url")
                    val fileName = "image_${System.currentTimeMillis()}"
                    FileNameInfo(imageUrl, 0, fileName)
                }
                else -> {
                    // With no video tag on the page, indexing [0] throws and parse reports it.
                    val videoElements = getElementsByTag("video")
                    val fileName = "video_${System.currentTimeMillis()}"
                    FileNameInfo(
                        videoElements[0].attr("src"),
                        1,
                        fileName
                    )
                }
            }
        }
    }
}
