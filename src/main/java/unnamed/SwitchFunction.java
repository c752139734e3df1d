/*
 * Function whose behavior is chosen by the type given at construction: 0 takes the MediaRecord
 * from a SingleImageHolder's data, 1 splits a string on '|', 2 replaces three backslash escape
 * sequences, and any other type reads an attribute from a jsoup Element.
 */
package unnamed;

import com.selbevik.easydroid.preview.SingleImageHolder;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Function;

import org.jsoup.nodes.Element;

public final class SwitchFunction implements Function {
    public final int type;

    public SwitchFunction(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object t) {
        switch (type) {
            case 0:
                SingleImageHolder holder = (SingleImageHolder) t;
                MediaRecord mediaRecord = (MediaRecord) holder.data;
                return mediaRecord;
            case 1:
                String key = (String) t;
                // The pipe is escaped because split takes a regex; "a|b|c" gives three parts.
                return key.split("\\|");
            case 2:
                // Each pattern includes its trailing space, so "x\3d y" becomes "x=y".
                return ((String) t).replace("\\3a ", ":")
                        .replace("\\3d ", "=")
                        .replace("\\26 ", "&");
            default:
                return ((Element) t).attr(AppRoot.Errors.Status.ATTRIBUTE_NAME.getValue());
        }
    }
}
