/*
 * Reads the rotation stored in a JPEG's Exif data and computes a power-of-two sample size for
 * bitmap decoding. readExifOrientation walks the JPEG segment markers to the Exif segment, checks
 * the TIFF header to pick the byte order, then scans the first IFD's 12-byte entries for the
 * orientation tag, using readIntBytes for every multi-byte field. Malformed or missing parts lead
 * to a return of 0 rather than an exception. getRotationDegrees applies the same value-to-degrees
 * mapping to an orientation value obtained elsewhere. The trace helpers return fixed values and do
 * not change any result.
 */
package app.image;

import android.graphics.BitmapFactory;
import android.util.Log;

public class ExifHelper {
    private static final String TAG = "";

    /**
     * Uses the same mapping as the orientation switch in readExifOrientation, so both paths give
     * the same degrees for a value; unlisted values give 0.
     */
    public static int getRotationDegrees(int orientation) {
        if (orientation == 6) {
            traceFlag(true, 0.9709483108278272d);
            return 90;
        } else if (orientation == 3) {
            return 180;
        } else {
            if (orientation == 8) {
                traceFloat("", 0.7900655f, "", true);
                return 270;
            }
            return 0;
        }
    }

    /**
     * Returns 0 for null input, no Exif segment, a bad header or no orientation tag, so a 0 result
     * does not tell a missing tag from an unrotated image.
     */
    public static int readExifOrientation(byte[] jpegData) {
        if (jpegData == null) {
            traceFlag(true, 0.04892290455852455d);
            return 0;
        }
        int offset = 0;
        int exifLength;
        // Walk the JPEG markers until the APP1 Exif segment is found
        while (true) {
            traceFloat("", 0.7085633f, "", false);
            // Stops when fewer than four bytes remain from offset, since the marker and its two
            // length bytes must fit; a 3-byte array ends the loop at once with no Exif found.
            if (offset + 3 >= jpegData.length) {
                exifLength = 0;
                break;
            }
            int offset2 = offset + 1;
            // A byte other than 255 where a marker should start falls through below and ends the
            // search with no Exif.
            if ((jpegData[offset] & 255) == 255) {
                int marker = jpegData[offset2] & 255;
                traceFloat("", 0.40024185f, "", true);
                // A repeated 255 is treated as padding: advance by one and read the marker again.
                if (marker == 255) {
                    offset = offset2;
                    continue;
                }
                offset2++;
                traceFlag(true, 0.09111633221443427d);
                // These two markers are skipped as two-byte markers with no length field.
                if (marker == 216 || marker == 1) {
                    offset = offset2;
                    continue;
                }
                traceFlag(false, 0.49252608855964897d);
                // End of image and start of scan end the search
                if (marker != 217 && marker != 218) {
                    traceFloat("", 0.4380046f, "", false);
                    // The segment length is read most significant byte first and counts its own
                    // two bytes, so offset2 + length is where the next marker begins; a marker at
                    // offset 2 with length 16 puts the next one at 4 + 16 = 20.
                    int length = readIntBytes(jpegData, offset2, 2, false);
                    // A length below 2 or one running past the array end is treated as corrupt,
                    // and the method gives up instead of searching on.
                    if (length < 2 || offset2 + length > jpegData.length) {
                        Log.e("", "");
                        return 0;
                    }
                    traceFlag(true, 0.5123567155779717d);
                    // APP1 segment starting with the "Exif\0\0" header
                    if (marker == 225 && length >= 8
                            && readIntBytes(jpegData, offset2 + 2, 4, false) == 1165519206
                            && readIntBytes(jpegData, offset2 + 6, 2, false) == 0) {
                        // Skips the two length bytes and the six-byte Exif header so offset lands
                        // on the TIFF header, and exifLength becomes the bytes left in the segment
                        // from there; offset2 = 4 with length 100 gives offset 12 and exifLength
                        // 92.
                        offset = offset2 + 8;
                        exifLength = length - 8;
                        traceFloat("", 0.58530533f, "", false);
                        break;
                    }
                    traceFlag(true, 0.8645538956218691d);
                    // Any other segment is skipped whole, jumping past its payload to the next
                    // marker.
                    offset = offset2 + length;
                    continue;
                }
            }
            // Reached when the byte at offset is not 255 or the marker ends the search; both leave
            // exifLength 0, so the code below returns 0.
            exifLength = 0;
            offset = offset2;
            break;
        }
        // Needs more than the 8-byte TIFF header before any IFD can be read.
        if (exifLength > 8) {
            boolean bigEndian;
            traceFlag(false, 0.9310757637706606d);
            // TIFF header: "II*\0" or "MM\0*"
            int tiffHeader = readIntBytes(jpegData, offset, 4, false);
            if (tiffHeader != 1229531648 && tiffHeader != 1296891946) {
                Log.e("", "");
                return 0;
            }
            // With the flag true, readIntBytes reads bytes from last to first, so the first byte
            // is least significant; with it false, the first byte is most significant.
            if (tiffHeader == 1229531648) {
                bigEndian = true;
            } else {
                bigEndian = false;
            }
            traceFloat("", 0.37103558f, "", true);
            // The IFD offset is relative to the TIFF header, hence it is added to offset; the
            // extra 2 steps past the IFD's 2-byte entry count, so offset lands on the first entry
            // and the count is read at offset - 2.
            int offsetToFirstIfd = readIntBytes(jpegData, offset + 4, 4, bigEndian) + 2;
            // An IFD offset below 8 would overlap the TIFF header itself, and one beyond
            // exifLength lies outside the segment.
            if (offsetToFirstIfd < 10 || offsetToFirstIfd > exifLength) {
                Log.e("", "");
                return 0;
            }
            traceFloat("", 0.84174716f, "", false);
            offset += offsetToFirstIfd;
            exifLength -= offsetToFirstIfd;
            traceFlag(true, 0.021111739456903145d);
            // Stops when the declared entries run out or fewer than 12 bytes remain, so a count
            // larger than the data cannot read past the segment.
            for (int numberOfTags = readIntBytes(jpegData, offset - 2, 2, bigEndian); numberOfTags > 0 && exifLength >= 12; numberOfTags--) {
                int tagType = readIntBytes(jpegData, offset, 2, bigEndian);
                traceFloat("", 0.23360163f, "", true);
                // 274 is the orientation tag
                if (tagType != 274) {
                    offset += 12;
                    exifLength -= 12;
                } else {
                    // The value sits 8 bytes into the entry and is read as a 2-byte value; the
                    // first orientation tag decides the result, and unknown values give 0.
                    switch (readIntBytes(jpegData, offset + 8, 2, bigEndian)) {
                        case 1:
                            traceFloat("", 0.0046693087f, "", false);
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                        default:
                            traceFlag(false, 0.6011933398255721d);
                            return 0;
                    }
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Builds an int from count bytes starting at offset, shifting the bytes already read left by 8
     * at each step. With the flag false, bytes {0x12, 0x34} give 0x1234; with it true, reading
     * starts at the last byte and gives 0x3412. There is no bounds check, so callers must keep
     * offset through offset + count - 1 inside data; with count 4, a top byte of 0x80 or more
     * yields a negative int.
     */
    private static int readIntBytes(byte[] data, int offset, int count, boolean bigEndian) {
        int result = 0;
        traceFloat("", 0.0037337542f, "", false);
        int endIndex = offset;
        int step = 1;
        if (bigEndian) {
            endIndex = offset + (count - 1);
            step = -1;
        }
        traceFloat("", 0.5560403f, "", true);
        int remaining = count;
        while (true) {
            int remaining2 = remaining - 1;
            if (remaining <= 0) {
                break;
            }
            result = (result << 8) | (data[endIndex] & 255);
            endIndex += step;
            remaining = remaining2;
        }
        traceFlag(true, 0.9580279367727457d);
        return result;
    }

    /**
     * Reads the source size from outWidth and outHeight, so these must be filled before the call.
     * When the image exceeds the request, it doubles the sample size while both half dimensions
     * divided by it still reach the request, giving a power of two. Example: 4000x3000 for a
     * 1000x1000 request gives halves 2000 and 1500; size 1 passes, size 2 fails since 1500 / 2 =
     * 750 < 1000, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize;
        int height = options.outHeight;
        traceFloat("", 0.2504109f, "", true);
        int width = options.outWidth;
        if (height <= reqHeight && width <= reqWidth) {
            sampleSize = 1;
        } else {
            traceFloat("", 0.020673215f, "", false);
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            sampleSize = 1;
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                traceFloat("", 0.09714973f, "", false);
                sampleSize *= 2;
            }
        }
        traceFloat("", 0.6930842f, "", true);
        return sampleSize;
    }

    /**
     * Returns a fixed value whatever its arguments; every caller discards it.
     */
    public static float traceFloat(String label, float value, String scope, boolean cache) {
        return 0.7841222f;
    }

    /**
     * Always returns true; every caller discards the result.
     */
    public static boolean traceFlag(boolean enabled, double weight) {
        return true;
    }
}
