/*
 * Turns an integer algorithm code into a cipher generator or into key bytes, through one
 * process-wide registry built in the static initializer. Codes 1 and 5 map to AesGenerator, which
 * differs only in its boolean flag. Code 2 maps to AesKeyGenerator, and codes 3 and 4 map to
 * RsaGenerator with PKCS1Padding. The static methods forward to INSTANCE. Generators made by
 * getOrCreate, or supplied through register, are cached per string name and code, so later lookups
 * with the same pair return the same object. createGenerator and encode consult only the fixed
 * code table and never that cache.
 */
package o;

import android.content.Context;

import com.soltefen.mobile.tasks.c;

import java.util.HashMap;
import java.util.Map;

public class CipherGeneratorRegistry {
    /**
     * Human-readable label for each code, used only to build the missing-key error message in
     * getOrCreate.
     */
    public static final Map<Integer, String> algorithmNames = new HashMap<Integer, String>();
    public static final CipherGeneratorRegistry INSTANCE;
    /**
     * Fixed table from code to factory, filled in the constructor; codes outside 1 to 5 are
     * absent.
     */
    public final Map<Integer, KeyGenerator2> generators = new HashMap<Integer, KeyGenerator2>();
    /**
     * Cache keyed first by a caller-chosen name, then by code; inner maps are created lazily by
     * generatorsFor.
     */
    public final Map<String, Map<Integer, CipherGenerator>> keyedGenerators;

    public CipherGeneratorRegistry() {
        this.generators.put(1, new AesGenerator(false));
        this.generators.put(5, new AesGenerator(true));
        this.generators.put(2, new AesKeyGenerator());
        this.generators.put(3, new RsaGenerator(true, "PKCS1Padding"));
        this.generators.put(4, new RsaGenerator(false, "PKCS1Padding"));
        this.keyedGenerators = new HashMap<String, Map<Integer, CipherGenerator>>();
    }

    /**
     * Overwrites any generator already cached under the same name and code, and does not check
     * that the code is in the table.
     */
    public static void register(String string, int n, CipherGenerator generator) {
        INSTANCE.store(string, n, generator);
    }

    public static CipherGenerator generate(int n, Context context, String string) throws c {
        return INSTANCE.createGenerator(n, context, string);
    }

    public static CipherGenerator generate(String string, int n, Context context, String string2) throws c {
        return INSTANCE.getOrCreate(string, n, context, string2);
    }

    public static byte[] encodeBytes(int n, String string) {
        return INSTANCE.encode(n, string);
    }

    public final void store(String string, int n, CipherGenerator generator) {
        this.generatorsFor(string).put(n, generator);
    }

    /**
     * Returns the live inner map for a name, creating and storing an empty one on first request,
     * so puts by callers land directly in the cache.
     */
    public final Map<Integer, CipherGenerator> generatorsFor(String string) {
        Map<Integer, CipherGenerator> map = this.keyedGenerators.get(string);
        if (map == null) {
            map = new HashMap();
            this.keyedGenerators.put(string, map);
        }
        return map;
    }

    /**
     * No code check here: an unknown code makes generators.get return null, and the call throws
     * NullPointerException; the result is not cached.
     */
    public final CipherGenerator createGenerator(int n, Context context, String string) {
        return this.generators.get(n).createCipher(context, string);
    }

    /**
     * Example: getOrCreate("a", 1, ctx, "k1") builds and caches a generator; a later call with
     * ("a", 1, ctx, "k2") returns that same cached object, so the new key is ignored for that name
     * and code.
     */
    public final CipherGenerator getOrCreate(String string, int n, Context context, String string2) {
        if (!this.generators.containsKey(n)) {
            Object[] objectArray = new Object[]{n};
            throw new IllegalArgumentException(String.format("Algorithm code %d is not supported", objectArray));
        }
        Map<Integer, CipherGenerator> map = this.generatorsFor(string);
        CipherGenerator cipherGenerator = map.get(n);
        if (cipherGenerator == null) {
            // codes 1, 3 and 4 need a key
            if (string2 == null && (1 == n || 3 == n || 4 == n)) {
                // The key check runs only on a cache miss; codes 2 and 5 accept a null key and
                // pass it on to their factory.
                Object[] objectArray = new Object[]{algorithmNames.get(n)};
                throw new NullPointerException(String.format("Algorithm %s require a key which was not provided", objectArray));
            }
            cipherGenerator = this.createGenerator(n, context, string2);
            map.put(n, cipherGenerator);
        }
        return cipherGenerator;
    }

    /**
     * Unlike createGenerator, an unknown code here raises IllegalArgumentException before any
     * factory is reached.
     */
    public final byte[] encode(int n, String string) {
        KeyGenerator2 keyGenerator2 = this.generators.get(n);
        if (keyGenerator2 == null) {
            Object[] objectArray = new Object[]{n};
            throw new IllegalArgumentException(String.format("Algorithm code %d is not supported", objectArray));
        }
        return keyGenerator2.generateKeyBytes(string);
    }

    static {
        algorithmNames.put(1, "Symmetric AES Algorithm Generator from provided key");
        algorithmNames.put(5, "Symmetric AES Algorithm Generator from provided key, support decryption");
        algorithmNames.put(2, "Symmetric AES key Generator");
        algorithmNames.put(3, "Symmetric RSA Algorithm Generator from public key");
        algorithmNames.put(4, "Symmetric RSA Algorithm Generator from private key");
        // Built after the names are filled, since the field initializer and this block run in
        // textual order.
        INSTANCE = new CipherGeneratorRegistry();
    }
}
