/*
 * Loads a thumbnail the core reported (its downloaded bytes) into an image view,
 * cached under a key of the message and content it belongs to, with rounded corners; a given target
 * receives the drawable instead of the view. CoreImageGlideModule lets the image loader take the
 * core's Image as it comes (named in the manifest, where the loader looks for its modules).
 */
package com.daltadex.teams.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.signature.ObjectKey
import com.daltadex.scf.commonhead.models.Image
import java.nio.ByteBuffer

fun loadWithKey(imageView: ImageView, image: Image, key: ObjectKey, cornerRadius: Int, target: CustomTarget<Drawable>?) {
    val request = Glide.with(imageView).load(image).signature(key).transform(RoundedCorners(cornerRadius))
    if (target != null) request.into(target) else request.into(imageView)
}

@Suppress("DEPRECATION")
class CoreImageGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(Image::class.java, ByteBuffer::class.java, object : ModelLoaderFactory<Image, ByteBuffer> {
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Image, ByteBuffer> = CoreImageLoader()
            override fun teardown() = Unit
        })
    }

    /** An Image is read from the bytes the core downloaded; one with none fails to load. */
    private class CoreImageLoader : ModelLoader<Image, ByteBuffer> {
        override fun handles(model: Image): Boolean = true

        override fun buildLoadData(model: Image, width: Int, height: Int, options: Options): ModelLoader.LoadData<ByteBuffer> =
            ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<ByteBuffer> {
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ByteBuffer>) {
                    val bytes = model.rawImageData ?: return callback.onLoadFailed(IllegalStateException("no image data"))
                    callback.onDataReady(bytes.duplicate().apply { rewind() })
                }
                override fun cleanup() = Unit
                override fun cancel() = Unit
                override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java
                override fun getDataSource(): DataSource = DataSource.LOCAL
            })
    }
}
