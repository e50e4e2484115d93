/*
 * Loads typefaces for font requests and caches them by request identifier and style in a 16-entry
 * cache shared by both entry points. fetchTypeface answers synchronously: from the cache, by
 * loading on the calling thread when timeoutMs is -1, or by running the load on the shared
 * executor and waiting up to the timeout. fetchTypefaceAsync returns null unless the typeface is
 * cached and reports the result later; requests for the same key are queued under lock in
 * pendingCallbacks so only the first starts a load, and its completion handler takes the queue and
 * notifies every waiter. loadFontResult does the lookup and maps each failure to a result code.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class FontFetcher {
    static final BoundedCache<String, Typeface> typefaceCache = new BoundedCache<>(16);
    /**
     * Used for the timed synchronous loads, and for async loads when the caller passes no
     * executor.
     */
    private static final ExecutorService executor =
            TaskRunner.createExecutor("fonts-androidx", 10, 10000);
    /**
     * Guards pendingCallbacks; both registration of a waiter and the completion handler take it.
     */
    static final Object lock = new Object();

    /**
     * Maps a cache key to the callbacks waiting on its async load; the key stays present from the
     * first request until that load's completion handler removes it.
     */
    static final SimpleMap<String, ArrayList<Consumer<TypefaceResult>>> pendingCallbacks =
            new SimpleMap<>();

    static Typeface fetchTypeface(final Context context, final FontQuery request,
            FontCallback callback, final int style, final int timeoutMs) {
        final String key = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            callback.onResult(new TypefaceResult(cached));
            return cached;
        }
        // -1 means no timeout: the load runs on the caller's thread and blocks until it finishes.
        if (timeoutMs == -1) {
            TypefaceResult result = loadFontResult(key, context, request, style);
            callback.onResult(result);
            return result.typeface;
        }
        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() throws Exception {
                return fetch();
            }

            private TypefaceResult fetch() {
                return FontFetcher.loadFontResult(key, context, request, style);
            }
        };
        try {
            TypefaceResult result = TaskRunner.runWithTimeout(executor, fetcher, timeoutMs);
            callback.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            callback.onResult(new TypefaceResult(-3));
            return null;
        }
    }

    static Typeface fetchTypefaceAsync(final Context context, final FontQuery request,
            final int style, Executor customExecutor, final FontCallback callback) {
        final String key = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            callback.onResult(new TypefaceResult(cached));
            return cached;
        }
        Consumer<TypefaceResult> wrappedCallback = new Consumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                TypefaceResult result = typefaceResult;
                // A null result is replaced with code -3, so the caller's callback never receives
                // null.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                callback.onResult(result);
            }
        };
        synchronized (lock) {
            ArrayList<Consumer<TypefaceResult>> callbacks = pendingCallbacks.get(key);
            // A load for this key is already running, so this request only adds its callback and
            // does not start another.
            if (callbacks != null) {
                callbacks.add(wrappedCallback);
                return null;
            }
            ArrayList<Consumer<TypefaceResult>> newCallbacks = new ArrayList<>();
            newCallbacks.add(wrappedCallback);
            pendingCallbacks.put(key, newCallbacks);
        }
        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() throws Exception {
                return fetch();
            }

            private TypefaceResult fetch() {
                try {
                    return FontFetcher.loadFontResult(key, context, request, style);
                } catch (Throwable t) {
                    return new TypefaceResult(-3);
                }
            }
        };
        TaskRunner.runAsync(customExecutor == null ? executor : customExecutor, fetcher,
                new Consumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                ArrayList<Consumer<TypefaceResult>> waiting;
                TypefaceResult result = typefaceResult;
                // Removing the list under the lock means a request arriving after this point
                // starts a new load rather than joining a list that is already being notified; the
                // callbacks themselves run outside the lock.
                synchronized (FontFetcher.lock) {
                    waiting = FontFetcher.pendingCallbacks.get(key);
                    if (waiting == null) {
                        return;
                    }
                    FontFetcher.pendingCallbacks.remove(key);
                }
                for (int i = 0; i < waiting.size(); i++) {
                    waiting.get(i).accept(result);
                }
            }
        });
        return null;
    }

    private static String createCacheKey(FontQuery request, int style) {
        // An identifier "abc" with style 1 gives the key "abc-1", so different styles of one font
        // are cached separately.
        return request.getIdentifier() + "-" + style;
    }

    static TypefaceResult loadFontResult(String key, Context context, FontQuery request,
                                         int style) {
        BoundedCache<String, Typeface> cache = typefaceCache;
        // Checked again because another load for the same key may have filled the cache since the
        // caller checked.
        Typeface typeface = cache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        FontContract.FontFetchResult fetchFonts;
        try {
            fetchFonts = FontLookup.fetchFonts(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package manager cannot find the requested name, the result code is -1.
            return new TypefaceResult(-1);
        }
        int resultCode = getResultCode(fetchFonts);
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        // Only a non-null typeface is cached; a failed build gives -3 and is retried on the next
        // request.
        typeface = TypefaceBuilder.createFromEntries(context, null, fetchFonts.getEntries(), style);
        if (typeface != null) {
            cache.put(key, typeface);
            return new TypefaceResult(typeface);
        }
        return new TypefaceResult(-3);
    }

    /**
     * Status 0 with no entries gives 1; status 0 with entries gives the first nonzero entry flag,
     * or -3 if that flag is negative, or 0 when every flag is 0; status 1 gives -2; any other
     * status gives -3. For example flags {0, 2} give 2 and flags {0, -5} give -3.
     */
    private static int getResultCode(FontContract.FontFetchResult result) {
        if (result.getStatusCode() == 0) {
            FontContract.FontEntry[] entries = result.getEntries();
            if (entries != null && entries.length != 0) {
                for (FontContract.FontEntry entry : entries) {
                    int statusCode = entry.getFlags();
                    if (statusCode != 0) {
                        return statusCode >= 0 ? statusCode : -3;
                    }
                }
                return 0;
            }
            return 1;
        }
        return result.getStatusCode() == 1 ? -2 : -3;
    }

    // A result code of 0 means a typeface was loaded.
    static final class TypefaceResult {
        final int resultCode;
        final Typeface typeface;

        TypefaceResult(Typeface typeface2) {
            this.typeface = typeface2;
            this.resultCode = 0;
        }

        TypefaceResult(int errorCode) {
            this.typeface = null;
            this.resultCode = errorCode;
        }

        final boolean isSuccess() {
            return this.resultCode == 0;
        }
    }
}
