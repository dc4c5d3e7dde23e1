/*
 * Shows grid media thumbnails in Compose, either by loading data through one shared Coil
 * ImageLoader or by drawing a painter that is already loaded. The loader is built lazily on first
 * use from the application context, with a decoder for animated images, and is stored in a
 * top-level variable that every later call reuses. Each thumbnail builds its request once per
 * imageData value and passes it, with the shared loader, to AsyncImage, cropped to fill the bounds
 * it is given.
 */
package com.daltadex.teams.ui.messages.nativemessages.gridview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers

/**
 * Null until getImageLoader first runs; after that it holds the loader for the life of the process
 * and is never reset.
 */
private var cachedImageLoader: ImageLoader? = null

@Composable
fun GridMediaThumbnailImage(
    imageData: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember runs the lookup once per composition; the loader itself comes from the process-wide
    // cache.
    val imageLoader = remember { getImageLoader(context) }
    
    // Keyed on imageData, so the request is rebuilt only when the data changes and not on every
    // recomposition.
    val request = remember(imageData) {
        ImageRequest.Builder(context)
            .data(imageData)
            .dispatcher(Dispatchers.IO)
            .crossfade(false)
            .build()
    }

    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun GridMediaPreloadedImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // Shows an already loaded painter without going through the image loader
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

private fun getImageLoader(context: Context): ImageLoader {
    return cachedImageLoader ?: run {
        // The application context is used because the cached loader outlives any single screen.
        val appContext = context.applicationContext
        val builder = ImageLoader.Builder(appContext)
        
        // Decoder for animated images such as GIFs
        val componentBuilder = ComponentRegistry.Builder()
        componentBuilder.add(ImageDecoderDecoder.Factory())
        
        builder.components(componentBuilder.build())
        
        cachedImageLoader = builder.build()
        // Safe to unwrap because the field was assigned on the line above.
        cachedImageLoader!!
    }
}
