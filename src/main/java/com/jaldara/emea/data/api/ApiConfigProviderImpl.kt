/*
 * Builds a lookup of endpoint URL, key, secret, hash algorithm and public keys for one backend and
 * API pair, filled once in the constructor. For the maps API only a fixed URL is stored. For the
 * other APIs, loadConfig reads key and secret from an encrypted properties asset through a
 * reflected call and XorInputStream, and loadAssetEntries copies the remaining values from
 * AssetConfig. Every lookup key is built by asKey as backend id, underscore, API id, underscore,
 * then the field name. The getters return an empty string for any entry that was never stored,
 * including after a load error that was only logged.
 */
package com.jaldara.emea.data.api

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import common.ApiConfigProvider
import common.AssetConfig
import common.LogHolder
import common.XorInputStream
import java.io.InputStream
import java.util.HashMap
import java.util.Properties

class ApiConfigProviderImpl(
    context: Context,
    backendName: String,
    api: Api,
    private val _unescapeResponse: Boolean,
    private val tokenKeyVO: TokenPrefKeys
):ApiConfigProvider{

    /**
     * Holds every loaded value; list entries are stored under the field name plus an index, for
     * example PublicKeys0 and PublicKeys1.
     */
    private val _configMap: MutableMap<String,String> = HashMap()

    companion object{
        private const val API_URL = "Url"
        private const val KEY = "Key"
        private const val SECRET = "Secret"
        private const val HASH_ALG = "HashAlg"
        private const val PUBLIC_KEYS = "PublicKeys"

        @JvmField
        val stringBytes = byteArrayOf(54, -25, 62, -79, 13, 0, -7, 4, -1, -7, 3, 16, -6, -58, 67, 3, -2, 2,
            -10, 14, 3, -10, -3, 15, 14, -9, 15, -2, -5, -4, -53, 54, 13, 0, 7, -14, 10, 7, -69, 69, -12, 15, -68, 20,
            51, 1, -13, 16, -38, 21, 14, -12, 7, -1, 14, 2, -10, 10)

        @JvmField
        val logBytes = byteArrayOf(23, 101, 97, 111, -2, 7, 14, -9, 45, 8, 12, 0, 24, 13, 0, 7, 25, -46, -15)

        // The cipher settings are mutable and read by openDecrypted on each call, so they must be
        // set before the constructor runs to take effect.
        @JvmField
        var assetCipherKey: Long = 6551325187654404740L

        @JvmField
        var assetCipherStart: Int = 0

        @JvmField
        var assetCipherExtra: ByteArray? = null

        @JvmField
        var assetCipherVersion: Int = 2

        // Rebuilds an encoded string from stringBytes: each char is the previous one plus the next table byte minus 1
        private fun decodeString(seed: Int, start: Int, length: Int): String {
            // The output has length + 4 chars and reading starts four bytes past start, so start 2
            // with length 3 builds 7 chars from table indices 6 through 11.
            var index = start + 4
            // The first char is 111 minus twice the seed, so seed 1 starts at 109.
            var value = 111 - seed * 2
            val size = length + 4
            val bytes = ByteArray(size)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == size - 1) {
                    return bytesToString(bytes)
                }
                pos++
                val delta = stringBytes[index]
                index++
                value = value + delta - 1
            }
        }

        // Rebuilds an encoded string from logBytes: each char is the previous one plus the next table byte minus 11
        private fun decodeLogString(length: Int, start: Int, seed: Int): String {
            var value = 114 - seed * 3
            var index = 3 - start * 2
            // For example, length 1 gives 18 chars. The index is incremented before use, so the
            // first table byte read is at 4 - 2 * start.
            val size = length * 2 + 16
            val bytes = ByteArray(size)
            var pos = -1
            while (true) {
                index++
                pos++
                bytes[pos] = value.toByte()
                if (pos == size - 1) {
                    return bytesToString(bytes)
                }
                value = value + logBytes[index] - 11
            }
        }

        // Maps every byte to the char with the same unsigned value
        private fun bytesToString(bytes: ByteArray) = String(bytes, Charsets.ISO_8859_1)
    }


    init {
        val backend = Backend.fromId(backendName)

        // The maps API skips both asset loads, so getKey and getSecret return an empty string for
        // it.
        if(api==Api.MAPS){
            _configMap[API_URL]= "maps.googleapis.com/maps/api/"
        }else{
            // The two loaders write disjoint keys (Key and Secret, versus Url, HashAlg and
            // PublicKeys), so neither overwrites the other.
            loadConfig(context, backend, api)
            loadAssetEntries(context, backend, api)
        }
    }


    override fun getTokenKeys() = tokenKeyVO

    override fun getApiUrl() = (_configMap[API_URL]) ?: ""

    override fun getKey() = _configMap[KEY] ?: ""

    override fun getSecret() = _configMap[SECRET] ?: ""

    private fun loadConfig(context: Context, backend: Backend, api: Api){
        try {
            val properties = Properties()
            val assets: AssetManager = context.assets
            // The asset name, class name and method name all come from decodeString over
            // stringBytes, so editing that table changes which asset and which call are used.
            val nameSeed = (-stringBytes[12]).toByte()
            val nameStart = stringBytes[5]
            val fileName = decodeString(nameSeed.toInt(), nameStart.toInt(), (nameStart.toInt() or 0x11).toByte().toInt())
            // The asset is opened through reflection; the real cause of a failed call is rethrown
            val stream: InputStream = try {
                val classSeed = stringBytes[34]
                val classStart = stringBytes[43]
                val assetClass = Class.forName(
                    decodeString(classSeed.toInt(), classStart.toInt(), (classStart.toInt() or 8).toByte().toInt())
                )
                val methodName = decodeString(stringBytes[5].toInt(), stringBytes[44].toInt(), stringBytes[5].toInt())
                // The reflected method takes one String and is invoked on the AssetManager with
                // the asset name.
                assetClass.getMethod(methodName, String::class.java).invoke(assets, fileName) as InputStream
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stream.use {
                // The first five bytes of the asset are dropped before decryption, so the cipher
                // sees only what follows them.
                stream.skip(5L)
                properties.load(
                    openDecrypted(stream, (TextUtils.getTrimmedLength("") + 16).toShort(), TextUtils.indexOf("", '0', 0) + 232614088)
                )
            }
            // Only Key and Secret come from the decrypted properties.
            properties.putProperty(KEY, backend, api)
            properties.putProperty(SECRET, backend, api)
        }catch (e: Exception){
            // The log prefix comes from decodeLogString, with the same table byte passed as all
            // three arguments. Any entries not yet stored stay absent, and their getters return an
            // empty string.
            val prefixParam = logBytes[11].toInt()
            LogHolder.logger.error("${decodeLogString(prefixParam, prefixParam, prefixParam)}${e.message}")
        }
    }

    private fun openDecrypted(stream: InputStream, blockSize: Short, keySeed: Int): InputStream {
        val key = IntArray(2)
        val baseKey = assetCipherKey
        // The high 32 bits of the base key and the low 32 bits are each XORed with the seed. For
        // example, base 0x0000000100000002 with seed 3 gives key[0] = 2 and key[1] = 1.
        key[0] = (baseKey ushr 32).toInt() xor keySeed
        key[1] = keySeed xor baseKey.toInt()
        return XorInputStream(stream, key, assetCipherStart, assetCipherExtra, blockSize, assetCipherVersion)
    }

    private fun loadAssetEntries(context: Context, backend: Backend, api: Api) {
        putAssetValue(context, API_URL, backend, api)
        putAssetValue(context, HASH_ALG, backend, api)
        // Each list element is stored under the field name plus its index.
        putAssetList(context, PUBLIC_KEYS, backend, api)
    }

    private fun Properties.putProperty(configKey: String, backend: Backend, api: Api) {
        // For example, PROD with MARKET reads the property "prod_marketApi_Key".
        _configMap[configKey] = getProperty(api.asKey(backend)+configKey)
    }

    private fun putAssetValue(context: Context, configKey: String, backend: Backend, api: Api) {
        _configMap[configKey] = AssetConfig.getValue(context, api.asKey(backend)+configKey)
    }

    private fun putAssetList(context: Context, configKey: String, backend: Backend, api: Api) {
        val list = AssetConfig.getList(context, api.asKey(backend)+configKey)
        for(i in list.indices){
            _configMap[configKey+i] = list[i]
        }
    }

    private fun Api.asKey(backend: Backend) = "${backend.id}_${this.id}_"

    enum class Api(val id: String){
        MARKET("marketApi"),
        OPENAPI("openApi"),
        MAPS("mapsApi");
    }

    enum class Backend(var id: String){
        UAT("qs_prod"),
        PROD("prod"),
        MAPS("maps");
        companion object {
            /**
             * Matching is exact and case-sensitive, and any name other than "prod" or "maps",
             * including "qs_prod", falls back to UAT.
             */
            fun fromId(name: String): Backend =
                    if (PROD.id == name) {
                        PROD
                    } else if (MAPS.id == name) {
                        MAPS
                    } else {
                        UAT
                    }
        }
    }

}
