// Stand-in for the maker's SeeNow module service interface.
package com.wedev.tools.arouter;

import android.view.View;
import android.widget.FrameLayout;

public interface IModuleSeenowService {
    View createView(FrameLayout container);
}
