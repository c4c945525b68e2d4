/* Stand-in (stubs/) for Brightcove's video view, a player that is not rebuilt here: a plain view. */
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BrightcoveVideoView extends FrameLayout {
  public BrightcoveVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
