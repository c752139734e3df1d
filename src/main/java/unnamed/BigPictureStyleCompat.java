/*
 * Applies a big-picture notification style to the platform Notification.Builder held by a compat
 * builder, choosing per SDK level how the picture and large icon are set. The nested Api16Impl,
 * Api23Impl and Api31Impl classes wrap the platform calls, and apply picks among them by comparing
 * Build.VERSION.SDK_INT with 23 and 31. getStyleName returns the name under which this style is
 * identified.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
	public IconCompat bigPicture, bigLargeIcon;
	public boolean showLargeIcon;
	@Override
	public final void apply(CompatBuilder compatBuilder) {
		int i = Build.VERSION.SDK_INT;
		Notification.Builder builder = compatBuilder.builder;
		// The style's content title is set to null, so this style supplies no separate expanded
		// title.
		Notification.BigPictureStyle bigStyle = Api16Impl.setBigContentTitle(Api16Impl.createStyle(builder), null);
		IconCompat b = bigPicture;
		Context context = compatBuilder.context;
		if (b != null) {
			// From API 31 any IconCompat type is converted to an Icon; below that only type 1 is
			// read as a Bitmap, and other types leave the picture unset.
			if (i >= 31) {
				Icon icon = b.toIcon(context);
				Api31Impl.setBigPictureIcon(bigStyle, icon);
			}
			else if (b.getType() == 1) {
				Bitmap bitmap = this.bigPicture.getBitmap();
				bigStyle = Api16Impl.setBigPicture(bigStyle, bitmap);
			}
		}
		// When showLargeIcon is false no bigLargeIcon call is made at all, so the expanded view
		// keeps whatever large icon the builder already has.
		if (this.showLargeIcon) {
			IconCompat largeIcon = this.bigLargeIcon;
			// A null bigLargeIcon is passed on as a null Bitmap.
			if (largeIcon == null) {
				Api16Impl.setBigLargeIcon(bigStyle, null);
			} else if (i >= 23) {
				Icon icon = largeIcon.toIcon(context);
				Api23Impl.setBigLargeIconFromIcon(bigStyle, icon);
			} else if (largeIcon.getType() == 1) {
				Bitmap bitmap = this.bigLargeIcon.getBitmap();
				Api16Impl.setBigLargeIcon(bigStyle, bitmap);
			} else {
				Api16Impl.setBigLargeIcon(bigStyle, null);
			}
		}
		// On API 31 and up the picture is never shown in the collapsed view and the content
		// description is set to null.
		if (i >= 31) {
			Api31Impl.setShowBigPictureWhenCollapsed(bigStyle, false);
			Api31Impl.setContentDescription(bigStyle, null);
		}
	}

	@Override
	public final String getStyleName() {
		return "androidx.core.app.NotificationCompat$BigPictureStyle";
	}

	public static final class Api16Impl {
		public static Notification.BigPictureStyle setBigPicture(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
			return bigPictureStyle.bigPicture(bitmap);
		}

		public static Notification.BigPictureStyle createStyle(Notification.Builder builder) {
			return new Notification.BigPictureStyle(builder);
		}

		public static Notification.BigPictureStyle setBigContentTitle(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
			return bigPictureStyle.setBigContentTitle(charSequence);
		}

		public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
			bigPictureStyle.bigLargeIcon(bitmap);
		}
	}

	public static final class Api23Impl {
		public static void setBigLargeIconFromIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
			bigPictureStyle.bigLargeIcon(icon);
		}
	}

	public static final class Api31Impl {
		public static void setBigPictureIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
			bigPictureStyle.bigPicture(icon);
		}

		public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
			bigPictureStyle.setContentDescription(charSequence);
		}

		public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean show) {
			bigPictureStyle.showBigPictureWhenCollapsed(show);
		}
	}
}
