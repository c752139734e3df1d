/*
 * Image view that stacks a checked and an unchecked image and fades between them through two
 * ViewFadeHelper instances. The drawables come from styled attributes when the view is built.
 * setChecked records the flag and swaps which helper shows. The flag survives state save and
 * restore through the nested CheckedState, which is written after the superclass state and read
 * back in the same order.
 */
package com.dallelio.bluetube.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dallelio.bluetube.R;

import unnamed.ViewFadeHelper;

public class EasydroidCheckableImageView extends FrameLayout {

    public ImageView checkedImage;
    public ImageView uncheckedImage;
    public boolean checked;

    public ViewFadeHelper checkedHelper;
    public ViewFadeHelper uncheckedHelper;

    public EasydroidCheckableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.custom_checkable_imageview, this);
        checkedImage = findViewById(R.id.img_checked);
        uncheckedImage = findViewById(R.id.img_unchecked);

        setPadding(0, 0, 0, 0);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EasydroidCheckableImageView);
            // Styleable index 0 holds the checked drawable and index 1 the unchecked one; a
            // missing attribute yields resource id 0.
            int checkedDrawableRes = a.getResourceId(0, 0);
            checkedImage.setImageResource(checkedDrawableRes);
            int uncheckedDrawableRes = a.getResourceId(1, 0);
            uncheckedImage.setImageResource(uncheckedDrawableRes);
            a.recycle();
        }
        // The helpers are built after the drawables are set, and setChecked relies on both of them
        // being non-null.
        checkedHelper = new ViewFadeHelper(checkedImage);
        uncheckedHelper = new ViewFadeHelper(uncheckedImage);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            uncheckedHelper.hide();
            checkedHelper.show();
        } else {
            checkedHelper.hide();
            uncheckedHelper.show();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The superclass state is wrapped rather than replaced, so the base view's own state is
        // kept alongside the checked flag.
        Parcelable superState = super.onSaveInstanceState();
        CheckedState checkedState = new CheckedState(superState);
        checkedState.checked = this.checked;
        return checkedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A state that did not come from this class goes straight to the superclass, and the
        // checked flag is left as it is.
        if (!(state instanceof CheckedState)) {
            super.onRestoreInstanceState(state);
        } else {
            CheckedState checkedState = (CheckedState) state;
            super.onRestoreInstanceState(checkedState.getSuperState());
            // setChecked is used instead of a plain assignment, so the restored flag also updates
            // which image is visible.
            setChecked(checkedState.checked);
        }
    }

    public static final class CheckedState extends BaseSavedState {

        public static final Parcelable.Creator<CheckedState> CREATOR = new CheckedStateCreator();

        public boolean checked;

        public CheckedState(Parcel parcel) {
            // The superclass's data must be read first, because writeToParcel writes it before the
            // flag byte.
            super(parcel);
            checked = parcel.readByte() != 0;
        }

        public CheckedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The flag is stored as a single byte: 1 for checked, 0 for unchecked.
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }
}
