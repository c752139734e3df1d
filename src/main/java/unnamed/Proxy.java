package unnamed;

import com.selbevik.easydriod.server.EasydroidHttp;

/**
 * Description of one REST request for EasydroidHttp: the URL is baseUrl followed by path, and
 * pathParams name the query parameters whose values the request is executed with. A successful
 * response body (JSON) is read into responseType, a failed one into errorType when that is set.
 */
public final class Proxy {
    public String baseUrl;
    public String path;
    public EasydroidHttp.RestServiceType serviceType = EasydroidHttp.RestServiceType.GET;
    public Class<?> responseType;
    public Class<?> errorType;
    public String[] pathParams = new String[0];
}
