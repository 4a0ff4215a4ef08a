/*
 * Supplies a fragment shader that samples each video frame from the external OES texture sTexture
 * and blends it with a second 2D texture bound as sTexture2.
 */
package com.hr.zhinengjiaju5G.ui.video.effect;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class BitmapEffect implements GSYVideoGLView.ShaderInterface {


    @Override
    public String getShader(GLSurfaceView glSurfaceView) {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform sampler2D sTexture2;\n"
                + "void main() {\n"
                + "  vec4 c2 = texture2D(sTexture, vTextureCoord);\n"
                + "  vec4 c1 = texture2D(sTexture2, vTextureCoord);\n"
                + "  vec4 whiteColor = vec4(1.0);\n"
                +"  gl_FragColor = whiteColor - (whiteColor - c2) / c1;\n"
                + "}\n";
    }
}
