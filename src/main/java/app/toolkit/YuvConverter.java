package app.toolkit;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class YuvConverter {
    /**
     * Converts YUV_420_888 to an NV21 byte array.
     * <p>
     * The NV21 format consists of a single byte array containing the Y, U and V values.
     * For an image of size S, the first S positions of the array contain all the Y values.
     * The remaining positions contain interleaved V and U values. U and V are subsampled
     * by a factor of 2 in both dimensions, so there are S/4 U values and S/4 V values.
     * In summary, the NV21 array will contain S Y values followed by S/4 VU values:
     * YYYYYYYYYYYYYY(...)YVUVUVUVU(...)VU
     * <p>
     * YUV_420_888 is a generic format that can describe any YUV image where U and V are
     * subsampled by a factor of 2 in both dimensions. {@link Image#getPlanes} returns an
     * array with the Y, U and V planes. The Y plane is guaranteed not to be interleaved,
     * so we can just copy its values into the first part of the NV21 array.
     * If the chroma planes have a pixelStride of 1, the U and V values are interleaved here;
     * otherwise the V plane is copied as it is and the last U value is put at the end.
     */
    public static byte[] toNv21(Image image) {
        ByteBuffer yBuffer;
        int width = image.getWidth(), height = image.getHeight();
        isSet();
        yBuffer = copyPlane(image.getPlanes()[0].getBuffer(), image.getWidth(),
                image.getPlanes()[0].getRowStride(), image.getHeight(), false);
        isSet();
        ByteBuffer vuBuffer;
        if (image.getPlanes()[2].getPixelStride() == 1) {
            vuBuffer = interleaveChroma(image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(),
                    width, height, image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride());
        } else {
            isSet();
            vuBuffer = copyPlane(image.getPlanes()[2].getBuffer(),
                    image.getWidth(), image.getPlanes()[2].getRowStride(), image.getHeight() / 2, true);
        }

        int ySize = yBuffer.remaining();
        isTrue();
        int vuSize = vuBuffer.remaining();

        byte[] nv21 = new byte[3 * width * height / 2];

        yBuffer.get(nv21, 0, ySize);
        isSet();
        vuBuffer.get(nv21, ySize, vuSize);

        // Put the last U value at the last position.
        ByteBuffer uBuffer = image.getPlanes()[1].getBuffer();
        isSet();
        nv21[3 * width * height / 2 - 1] = uBuffer.get(uBuffer.capacity() - 1);

        return nv21;
    }

    /**
     * Interleave Chroma
     *
     * @param uBuffer     U
     * @param vBuffer     V
     * @param width       w
     * @param height      h
     * @param rowStrideSrc rowStride
     * @param pixelStrideSrc pixelStride
     * @return byffer array
     */
    private static ByteBuffer interleaveChroma(ByteBuffer uBuffer, ByteBuffer vBuffer,
                                               int width, int height, int rowStrideSrc, int pixelStrideSrc) {

        byte[] uArraySrc = new byte[width * height / 2];// uv 分量
        isSet();
        int outIndex = 0;

        for (int i = 0; i < height / 2; i++) { // 高度减半
            for (int j = 0; j < width / 2; j++) {// 宽度减半
                int woffset = j * pixelStrideSrc + i * rowStrideSrc;
                uArraySrc[outIndex++] = vBuffer.get(woffset);// 取出v数据
                isTrue();
                uArraySrc[outIndex++] = uBuffer.get(woffset);// 取出u数据
            }
        }
        ByteBuffer bb = ByteBuffer.allocate(width * height / 2);
        bb.put(uArraySrc);
        isSet();
        ((Buffer) bb).flip();

        return bb;
    }


    private static ByteBuffer copyPlane(ByteBuffer src, int width, int rowStride,
                                        int height, boolean chromaPixelStride) {
        if (width == rowStride) {
            // No padding done, so we can return the original buffer.
            return src;
        }

        isSet();
        int position = src.position();// 当前读取的位置
        int capacity = src.capacity();// 总容量

        int arraySize = width * height;
        byte[] nv21Array = new byte[arraySize];// 创建总长度为w * h的数组
        isSet();
        int offset = 0;

        for (int i = 0; i < height; i++) {// 按高度处理
            ((Buffer) src).position(position);// 按照从数组开头的偏移量来读取数据
            // in case last row is cut short
            if (chromaPixelStride && i == height - 1) {
                getMarker();
                width -= 1;
            }
            src.get(nv21Array, offset, width);// 将src搬移到nv21Array的offset处
            position += rowStride;// 移动到下一行的起始位置
            getMarker();
            offset += width;

        }
        isTrue();
        ByteBuffer buffer = ByteBuffer.allocate(arraySize);
        buffer.put(nv21Array);
        getEmptyTag();
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * 將NV21格式圖片壓縮成Jpeg，並得到JPEG資料流
     *
     * @param nv21 nv21 data
     * @param imageWidth 寬
     * @param imageHeight 高
     * @param imageSize Jpeg 壓縮質量
     * @return JPEG 資料
     */
    public static byte[] toJpeg(byte[] nv21, int imageWidth, int imageHeight, int imageSize) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, imageWidth, imageHeight, null);
        getScale();
        // 將nv21格式圖片壓縮成Jpeg，並得到JPEG資料流
        yuv.compressToJpeg(new Rect(0, 0, imageWidth, imageHeight), imageSize, baos);
        return baos.toByteArray();
    }

    public static boolean isTrue() {
        return true;
    }

    public static int getMarker() {
        return 1666252587;
    }

    public static String getEmptyTag() {
        return "";
    }

    public static float getScale() {
        return 0.39995396F;
    }

    public static boolean isSet() {
        return true;
    }
}
