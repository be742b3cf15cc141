/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: the legend's settings (not drawn). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendPosition { BELOW_CHART_CENTER }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_CENTER;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
