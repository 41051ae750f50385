/*
 * Draws an external OES texture, such as a camera or video frame, onto a full-viewport quad
 * through a chosen fragment shader. The constructor fills direct vertex, texture-coordinate and
 * index buffers once and builds the program, so it must run on a thread with a current GL context.
 * Each draw call then binds that program, the texture and the attribute arrays and issues one
 * triangle-fan draw. The draw call must run on the same context. Several fragment shader sources
 * are kept as fields, but the constructor only links either the plain pass-through shader or the
 * RGBA colormap shader.
 */
package app.gl.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureFilterDrawer {
    /**
     * Passes each vertex position straight through as clip coordinates, so the quad in
     * vertexCoords spans the whole viewport, and hands the texture coordinate to the fragment
     * stage unchanged.
     */
    private final String vertexShader =
            "attribute vec4 vPosition;"
                    + "attribute vec2 inputTextureCoordinate;"
                    + "varying vec2 textureCoordinate;"
                    + "void main()"
                    + "{"
                    + "gl_Position = vPosition;"
                    + "textureCoordinate = inputTextureCoordinate;"
                    + "}";
    /**
     * Samples the external texture with no change. The extension directive is required for
     * samplerExternalOES. s_texture is never set from Java, so it keeps the default uniform value
     * 0 and reads texture unit 0, which is the unit draw activates.
     */
    private final String fragmentShader =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform samplerExternalOES s_texture;\n"
                    + "void main() {"
                    + "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n"
                    + "}";
    // 画面变成灰白
    private final String grayscaleShader =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform samplerExternalOES s_texture;\n"
                    + "void main() {"
                    + "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n"
                    + "  float average = 0.2126 * gl_FragColor.r + 0.7152 * gl_FragColor.g + 0.0722 * gl_FragColor.b;\n"
                    + "  gl_FragColor = vec4(average, average, average, 1.0);\n"
                    + "}";
    // 画面变成偏黄（增加红色和绿色分量）
    private final String redMaskShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {   "
            + "vec4 mask = texture2D(s_texture, textureCoordinate);\n"
            + "   gl_FragColor = mask + vec4(0.3,0.3,0.0,0.0);"
            + "}";
    // 画面垂直翻转
    private final String verticalFlipShader = "#extension GL_OES_EGL_image_external : require\n"
            +
            "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {   "
            + "vec4 color = texture2D(s_texture, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));"
            + "   gl_FragColor = color;"
            + "}";
    // 画面变成偏蓝
    private final String blueMaskShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {"
            + "vec4 mask = texture2D(s_texture, textureCoordinate);\n"
            + "    gl_FragColor = mask + vec4(0.0,0.0,0.3,0.0);"
            + "}";
    // 画面反相
    private final String invertShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main() {   "
            + "gl_FragColor = vec4(vec3(1.0 - texture2D(s_texture, textureCoordinate)), 1.0);"
            + "}";
    // 画面使用colormap=cool
    private final String coolColormapShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main()\n"
            + "{\n"
            + "    // 使用COLORMAP_COOL预设的颜色映射表\n"
            + "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n"
            + "    vec4 c1 = vec4(0.0, 0.5, 1.0, 1.0);\n"
            + "    vec4 c2 = vec4(0.5, 1.0, 1.0, 1.0);\n"
            + "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n"
            + "    vec4 c4 = vec4(1.0, 1.0, 0.5, 1.0);\n"
            + "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n"
            + "    vec4 c6 = vec4(0.5, 0.0, 0.0, 1.0);\n"
            + "    vec4 c7 = vec4(0.0, 0.0, 0.0, 1.0);\n"
            + "    // 读取纹理颜色值\n"
            + "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n"
            + "    // 计算灰度值\n"
            + "    float gray = dot(texColor.rgb, vec3(0.2126, 0.7152, 0.0722));\n"
            + "    // 根据灰度值进行颜色映射\n"
            + "    vec4 color;\n"
            + "    if (gray < 0.125) {\n"
            + "        color = mix(c0, c1, gray * 8.0);\n"
            + "    } else if (gray < 0.25) {\n"
            + "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n"
            + "    } else if (gray < 0.375) {\n"
            + "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n"
            + "    } else if (gray < 0.5) {\n"
            + "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n"
            + "    } else if (gray < 0.625) {\n"
            + "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n"
            + "    } else if (gray < 0.75) {\n"
            + "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n"
            + "    } else if (gray < 0.875) {\n"
            + "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n"
            + "    } else {\n"
            + "        color = c7;\n"
            + "    }\n"
            + "    // 输出颜色值\n"
            + "    gl_FragColor = color;\n"
            + "}";

    /**
     * Uses different channel weights than the cool map and four bands of width 0.25. For example,
     * gray 0.6 gives t = (0.6 - 0.5) * 4 = 0.4, and mix(c2, c3) = (1, 1, 0.4). Gray of 0.75 or
     * more is pure white.
     */
    private final String hotColormapShader = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES s_texture;\n"
            + "void main()\n"
            + "{\n"
            + "    // 使用COLORMAP_HOT预设的颜色映射表\n"
            + "    vec4 c0 = vec4(0.0416, 0.0, 0.0, 1.0);\n"
            + "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n"
            + "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n"
            + "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n"
            + "    // 读取纹理颜色值\n"
            + "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n"
            + "    // 计算灰度值\n"
            + "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    // 根据灰度值进行颜色映射\n"
            + "    vec4 color;\n"
            + "    if (gray < 0.25) {\n"
            + "        color = mix(c0, c1, gray * 4.0);\n"
            + "    } else if (gray < 0.5) {\n"
            + "        color = mix(c1, c2, (gray - 0.25) * 4.0);\n"
            + "    } else if (gray < 0.75) {\n"
            + "        color = mix(c2, c3, (gray - 0.5) * 4.0);\n"
            + "    } else {\n"
            + "        color = c3;\n"
            + "    }\n"
            + "    // 输出颜色值\n"
            + "    gl_FragColor = color;\n"
            + "}";

    /**
     * Uses six bands of width 0.1 with a factor of (gray - start) * 10. The ramp runs from black
     * through red and yellow to white, then to blue, cyan and white again. Any gray of 0.6 or more
     * is white c6.
     */
    private final String hotRgbColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_HOT预设的颜色映射表rgb\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c1 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c2 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c3 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c5 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 1.0, 1.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.1) {\n" +
            "        color = mix(c0, c1, gray * 10.0);\n" +
            "    } else if (gray < 0.2) {\n" +
            "        color = mix(c1, c2, (gray - 0.1) * 10.0);\n" +
            "    } else if (gray < 0.3) {\n" +
            "        color = mix(c2, c3, (gray - 0.2) * 10.0);\n" +
            "    } else if (gray < 0.4) {\n" +
            "        color = mix(c3, c4, (gray - 0.3) * 10.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c4, c5, (gray - 0.4) * 10.0);\n" +
            "    } else if (gray < 0.6) {\n" +
            "        color = mix(c5, c6, (gray - 0.5) * 10.0);\n" +
            "    } else {\n" +
            "        color = c6;\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * Uses nine stops over eight bands. Unlike the cool map, the last band still blends c7 into
     * c8, so gray 1.0 reaches c8 exactly. For example, gray 0.1 gives t = 0.8 and mix(c0, c1) =
     * (0, 0, 0.9).
     */
    private final String jetColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    // 使用COLORMAP_JET预设的颜色映射表RGBA\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(0.0, 1.0, 1.0, 1.0);\n" +
            "    vec4 c4 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c8 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c5, c6, (gray - 0.625) * 8.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c6, c7, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = mix(c7, c8, (gray - 0.875) * 8.0);\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";
    /**
     * Reads only the red channel. Red 0 gives yellow (1, 1, 0), red 1 gives pure red (1, 0, 0),
     * and values in between lower green linearly.
     */
    private final String heatShader =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "uniform samplerExternalOES s_texture;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    vec4 color = texture2D(s_texture, textureCoordinate);\n"
                    + "    float value = color.r;\n"
                    + "    vec3 heatColor = vec3(1.0,1.0-value,0.0);\n"
                    + "    gl_FragColor = vec4(heatColor,1.0);"
                    + "}";
    /**
     * This shader is linked when the constructor gets useColormap = true. It uses the same eight
     * 0.125-wide bands and weights as the hot map. For example, gray 0.3 gives t = 0.4 and mix(c2,
     * c3) = (0.2, 0.7, 0.8). At gray 1.0 the last band ends at c7 = (0.5, 0, 0).
     */
    private final String rgbaColormapShader = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "uniform samplerExternalOES s_texture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    //对应RGBA的值\n" +
            "    vec4 c0 = vec4(0.0, 0.0, 0.5, 1.0);\n" +
            "    vec4 c1 = vec4(0.0, 0.0, 1.0, 1.0);\n" +
            "    vec4 c2 = vec4(0.0, 0.5, 1.0, 1.0);\n" +
            "    vec4 c3 = vec4(0.5, 1.0, 0.5, 1.0);\n" +
            "    vec4 c4 = vec4(1.0, 1.0, 0.0, 1.0);\n" +
            "    vec4 c5 = vec4(1.0, 0.5, 0.0, 1.0);\n" +
            "    vec4 c6 = vec4(1.0, 0.0, 0.0, 1.0);\n" +
            "    vec4 c7 = vec4(0.5, 0.0, 0.0, 1.0);\n" +
            "    // 读取纹理颜色值\n" +
            "    vec4 texColor = texture2D(s_texture, textureCoordinate);\n" +
            "    // 计算灰度值\n" +
            "    float gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    // 根据灰度值进行颜色映射\n" +
            "    vec4 color;\n" +
            "    if (gray < 0.125) {\n" +
            "        color = mix(c0, c1, gray * 8.0);\n" +
            "    } else if (gray < 0.25) {\n" +
            "        color = mix(c1, c2, (gray - 0.125) * 8.0);\n" +
            "    } else if (gray < 0.375) {\n" +
            "        color = mix(c2, c3, (gray - 0.25) * 8.0);\n" +
            "    } else if (gray < 0.5) {\n" +
            "        color = mix(c3, c4, (gray - 0.375) * 8.0);\n" +
            "    } else if (gray < 0.625) {\n" +
            "        color = mix(c4, c5, (gray - 0.5) * 8.0);\n" +
            "    } else if (gray < 0.75) {\n" +
            "        color = mix(c4, c5, (gray - 0.625) * 8.0);\n" +
            "    } else if (gray < 0.875) {\n" +
            "        color = mix(c5, c6, (gray - 0.75) * 8.0);\n" +
            "    } else {\n" +
            "        color = mix(c6, c7, (gray - 0.875) * 8.0);\n" +
            "    }\n" +
            "    // 输出颜色值\n" +
            "    gl_FragColor = color;\n" +
            "}";
    /**
     * The four clip-space corners in the order top-left, bottom-left, bottom-right, top-right. As
     * a triangle fan this order is counter-clockwise, which matters once draw enables face
     * culling.
     */
    private static final float[] vertexCoords = {
            -1f, 1f,
            -1f, -1f,
            1f, -1f,
            1f, 1f
    };
    /**
     * Pairs with vertexCoords corner by corner. Texture s runs down the screen (0 at the top edge,
     * 1 at the bottom), and t runs from 1 at the left edge to 0 at the right edge. The texture's
     * axes are therefore swapped relative to the screen.
     */
    private static final float[] textureCoords = {
            0f, 1f,
            1f, 1f,
            1f, 0f,
            0f, 0f
    };
    /**
     * Compared with textureCoords, only s is reversed (1 at the top edge, 0 at the bottom), so the
     * image is mirrored top-to-bottom on screen. t runs the same way as before.
     */
    private static final float[] flippedTextureCoords = {
            1f, 1f,
            0f, 1f,
            0f, 0f,
            1f, 0f
    };
    /**
     * The indices 0 to 3 fan into two triangles, (0, 1, 2) and (0, 2, 3), that together cover the
     * quad. Bytes are enough here because draw declares GL_UNSIGNED_BYTE.
     */
    private static final byte[] drawOrder = {0, 1, 2, 3};
    private final int coordsPerVertex = 2;
    /**
     * 2 floats × 4 bytes = 8 bytes per vertex. This matches the literal stride 8 that draw uses
     * for the texture-coordinate arrays.
     */
    private final int vertexStride = coordsPerVertex * 4;
    /**
     * GL reads these buffers through native memory on every draw, so they are filled once and
     * never rewritten.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private FloatBuffer flippedTextureBuffer;
    private ByteBuffer drawListBuffer;
    /**
     * The program handle and the two attribute locations below are valid only in the GL context
     * that was current when the constructor ran.
     */
    private int program;
    private int textureCoordHandle;
    private int positionHandle;

    /**
     * Must be called with a current GL context, because it builds a program and queries attribute
     * locations.
     */
    public TextureFilterDrawer(boolean useColormap) {
        // A direct buffer in native byte order lets GL read the floats in place with the correct
        // byte order. A heap buffer or the wrong byte order would make GL read wrong vertex data.
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(vertexCoords)).position(0);
        textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(textureCoords)).position(0);
        flippedTextureBuffer = ByteBuffer.allocateDirect(flippedTextureCoords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) flippedTextureBuffer.put(flippedTextureCoords)).position(0);
        // Byte order has no effect on single-byte indices, but the buffer still has to be direct
        // so GL can read it.
        drawListBuffer = ByteBuffer.allocateDirect(drawOrder.length).order(ByteOrder.nativeOrder());
        ((Buffer) drawListBuffer.put(drawOrder)).position(0);

        // 使用颜色映射着色器或直接输出纹理
        if (useColormap) {
            // The pass-through vertex shader is linked with the colormap fragment shader. Both
            // fragment choices use the same attribute names, so the lookups below work for either.
            program = ShaderProgramFactory.createProgram(vertexShader, rgbaColormapShader);
        } else {
            program = ShaderProgramFactory.createProgram(vertexShader, fragmentShader);
        }
        // The location is queried by name, so it must match the attribute spelled in vertexShader.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
    }

    /**
     * useFlippedTextureCoords chooses between the two coordinate sets, and the second one mirrors
     * the output top-to-bottom. The texture id must name a texture that is usable as
     * GL_TEXTURE_EXTERNAL_OES in the current context.
     */
    public void draw(int textureId, boolean useFlippedTextureCoords) {
        GLES20.glUseProgram(program);
        // With GL's default cull mode and front-face winding, the counter-clockwise quad is
        // front-facing and is drawn. Culling is left enabled after draw returns, so later draws
        // see it.
        GLES20.glEnable(GLES20.GL_CULL_FACE);

        // Unit 0 matches the default value of the s_texture uniform, which is never set
        // explicitly.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The texture is bound to the external target because the fragment shaders sample it
        // through samplerExternalOES, not sampler2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // Passing a client-side buffer relies on no array buffer object being bound. If one were
        // bound, GL would read the buffer argument as an offset into that buffer object instead.
        GLES20.glVertexAttribPointer(positionHandle, coordsPerVertex, GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        // Both coordinate sets use 2 floats per vertex with an 8-byte stride. Only the source
        // buffer changes.
        if (useFlippedTextureCoords) {
            GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8, flippedTextureBuffer);
        } else {
            GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        }
        // Draws four indices as one triangle fan, which produces the two triangles that cover the
        // viewport.
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_FAN, drawOrder.length, GLES20.GL_UNSIGNED_BYTE, drawListBuffer);
        // Both arrays are disabled once the draw is done. Otherwise other programs drawing later
        // in this context would still have these attribute slots enabled and pointing at this
        // drawer's buffers.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
    }
}
