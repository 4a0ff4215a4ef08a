/*
 * Stand-in for the video player service: the plain GL render of a video surface (only the members this app
 * calls). It draws nothing and builds no program: no video frame is ever fed to it here.
 */
package com.shuyu.gsyvideoplayer.render.glrender;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GSYVideoGLViewSimpleRender implements GLSurfaceView.Renderer {

    /** Model-view-projection matrix applied to the frame. */
    protected float[] mMVPMatrix = new float[16];
    /** Texture coordinate matrix. */
    protected float[] mSTMatrix = new float[16];
    /** Size of the area the frame is drawn in. */
    protected int mCurrentViewWidth;
    protected int mCurrentViewHeight;
    /** The surface this render draws on. */
    protected GLSurfaceView mSurfaceView;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    protected void initRenderSize() {
    }

    protected String getVertexShader() {
        return "";
    }

    protected int getMuMVPMatrixHandle() {
        return 0;
    }

    protected int getMuSTMatrixHandle() {
        return 0;
    }

    /** Builds no program: 0, as for a failed build. */
    protected int createProgram(String vertexSource, String fragmentSource) {
        return 0;
    }
}
