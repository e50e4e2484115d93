/*
 * Encoder context for a single value that writes one string or boolean for a field through a
 * shared writer. setState must run before each use. It binds the field descriptor and nullable
 * flag and resets the one-write guard. A second write before the next setState throws
 * EncodingException.
 */
package o;

import java.io.IOException;

class InstanceID implements UserAddress {
    private final getPhoneNumber writer;
    private boolean written = false;
    private boolean nullable = false;
    private AddressConstants$Themes value;

    InstanceID(getPhoneNumber objectEncoderContext) {
        this.writer = objectEncoderContext;
    }

    void setState(AddressConstants$Themes field, boolean nullable2) {
        this.written = false;
        this.value = field;
        this.nullable = nullable2;
    }

    private void checkNotWritten() {
        if (!this.written) {
            this.written = true;
            return;
        }
        throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public UserAddress writeString(String value2) throws IOException {
        checkNotWritten();
        this.writer.writeFieldTagged(this.value, value2, this.nullable);
        return this;
    }

    @Override
    public UserAddress writeBool(boolean value2) throws IOException {
        checkNotWritten();
        this.writer.writeBoolTagged(this.value, value2, this.nullable);
        return this;
    }
}
