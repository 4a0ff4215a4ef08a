/*
 * Draws each video frame through the parent renderer, then redraws it with a second program built
 * in onSurfaceCreated, scaled so the quad matches the current video size within the surface.
 * onSurfaceCreated must run before the first onDrawFrame so mProgram names a linked program.
 */
package com.hr.zhinengjiaju5G.ui.video.effect;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.effect.NoEffect;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class GSYVideoGLViewCustomRender4 extends GSYVideoGLViewSimpleRender {

    /**
     * Program linked from the parent's vertex shader and the NoEffect fragment shader; it stays
     * zero until onSurfaceCreated runs.
     */
    private int mProgram;

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        GLES20.glUseProgram(mProgram);

        float[] mVMatrix = new float[16];
        Matrix.setIdentityM(mVMatrix, 0);
        // Ratio of video size to surface size on each axis. For example, a 720 by 1280 video in a
        // 1080 by 1920 surface scales both axes by about 0.667.
        Matrix.scaleM(mVMatrix, 0,
                (float) mCurrentViewWidth / mSurfaceView.getWidth(),
                (float) mCurrentViewHeight / mSurfaceView.getHeight(),
                1);

        // The texture transform goes through unchanged from mSTMatrix, while the MVP uniform gets
        // the freshly scaled matrix.
        GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0);
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, mVMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glFinish();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        mProgram = createProgram(getVertexShader(), new NoEffect().getShader(mSurfaceView));
    }

    @Override
    public void initRenderSize() {
        // Scaling by 1 on every axis leaves mMVPMatrix exactly as it was.
        Matrix.scaleM(mMVPMatrix, 0, 1, 1f, 1);
    }
}
