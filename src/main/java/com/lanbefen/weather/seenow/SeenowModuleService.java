// Stand-in for the SeeNow robot module: it hands out a plain placeholder view.
package com.lanbefen.weather.seenow;

import android.view.View;
import android.widget.FrameLayout;

import com.wedev.tools.arouter.IModuleSeenowService;

public class SeenowModuleService implements IModuleSeenowService {

    @Override
    public View createView(FrameLayout container) {
        return new View(container.getContext());
    }
}
