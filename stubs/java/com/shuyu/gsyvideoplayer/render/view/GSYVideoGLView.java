/*
 * Stand-in for the video player service: the GL surface the renderer draws video frames on
 * (only the members this app calls).
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GSYVideoGLView extends GLSurfaceView {

    public GSYVideoGLView(Context context) {
        super(context);
    }

    /** Gives the fragment shader a render draws the video frame with. */
    public interface ShaderInterface {
        String getShader(GLSurfaceView mGlSurfaceView);
    }
}
