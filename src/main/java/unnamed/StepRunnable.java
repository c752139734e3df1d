package unnamed;

/**
 * Posted step of a running demo; kind picks the action. Kind 4: the overlay-permission pointer
 * demo moves to its next step.
 */
public final class StepRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StepRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((OverlayPermissionFragment.PointerStepper) target).advanceStep();
                break;
            default:
                break;
        }
    }
}
