// Part of the server stand-in: the account endpoints.
package stub.server;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubServer server) {
    }
}
