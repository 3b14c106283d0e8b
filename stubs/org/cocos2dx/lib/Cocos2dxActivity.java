// Stand-in for the cocos2d-x engine's activity: the engine and its renderer are not in this source
// set. Its content is a FrameLayout holding a plain solid placeholder for the game's GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity
{
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        View glSurfaceView = new View(this);
        glSurfaceView.setBackgroundColor(0xFFFFF3C4);
        mFrameLayout.addView(glSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
    }
}
