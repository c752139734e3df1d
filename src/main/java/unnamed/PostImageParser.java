/*
 * Page parser that fills the sink's image URL from the raw page data when no URL is set yet. It
 * collects group 1 of every match of a quoted start marker, a pattern body and a quoted end
 * marker. The matches are filtered and converted through the switch helpers into ImageCandidate
 * values, sorted, and the last is taken. A small last candidate gives way to the first one when
 * that one has zero area.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;

@Deprecated
public final class PostImageParser implements PageParser {
    @Override
    public void parse(Document document, MetadataSink metadataSink) {
        // An image URL that is already set is left as is.
        if (StringUtils.isNotEmpty(metadataSink.imageUrl)) {
            return;
        }

        // Only the start and end markers are quoted; the body is used as a regex and must define
        // group 1.
        String regex =
                Pattern.quote(AppRoot.Errors.Status.patternStart.getValue()) +
                        AppRoot.Errors.Status.patternBody.getValue() +
                        Pattern.quote(AppRoot.Errors.Status.patternEnd.getValue());

        Pattern pattern = Pattern.compile(regex);

        String pageData = metadataSink.pageData;
        Matcher matcher = pattern.matcher(pageData);

        List<String> urlLists = new ArrayList<>();

        while (matcher.find()) {
            String urlString = matcher.group(1);

            if (urlString != null) {
                urlLists.add(urlString);
            }
        }

        List<ImageCandidate> imagePreviews = (List) urlLists.stream()
                .filter(new SwitchPredicate(2))
                .map(new SwitchFunction(2))
                .map(new SwitchConverter(3))
                .collect(Collectors.toList());

        if (imagePreviews.isEmpty()) {
            return;
        }

        // Sorts by ImageCandidate's natural order, so the last element is the one that order ranks
        // highest.
        Collections.sort(imagePreviews);

        ImageCandidate metadata =
                imagePreviews.get(
                        imagePreviews.size() - 1);

        int lesserThanEqual100k =
                metadata.width * metadata.height;

        // For example, a last candidate of 400x500 = 200000 pixels is under 250000, so if the
        // first candidate has width or height 0 the first is chosen instead. A last candidate with
        // zero area is always kept.
        if (lesserThanEqual100k != 0
                && lesserThanEqual100k < 250000) {

            int lesserThanEqual20k =
                    imagePreviews.get(0).width *
                            imagePreviews.get(0).height;

            if (lesserThanEqual20k == 0) {
                metadata = imagePreviews.get(0);
            }
        }

        metadataSink.setImageUrl(metadata.url);
    }
}
