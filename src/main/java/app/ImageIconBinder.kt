package app

import android.widget.ImageView

/**
 * Handles image loading from a URI or from local image resources.
 */
internal fun bind(view: ImageView, imageModel: ImageModel) {
    loadIcon(view, imageModel)
}

private fun loadIcon(view: ImageView, imageModel: ImageModel) {
    // Clearing first means the view shows nothing when neither source applies.
    ViewImageCleaner.clear(view)
    // A URI takes precedence over the icon resource.
    imageModel.imageUri()?.toString()?.let {
        ImageUrlLoader.load(view, it)
        return
    }
    val systemIcon: Int? = imageModel.iconResource()
    systemIcon?.takeUnless { it == ImageModel.NO_ICON }?.let {
        view.setImageResource(it)
    }
}
