/*
 * Info task for an Instagram post: it tags itself INSTA_SB, takes its key and URL from the load
 * params, and builds a GET request whose host, path, query and path parameters all come from
 * AppRoot.Errors.endpoints, reading a success as InstagramPost and a failure as ErrorResponse.
 */
package unnamed;

import com.selbevik.easydriod.server.EasydroidHttp;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

public final class InstagramPostTask3 extends InfoRequestTask {
    public InstagramPostTask3(TaskRunner.Listener listener, MediaLoader.LoadParams loadParams) {
        super(InfoTaskType.INSTA_SB, listener, loadParams.key, loadParams.url);
    }

    @Override
    public final String[] getRequestArgs() {
        // The configured query value comes first, then target, the field held by the base task.
        return new String[]{AppRoot.Errors.endpoints.query.getValue(), target};
    }

    @Override
    public final Proxy createRequest() {
        Proxy proxy = new Proxy();
        proxy.baseUrl = AppRoot.Errors.endpoints.host.getValue();
        proxy.serviceType = EasydroidHttp.RestServiceType.GET;
        proxy.path = AppRoot.Errors.endpoints.format.getValue();
        proxy.responseType = InstagramPost.class;
        proxy.errorType = ErrorResponse.class;
        proxy.pathParams = new String[]{AppRoot.Errors.endpoints.firstParameter.getValue(), AppRoot.Errors.endpoints.secondParameter.getValue()};
        return proxy;
    }
}
