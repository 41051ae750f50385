package app.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import app.config3.StringDecoderAlt;

/**
 * The decoders of the code's hidden strings decode nothing: each hands back the bytes it is given
 * as text, whatever the key.
 */
public class HiddenStringDecodersTest {

    @Test
    public void decodersHandBackTheirInput() {
        byte[] data = "hidden".getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[]{7, 68};

        assertEquals("hidden", StringFogHelper.decrypt(data, key));
        assertEquals("hidden", app.build.StringDecoder.decode(data, key));
        assertEquals("hidden", app.core.StringDecoder.decode(data, key));
        assertEquals("hidden", StringDecoderAlt.decode(data, key));
        assertEquals("", app.build.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
