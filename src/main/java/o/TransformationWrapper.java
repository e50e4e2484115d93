/*
 * Adapts a Glide Bitmap transformation to GifDrawable resources. transform wraps the drawable's
 * first frame in a pooled BitmapResource and runs the wrapped transformation on it. It then stores
 * the transformation and its result on the drawable through setFrameTransformation. equals,
 * hashCode and the disk cache key all delegate to the wrapped transformation, so wrappers of equal
 * transformations share cache entries.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

/** Wraps a bitmap transformation and applies it to a drawable's frame bitmap. */
public class TransformationWrapper implements Transformation<GifDrawable> {
  private final Transformation<Bitmap> transformation;

  public TransformationWrapper(Transformation<Bitmap> transformation) {
    this.transformation = Preconditions.checkNotNull(transformation);
  }

  @Override
  public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();
    BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();

    Bitmap bitmap = drawable.getFirstFrame();
    Resource<Bitmap> bitmapResource = new BitmapResource(bitmap, pool);

    Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);
    // If the transformation returned its input unchanged, recycling would release the very bitmap
    // stored below, so it is skipped then.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap transformedBitmap = transformed.get();
    drawable.setFrameTransformation(transformation, transformedBitmap);
    // The same resource comes back; the change lives in the mutated drawable.
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof TransformationWrapper) {
      TransformationWrapper other = (TransformationWrapper) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }
}
