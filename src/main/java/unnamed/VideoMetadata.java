package unnamed;

/**
 * The video data FacebookVideoParser reads, with Gson, from the text of the element its selector
 * finds: titles, the HD, SD and fallback sources, the description, the author and the thumbnail,
 * format or stream link.
 */
public final class VideoMetadata {
    public String title;
    public String ogTitle;
    public String description;
    public String hdSource;
    public String sdSource;
    public String fallbackSource;
    public Author author;
    public Link thumbnail;
    public Link format;
    public Link stream;

    public static final class Author {
        public String name;
    }

    public static final class Link {
        public String url;
    }
}
