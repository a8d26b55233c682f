/*
 * Describes plain byte arrays to generic array-pooling code: length is the array length, new
 * arrays come zero-filled, and each element counts as one byte.
 */
package unnamed;

public final class ByteArrayAdapter implements ArrayAdapter2<byte[]> {
    @Override
    public int getLength(byte[] bytes) {
        return bytes.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
