// Stands in for the Fn ad SDK's FnFlowAdListener.
package com.fn.sdk.api.flow;

import com.fn.sdk.api.flow.model.FnFlowData;

import java.util.List;

public interface FnFlowAdListener {

    void onLoaded(List<FnFlowData> list);

    void onError(int code, String message, String adapterPath);

    void onClose(FnFlowData data);

    void onClick();

    void onExposure();
}
