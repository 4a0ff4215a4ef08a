/*
 * Stand-in for the video player service: the plain GL render of a video surface (only the members this app
 * calls). It builds a program from a vertex shader and the unchanged-frame effect and draws one full-surface
 * quad through the MVP and texture matrices; no video frame is ever fed to it here.
 */
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.effect.NoEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GSYVideoGLViewSimpleRender implements GLSurfaceView.Renderer {

    private static final int FLOAT_SIZE = 4;
    private static final int STRIDE = 5 * FLOAT_SIZE;
    /** x, y, z, u, v of the four corners, in triangle-strip order. */
    private static final float[] QUAD = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
    };

    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";

    /** Model-view-projection matrix applied to the quad. */
    protected float[] mMVPMatrix = new float[16];
    /** Texture coordinate matrix. */
    protected float[] mSTMatrix = new float[16];
    /** Size of the area the frame is drawn in, taken from the surface when it changes. */
    protected int mCurrentViewWidth;
    protected int mCurrentViewHeight;
    /** The surface this render draws on. */
    protected GLSurfaceView mSurfaceView;

    private final FloatBuffer quad;
    private int program;
    private int muMVPMatrixHandle;
    private int muSTMatrixHandle;
    private int maPositionHandle;
    private int maTextureHandle;

    public GSYVideoGLViewSimpleRender() {
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mSTMatrix, 0);
        quad = ByteBuffer.allocateDirect(QUAD.length * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram(getVertexShader(), new NoEffect().getShader(mSurfaceView));
        maPositionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        maTextureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        muMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        muSTMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mCurrentViewWidth = width;
        mCurrentViewHeight = height;
        initRenderSize();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);

        quad.position(0);
        GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, STRIDE, quad);
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        quad.position(3);
        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, STRIDE, quad);
        GLES20.glEnableVertexAttribArray(maTextureHandle);

        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, mSTMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Fits the frame to the surface after its size changed: the whole surface. */
    protected void initRenderSize() {
        Matrix.setIdentityM(mMVPMatrix, 0);
    }

    protected String getVertexShader() {
        return VERTEX_SHADER;
    }

    protected int getMuMVPMatrixHandle() {
        return muMVPMatrixHandle;
    }

    protected int getMuSTMatrixHandle() {
        return muSTMatrixHandle;
    }

    /** Compiles and links the two shaders; 0 when either fails. */
    protected int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            return 0;
        }
        int newProgram = GLES20.glCreateProgram();
        if (newProgram == 0) {
            return 0;
        }
        GLES20.glAttachShader(newProgram, vertexShader);
        GLES20.glAttachShader(newProgram, fragmentShader);
        GLES20.glLinkProgram(newProgram);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(newProgram);
            return 0;
        }
        return newProgram;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
