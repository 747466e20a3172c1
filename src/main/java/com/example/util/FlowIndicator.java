/*
 * Contract for an indicator tied to a ViewFlow. It gets the flow, its view-switch callbacks and
 * its scroll offsets.
 */
package com.example.util;

import com.example.view.ViewFlow;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);

    /***
     * 控制滑东时对应的处理
     * @param h
     * @param v
     * @param oldh
     * @param oldv
     */
    void onScrolled(int h, int v, int oldh, int oldv);

}
