/*
 * Thin static entry point for font loading: each of the three static methods hands its arguments
 * to another class and returns that class's result unchanged. fetchTypefaceOrAsync first wraps the
 * caller's FontRequestCallback together with the Handler in a maxSize, then picks a blocking or an
 * asynchronous fetch by its blocking flag. FontFetchResult holds a status code with its font
 * entries, and Stub holds one font's uri, weight, ttc index, italic flag and flags; neither
 * changes after construction.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

public class resize {
   public static Typeface buildTypeface(Context context, CancellationSignal cancellationSignal, Stub[] fonts) {
      // The trailing 0 is fixed here, so callers of buildTypeface cannot choose it.
      return setTitleTextAppearance.onGetStatsCompleted(context, cancellationSignal, fonts, 0);
   }

   public static FontFetchResult fetchFontResult(Context context, CancellationSignal cancellationSignal, snapshot request) throws PackageManager.NameNotFoundException {
      return get.fetchFonts(context, request, cancellationSignal);
   }

   public static Typeface fetchTypefaceOrAsync(Context context, snapshot request, int option, boolean blocking, int extraOption, Handler handler, FontRequestCallback callback) {
      maxSize wrappedCallback = new maxSize(callback, handler);
      // extraOption reaches only the blocking path; the asynchronous call gets null in its fourth
      // slot instead, and this method returns whatever fetchTypefaceAsync returns.
      return blocking ? putCount.fetchTypeface(context, request, wrappedCallback, option, extraOption) : putCount.fetchTypefaceAsync(context, request, option, null, wrappedCallback);
   }

   public static class FontFetchResult {
      /**
       * The array reference is stored and returned as given, so any change made to it by the
       * creator or a reader is seen by every holder of this result.
       */
      private final Stub[] entries;
      private final int statusCode;

      @Deprecated
      public FontFetchResult(int statusCode, Stub[] entries) {
         this.statusCode = statusCode;
         this.entries = entries;
      }

      static FontFetchResult create(int statusCode, Stub[] entries) {
         return new FontFetchResult(statusCode, entries);
      }

      public Stub[] getEntries() {
         return this.entries;
      }

      public int getStatusCode() {
         return this.statusCode;
      }
   }

   /**
    * Both methods do nothing by default; subclasses override only the outcome they need.
    */
   public static class FontRequestCallback {
      public void onFontRequestFailed(int reason) {
      }

      public void onFontRequestSucceeded(Typeface typeface) {
      }
   }

   public static class Stub {
      private final int flags;
      private final boolean italic;
      private final int ttcIndex;
      private final Uri uri;
      private final int weight;

      @Deprecated
      public Stub(Uri uri, int weight, int ttcIndex, boolean italic, int flags) {
         this.uri = setHorizontalStyle.checkNotNull(uri);
         this.weight = weight;
         this.ttcIndex = ttcIndex;
         this.italic = italic;
         this.flags = flags;
      }

      static Stub create(Uri uri, int weight, int ttcIndex, boolean italic, int flags) {
         return new Stub(uri, weight, ttcIndex, italic, flags);
      }

      public int getFlags() {
         return this.flags;
      }

      public int getTtcIndex() {
         return this.ttcIndex;
      }

      public Uri getUri() {
         return this.uri;
      }

      public int getWeight() {
         return this.weight;
      }

      public boolean isItalic() {
         return this.italic;
      }
   }
}
