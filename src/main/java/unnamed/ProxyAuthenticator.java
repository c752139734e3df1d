package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/**
 * An [Authenticator] which responds to [Proxy-Authenticate] HTTP authorization requests with [credentials].
 */
public final class ProxyAuthenticator implements Authenticator {
   public final Proxy.Credentials credentials;

   public ProxyAuthenticator(Proxy.Credentials credentials) {
      this.credentials = credentials;
   }

   @Override
   public final Request2 authenticate(Route route, Response response) {
      Request2 request = response.request;
      Request2.RequestBuilder builder = new Request2.RequestBuilder(request);

      String header = credentials.header;
      // A preset header is sent unchanged. Otherwise a Basic value is built from username and
      // password joined by a colon, encoded as ISO-8859-1.
      if (header == null) {
         Charset iso_8859_1 = StandardCharsets.ISO_8859_1;
         String usernameAndPassword = credentials.username + ':' + credentials.password;
         Charset charset = iso_8859_1;
         // touches ByteString's static state before encoding
         ByteString ignored = ByteString.j;
         byte[] bytes = ((usernameAndPassword).getBytes(charset));
         header = "Basic " + new ByteString(bytes).b();
      }
      builder.header("Proxy-Authorization", header);
      return builder.build();
   }
}
