/*
 * Answers an OkHttp proxy authentication challenge by repeating the challenged request with a
 * Proxy-Authorization header added. A preset header in the credentials is used as is. Otherwise a
 * Basic header is built from the username and password.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okio.ByteString;

/**
 * An [Authenticator] which responds to [Proxy-Authenticate] HTTP authorization requests with [credentials].
 */
public final class ProxyAuthenticator implements Authenticator {
   public final ProxyCredentials credentials;

   public ProxyAuthenticator(ProxyCredentials credentials) {
      this.credentials = credentials;
   }

   @Override
   public final Request authenticate(Route route, Response response) {
      Request request = response.request();
      Request.Builder builder = request.newBuilder();

      String header = credentials.header;
      if (header == null) {
         Charset iso_8859_1 = StandardCharsets.ISO_8859_1;
         // Basic auth joins the pair with a colon and Base64-encodes its ISO-8859-1 bytes, so user
         // and pw become "Basic dXNlcjpwdw==".
         String usernameAndPassword = credentials.username + ':' + credentials.password;
         Charset charset = iso_8859_1;
         // touches ByteString's static state before encoding
         ByteString ignored = ByteString.EMPTY;
         byte[] bytes = ((usernameAndPassword).getBytes(charset));
         header = "Basic " + ByteString.of(bytes).base64();
      }
      // header() replaces any existing Proxy-Authorization value rather than adding a second one.
      builder.header("Proxy-Authorization", header);
      return builder.build();
   }
}
