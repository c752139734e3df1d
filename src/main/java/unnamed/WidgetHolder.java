/*
 * A ConstraintWidget carrying a four-slot widget array and a count, whose update does nothing.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class WidgetHolder extends ConstraintWidget implements Updatable {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    public WidgetHolder() {
    }

    @Override
    public void update() {
    }
}
