package unnamed;

/** What a proxy authentication sends: a preset Proxy-Authorization header, or a username and password for a Basic one. */
public final class ProxyCredentials {
    public final String header;
    public final String username;
    public final String password;

    public ProxyCredentials(String header, String username, String password) {
        this.header = header;
        this.username = username;
        this.password = password;
    }
}
