// Part of the server stand-in: the location endpoints.
package stub.server;

final class LocationEndpoints {
    private LocationEndpoints() {
    }

    static void register(StubServer server) {
    }
}
