/*
 * Declares one log-building method with fourteen arguments. A static helper fills in defaults for
 * four trailing arguments, chosen by a bit mask, and then delegates to that method.
 */
package common;

import java.util.Map;
import java.util.Set;

public interface LogGenerator {

    final class DefaultImpls {
        /**
         * Bits 1024, 2048, 4096 and 8192 of mask set extraFlag to true, secondExtraFlag to true,
         * userInfo to null and accessTokenWrapper to null. Every other bit is ignored, and the
         * remaining arguments pass through unchanged. For example, mask 5120 (1024 + 4096) forces
         * extraFlag to true and userInfo to null, while secondExtraFlag and the token stay as
         * given.
         */
        public static LogEvent generateLog$default(LogGenerator generator, int level, String message, Throwable throwable, Map attributes, Set tags, long timestamp, String source, ANRException anrException, boolean flag, String name, boolean extraFlag, boolean secondExtraFlag, UserInfo userInfo, AccessTokenWrapper accessTokenWrapper, int mask, Object superCall) {
            // Only a null superCall is accepted. Anything else throws
            // UnsupportedOperationException before any argument is looked at.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: generateLog");
            }
            boolean extraFlagValue = extraFlag;
            if ((mask & 1024) != 0) {
                extraFlagValue = true;
            }
            boolean secondExtraFlagValue = secondExtraFlag;
            if ((mask & 2048) != 0) {
                secondExtraFlagValue = true;
            }
            UserInfo userInfoValue = userInfo;
            if ((mask & 4096) != 0) {
                userInfoValue = null;
            }
            AccessTokenWrapper accessTokenValue = accessTokenWrapper;
            if ((mask & 8192) != 0) {
                accessTokenValue = null;
            }
            return generator.generateLog(level, message, throwable, attributes, tags, timestamp, source, anrException, flag, name, extraFlagValue, secondExtraFlagValue, userInfoValue, accessTokenValue);
        }
    }

    /**
     * The helper passes the arguments in exactly this order, so reordering parameters here means
     * changing its delegating call too.
     */
    LogEvent generateLog(int level, String message, Throwable throwable, Map<String, ? extends Object> attributes, Set<String> tags, long timestamp, String source, ANRException anrException, boolean flag, String name, boolean extraFlag, boolean secondExtraFlag, UserInfo userInfo, AccessTokenWrapper accessTokenWrapper);
}
