// Stands in for the Fn ad SDK's FnFlowData (one loaded feed ad); never made here, since a load never returns an ad.
package com.fn.sdk.api.flow.model;

import android.view.View;

public interface FnFlowData {

    void render();

    View getViews();

    void onDestroy();
}
