/*
 * Keeps a map from group name to public key. For each group it registers a fresh generator in
 * CipherRegistry and stores that generator's key bytes, wrapped with the group's public key, in
 * the settings under "encryptedKey_" plus the group. onConfig rebuilds the map from a
 * configuration and reruns setup only when the groups changed or the version is 1. getHandlerPair,
 * getAllHandlers and encrypt first call ensureInitialized under the instance lock, which refills
 * the default entries when they are missing.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.tasks.TaskException;
import com.soltefen.mobile.tasks.TaskFailedException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class EncryptionKeyManager implements ConfigListener {
    public static final byte[] emptyKey = {};
    public static final byte[] emptyDefault = {};
    public static final Logger logger = LoggerFactory.getLogger(
            EncryptionKeyManager.class
    );
    public static EncryptionKeyManager instance;

    public Map<String, String> encryptionHandlers = new HashMap<>();
    public Configuration settings = Configurations.empty();

    /**
     * The second check inside the class lock stops a thread that waited on the lock from replacing
     * an instance another thread created meanwhile.
     */
    public static EncryptionKeyManager getInstance() {
        final EncryptionKeyManager result;
        if (instance == null) {
            synchronized (EncryptionKeyManager.class) {
                if (instance == null) {
                    result = instance = new EncryptionKeyManager();
                } else {
                    result = instance;
                }
            }
        } else {
            result = instance;
        }
        return result;
    }

    public static EncryptionKeyManager getInstance(Configuration config) {
        EncryptionKeyManager res = getInstance();
        res.onConfig(config);
        return res;
    }

    /**
     * The payload key comes from encryptionPublicKey. When that is absent it falls back to sdkId,
     * but only if resolvePublicKeyPersistency is true; otherwise it uses the Base64 text of the
     * empty key array. Both entries are always put, so the map ends with at least these two.
     */
    public final void putDefaults(Configuration config, Map<String, String> handlers) {
        String payloadKey = (String) config.get("encryptionPublicKey");
        if (payloadKey == null) {
            final boolean resolveFallback = config.getOrDefault("resolvePublicKeyPersistency", Boolean.FALSE);
            if (resolveFallback) {
                payloadKey = config.getString("sdkId", Base64.encodeToString(emptyKey, Base64.NO_WRAP));
            } else {
                payloadKey = Base64.encodeToString(emptyKey, Base64.NO_WRAP);
            }
        }
        handlers.put("payloadGroup", payloadKey);
        handlers.put("default-enc", new String(emptyDefault));
    }

    public final void initHandlers() {
        for (String group : encryptionHandlers.keySet()) {
            setupHandler(group);
        }
    }

    /**
     * Key bytes from CipherRegistry.encodeBytes are registered, in Base64 form, under the group
     * and slot 1, the slot getHandler reads. The same bytes, wrapped by a generator built from the
     * group's public key, are stored under keyName(group).
     */
    public final void setupHandler(String group) {
        try {
            final String publicKey = encryptionHandlers.get(group);
            final byte[] randomEncodedKey = CipherRegistry.encodeBytes(2, null);
            String encodedRandomAesKey = Base64.encodeToString(randomEncodedKey, Base64.NO_WRAP);
            CipherRegistry.putKey(group, 1, CipherRegistry.createGenerator(1, null, encodedRandomAesKey));
            final String encryptedKey = CipherRegistry.createGenerator(3, null, publicKey).createKey(randomEncodedKey);
            settings.put(keyName(group), encryptedKey);
        } catch (TaskException e) {
            logger.logThrowable('e',
                    "Encryption exception while trying to generate aes encryption key using provided configuration key.",
                    e);
            throw e;
        } catch (TaskFailedException e) {
            logger.logThrowable('e', "Error setting up data protector instance using public key %s",
                    e, settings.getOrDefault("encryptionPublicKey", "NULL"));
            final String errorMsg = e.getMessage();
            throw new TaskException(String.format("Could not encrypt data, caused by: %s ", errorMsg));
        } catch (Exception e) {
            logger.logThrowable('e', "Error setting up data protector instance using public key %s",
                    e, settings.getOrDefault("encryptionPublicKey", "NULL"));
        }
    }

    /**
     * Maps match only when both are non-empty, equal in size and each left value equals the right
     * value for its key, so two empty maps count as different.
     */
    public final boolean sameContent(Map<String, String> left, Map<String, String> right) {
        if (!CollectionUtils.isEmpty(left) && !CollectionUtils.isEmpty(right) && left.size() == right.size()) {
            for (Map.Entry<String, String> entry : left.entrySet()) {
                if (!entry.getValue().equals(right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public Pair<String, CipherGenerator> getPayloadPair() {
        return getHandlerPair("payloadGroup");
    }

    public final CipherGenerator getHandler(String group) {
        final CipherGenerator result;
        if (encryptionHandlers.containsKey(group)) {
            result = CipherRegistry.getGenerator(group, 1, null, null);
        } else {
            logger.log('e', "Could get EncryptionHandler for group %s", group);
            result = null;
        }
        return result;
    }

    /**
     * Defaults are put first, so a sensitiveData group named payloadGroup or default-enc replaces
     * them. A group with no name still passes the check, because String.valueOf turns the missing
     * value into "null".
     */
    public final void loadEncryptionKeys(Configuration config, Map<String, String> handlers) {
        handlers.clear();
        //we will need default public and group key
        putDefaults(config, handlers);
        //now let's load the rest..
        Configuration sensitiveDataConfig = config.getObject("sensitiveData");
        List<Map<String, Object>> groups = sensitiveDataConfig.getOrDefault("groups",
                Collections.<Map<String, Object>>emptyList());
        for (Map<String, Object> group : groups) {
            String name = String.valueOf(group.get("name"));
            String publicKey = (String) group.get("key");
            //skip groups without a name or public key
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(publicKey)) {
                handlers.put(name, publicKey);
            }
        }
    }

    /**
     * The id joins "group_key" strings of the non-payload groups that have a stored encrypted key.
     * They pass through a HashSet, so groups a and b holding K1 and K2 give "a_K1_b_K2" or
     * "b_K2_a_K1", with no fixed order.
     */
    public Pair<String, Map<String, CipherGenerator>> getAllHandlers() {
        synchronized (this) {
            //make sure we have content..
            ensureInitialized();
            HashSet<String> ids = new HashSet<>();
            Map<String, CipherGenerator> handlers = new HashMap<>();
            for (String group : encryptionHandlers.keySet()) {
                //skip the payload group
                if ("payloadGroup".equals(group)) {
                    continue;
                }
                final String keyName = keyName(group);
                String encodedKey = (String) settings.get(keyName);
                if (!TextUtils.isEmpty(encodedKey)) {
                    ids.add(group + "_" + encodedKey);
                }
                CipherGenerator handler = getHandler(group);
                if (handler != null) {
                    handlers.put(group, handler);
                }
            }
            String id = TextUtils.join("_", ids);
            return new Pair<>(id, handlers);
        }
    }

    public Pair<String, CipherGenerator> getHandlerPair(String group) {
        synchronized (this) {
            //make sure we have content..
            ensureInitialized();
            String id = (String) settings.get(keyName(group));
            return new Pair<>(id, getHandler(group));
        }
    }

    public final String keyName(String group) {
        return "encryptedKey_" + group;
    }

    public final void ensureInitialized() {
        // Rebuilding restores only the two defaults from the current settings, so configured
        // groups are dropped until the next onConfig.
        if (encryptionHandlers.isEmpty() || !encryptionHandlers.containsKey("payloadGroup") || !encryptionHandlers.containsKey("default-enc")) {
            encryptionHandlers.clear();
            putDefaults(settings, encryptionHandlers);
            initHandlers();
        }
        //we don't have any public key or anything...
        if (encryptionHandlers.isEmpty()) {
            throw new IllegalStateException("Encryption methods not supported at this stage.");
        }
    }

    @Override
    public void onConfig(Configuration config) {
        synchronized (this) {
            Map<String, String> handlers = new HashMap<>();
            loadEncryptionKeys(config, handlers);
            // Otherwise the previous settings object, generators and stored keys stay in place
            // even though the new configuration was parsed.
            if (!sameContent(encryptionHandlers, handlers) || config.getVersion() == 1) {
                this.settings = config;
                encryptionHandlers = handlers;
                initHandlers();
            }
        }
    }

    /**
     * A null generator yields null. Data other than a byte array or String throws
     * IllegalArgumentException, and null data throws NullPointerException from getClass.
     */
    public byte[] encrypt(Object data, CipherGenerator encryptionHandler) {
        synchronized (this) {
            //make sure we have content..
            ensureInitialized();
            if (encryptionHandler != null) {
                if (data instanceof byte[]) {
                    return encryptionHandler.encrypt((byte[]) data);
                } else if (data instanceof String) {
                    return encryptionHandler.encryptString((String) data);
                } else {
                    throw new IllegalArgumentException(String.format("data type %s isn't supported for encryption", data.getClass()
                            .getSimpleName()));
                }
            }
            return null;
        }
    }

    @Override
    public Collection<Integer> getSupportedVersions() {
        return Configuration.ALL_VERSIONS;
    }
}
