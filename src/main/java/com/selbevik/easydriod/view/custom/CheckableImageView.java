/*
 * Adds a checked state to an image view so state-list drawables can react to it. The checked flag
 * changes through setChecked or toggle, each change refreshes the drawable state, and the flag
 * survives state saving through a SavedState parcel.
 */
package com.selbevik.easydriod.view.custom;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable {
    /**
     * The state merged into the drawable state whenever the view is checked.
     */
    public static final int[] CHECKED_STATE = {
            android.R.attr.state_checked
    };

    public boolean checked;

    // region Constructors

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // endregion

    // region Checkable

    @Override
    public void setChecked(boolean checked) {
        // Skips the refresh when nothing changed.
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;
        // Makes the framework call onCreateDrawableState again, which adds or drops the checked
        // state.
        refreshDrawableState();
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    // endregion

    // region View

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }

        return drawableState;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();

        SavedState savedState = new SavedState(parcelable);
        savedState.checked = checked;

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Anything not produced by this class, null included, goes to the superclass as it is.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        // The superclass state is restored before the checked flag is read.
        super.onRestoreInstanceState(savedState.getSuperState());

        // The field is set directly and then refreshed, so the drawable state updates even if the
        // flag already matched.
        checked = savedState.checked;
        refreshDrawableState();
    }

    // endregion

    // region SavedState

    public static final class SavedState extends View.BaseSavedState {
        public boolean checked;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);

            // The read order must match writeToParcel: superclass data first, then one byte, where
            // any nonzero value means checked.
            checked = in.readByte() != 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (checked ? 1 : 0));
        }

        /**
         * Parcelable requires this creator to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    // endregion

}
