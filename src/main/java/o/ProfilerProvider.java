/*
 * Exposes one shared profiler, created at class load as a no-op whose getProfile returns null. If
 * that construction throws, the error is logged and the field stays null.
 */
package o;

import java.util.List;

public class ProfilerProvider {

  public static final AppLogger LOG = Loggers.getLogger(ProfilerProvider.class);

  /** No-op profiler: never starts and reports no profile. */
  public static Profiler profiler;
  static {
    try {
      profiler = new Profiler() {
        @Override
        public boolean start() {
          return false;
        }

        @Override
        public void stop() {
        }

        @Override
        public List<Integer> getProfile() {
          return null;

        }
      };
    } catch (final Exception e) {
      LOG.log(('e'), "Exception initializing profilers", e);
    }

  }

  public Profiler getProfiler() {
    return profiler;
  }

}
