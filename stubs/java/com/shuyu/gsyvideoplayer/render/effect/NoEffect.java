/*
 * Stand-in for the video player service: the effect that draws the video frame unchanged
 * (only the members this app calls).
 */
package com.shuyu.gsyvideoplayer.render.effect;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class NoEffect implements GSYVideoGLView.ShaderInterface {

    /** A fragment shader that samples the external video texture at the interpolated coordinate. */
    @Override
    public String getShader(GLSurfaceView mGlSurfaceView) {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n";
    }
}
