/*
 * Hamcrest description that collects every appended character and string in an in-memory
 * StringBuilder, whose text toString returns.
 */
package unnamed;

import java.io.IOException;

import org.hamcrest.BaseDescription;

public final class DescriptionBuilder extends BaseDescription {

    public final Appendable sink;

    public DescriptionBuilder() {
        sink = new StringBuilder();
    }

    @Override
    public void append(char c) {
        // Appendable.append declares IOException, so a catch is required even though a
        // StringBuilder sink never raises it; the overrides cannot throw it, so it is rethrown
        // unchecked.
        try {
            sink.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public void append(final String str) {
        try {
            sink.append(str);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public String toString() {
        return sink.toString();
    }
}
