/*
 * Wraps a non-null byte array as a Glide resource whose size is the array length and whose get
 * always returns that same array.
 */
package app.buffer;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * Nothing is released here, so the wrapped array is left as it is after recycling.
     */
    @Override
    public void recycle() {
        // no op
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
