package internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps a single {@link Poster} for the main looper.
 */
public class PosterProvider {

    /**
     * Created lazily on the first call to getMainPoster.
     */
    private static Poster mainPoster;

    /**
     * @param looper looper to base the handler on
     * @return {@link Poster}
     */
    public static Poster create(Looper looper) {
        return new Poster(looper);
    }

    /**
     * Will create an instance of the {@link Poster} based on the main looper and will return
     * existing instance
     *
     * @return {@link Poster}
     */
    public static Poster getMainPoster() {
        if (mainPoster == null) {
            mainPoster = create(Looper.getMainLooper());
        }
        return mainPoster;
    }

    /**
     * Handler based {@link TaskPoster} impl which does the post action using the {@link Handler#post(Runnable)}
     * method.
     */
    public static class Poster implements TaskPoster {

        private final Looper looper;

        public Poster(Looper looper) {
            this.looper = looper;
        }

        @Override
        public TaskHandle post(final Runnable runnable) {
            final TaskHandle handle = TaskHandle.create();
            Handler handler = new Handler(looper);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!handle.isDone()) {
                        runnable.run();
                    }
                }
            });
            return handle;
        }
    }
}
