package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import graph.AccessToken
import graph.FacebookException
import graph.GraphRequest
import graph.HttpMethod
import java.io.File
import java.io.FileNotFoundException
import util.Utility

/**
 * Builds POST requests to "me/staging_resources" carrying one "file" parameter, declared as
 * image/png whatever the image's real format.
 */
object StagingRequests {
    /**
     * Creates a graph request for a staging resource with the provided image Uri.
     *
     * @param accessToken the logged-in user's access token
     * @param imageUri the local Uri of the image to upload
     * @param callback the optional callback for the request
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createForUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphRequest.Callback?): GraphRequest {
        val imagePath = imageUri.path
        return if ((Utility.isFileUri(imageUri) && (imagePath != null)))
            createForFile(accessToken, File(imagePath), callback)
        else {
            if (!Utility.isContentUri(imageUri)) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            val descriptor =
                GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", descriptor)
            GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback
            )
        }
    }

    /**
     * Creates a graph request for a staging resource with the provided image File.
     *
     * @param accessToken the logged-in user's access token
     * @param file The File containing the image to upload
     * @param callback the optional callback for the request
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createForFile(accessToken: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException here when the file cannot be opened.
        val descriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val attachment =
            GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", attachment)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
