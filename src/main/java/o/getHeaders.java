/*
 * Wraps a byte array as a finishRequest<byte[]>, reporting byte[] as its class, the array's length
 * from b006300630063c0063c, and the same stored array from both getBytes and onGetStatsCompleted.
 */
package o;

public class getHeaders implements finishRequest<byte[]> {
    private final byte[] bytes;

    @Override
    public Object onGetStatsCompleted() {
        return getBytes();
    }

    @Override
    public void onTransact() {
    }

    public getHeaders(byte[] bytes) {
        this.bytes = AsyncHttpStack$Response.onGetStatsCompleted(bytes);
    }

    @Override
    public Class<byte[]> asInterface() {
        return byte[].class;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public int b006300630063c0063c() {
        return this.bytes.length;
    }
}
