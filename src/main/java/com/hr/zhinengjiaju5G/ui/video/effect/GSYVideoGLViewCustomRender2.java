/*
 * Renders each video frame twice. The first pass goes through the parent renderer; the second
 * reuses whatever program, texture and quad it left bound, scaled to 80 percent, leaving a smaller
 * copy centred over the full frame.
 */
package com.hr.zhinengjiaju5G.ui.video.effect;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class GSYVideoGLViewCustomRender2 extends GSYVideoGLViewSimpleRender {


    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        float[] mVMatrix = new float[16];
        Matrix.setIdentityM(mVMatrix, 0);
        // Scales x and y about the origin, so the quad's clip-space corners at ±1 land at ±0.8.
        Matrix.scaleM(mVMatrix, 0, 0.8f, 0.8f, 1);
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, mVMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFinish();
    }
}
