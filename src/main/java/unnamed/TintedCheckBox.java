/*
 * Checkbox that adds tint support for its button, background and compound drawables, plus
 * emoji-aware text, with each concern handled by its own helper. The constructor creates the
 * helpers in a fixed order, and each one loads its values from the same attributes and default
 * style. Setters store new tints in the relevant helper and reapply them. Drawable changes and
 * state changes also reapply tints, so the tints follow new drawables and checked or pressed
 * states.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.dallelio.bluetube.R;

public class TintedCheckBox extends CheckBox implements TintableButton, TintableCompoundDrawablesView {
    /**
     * Created lazily by getEmojiTextViewHelper, so overrides reached before construction finishes
     * still get a helper.
     */
    public EmojiTextHelper emojiTextHelper;
    /**
     * Final, yet null checks guard each use: overrides such as setBackgroundDrawable can run from
     * the superclass constructor before this field is assigned.
     */
    public final BackgroundTintHelper backgroundHelper;
    public final ButtonTintHelper buttonHelper;
    public final TextViewHelper compoundHelper;

    public TintedCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.checkboxStyle);
    }

    /**
     * First call creates and caches the helper; later calls return the same instance.
     */
    private EmojiTextHelper getEmojiTextViewHelper() {
        if (emojiTextHelper == null) {
            emojiTextHelper = new EmojiTextHelper(this);
        }
        return emojiTextHelper;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.applyBackgroundTint();
        }
        TextViewHelper textViewHelper = this.compoundHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // Returns the superclass padding unchanged.
        int compoundPaddingLeft = super.getCompoundPaddingLeft();
        return compoundPaddingLeft;
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            return backgroundHelper.getTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            return backgroundHelper.getTintMode();
        }
        return null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        ButtonTintHelper buttonTintHelper = this.buttonHelper;
        if (buttonTintHelper != null) {
            return buttonTintHelper.buttonTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        ButtonTintHelper buttonTintHelper = this.buttonHelper;
        if (buttonTintHelper != null) {
            return buttonTintHelper.buttonTintMode;
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // Unlike the other getters there is no null check, so this is only valid after
        // construction.
        return this.compoundHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(i);
        }
    }

    @Override
    public void setButtonDrawable(int i) {
        // Resolves the resource through AppCompatResources, then routes it through the Drawable
        // overload so the button-tint logic below runs.
        setButtonDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), i));
    }

    @Override
    public void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textViewHelper = this.compoundHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        TextViewHelper textViewHelper = this.compoundHelper;
        if (textViewHelper != null) {
            textViewHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The emoji helper may adjust the filter array before the view stores it.
        super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundHelper = this.backgroundHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(mode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        ButtonTintHelper buttonTintHelper = this.buttonHelper;
        if (buttonTintHelper != null) {
            // Setting hasButtonTint makes applyButtonTint use this list; a null list passed here
            // still counts as set.
            buttonTintHelper.buttonTintList = colorStateList;
            buttonTintHelper.hasButtonTint = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        ButtonTintHelper buttonTintHelper = this.buttonHelper;
        if (buttonTintHelper != null) {
            buttonTintHelper.buttonTintMode = mode;
            buttonTintHelper.hasButtonTintMode = true;
            buttonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // Stores the list, then applies it immediately so the visible drawables change without
        // waiting for a state change.
        this.compoundHelper.setCompoundDrawableTintList(colorStateList);
        this.compoundHelper.applyCompoundDrawablesTints();
    }

    @Override
    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.compoundHelper.setCompoundDrawableTintMode(mode);
        this.compoundHelper.applyCompoundDrawablesTints();
    }

    public TintedCheckBox(Context context, AttributeSet attributeSet, int i) {
        // wrapContext runs as an argument expression, so its check precedes the superclass
        // constructor.
        super(wrapContext(context), attributeSet, i);
        Context context2 = getContext();
        ThemeChecker.check(this, context2);
        this.buttonHelper = new ButtonTintHelper(this);
        // Each helper is created and loaded from the attributes before the next, and the emoji
        // helper is loaded last.
        this.buttonHelper.loadFromAttributes(attributeSet, i);
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, i);
        this.compoundHelper = new TextViewHelper(this);
        this.compoundHelper.loadFromAttributes(attributeSet, i);
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, i);
    }

    // Runs the context check before the view itself is constructed.
    private static Context wrapContext(Context context) {
        ContextTintWrapper.wrap(context);
        // Returns the caller's context as given.
        return context;
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        ButtonTintHelper buttonTintHelper = this.buttonHelper;
        if (buttonTintHelper != null) {
            // The flag alternates: a call finding it false sets it and applies the tint, and the
            // next call finds it true, clears it and skips applying. For example, three calls in a
            // row apply, skip, apply.
            if (buttonTintHelper.skipNextApply) {
                buttonTintHelper.skipNextApply = false;
            } else {
                buttonTintHelper.skipNextApply = true;
                buttonTintHelper.applyButtonTint();
            }
        }
    }
}
