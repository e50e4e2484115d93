/*
 * Holds an outbound blob (id, header map, encoding code and content) that an APIGuard can send and
 * that can cross Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: id string, headers as a Bundle of strings, the encoding int, then the content. The
 * encoding code picks the content form: 2 pairs with a length-prefixed byte[], and 1 pairs with a
 * String. getContentLength and getPayloadSize use the same pairing to estimate the payload size.
 * dispatchEvent pulls the Cookie header out and passes it as its own argument.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BlobParcel implements FilterConfigurable, Parcelable {

    /**
     * Maps encoding names to the integer codes that the rest of the class compares against:
     * "formUrl" to 1 and "gzip" to 2.
     */
    public static Map<String, Integer> encodingTypes = new HashMap<>();

    static {
        encodingTypes.put("formUrl", 1);
        encodingTypes.put("gzip", 2);
    }

    public static final Creator<BlobParcel> CREATOR = new Creator<BlobParcel>() {
        @Override
        public BlobParcel createFromParcel(Parcel parcel) {
        String id = parcel.readString();

        // Each header value is read back with getString, so the rebuilt map holds only String
        // values.
        Bundle headerBundle = parcel.readBundle(getClass().getClassLoader());
        HashMap<String, String> headers = new HashMap<>();
        for (String key : headerBundle.keySet()) {
            headers.put(key, headerBundle.getString(key));
        }

        // The encoding int is read before the content because it decides which of the two content
        // layouts follows.
        int encodingType = parcel.readInt();

        Object content;
        // Type 2 content is a length prefix followed by the bytes. A size of 0 yields an empty
        // array and skips the array's own length field.
        if (2/*GZIP*/ == encodingType) {
            int size = parcel.readInt();
            byte[] bytes = new byte[size];
            if (size > 0) {
                parcel.readByteArray(bytes);
            } else {
                parcel.readInt();
            }
            content = bytes;
        } else {
            content = parcel.readString();
        }

        return new BlobParcel(id, headers, encodingType, content);
    }

        @Override
        public BlobParcel[] newArray(int i) {
            return new BlobParcel[i];
        }
    };

    public final int encodingType;
    public final String id;
    public final Map<String, String> headers;
    public final Object content;

    public BlobParcel(String id, Map<String, String> headers, Integer encodingType, Object content) {
        this.id = id;
        this.headers = headers;
        // A null encodingType falls back to 1, so the content is then expected to be a String.
        this.encodingType = encodingType == null ? 1 : encodingType;
        this.content = content;
    }

    @Override
    public int writeToTheWire() {
        return 1;
    }

    @Override
    public boolean dispatchEvent(APIGuard APIGuard, TransferStats transferStats) {
        // The Cookie value defaults to an empty string when the header is absent. The header stays
        // in the map that is passed along.
        String cookie = "";
        if (headers.containsKey("Cookie")) {
            cookie = headers.get("Cookie");
        }
        return APIGuard.sendBlob(id, content, headers, cookie, transferStats, null);
    }

    @Override
    public String getName() {
        return "NO_ID";
    }

    @Override
    public int getPayloadSize() {
        // The total adds the content length, the id bytes and each header's key and value bytes,
        // using the platform default charset. For example, id "ab" (2), header "k"→"vv" (3) and
        // type 1 content "hello" (5) give 10.
        int size = getContentLength() + (id != null ? id.getBytes().length : 0);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                size += header.getKey().getBytes().length + header.getValue().getBytes().length;
            }
        }
        return size;
    }

    @Override
    public int onVisualPrivacy() {
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getContentLength() {
        // Content whose runtime type does not match its encoding code, or null content, counts as
        // 0 bytes.
        if (2 == encodingType && (content instanceof byte[])) {
            return ((byte[])content).length;
        }

        if (1 == encodingType && (content instanceof String)) {
            return ((String) content).getBytes().length;
        }

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);

        Bundle headerBundle = new Bundle();
        // Null headers are written as an empty Bundle, so the reading side always gets a Bundle to
        // iterate.
        Map<String, String> headers = (this.headers == null ? Collections.<String, String>emptyMap() : this.headers);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerBundle.putString(entry.getKey(), entry.getValue());
        }
        parcel.writeBundle(headerBundle);

        parcel.writeInt(this.encodingType);

        if (2/*GZIP*/ == encodingType) {
            if (!(content instanceof byte[]) && content != null) {
                throw new IllegalArgumentException(
                        String.format("Unsupported object type for blob type %s encoding type GZIP",
                                content.getClass()));
            }
            // The explicit length goes first because createFromParcel reads it to size the buffer
            // before reading the array. Null content writes 0.
            parcel.writeInt(content != null ? ((byte[])content).length : 0);
            parcel.writeByteArray((byte[])content);
        } else if (1/*FORM_URL*/ == encodingType) {
            if (!(content instanceof String) && content != null) {
                throw new IllegalArgumentException(
                        String.format("Unsupported object type for blob type %s encoding type FORM-URL",
                                content.getClass()));
            }
            parcel.writeString((String)content);
        } else {
            // Only codes 1 and 2 can be parcelled; any other code throws here, after the id,
            // headers and code are already written.
            throw new IllegalArgumentException(
                    String.format("Unsupported object type for blob type %s encoding type %d",
                            (content == null ? "NULL" : content.getClass()), encodingType));
        }
    }

}
