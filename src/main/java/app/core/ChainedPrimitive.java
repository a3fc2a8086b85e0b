package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class ChainedPrimitive implements KeyedPrimitive {
    public final KeyHelper primitive;
    public final Prf prf;

    public ChainedPrimitive(KeyHelper cryptoPrimitive, Prf prf) {
        this.primitive = cryptoPrimitive;
        this.prf = prf;
    }

    // returns the transformed input followed by a tag over the second input, the transformed input and the second input's length in bits
    @Override
    public final byte[] compute(byte[] key, byte[] streams) throws GeneralSecurityException {
        byte[] derivedKey = primitive.transform(key);
        byte[] lengthBytes = ByteBuffer.allocate(8).putLong(8L * streams.length).array();
        byte[] tag = prf.compute(ByteArrays.concat(streams, derivedKey, Arrays.copyOf(lengthBytes, 8)));
        return ByteArrays.concat(derivedKey, tag);
    }
}
