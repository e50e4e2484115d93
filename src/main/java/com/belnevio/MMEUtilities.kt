/*
 * Provides stateless helpers for copying streams, reading files and assets, hashing to hex
 * strings, and checking permissions, GPS and Wi-Fi state. The copy helpers stack: copyStreamToDisk
 * calls copyStreamToFile, which opens the target through openFileForWrite and openOutputStream and
 * copies through copyStreamAsInt, copyStream8K and copyStreamWithBuffer, closing both streams in
 * finally blocks. Several strings, including bytesToHex's digit alphabet, a getter name and some
 * error text, are rebuilt at run time from lookupBytes by buildLookupString. Asset opening goes
 * through a reflected Method cached in a shared map under a fixed key. Most public helpers catch
 * failures and return null, an empty array or an empty path instead of throwing.
 */
package com.belnevio

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.ImageFormat
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toHex
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import o.`GeofencingRequest$Builder`
import o.onSchedule
import org.json.JSONException
import org.json.JSONObject

object MMEUtilities {
  /**
   * 4096 bytes; copyStream4K and streamToByteArray use it directly, while copyStream8K doubles it
   * to 8192.
   */
  private const val DEFAULT_BUFFER_SIZE = 1024 * 4

  // Encoded table that buildLookupString reads its strings from
  @JvmField
  val lookupBytes: ByteArray = byteArrayOf()
  /**
   * Held as an Int, 190; readServerKeysMessage keeps only the bits selected by 0x6D, which gives
   * 44.
   */
  const val magicByte = 0xbe

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  private fun bytesToHex(input: ByteArray): String {
    val target = (lookupBytes[3] - 1).toByte()
    val shift = lookupBytes[56]
    val s = buildLookupString(target, shift.toShort(), (shift.toInt() or 0x1d).toByte().toInt())
    val hexDigits = s.toCharArray()
    // Each input byte yields two characters, so the output is exactly twice the input length.
    val hexChars = CharArray(input.size * 2)
    var y = 0
    for (x in input) {
      // Masking with 0xFF turns a negative byte such as -89 into 167 (0xA7), so ushr(4) gives
      // index 10 and the low nibble gives 7; the decoded alphabet must therefore hold at least 16
      // characters.
      val v = x.toInt() and 0xFF
      hexChars[y++] = hexDigits[v.ushr(4)]
      hexChars[y++] = hexDigits[v and 0x0F]
    }
    return String(hexChars)
  }

  // Decodes a string from lookupBytes; each char is derived from the previous one and the next table entry
  private fun buildLookupString(target: Byte, shift: Short, deltaState: Int): String {
    // The caller's shift sets the output length: shift 0 gives 16 characters and shift 1 gives 9;
    // a result below zero makes the ByteArray allocation throw.
    val length = 16 - shift * 7
    // The first character is 103 minus target, and each later one is the previous value minus the
    // next table byte minus one, with toByte keeping the low 8 bits; for example, 100 followed by
    // a table byte of 2 gives 97.
    var lastState = 103 - target
    var i = deltaState + 4
    val buf = ByteArray(length)
    var y = 0
    while (true) {
      // i is advanced before it is used, so the first table byte read is lookupBytes[deltaState +
      // 5], and a string of n characters reads n - 1 table bytes.
      i++
      buf[y++] = lastState.toByte()
      if (y == length) {
        // ISO-8859-1 maps every byte to the character with the same code from 0 to 255, so the
        // string has exactly length characters.
        return String(buf, Charsets.ISO_8859_1)
      }
      lastState = lastState - lookupBytes[i] - 1
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  fun fileToMD5(filePath: String): String? {
    // Any exception from getInstance, from opening the file or from reading it is swallowed and
    // leaves hashString null.
    var input: FileInputStream? = null
    var buffered: BufferedInputStream? = null
    var hashString: String? = null
    try {
      val digest = MessageDigest.getInstance("")
      input = FileInputStream(filePath)
      buffered = BufferedInputStream(input)
      // Reads in chunks of 1,024,000 bytes; a read returning 0 or -1 ends the loop.
      val buf = ByteArray(1024000)
      while (true) {
        val read = buffered.read(buf)
        if (read <= 0) {
          break
        }
        digest.update(buf, 0, read)
      }
      hashString = digest.digest().toHex()
    } catch (e: Exception) {
      // failures yield null
    } finally {
      // Each close is wrapped on its own so that a failure closing one stream still lets the other
      // be closed.
      try {
        input?.close()
      } catch (e: Exception) {
      }
      try {
        buffered?.close()
      } catch (e: Exception) {
      }
    }
    return hashString
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStream8K(input: InputStream, stream: OutputStream): Long {
    return copyStreamWithBuffer(input, stream, ByteArray(DEFAULT_BUFFER_SIZE * 2))
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStreamAsInt(input: InputStream, stream: OutputStream): Int {
    val count = copyStream8K(input, stream)
    // The count is a Long; totals above Int.MAX_VALUE (2,147,483,647) return -1 instead of a
    // wrapped negative number.
    if (count > Int.MAX_VALUE) {
      return -1
    }
    return count.toInt()
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStreamCapped(input: InputStream, stream: OutputStream): Int {
    // Same cap as copyStreamAsInt, but the copy runs over copyStream4K's 4096-byte buffer.
    val count = copyStream4K(input, stream)
    if (count > Int.MAX_VALUE) {
      return -1
    }
    return count.toInt()
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStreamWithBuffer(input: InputStream, stream: OutputStream, buf: ByteArray): Long {
    var count: Long = 0
    var n = 0
    // Only -1 ends the copy; a read of zero bytes writes nothing and loops again.
    while (-1 != input.read(buf).also { n = it }) {
      stream.write(buf, 0, n)
      count += n.toLong()
    }
    return count
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStream4K(input: InputStream, stream: OutputStream): Long {
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    var count = 0L
    var n = 0
    while (-1 != input.read(buf).also { n = it }) {
      stream.write(buf, 0, n)
      count += n.toLong()
    }
    return count
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun copyStreamToFile(source: InputStream, destination: File) {
    try {
      // Opened with append false, so any existing content is replaced.
      val stream = openFileForWrite(destination)
      try {
        copyStreamAsInt(source, stream)
        // The explicit close lets a failure while closing reach the caller, and the finally call
        // covers the path where copying threw first.
        stream.close()
      } finally {
        closeOutputStream(stream)
      }
    } finally {
      // The source is closed even when opening the destination fails.
      closeQuietly(source)
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  private fun copyStreamToDisk(stream: InputStream, path: String): String {
    try {
      val file = File(path)
      // An existing file is deleted and recreated empty before the copy; a missing file is created
      // later by FileOutputStream.
      if (file.exists()) {
        file.delete()
        file.createNewFile()
      }
      copyStreamToFile(stream, file)
    } catch (e: Exception) {
      // The path is returned on failure as well as on success, so the result does not show whether
      // the copy happened.
      return path
    }
    return path
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  private fun closeInputStream(input: InputStream?) {
    try {
      input?.close()
    } catch (ioe: IOException) {
      // ignore
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  private fun closeOutputStream(output: OutputStream?) {
    // Both shown callers pass a stream they opened themselves, so the value reaching this cast is
    // not null.
    closeQuietly(output as Closeable)
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  private fun closeQuietly(closeable: Closeable?) {
    try {
      closeable?.close()
    } catch (ioe: Exception) {
      // ignore
    }
  }

  internal fun isGPSEnabled(context: Context): Boolean {
    // Without fine location permission it returns false before the LocationManager is queried.
    val hasPermission = isPermissionEnabled(context, Manifest.permission.ACCESS_FINE_LOCATION)
    if (!hasPermission) return false
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE)
    // The type check also yields false when the service is missing or of another type.
    if (locationManager is LocationManager) {
      if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        return true
      }
    }
    return false
  }

  @JvmStatic
  fun isPermissionEnabled(
    application: Context,
    vararg permissions: String
  ): Boolean {
    // Every listed permission must be granted; with no permissions passed, all() returns true.
    return permissions.all {
      val result: Int = application.packageManager.checkPermission(it, application.packageName)
      PackageManager.PERMISSION_GRANTED == result
    }
  }

  internal fun isWifiEnabled(context: Context): Boolean {
    val ctx = context.applicationContext
    // The manager is fetched before the permission check but read only after it; a null manager
    // makes the comparison false.
    val wifiManager = ctx.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    val hasPermission = isPermissionEnabled(context, Manifest.permission.ACCESS_WIFI_STATE)
    if (!hasPermission) return false
    return WifiManager.WIFI_STATE_ENABLED == wifiManager?.wifiState
  }

  @Suppress("RedundantExplicitType", "UNCHECKED_CAST", "USELESS_CAST")
  @JvmStatic
  fun readServerKeysMessage(application: Application, serverKeysMessageFileName: String): ByteArray {
    var assetsKeysInputStream: InputStream? = null
    var bytes: ByteArray? = null
    try {
      val assetManager: AssetManager = try {
        // The getter name is rebuilt from lookupBytes, and the Application method with that name
        // is called reflectively with no arguments; its result must be an AssetManager.
        val getterName = buildLookupString(lookupBytes[56], lookupBytes[6].toShort(), (magicByte and 0x6D).toByte().toInt())
        Application::class.java.getMethod(getterName).invoke(application) as AssetManager
      } catch (ex: Throwable) {
        // A reflective failure is unwrapped to its cause when one exists and rethrown, and the
        // outer catch then absorbs it.
        throw (ex.cause ?: ex)
      }
      assetsKeysInputStream = try {
        // The opener is a Method cached in a shared map under key 168584611; the first call
        // resolves and stores it, and later calls, including those from assetToSandboxDirectory,
        // reuse the entry.
        var opener: Any? = `GeofencingRequest$Builder`.toString.get(168584611)
        if (opener == null) {
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          // The class returned by the lookup must declare a method of this name that takes an
          // AssetManager and a String; invoking it with a null receiver below requires it to be
          // static.
          opener = (`GeofencingRequest$Builder`.`IPackageStatsObserver$Stub`(
            23 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
            (12959 - TextUtils.getOffsetAfter("", 0)).toChar()
          ) as Class<*>).getMethod("IPackageStatsObserver\$Stub", AssetManager::class.java, String::class.java)
          `GeofencingRequest$Builder`.toString.put(168584611, opener)
        }
        (opener as Method).invoke(null, assetManager, serverKeysMessageFileName) as InputStream
      } catch (ex: Throwable) {
        throw (ex.cause ?: ex)
      }
      // The array is sized by available() and filled by a single read call, so its length comes
      // from available() whatever read returns.
      bytes = ByteArray(assetsKeysInputStream.available())
      assetsKeysInputStream.read(bytes)
    } catch (ex: Exception) {
      // whatever was read so far is returned
    } finally {
      try {
        assetsKeysInputStream?.close()
      } catch (ex: Exception) {
      }
    }
    // If a step threw before the array was allocated, an empty array is returned instead of null.
    return bytes ?: ByteArray(0)
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  fun stringToSHA256(input: String?): String? {
    if (input != null) {
      return try {
        // Hashes the UTF-8 bytes of the input, then hex-encodes the digest with toHex.
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.update(input.toByteArray(charset("UTF-8")))
        sha256.digest().toHex()
      } catch (e: Exception) {
        // On failure the input string itself is returned; only a null input yields null.
        input
      }
    }
    return null
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  fun toByteArray(input: InputStream): ByteArray {
    val outputStream = ByteArrayOutputStream()
    // The -1 result of copyStreamCapped is ignored here, so every copied byte still ends up in the
    // array.
    copyStreamCapped(input, outputStream)
    return outputStream.toByteArray()
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  fun readFileToByteArray(file: File): ByteArray {
    var stream: FileInputStream? = null
    try {
      // openFileForRead checks existence, a reflected rejection test and readability before
      // opening; closeInputStream runs even when reading fails and accepts the null left by a
      // failed open.
      stream = openFileForRead(file)
      return toByteArray(stream)
    } finally {
      closeInputStream(stream)
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  fun streamToByteArray(input: InputStream): ByteArray {
    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
    val outputStream = ByteArrayOutputStream()
    // Reads until -1 and leaves the caller's stream open.
    while (true) {
      val read = input.read(buf)
      if (read == -1) {
        return outputStream.toByteArray()
      }
      outputStream.write(buf, 0, read)
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  fun streamToSHA256(inputStream: InputStream?): String? {
    var buffered: BufferedInputStream? = null
    var hashString: String? = null
    try {
      val digest = MessageDigest.getInstance("SHA-256")
      buffered = BufferedInputStream(inputStream)
      val buf = ByteArray(1024000)
      while (true) {
        val read = buffered.read(buf)
        if (read <= 0) {
          break
        }
        digest.update(buf, 0, read)
      }
      // Hex-encodes with bytesToHex, using the alphabet rebuilt from lookupBytes rather than
      // toHex.
      hashString = bytesToHex(digest.digest())
    } catch (e: Exception) {
      // failures yield null
    } finally {
      try {
        // The caller's stream is closed here as well, so it cannot be used after this call.
        inputStream?.close()
      } catch (e: Exception) {
      }
      try {
        buffered?.close()
      } catch (e: Exception) {
      }
    }
    return hashString
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  fun isGPSEnabled(application: Application): Boolean {
    // Delegates to the internal Context overload with the application context.
    return isGPSEnabled(application.applicationContext)
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  fun isPermissionEnabled(application: Application, permission: String): Boolean {
    // Single-permission form with the same result as passing one permission to the vararg
    // overload.
    val result: Int = application.packageManager.checkPermission(permission, application.packageName)
    if (PackageManager.PERMISSION_GRANTED == result) {
      return true
    }
    return false

  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  @Suppress("RedundantExplicitType")
  fun fileToSHA256(filePath: String): String? {
    // A NameNotFoundException returns null from the inner catch; any other exception is passed to
    // bio() and also returns null.
    val hashString: String? = try {
      val digest: MessageDigest?
      try {
        digest  = MessageDigest.getInstance("SHA-256")
        // Both streams are closed by use, and readBytes loads the whole file into memory before it
        // is hashed.
        FileInputStream(filePath).use { input ->
          BufferedInputStream(input).use { buffered ->
            digest.update(buffered.readBytes())
            val digestBytes = digest.digest()
            digestBytes.toHex()

          }
        }
      }catch (e:PackageManager.NameNotFoundException){return null}
    }catch (e: Exception){e.bio();return null}
    return hashString
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @JvmStatic
  fun isWifiEnabled(application: Application): Boolean {
    return isWifiEnabled(application.applicationContext)
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(JSONException::class)
  fun jsonToMapObject(testString: String): MutableMap<String, Any> {
    // Values are read with getString, so numbers and booleans are stored as text, for example 5
    // becomes "5"; backslashes are removed from keys and values.
    val map: MutableMap<String, Any> = HashMap()
    val json = JSONObject(testString)
    val keys = json.keys()
    keys?.forEach { key ->
      val key = key.replace("\\", "")
      val value = json.getString(key).replace("\\", "")
      map[key] = value
    }
    return map
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(Exception::class)
  fun assetToSandboxDirectory(assetFileName: String, app: Application?): String {
    // A null app throws with the MISSING_PARAMETER message; any other failure returns the empty
    // path.
    if (app != null) {
      var sandboxPath = ""
      val assetManager = app.applicationContext.assets
      val filesDirectory = app.applicationContext.filesDir.toString()
      try {
        val inputStream = try {
          // Shares the cached Method entry, key 168584611, with readServerKeysMessage.
          var opener: Any? = `GeofencingRequest$Builder`.toString.get(168584611)
          if (opener == null) {
            opener = (`GeofencingRequest$Builder`.`IPackageStatsObserver$Stub`(
              23 - Gravity.getAbsoluteGravity(0, 0),
              View.MeasureSpec.getMode(0),
              (12958 - ImageFormat.getBitsPerPixel(0)).toChar()
            ) as Class<*>).getMethod("IPackageStatsObserver\$Stub", AssetManager::class.java, String::class.java)
            `GeofencingRequest$Builder`.toString.put(168584611, opener)
          }
          (opener as Method).invoke(null, assetManager, assetFileName)
        } catch (ex: Throwable) {
          throw (ex.cause ?: ex)
        }
        // The asset is copied into filesDir under its own name; copyStreamToDisk returns that path
        // even when the copy itself fails.
        sandboxPath = copyStreamToDisk(inputStream as InputStream, "$filesDirectory/$assetFileName")
      } catch (e: Exception) {
        // failures leave the path empty
      }
      return sandboxPath
    }
    throw Exception("MISSING_PARAMETER : APP")
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun openFileForRead(file: File): FileInputStream {
    if (file.exists()) {
      // A class and method named by onSchedule are resolved, and that no-argument method is
      // invoked on the file; a true result rejects the file.
      val check = Class.forName(onSchedule.decryptString("", '\u00e0', '\u0080', '\u0000'))
        .getMethod(onSchedule.decryptShortString("", '\u009a', '\u0005'))
      val rejected = try {
        check.invoke(file) as Boolean
      } catch (e: InvocationTargetException) {
        // The reflective wrapper is dropped so that the caller sees the exception the invoked
        // method threw.
        throw e.cause!!
      }
      if (!rejected) {
        if (!file.canRead()) {
          // The rest of the message is rebuilt from lookupBytes.
          throw IOException("File '$file" + buildLookupString(64, lookupBytes[56].toShort(), lookupBytes[8].toInt()))
        }
        return FileInputStream(file)
      } else {
        throw IOException("File '$file' exists but is a directory")
      }
    } else {
      // A missing file is reported as FileNotFoundException, a subtype of IOException.
      throw FileNotFoundException("File '$file" + buildLookupString(64, lookupBytes[56].toShort(), lookupBytes[31].toInt()))
    }
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun openFileForWrite(file: File): FileOutputStream {
    // append false means an existing file is truncated when opened.
    return openOutputStream(file, false)
  }

  @Deprecated("Deprecated", ReplaceWith("No longer used"))
  @Throws(IOException::class)
  private fun openOutputStream(file: File, append: Boolean): FileOutputStream {
    // An existing target goes through a reflected rejection test and must then be writable.
    if (file.exists()) {
      val check = Class.forName(onSchedule.decryptShortString("", '\u00fd', '\u0004'))
        .getMethod(onSchedule.decryptShortString("", '\u0094', '\u0003'))
      val rejected = try {
        check.invoke(file) as Boolean
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      if (rejected) {
        throw IOException("File '$file' exists but is a directory")
      }
      if (!file.canWrite()) {
        throw IOException("File '$file' cannot be written to")
      }
    } else {
      val parent = file.parentFile
      // mkdirs also returns false when the directory already exists, so a second reflected test on
      // the parent decides whether to throw.
      if (parent != null && !parent.mkdirs()) {
        val check = Class.forName(onSchedule.decryptString("", '\u00ed', '!', '\u0001'))
          .getMethod(onSchedule.decryptString("", '\u00a5', 'j', '\u0001'))
        val passed = try {
          check.invoke(parent) as Boolean
        } catch (e: InvocationTargetException) {
          throw e.cause!!
        }
        if (!passed) {
          throw IOException("Directory '$parent' could not be created")
        }
      }
    }
    // Reached only after the checks above pass; append is passed through unchanged.
    return FileOutputStream(file, append)
  }
}
