/*
 * Extracts three values from a parsed jsoup document into a MetadataSink, each step in its own try
 * block. First the content attribute of the first meta-selector match goes to setMetaContent. Then
 * the whole text of the first matching element whose first child is non-blank text goes to
 * setTextContent. Last, image candidates are collected, sorted and grouped by prefix to pick one
 * URL for setImageUrl.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public final class HtmlMetadataParser implements DocumentHandler{

    @Override
    public final void handle(Document document, MetadataSink builder) {
        Iterator iterator;
        // Starts empty, so if no match carries the attribute, setMetaContent still receives an
        // empty string rather than null.
        String strippedTeaserImageURL = "";
        try
        {
            String query = AppRoot.Errors.Status.META_SELECTOR.getValue();

            Assert.notEmpty(query);
            Evaluator metaEvaluator = QueryParser.parse(query);
            Assert.notNull(metaEvaluator);

            AbstractCollection collection = ElementCollector.collect(metaEvaluator, document);
            String attribute = AppRoot.Errors.Status.CONTENT_ATTRIBUTE.getValue();
            boolean isBreak = false;
            Iterator elementIterator = collection.iterator();
            // Stops at the first element that has the attribute; elements without it are passed
            // over and scanning goes on.
            while (!isBreak && elementIterator.hasNext())
            {
                Element titleElement = (Element) elementIterator.next();
                if (titleElement.hasAttr(attribute))
                {
                    String titleContent = titleElement.attr(attribute);
                    strippedTeaserImageURL = titleContent;
                    isBreak = true;
                } else
                {
                    isBreak = false;
                }
            }

            builder.setMetaContent(strippedTeaserImageURL);
        }
        catch (Exception e)
        {
            // Missing metadata is left unset.
        }

        String domainUrl = null;
        try
        {
            String attribute = AppRoot.Errors.Status.TEXT_ATTRIBUTE_KEY.getValue();
            String title = AppRoot.Errors.Status.TEXT_ATTRIBUTE_VALUE.getValue();
            Iterator elementIterator = document.getElementsByAttributeValue(attribute, title).iterator();
            while (elementIterator.hasNext())
            {
                Element titleElement = (Element) elementIterator.next();
                if (titleElement.childNodeSize() > 0)
                {
                    // Only the first child node counts; an element whose first child is another
                    // element is skipped even if text follows it.
                    Object node = titleElement.childNode(0);
                    if (node instanceof TextNode)
                    {
                        TextNode textNode = (TextNode) node;
                        String s = textNode.text();
                        if (!StringUtils.isBlank(s))
                        {
                            // The blank test uses text(), but the stored value comes from
                            // getWholeText(), which keeps the node's original whitespace.
                            domainUrl = textNode.getWholeText();
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            domainUrl = null;
        }
        // Always called, with null when no element qualified or an exception was thrown.
        builder.setTextContent(domainUrl);


        List<SortableImage> list = new ArrayList<>();
        try
        {
            String imageName = AppRoot.Errors.Status.IMAGE_SELECTOR.getValue();

            Assert.notEmpty(imageName);
            Evaluator imageEvaluator = QueryParser.parse(imageName);
            Assert.notNull(imageEvaluator);
            imageName = AppRoot.Errors.Status.CONTENT_ATTRIBUTE.getValue();
            iterator = ElementCollector.collect(imageEvaluator, document).iterator();
            while (iterator.hasNext())
            {
                Element titleElement = (Element) iterator.next();
                String titleContent = titleElement.attr(imageName);
                SortableImage sortableImage = new SortableImage(titleContent);
                if (sortableImage.isValid())
                {
                    list.add(sortableImage);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception while collecting ends handling with no image set; the meta and text
            // values above are already written.
            return;
        }

        if (!list.isEmpty())
        {
            Collections.sort(list);
            // After the ascending sort by SortableImage's own ordering, the last element is the
            // greatest and serves as the fallback.
            SortableImage bestCandidate = list.get(list.size() - 1);
            // LinkedHashMap keeps groups in the order their prefix first appears in the sorted
            // list, which decides ties below.
            Map<String, List<SortableImage>> imagesByPrefix = new LinkedHashMap<>();
            SortableImage image;
            List samePrefixList;
            // The update clause adds each image to its prefix list after the body has found or
            // created that list.
            for (iterator = list.iterator(); iterator.hasNext(); samePrefixList.add(image))
            {
                image = (SortableImage) iterator.next();
                String imageUrl = image.prefix;
                samePrefixList = imagesByPrefix.get(imageUrl);
                if (samePrefixList == null)
                {
                    samePrefixList = new ArrayList();
                    imagesByPrefix.put(imageUrl, samePrefixList);
                }
            }

            // Find the smallest group of images sharing a prefix.
            String url = "";
            int cnt = 2147483647;
            iterator = imagesByPrefix.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                int siz = ((List) entry.getValue()).size();
                // Strict less-than keeps the earliest group among equally small ones.
                if (siz < cnt)
                {
                    cnt = siz;
                    url = (String) entry.getKey();
                }
            }

            // Example: prefixes A, A, B give groups A of 2 and B of 1, so cnt is 1 and B's only
            // image is used; with A, A, B, B the minimum is 2 and the greatest image is used.
            if (cnt == 1)
            {
                List imgsList = imagesByPrefix.get(url);
                if (imgsList != null && !imgsList.isEmpty())
                {
                    SortableImage sImage = (SortableImage) imgsList.get(0);
                    builder.setImageUrl(sImage.url);
                }
            } else if (bestCandidate.isValid())
            {
                builder.setImageUrl(bestCandidate.url);
            }
        }
    }
}
