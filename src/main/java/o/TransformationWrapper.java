package o;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/** Wraps a bitmap transformation and applies it to a drawable's frame bitmap. */
public class TransformationWrapper implements ResourceTransformation<FrameDrawable> {
  private final ResourceTransformation<Bitmap> transformation;

  /**
   * Equality, hashing and the disk cache key all delegate to this transformation, so it must not
   * be null.
   */
  public TransformationWrapper(ResourceTransformation<Bitmap> transformation) {
    this.transformation = Checks.checkNotNull(transformation);
  }

  @Override
  public PooledResource<FrameDrawable> transform(Context context, PooledResource<FrameDrawable> resource, int outWidth, int outHeight) {
    FrameDrawable drawable = resource.get();
    BitmapRecyclePool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();

    Bitmap bitmap = drawable.getFrameBitmap();
    PooledResource<Bitmap> bitmapResource = new PooledBitmapResource(bitmap, pool);

    PooledResource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);
    // The wrapper around the original frame is released only when a different resource came back;
    // recycling it when the same one is returned would give the frame bitmap back to the pool
    // while it is still shown.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap transformedBitmap = transformed.get();
    drawable.setFrameTransformation(transformation, transformedBitmap);
    // The same drawable resource is returned; only its frame transformation changes.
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
