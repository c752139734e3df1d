/*
 * Drawable container that shows the child whose state set matches the current drawable state. When
 * nothing matches, it falls back to a lookup with the empty wildcard set. The child drawables and
 * their state sets live in a StateListState that copies of this drawable share through the
 * constant state. Calling mutate gives this instance its own cloned state-set arrays, so later
 * edits stay local to it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class StatefulDrawable extends DrawableContainerBase {
    public StateListState stateListState;
    public boolean mutated;

    public StatefulDrawable(StateListState stateListState, Resources res) {
        // Wraps a copy of the given state bound to this drawable, then picks the child for the
        // current state right away.
        setConstantState(new StateListState(stateListState, this, res));
        onStateChange(getState());
    }

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        // Reselects the child after the theme is applied.
        onStateChange(getState());
    }

    @Override
    public DrawableContainerBase.ContainerState newConstantState() {
        return cloneConstantState();
    }

    @Override
    public void setConstantState(DrawableContainerBase.ContainerState state) {
        // After a state swap, the child at the current index is fetched again from the new state
        // and prepared for display, and the previous drawable is cleared. The typed reference is
        // updated only for a StateListState.
        this.containerState = state;
        final int pos = this.currentIndex;
        if (pos >= 0) {
            final Drawable child = state.getChild(pos);
            this.currentDrawable = child;
            if (child != null) {
                initializeDrawableForDisplay(child);
            }
        }
        lastDrawable = null;
        if (state instanceof StateListState) {
            stateListState = (StateListState) state;
        }
    }


    public StateListState cloneConstantState() {
        // The new state shares this state's stateSets array until copyStateSets replaces it.
        return new StateListState(stateListState, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // The flag makes mutation happen once; later calls return this without cloning again.
        if (!mutated) {
            super.mutate();
            stateListState.copyStateSets();
            mutated = true;
        }
        return this;
    }


    @Override
    public boolean onStateChange(int[] stateSet) {
        // Selects the first child whose state set matches. If none matches, it queries with the
        // empty wildcard set, which matches entries that require no state to be present. The
        // result is true if the super call or the selection reports a change.
        boolean changed = super.onStateChange(stateSet);
        int idx = stateListState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = stateListState.indexOfStateSet(StateSet.WILD_CARD);
        }
        return selectDrawable(idx) || changed;
    }

    public StatefulDrawable() {
    }

    public static class StateListState extends DrawableContainerBase.ContainerState {
        public int[][] stateSets;

        public StateListState(StateListState orig, StatefulDrawable owner, Resources res) {
            super(orig, owner, res);
            // A copied state shares the original's stateSets array. A fresh one allocates one null
            // row per child slot.
            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                stateSets = new int[children.length][];
            }
        }


        @Override
        public void copyStateSets() {
            // Deep-copies each row, keeping null rows null, so edits no longer reach other holders
            // of the old arrays.
            final int[][] sets = stateSets;
            final int count = sets.length;
            final int[][] stateSets = new int[count][];
            for (int i = count - 1; i >= 0; i--) {
                stateSets[i] = sets[i] != null ? sets[i].clone() : null;
            }
            this.stateSets = stateSets;
        }

        public final int indexOfStateSet(int[] stateSet) {
            final int[][] sets = this.stateSets;
            // Only the first childCount rows are scanned, even if the array is longer. The first
            // match wins, so the order of entries sets their priority.
            final int count = this.childCount;
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            // Each call builds a new drawable over this shared state.
            return new StatefulDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StatefulDrawable(this, res);
        }
    }
}
