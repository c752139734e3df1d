/*
 * Holds a person's name, icon, URI, key and bot and important flags as an immutable value, with
 * converters to and from the platform android.app.Person. fromPerson fills a PersonCompatBuilder
 * field by field and passes it to the constructor, and toPerson feeds the same fields into a
 * Person.Builder. The icon is the only field whose form changes on the way through.
 */
package unnamed;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public final String uri;
    public final String key;
    public final IconCompat icon;
    public final CharSequence name;
    public final boolean isBot;
    public final boolean isImportant;

    /**
     * Mutable holder whose fields the constructor copies; any field left unset stays null or
     * false.
     */
    public static final class PersonCompatBuilder {
        public String uri;
        public String key;
        public IconCompat icon;
        public CharSequence name;
        public boolean isBot;
        public boolean isImportant;
    }

    public static final class PersonCompatConverter {
        public static PersonCompat fromPerson(Person person) {
            PersonCompatBuilder personCompatBuilder = new PersonCompatBuilder();
            personCompatBuilder.name = person.getName();
            Icon icon = person.getIcon();
            IconCompat iconCompat;
            // A null platform icon stays null here, and toPerson then passes null back to the
            // builder.
            if (icon != null) {
                icon = person.getIcon();
                PorterDuff.Mode mode = IconCompat.k;
                icon.getClass();
                // Branches on the type code from IconCompat.a.c. Code 2 is rebuilt through
                // IconCompat.b, codes 4 and 6 keep only the URI as a string, and any other code
                // stores the platform Icon itself under type -1.
                int type = IconCompat.a.c(icon);
                if (type != 2) {
                    if (type != 4) {
                        if (type != 6) {
                            iconCompat = new IconCompat(-1);
                            iconCompat.b_3 = icon;
                        } else {
                            Uri uri = IconCompat.a.d(icon);
                            // These getClass calls throw NullPointerException if the icon yields
                            // no URI, so a URI-typed icon must carry one.
                            uri.getClass();
                            String uriString = uri.toString();
                            uriString.getClass();
                            iconCompat = new IconCompat(6);
                            iconCompat.b_3 = uriString;
                        }
                    } else {
                        Uri uri = IconCompat.a.d(icon);
                        uri.getClass();
                        String uriString = uri.toString();
                        uriString.getClass();
                        iconCompat = new IconCompat(4);
                        iconCompat.b_3 = uriString;
                    }
                } else {
                    iconCompat = IconCompat.b(null, IconCompat.a.b(icon), IconCompat.a.a(icon));
                }
            } else {
                iconCompat = null;
            }


            personCompatBuilder.icon = iconCompat;
            personCompatBuilder.uri = person.getUri();
            personCompatBuilder.key = person.getKey();
            personCompatBuilder.isBot = person.isBot();
            personCompatBuilder.isImportant = person.isImportant();
            return new PersonCompat(personCompatBuilder);
        }

        public static Person toPerson(PersonCompat person) {
            Person.Builder builder = new Person.Builder().setName(person.name);
            IconCompat icon = person.icon;
            // The icon goes back through g(null) and every other field passes through unchanged,
            // so the two conversions mirror each other.
            return builder.
                    setIcon(icon != null ? icon.g(null) : null)
                    .setUri(person.uri)
                    .setKey(person.key)
                    .setBot(person.isBot)
                    .setImportant(person.isImportant)
                    .build();
        }
    }

    /**
     * Copies the builder's fields as they are, without checking them, so a null name or key is
     * kept.
     */
    public PersonCompat(PersonCompatBuilder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }

}
