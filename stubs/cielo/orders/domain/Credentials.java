// Stand-in for the Cielo LIO SDK's credentials (a payment terminal, not available here): the
// stand-in order manager does not check the client id or access token.
package cielo.orders.domain;

public class Credentials {
    public Credentials(String clientId, String accessToken) {
    }
}
